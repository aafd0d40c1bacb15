/*
 * Looks up market texts in a private preferences file, with the key as fallback. It also turns
 * server date strings into epoch milliseconds by trying a fixed list of formats.
 */
package com.norsazo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The market's texts by key, the current time and server dates.
 */
public final class MarketTexts {

    /** Texts of the market, stored from the market data (MarketDataMigrator). */
    public static final String TRANSLATION_PREFERENCES = "norsazo_translations";

    /** Server date formats, tried in order. */
    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
    };

    private MarketTexts() {
    }

    /**
     * The text of the key from the market's texts, or the key itself when there is none.
     */
    public static String getText(Context context, String key) {
        if (key == null) {
            return "";
        }
        if (context == null) {
            return key;
        }
        SharedPreferences market = context.getSharedPreferences(TRANSLATION_PREFERENCES, Context.MODE_PRIVATE);
        // A key with no stored text comes back unchanged, so "title_home" without an entry shows
        // "title_home".
        return market.getString(key, key);
    }

    /** The current time in milliseconds. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * A server date ("2024-03-01T10:15:00Z", "2024-03-01T10:15:00.000+01:00", "2024-03-01", ...)
     * in milliseconds; a time without a zone is taken as UTC. 0 when the date can't be read.
     */
    public static long parseServerDate(String date) {
        if (date == null) {
            return 0L;
        }
        String value = date.trim();
        // Fractions of a second are read as milliseconds: "10:15:00.5Z" and "10:15:00.123456Z"
        // (Instant.toString()) become ".500" and ".123".
        java.util.regex.Matcher fraction = java.util.regex.Pattern.compile("\\.(\\d+)").matcher(value);
        // Only the first dot followed by digits is rewritten, and the accepted dates carry no
        // other such dot. Without this step, SSS would read ".5" as 5 milliseconds.
        if (fraction.find()) {
            String digits = (fraction.group(1) + "00").substring(0, 3);
            value = value.substring(0, fraction.start()) + "." + digits + value.substring(fraction.end());
        }
        // Zoned formats come first because parse may stop before the end of the text. Tried alone,
        // the plain "SSS" pattern would accept "10:15:00.000+01:00", drop the offset and read the
        // time as UTC.
        for (String pattern : DATE_FORMATS) {
            // A new formatter is made per attempt because SimpleDateFormat is not thread-safe. UTC
            // applies only where the pattern has no zone, and non-lenient parsing rejects values
            // such as month 13.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                Date parsed = format.parse(value);
                if (parsed != null) {
                    return parsed.getTime();
                }
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return 0L;
    }
}
