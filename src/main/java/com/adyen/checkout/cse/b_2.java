package com.adyen.checkout.cse;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norsazo.de.dulux.R;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.DialogRegistry;

/**
 * App code (R8 placed it in an Adyen package; it is not Adyen): the info prompt with a title, a
 * description, a link line and a close button, e.g. the functional-cookies prompt of the menu.
 * The caller sets the link text and the listeners of d (link) and b (close).
 */
public final class b_2 {
    /** Kind of prompt; 1 = info with a link (the only kind the callers use). */
    public final int a;
    /** The link line (callers underline its text and make it open the cookie settings). */
    public TextView d;
    /** The close button. */
    public View b;
    public Dialog dialog;

    public b_2(int kind) {
        this.a = kind;
    }

    /** Builds and shows the prompt. */
    public void d(Context context, String title, String description) {
        dialog = ConsentStateUtils.buildDialog(context, description);
        TextView titleView = dialog.findViewById(R.id.txt_title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        d = dialog.findViewById(R.id.btn_yes);
        b = dialog.findViewById(R.id.close);
        dialog.show();
        DialogRegistry.getInstance().register(dialog);
    }

    /** Closes the prompt. */
    public void b() {
        if (dialog != null) {
            dialog.dismiss();
            DialogRegistry.getInstance().unregister(dialog);
        }
    }
}
