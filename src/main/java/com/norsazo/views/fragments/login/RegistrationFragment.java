/*
 * Builds the first registration form: every title, hint, error and button text comes from the
 * market's texts by key, and the continue tap goes to a dispatcher that holds this fragment.
 * FormValidator is an inner class, so it reads the binding of the fragment that made it and checks
 * the inputs again on every call, following whatever the user has typed so far. It only works once
 * onCreateView has set binding.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norsazo.databinding.FragmentSignUpBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.ValidationUtil;

/**
 * First registration step: name, email and password. Its continue button (ButtonClickDispatcher
 * kind 10) checks them with formValidator and opens SignUpTermsConsentFragment with them.
 */
public class RegistrationFragment extends BaseFragment {
    /**
     * Set in onCreateView and read by onViewCreated and by every FormValidator call; null before
     * the view exists.
     */
    public FragmentSignUpBinding binding;
    /**
     * Made fresh in onViewCreated, so it is null until the view has been created.
     */
    public FormValidator formValidator;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        formValidator = new FormValidator();
        binding.titleText.setText(getLocalizedText("account_registerbutton"));
        binding.nameInput.setHint(getLocalizedText("login_name_hint"));
        binding.emailInput.setHint(getLocalizedText("login_email_hint"));
        binding.passwordInput.setHint(getLocalizedText("login_password_hint"));
        binding.nameError.setText(getLocalizedText("Login_error_invalid_name"));
        binding.emailError.setText(getLocalizedText("login_error_invalid_email"));
        binding.passwordError.setText(getLocalizedText("login_error_invalid_password"));
        binding.passwordHint.setText(getLocalizedText("login_password_rules"));
        binding.continueButton.setText(getLocalizedText("login_continue_text"));
        binding.continueButton.setOnClickListener(new app.ui.callbacks.ButtonClickDispatcher(this, 10));
    }

    public String getLocalizedText(String key) {
        return MarketTexts.getText(getContext(), key);
    }

    /** Reads and checks the form's inputs as they are now. */
    public class FormValidator {

        public String getName() {
            // Surrounding spaces are dropped, so "  x y " is checked and handed on as "x y".
            return binding.nameInput.getText().toString().trim();
        }

        public String getEmail() {
            return binding.emailInput.getText().toString().trim();
        }

        public String getPassword() {
            // Not trimmed: leading or trailing spaces count as part of the password and reach the
            // check.
            return binding.passwordInput.getText().toString();
        }

        public boolean isValidName() {
            // matches() needs the whole trimmed name to fit NAME_PATTERN; a fitting part alone is
            // not enough.
            return ValidationUtil.NAME_PATTERN.matcher(getName()).matches();
        }

        public boolean isValidEmail() {
            return ValidationUtil.isValidEmail(getEmail());
        }

        public boolean isValidPassword() {
            return ValidationUtil.isValidPassword(getPassword());
        }
    }
}
