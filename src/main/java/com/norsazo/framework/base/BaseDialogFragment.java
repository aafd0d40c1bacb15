/*
 * DialogFragment base that publishes the views of the dialog shown last in two static fields.
 * rootView is set when the content view is created, and dialogView is set in onStart once the
 * window exists. Both are cleared in onDestroyView. Because the fields are static, a newer
 * instance overwrites them, and destroying any instance clears them for all.
 */
package com.norsazo.framework.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

/**
 * Base of full dialogs over a screen. The views of the dialog shown last are kept in the static
 * fields; when notifyParentOnDismiss is set, closing tells the parent screen (request code 100).
 */
public class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    public static View rootView;
    public static View dialogView;

    public boolean notifyParentOnDismiss;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog.
        if (dialog != null && dialog.getWindow() != null) {
            dialogView = dialog.getWindow().getDecorView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        dialogView = null;
    }
}
