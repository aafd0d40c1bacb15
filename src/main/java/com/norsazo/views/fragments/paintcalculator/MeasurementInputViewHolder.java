/*
 * Binds one row of a total-area entry list: it shows a product label and unit, builds the typed
 * area from keypad presses and publishes it on request. Keypad presses arrive on keypadSubject,
 * and only inputs whose owner is "Total Area" are handled. Digit and separator presses edit the
 * area text. A "calculate" press either sends the trimmed area on resultSubject and clears the
 * field, or shows a blocking dialog when the area is missing or not above zero.
 */
package com.norsazo.views.fragments.paintcalculator;

import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.FragmentActionClickListener;
import com.norsazo.views.fragments.myorders.DialogDismissListener;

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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.LayoutTotalAreaBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.NumberAndShareUtils;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

public final class MeasurementInputViewHolder extends RecyclerView.ViewHolder {
    public LayoutTotalAreaBinding binding;

    /**
     * Subscribes to keypadSubject at construction, so this holder receives every keypad event the
     * subject publishes from then on, whichever row it belongs to; the owner check below is the
     * only filter.
     */
    public MeasurementInputViewHolder(@NonNull View view, String productName, final PublishSubject<KeypadInput> keypadSubject, final PublishSubject<String> resultSubject) {
        super(view);
        binding = DataBindingUtil.bind(view);
        binding.labelText.setText(productName);
        binding.unitText.setText(MarketTexts.getText(view.getContext(), "paintcalculator_result_paint_unit3"));
        keypadSubject.subscribe(new DisposableObserver<KeypadInput>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(@NonNull KeypadInput key) {
                if (key.owner.equalsIgnoreCase("Total Area")) {
                    if (key.action.equalsIgnoreCase("calculate")) {
                        CharSequence area = binding.areaInput.getText();
                        // The area is rejected when it is null, blank, or parses to a value that
                        // is not above zero; the check is written as a negated "> 0.0" test.
                        if (area == null || area.toString().trim().isEmpty()
                                || !(NumberAndShareUtils.parseNumber(view.getContext(), area.toString().trim()) > 0.0)) {
                            String message = MarketTexts.getText(view.getContext(), "paintcalculator_tooltip_areadescription");
                            showConfirm(view.getContext(), message);
                        } else {
                            String areaValue = binding.areaInput.getText().toString().trim();
                            // The text is published before the field is cleared, so subscribers
                            // get the typed value; clearing first would send an empty string.
                            resultSubject.onNext(areaValue);
                            binding.areaInput.setText("");
                        }
                    } else {
                        String area = binding.areaInput.getText().toString().trim();
                        // An empty field or a lone "0" is replaced by the pressed key instead of
                        // appended to, which drops the leading zero: "0" then "7" gives "7". A
                        // separator pressed first becomes the whole text.
                        if (area.isEmpty() || area.equalsIgnoreCase("0")) {
                            area = key.action;
                        } else {
                            String separator = MarketTexts.getText(view.getContext(), "paintcalculator_measurementseparator");
                            boolean fillArea = false;
                            if (area.contains(separator)) {
                                // Once a separator is present, only one character may follow the
                                // last separator, and a second separator is refused; the +1 step
                                // assumes a one-character separator. Taking ',' as the separator,
                                // "12," plus "5" gives "12,5", and a further "6" is dropped.
                                int separatorIndex = area.lastIndexOf(separator);
                                int length = area.substring(separatorIndex + 1).length();
                                if ((!key.action.equalsIgnoreCase(separator) && length < 1)) {
                                    fillArea = true;
                                }
                            } else {
                                // Without a separator the whole part is capped at four characters:
                                // "1234" plus "5" stays "1234", while "1234" plus the separator
                                // becomes "1234," in the same example.
                                if (key.action.equalsIgnoreCase(separator) || area.length() < 4) {
                                    fillArea = true;
                                }
                            }

                            if (fillArea) {
                                area = area + key.action;
                            }
                        }
                        binding.areaInput.setText(area);
                    }
                }
            }
        });

        binding.actionView.setOnClickListener(new ActionClickListener(this, 11));
    }

    /**
     * Shows a titleless alert built from the shared custom layout, with the second button hidden.
     * It is not cancelable, so back presses and outside touches don't close it, and only the close
     * icon and OK button listeners act on it. The dialog is registered with DialogRegistry after
     * show().
     */
    private void showConfirm(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_custom_alert_dialog);
        ImageView close = dialog.findViewById(R.id.close);
        TextView messageText = dialog.findViewById(R.id.txt_dia);
        Button okButton = dialog.findViewById(R.id.btn_yes);
        dialog.findViewById(R.id.btn_no).setVisibility(View.GONE);
        okButton.setText(MarketTexts.getText(context, "paintcalculator_okbutton"));
        messageText.setText(message);
        close.setOnClickListener(new FragmentActionClickListener(dialog, 7));
        okButton.setOnClickListener(new DialogDismissListener(dialog, 8));
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so these margins do not scale with screen density; the new
        // LinearLayout params also replace whatever params the layout gave the message text.
        params.setMargins(10, 20, 10, 0);
        messageText.setLayoutParams(params);
        // Let the OK button no longer stick to the end of its parent
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) okButton.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        okButton.setLayoutParams(layoutParams);
        dialog.show();
        DialogRegistry.getInstance().register(dialog);
    }
}
