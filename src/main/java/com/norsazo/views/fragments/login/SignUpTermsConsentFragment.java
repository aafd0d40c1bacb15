/*
 * Builds the second registration step. The name, email and password from the first step are handed
 * to a fragment-scoped LoginViewModel as soon as the view exists, and the texts come from the
 * market's texts by key. The three buttons get listeners that hold this fragment. setSignUpEnabled
 * and setInputEnabled let request code lock parts of the step while it waits.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.databinding.FragmentSignUpTermsConsentBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;

/**
 * Second registration step: the terms (expandable, ViewActionClickListener kind 8), the
 * newsletter choice, and the sign-up button (ScreenClickListener kind 13) that registers the
 * account given by arguments Name, Email and Password. Its sign-in link goes back to the login
 * screen (ActionClickListener kind 7).
 */
public class SignUpTermsConsentFragment extends BaseFragment {
    public FragmentSignUpTermsConsentBinding binding;
    /**
     * Scoped to this fragment, so the registration data stored in it is lost when this screen is
     * removed.
     */
    public LoginViewModel viewModel;
    /** Label (and tag) of the expand button while the terms are collapsed. */
    public String signUpText;
    /** Label (and tag) of the expand button while the terms are expanded. */
    public String signUpTextButtonLess;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_terms_consent, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        Bundle args = getArguments();
        // Without arguments setRegistration is never called; a missing key gives null for that
        // value.
        if (args != null) {
            viewModel.setRegistration(args.getString("Name"), args.getString("Email"), args.getString("Password"));
        }
        // Both labels are read once and kept in fields, so the button's tag and text are set from
        // the same string objects.
        signUpText = getLocalizedText("akzo_products_productdetails_showmorebutton");
        signUpTextButtonLess = getLocalizedText("akzo_products_productdetails_showlessbutton");
        binding.titleText.setText(getLocalizedText("account_registerbutton"));
        binding.signUpDescription.setText(getLocalizedText("login_signup_terms_description"));
        // Starts collapsed: the button's tag is the very text it shows.
        binding.signUpTextButton.setTag(signUpText);
        binding.signUpTextButton.setText(signUpText);
        binding.subscribeNewsLetter.setText(getLocalizedText("newsletter_subscribe_consent"));
        binding.validationError.setText(getLocalizedText("login_error_registration_form"));
        binding.signUpButton.setText(getLocalizedText("account_registerbutton"));
        binding.signInButton.setText(getLocalizedText("account_signinbutton"));
        binding.signUpButton.setOnClickListener(new app.ui.callbacks.ScreenClickListener(this, 13));
        binding.signUpTextButton.setOnClickListener(new app.ui.callbacks.ViewActionClickListener(this, 8));
        binding.signInButton.setOnClickListener(new app.ui.callbacks.ActionClickListener(this, 7));
    }

    public String getLocalizedText(String key) {
        return MarketTexts.getText(getContext(), key);
    }

    /** Enables or disables the sign-up button. */
    public void setSignUpEnabled(boolean enabled) {
        // Touches only the sign-up button, unlike setInputEnabled, which also locks the newsletter
        // choice and the sign-in link.
        binding.signUpButton.setEnabled(enabled);
    }

    /** Enables or disables every input of the step while a request runs. */
    public void setInputEnabled(boolean enabled) {
        // The expand button is left out, so the terms can still be opened while a request runs.
        binding.subscribeNewsLetter.setEnabled(enabled);
        binding.signUpButton.setEnabled(enabled);
        binding.signInButton.setEnabled(enabled);
    }
}
