/*
 * Converts between shop prices, typed numbers and plain decimals using the decimal separator of
 * the context's first locale. It also shares colour or product deep links through the system
 * chooser.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norsazo.persistance.SharedPreferenceManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The app's number formatting and sharing.
 * Numbers typed or shown follow the device locale's decimal separator ("2,5" in German).
 */
public final class NumberAndShareUtils {
    /** Base of the links shared for colours and products (the app's own deep links). */
    public static final String LINK_BASE = "norsazo://app/";

    private NumberAndShareUtils() {
    }

    private static char decimalSeparator(Context context) {
        Locale locale = context != null
                ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault();
        return DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
    }

    /** Sharing is offered (configuration "sharingEnabled", default on); type 0 colours, 1 products. */
    public static boolean isSharingEnabled(Context context, int type) {
        // The flag is read fresh on every call, and a null context answers false.
        return context != null && new SharedPreferenceManager(context, "norsazo_configurations",
                Context.MODE_PRIVATE).getBoolean("sharingEnabled", true);
    }

    /**
     * A price as the shop shows it ("1.234,99 €", "12.99") as a plain decimal ("1234.99") that
     * Double.parseDouble reads.
     */
    public static String toPlainPrice(Context context, String price) {
        // price must not be null. Only digits, dots, commas and minus survive, so "1.234,99 €"
        // becomes "1.234,99". The later separator, the comma at index 5, is taken as the decimal,
        // giving "1234.99".
        String digits = price.replaceAll("[^0-9.,\\-]", "");
        int lastComma = digits.lastIndexOf(',');
        int lastDot = digits.lastIndexOf('.');
        int decimal = Math.max(lastComma, lastDot);
        // A separator is dropped only when it is the sole kind present, exactly three digits
        // follow it and it differs from the locale's decimal separator. "1,234.5" keeps its dot as
        // the decimal because only one digit follows it.
        if (decimal >= 0 && digits.length() - decimal - 1 == 3 && (lastComma < 0 || lastDot < 0)
                && decimalSeparator(context) != digits.charAt(decimal)) {
            // "1.234" in German or "1,234" in English: a grouping separator, not a decimal.
            decimal = -1;
        }
        StringBuilder plain = new StringBuilder();
        // Separators other than the chosen decimal are skipped, so "1,234,567" in English gives
        // "1234567".
        for (int i = 0; i < digits.length(); i++) {
            char ch = digits.charAt(i);
            if (Character.isDigit(ch) || ch == '-') {
                plain.append(ch);
            } else if (i == decimal) {
                plain.append('.');
            }
        }
        return plain.toString();
    }

    /** A plain decimal ("12.5") shown with the locale's separator ("12,5"). */
    public static String toLocaleDecimal(Context context, String value) {
        // Every dot is replaced, so the value must be plain, with no grouping dots.
        return value.replace('.', decimalSeparator(context));
    }

    /** Shares a colour (type 0) or product (type 1) by name with a link that opens it in the app. */
    public static void share(Activity activity, String id, String name, int type) {
        if (activity == null) {
            return;
        }
        // Any type other than 0 builds a product link. For example, id "A1" with type 1 gives
        // LINK_BASE + "productdetail?productID=A1".
        String link = type == 0 ? LINK_BASE + "colours?color_uid=" + id : LINK_BASE + "productdetail?productID=" + id;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        send.putExtra(Intent.EXTRA_TEXT, name + "\n" + link);
        activity.startActivity(Intent.createChooser(send, name));
    }

    /** A number typed with either separator ("2,5" or "2.5"); 0 when it is not a number. */
    public static double parseNumber(Context context, String text) {
        if (text == null) {
            return 0.0;
        }
        try {
            // Commas become dots before parsing, so "2,5" gives 2.5. "1.234,5" turns into
            // "1.234.5" and yields 0.
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException ex) {
            return 0.0;
        }
    }

    /** A value rounded to two decimals as a plain decimal without trailing zeros ("12.5"). */
    public static String roundToTwoDecimals(double value) {
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros turns 100.00 into 1E+2 with scale -2, and setScale(0) brings back
        // "100". BigDecimal.valueOf uses the double's shortest text, so 2.675 rounds half up to
        // "2.68".
        return rounded.scale() < 0 ? rounded.setScale(0).toPlainString() : rounded.toPlainString();
    }
}
