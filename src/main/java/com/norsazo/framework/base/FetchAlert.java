/*
 * Plain holder of a caller-built dialog's views. It creates nothing, so every field is null until
 * the caller assigns it.
 */
package com.norsazo.framework.base;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Holder of a confirm dialog that its caller builds (layout_custom_alert_dialog): the dialog, its
 * close icon and its OK and Cancel buttons.
 */
public class FetchAlert {

    public Dialog dialog;
    public ImageView cancelButton;
    public Button buttonOk;
    public Button buttonCancel;

    public FetchAlert() {
    }
}
