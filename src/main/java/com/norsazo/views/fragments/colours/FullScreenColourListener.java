/*
 * Builds a fullscreen Dialog on each tap whose only content is a plain View painted with the
 * colour in value, and registers the dialog with DialogRegistry once it is shown. Tapping the
 * painted view dismisses the dialog and unregisters it, which keeps the registry's entries in step
 * with the open dialogs.
 */
package com.norsazo.views.fragments.colours;

import android.app.Dialog;
import android.view.View;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.RgbColorUtils;

/**
 * Kind 8: a tap on the colour detail swatch shows the colour (value: its rgb) over the whole
 * screen; a tap closes it.
 */
public final class FullScreenColourListener implements View.OnClickListener {

    public final int kind;
    public final Object fragment;
    /**
     * Must be a String that RgbColorUtils.toHexColor accepts; any other type fails the cast in
     * onClick.
     */
    public final Object value;

    public FullScreenColourListener(int kind, Object fragment, Object value) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View colourView = new View(view.getContext());
        // parseColor throws IllegalArgumentException when the converted text is not a colour it
        // can read, and the dialog is then never shown.
        colourView.setBackgroundColor(android.graphics.Color.parseColor(RgbColorUtils.toHexColor((String) value)));
        colourView.setOnClickListener(v -> {
            dialog.dismiss();
            DialogRegistry.getInstance().unregister(dialog);
        });
        dialog.setContentView(colourView);
        dialog.show();
        DialogRegistry.getInstance().register(dialog);
    }
}
