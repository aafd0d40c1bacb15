/*
 * Handles two clicks chosen by action. Code 0 closes an open drawer and opens the dialer with the
 * brand phone number; any other code acts as a back press.
 */
package com.norsazo.views.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import shared.support.util.common.text.builder.StringBuilders;

import com.norsazo.persistance.SharedPreferenceManager;

public final class PhoneDialClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public PhoneDialClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                if(activity.binding.drawerLayout.isOpen()) {
                    activity.binding.drawerLayout.close();
                }

                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                StringBuilder builder = StringBuilders.startWith("tel:");
                Context applicationContext = activity.getApplicationContext();
                // The number is read from the "norsazo_configurations" file, not the
                // "norsazo_preferences" file.
                builder.append(new SharedPreferenceManager(applicationContext, "norsazo_configurations", Context.MODE_PRIVATE).getString("brandPhone", null));
                // When no brandPhone is stored, StringBuilder.append writes the text null, which
                // gives tel:null.
                intent.setData(Uri.parse(builder.toString()));
                activity.startActivity(intent);
                break;
            default:
                this.activity.onBackPressed();
        }

    }
}
