/*
 * Builds on the form of SignInFragment: after the parent's setup it reads the initiator argument,
 * sets a LoginCallback and a LoginResultHandler on the view model, labels the extra buttons and
 * wires their clicks. The two enable methods let the request callbacks lock either the submit
 * button alone or all three buttons while a request runs.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsazo.viewmodels.fragmentviewmodel.LoginResultHandler;

/**
 * The account entry screen: sign-in form, "forgot password" (opens ResetPasswordFragment with the
 * typed email, ButtonClickDispatcher kind 9) and "create account" (opens SignUpFragment, ClickHandler
 * kind 9). Argument FLOW_INITIATOR names the screen that asked for the sign-in.
 */
public class LoginFragment extends SignInFragment {
    public static final String FLOW_INITIATOR = "FLOW_INITIATOR";

    public String flowInitiator;
    /** Shown when a request fails for any reason other than an unknown account. */
    public String loginError;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Null when there are no arguments or no initiator among them.
        flowInitiator = args != null ? args.getString(FLOW_INITIATOR) : null;
        loginError = getLocalizedText("login_error_msg");
        // Both are replaced on every view creation, so the view model reports to this fragment
        // after its view is recreated.
        viewModel.listener = new LoginCallback(this);
        viewModel.resultHandler = new LoginResultHandler(new LoginFlowCallback(this));
        binding.forgotPasswordButton.setText(getLocalizedText("login_forgot_password"));
        binding.signUpText.setText(getLocalizedText("login_no_account_text"));
        binding.signUpButton.setText(getLocalizedText("account_registerbutton"));
        binding.forgotPasswordButton.setOnClickListener(new app.ui.callbacks.ButtonClickDispatcher(this, 9));
        binding.signUpButton.setOnClickListener(new app.ui.callbacks.ClickHandler(this, 9));
    }

    public String getLocalizedText(String key) {
        // A thin wrapper on the inherited getTranslation, so the callbacks that hold this fragment
        // can fetch localized texts.
        return getTranslation(key);
    }

    /** Enables or disables the submit button only. */
    public void setSubmitEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
    }

    /** Enables or disables every button of the screen. */
    public void setButtonsEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
        binding.forgotPasswordButton.setEnabled(enabled);
        binding.signUpButton.setEnabled(enabled);
    }
}
