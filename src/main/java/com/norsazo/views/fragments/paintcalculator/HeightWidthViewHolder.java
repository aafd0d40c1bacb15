/*
 * Drives the height-and-width page of the paint calculator. It receives keypad presses from a
 * shared subject, types them into whichever of the two fields is selected, and on a calculate
 * action multiplies the two values into an area. Presses are ignored unless their owner is "Height
 * & Width". A valid area clears both fields and is published on the unit subject; a missing or
 * non-positive dimension raises an alert dialog instead. The selected field is tracked in
 * selectedDimension, and applyTextColors draws its label, value and unit in the primary color.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.LayoutHeightWidthBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.NumberAndShareUtils;
import com.norsazo.utils.onetrust.DialogClickListener;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

public final class HeightWidthViewHolder extends RecyclerView.ViewHolder {

    /**
     * Bound once in the constructor from the item view; every method here reads or writes the
     * fields through it.
     */
    public final LayoutHeightWidthBinding binding;
    /**
     * Names the field that keypad input goes into; any value other than "height", compared
     * ignoring case, sends it to width. It starts as height, matching the black height colors set
     * in the constructor.
     */
    public String selectedDimension = "height";
    public HeightWidthViewHolder( View itemView,String productName,
                                  PublishSubject<KeypadInput> inputSubject,
                                  PublishSubject<String> unitSubject) {
        super(itemView);
        View view = itemView;
        binding = (LayoutHeightWidthBinding) DataBindingUtil.bind(itemView);
        binding.productName.setText(productName);
        int colorBlack = ContextCompat.getColor(itemView.getContext(),
            R.color.black_color);
        int colorGrey = ContextCompat.getColor(itemView.getContext(), R.color.grey_color_opacity_20);
        // Height gets black and width the faint grey, so the field that is selected at first
        // stands out.
        applyTextColors(colorBlack, colorGrey);
        Context context = itemView.getContext();
        binding.heightUnit.setText(MarketTexts.getText(context,"paintcalculator_result_paint_unit2"));
        binding.widthUnit.setText(MarketTexts.getText(context,"paintcalculator_result_paint_unit2"));
        // Every keypad input from the fragment reaches this observer, including input meant for
        // the total area page, which the owner check drops.
        inputSubject.subscribe(new DisposableObserver() {
            @Override
            public final void onError(final Throwable e) {
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onNext(Object value) {
                KeypadInput input = (KeypadInput) value;
                if (input.owner.equalsIgnoreCase("Height & Width")) {
                    if (input.action.equalsIgnoreCase("calculate")) {
                        Context context = view.getContext();
                        CharSequence heightText = binding.heightValue.getText();
                        CharSequence widthText = binding.widthValue.getText();
                        String widthMessage = MarketTexts.getText(context,"paintcalculator_tooltip_widthdescription");
                        String heightMessage = MarketTexts.getText(context,"paintcalculator_tooltip_heightdescription");
                        // The selected field is checked first, so its message wins when both
                        // fields are missing; for example, with height selected and both fields
                        // blank, only the height tooltip is shown.
                        if (selectedDimension.equalsIgnoreCase("height")) {
                            if (isPositiveNumber(heightText)) {
                                if (!isPositiveNumber(widthText)) {
                                    showAlertDialog(context, widthMessage);
                                }
                            } else {
                                showAlertDialog(context, heightMessage);
                            }
                        } else {
                            if (isPositiveNumber(widthText)) {
                                if (!isPositiveNumber(heightText)) {
                                    showAlertDialog(context, heightMessage);
                                }
                            } else {
                                showAlertDialog(context, widthMessage);
                            }

                        }
                        // Computed whether or not a dialog was shown, and left empty unless both
                        // fields parse to positive numbers. For height 2 and width 3 the product
                        // is 6, which is then rounded to two decimals.
                        String totalArea = "";
                        if (isPositiveNumber(heightText) && isPositiveNumber(widthText)) {
                            String width = widthText.toString().trim();
                            double widthValue = NumberAndShareUtils.parseNumber(context,width);
                            String height = heightText.toString().trim();
                            double heightValue = NumberAndShareUtils.parseNumber(context,height);
                            double areaValue = widthValue * heightValue;
                            if (areaValue > 0.0) {
                                totalArea = NumberAndShareUtils.roundToTwoDecimals(areaValue);
                            }
                        }
                        // The fields are cleared only on success, so after an alert the user can
                        // still correct the values already entered.
                        if (!(totalArea.trim().isEmpty())) {
                            binding.heightValue.setText("");
                            binding.widthValue.setText("");
                            unitSubject.onNext(totalArea);
                        }

                    } else if (selectedDimension.equalsIgnoreCase("height")) {
                        appendValue(HeightWidthViewHolder.this, binding.heightValue, input.action);
                    } else {
                        appendValue(HeightWidthViewHolder.this, binding.widthValue, input.action);
                    }
                }
            }
        });
        binding.actionButton.setOnClickListener(new app.ui.callbacks.ViewActionClickListener(this, 9));
        binding.heightLayout.setOnClickListener(new HeightClickListener(this,colorBlack,colorGrey));
        binding.widthLayout.setOnClickListener(new WidthClickListener(this,colorGrey,colorBlack));
    }

    // Allows at most two characters before the separator and one digit after it
    public static void appendValue(final HeightWidthViewHolder holder, final TextView textView, final String value) {
        CharSequence text = textView.getText();
        // Blank text or a lone "0" is replaced rather than extended, so the first key press, even
        // a separator, becomes the whole value.
        if ((text == null) || text.toString().trim().isEmpty() || text.toString().equalsIgnoreCase("0")) {
            text = value;
        } else {
            String result = text.toString();
            String separator = MarketTexts.getText(holder.itemView.getContext(),"paintcalculator_measurementseparator");
            boolean hasSeparator = result.contains(separator);

            boolean canAdd = false;

            if (hasSeparator) {
                // Looks at what follows the last separator. Once one character is there, further
                // digits are refused, and a second separator is always refused.
                int index = result.lastIndexOf(separator);
                String code = result.substring(index + 1);
                if (!value.equalsIgnoreCase(separator)) {
                    if (code.length() < 1) {
                        canAdd = true;
                    }
                }

            } else {
                if (!value.equalsIgnoreCase(separator)) {
                    // Without a separator, a digit is accepted only while the text is shorter than
                    // two characters, so "1" becomes "12" but "12" stays "12". A separator is
                    // accepted at any length.
                    if (result.length() < 2) {
                        canAdd = true;
                    }
                } else {
                    canAdd = true;
                }
            }
            if (canAdd) {
                StringBuilder stringBuilder = new StringBuilder(text);
                stringBuilder.append(value);
                text = stringBuilder;
            }
        }
        textView.setText(text);
    }

    /**
     * Drops the final character; null or whitespace-only text becomes empty.
     */
    public static void removeLastCharacter(final TextView textView) {
        CharSequence charSequence = textView.getText();
        if ((charSequence != null) && !charSequence.toString().trim().isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder(charSequence);
            charSequence = stringBuilder.subSequence(0, charSequence.length() - 1);
        } else {
            charSequence = "";
        }
        textView.setText(charSequence);
    }

    /**
     * True only for non-blank text that parses to a value above zero, so "0" and blank both count
     * as missing.
     */
    public final boolean isPositiveNumber(final CharSequence text) {
        boolean result = false;
        if ((text != null) && !text.toString().trim().isEmpty()) {
            double value = NumberAndShareUtils.parseNumber(itemView.getContext(),(text.toString()).trim());
            if (value > 0.0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * The primary color goes to every height view and the secondary color to every width view;
     * passing the colors swapped highlights width instead.
     */
    public final void applyTextColors(final int colorPrimary, final int colorSecondary) {
        binding.heightLabel.setTextColor(colorPrimary);
        binding.heightValue.setTextColor(colorPrimary);
        binding.heightUnit.setTextColor(colorPrimary);
        binding.widthLabel.setTextColor(colorSecondary);
        binding.widthValue.setTextColor(colorSecondary);
        binding.widthUnit.setTextColor(colorSecondary);
    }

    /**
     * Shows a single-button, non-cancelable alert, so back presses and outside touches don't close
     * it; the close icon and the OK button carry the dismiss listeners.
     */
    public final void showAlertDialog(Context context, String message){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_custom_alert_dialog);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.close);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_dia);
        Button okButton = (Button) dialog.findViewById(R.id.btn_yes);
        View cancelButton = dialog.findViewById(R.id.btn_no);
        // Only the OK button is offered.
        cancelButton.setVisibility(View.GONE);
        okButton.setText(MarketTexts.getText(context,"paintcalculator_okbutton"));
        textView.setText(message);

        imageView.setOnClickListener(new DialogClickListener(dialog,1));

        okButton.setOnClickListener(new com.norsazo.views.fragments.myorders.DialogDismissListener(dialog, 15));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are in pixels.
        layoutParams.setMargins(10, 20, 10, 0);
        textView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) okButton.getLayoutParams();
        // Dropping the end alignment unpins the OK button from the end edge of its RelativeLayout
        // parent; the cast above requires that parent type.
        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
        okButton.setLayoutParams(params);
        dialog.show();
        // Registered with the shared DialogRegistry only after it has been shown.
        DialogRegistry.getInstance().register(dialog);
    }
}
