/*
 * Extends the deletion screen of UserDeleteAccountFragment with the profile's entry point. It
 * reads the userId argument, labels the back button, records the delete_account screen name for
 * analytics, and routes back taps to ButtonClickDispatcher.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsazo.analytics.AnalyticsBridge;

/**
 * Account deletion as opened from the profile (argument userId): the deletion warning with a
 * back button (ButtonClickDispatcher kind 8).
 */
public class DeleteAccountFragment extends UserDeleteAccountFragment {
    public String userId;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Null when there are no arguments or no userId among them.
        userId = args != null ? args.getString("userId") : null;
        binding.backButton.setText(getLocalizedString("web_canceleditcancelbutton"));
        AnalyticsBridge.getInstance().setScreenName(DeleteAccountFragment.class, "delete_account");
        binding.backButton.setOnClickListener(new app.ui.callbacks.ButtonClickDispatcher(this, 8));
    }
}
