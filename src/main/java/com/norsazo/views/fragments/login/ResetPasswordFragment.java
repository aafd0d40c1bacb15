/*
 * Reuses the login screen's layout and setup from LoginFragment, then turns it into a reset
 * request by retitling it, hiding the password and forgot-password controls and swapping the
 * submit listener.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Password reset request: the login screen with the email only; its submit button asks the
 * account service to send a reset link (ClickDispatcher kind 12). Arguments: emailAddress fills
 * the email; signUpVisibilityOnForgotPassword keeps the "create account" part shown.
 */
public class ResetPasswordFragment extends LoginFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // A missing bundle or key gives false, so the create-account text and button stay hidden
        // by default.
        boolean signUpVisible = args != null && args.getBoolean("signUpVisibilityOnForgotPassword");
        String email = args != null ? args.getString("emailAddress") : null;
        // Without an email argument the field keeps whatever text the inherited setup left in it.
        if (email != null) {
            binding.emailInput.setText(email);
        }
        binding.titleText.setText(getLocalizedText("login_reset_password_title"));
        binding.descriptionText.setText(getLocalizedText("login_reset_password_desc"));
        binding.submitButton.setText(getLocalizedText("login_reset_password_button"));
        binding.passwordInput.setVisibility(View.GONE);
        binding.forgotPasswordButton.setVisibility(View.GONE);
        binding.signUpText.setVisibility(signUpVisible ? View.VISIBLE : View.GONE);
        binding.signUpButton.setVisibility(signUpVisible ? View.VISIBLE : View.GONE);
        // Set after super.onViewCreated, so this listener replaces any the inherited setup gave
        // the button.
        binding.submitButton.setOnClickListener(new app.ui.callbacks.ClickDispatcher(this, 12));
    }
}
