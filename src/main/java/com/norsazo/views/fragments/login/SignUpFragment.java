/*
 * Adds a back button to the inherited registration form, set up after the parent's onViewCreated
 * so the binding and texts already exist.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Registration as opened from the login screen: the first registration step with a back button
 * (ClickHandler kind 10).
 */
public class SignUpFragment extends RegistrationFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.backButton.setText(getLocalizedText("web_canceleditcancelbutton"));
        // RegistrationFragment's continue listener stays as it is; only the back button is added.
        binding.backButton.setOnClickListener(new app.ui.callbacks.ClickHandler(this, 10));
    }
}
