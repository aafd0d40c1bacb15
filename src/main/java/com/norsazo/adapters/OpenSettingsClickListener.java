/*
 * Closes a permission dialog and opens the system's application-details settings screen for this
 * app, where the user can grant the refused permission. The settings screen is started from the
 * stored activity in a task of its own.
 */
package com.norsazo.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsazo.framework.base.BaseAction;

/**
 * "Settings" in a permission dialog (kind 1: the visualizer's camera permission, refused for
 * good): the dialog closes and the app's system settings open, where the permission can be
 * granted; the screen checks again when it starts.
 */
public final class OpenSettingsClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final BaseAction dialog;
    public final Activity activity;
    public final int kind;

    public OpenSettingsClickListener(Fragment fragment, BaseAction dialog, Activity activity, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The "package" scheme with the app's own package name points the details screen at this
        // app instead of at a list of apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in a separate task from the app's own
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
