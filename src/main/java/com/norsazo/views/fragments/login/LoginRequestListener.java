/*
 * Holds the login screen and the email the reset was requested for, and turns the reset answer
 * into the screen's next state. Both methods return early when the fragment is no longer added.
 * They then hide the progress and re-enable only the submit button before showing the result.
 */
package com.norsazo.views.fragments.login;

import android.view.View;

import com.norsazo.utils.ConsentStateUtils;

import retrofit2.HttpException;

/**
 * Outcome of the password reset request of a login screen for email. Sent: a message names the
 * email and its OK goes back. Failed: the submit button is enabled again; an unknown email (404)
 * shows the not-found view, anything else the screen's error message.
 */
public class LoginRequestListener {
    public final LoginFragment fragment;
    public final String email;

    public LoginRequestListener(LoginFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    public void onRequestSent() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.setSubmitEnabled(true);
        ConsentStateUtils.showMessage(fragment.requireContext(),
                fragment.getLocalizedText("login_reset_email_sent") + " " + email, true);
    }

    public void onRequestFailed(Throwable error) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.setSubmitEnabled(true);
        // Only HTTP 404 uses the inline not-found view; every other failure shows the loginError
        // text read in onViewCreated.
        if (error instanceof HttpException && ((HttpException) error).code() == 404) {
            fragment.binding.notFoundView.setText(fragment.getLocalizedText("login_error_account_not_found"));
            fragment.binding.notFoundView.setVisibility(View.VISIBLE);
        } else {
            ConsentStateUtils.showError(fragment.requireContext(), fragment.loginError, false);
        }
    }
}
