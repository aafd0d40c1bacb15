/*
 * A MessageDialog with the same look and timing; it only narrows the context to an Activity.
 */
package com.norsazo.framework.base;

import android.app.Activity;

/**
 * The short message shown when something was saved to an idea.
 */
public class SavedMessageDialog extends MessageDialog {

    public SavedMessageDialog(Activity activity, String message) {
        super(activity, message);
    }
}
