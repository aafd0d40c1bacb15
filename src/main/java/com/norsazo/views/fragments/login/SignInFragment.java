/*
 * Builds the sign-in form from the market's texts and gives the submit tap to a dispatcher holding
 * this fragment. SignInCallback then drives the views through the public binding, setFormEnabled
 * and getTranslation, so these members are part of this class's contract with it.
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

import com.norsazo.databinding.FragmentLoginBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;

/**
 * Sign-in form: email and password, submitted by the sign-in button (ClickDispatcher variant 36),
 * whose result comes back through SignInCallback.
 */
public class SignInFragment extends BaseFragment {
    public FragmentLoginBinding binding;
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it survives configuration changes but
     * not the fragment's removal.
     */
    public LoginViewModel viewModel;
    /**
     * Read once in onViewCreated, so the text is whatever the market's texts held at that moment.
     */
    public String invalidEmailMessage;
    public String invalidPasswordMessage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        invalidEmailMessage = getTranslation("login_error_invalid_email");
        invalidPasswordMessage = getTranslation("login_error_invalid_password");
        binding.titleText.setText(getTranslation("account_signinbutton"));
        binding.descriptionText.setText(getTranslation("login_access_saved_products"));
        binding.emailInput.setHint(getTranslation("login_email_hint"));
        binding.passwordInput.setHint(getTranslation("login_password_hint"));
        // Only the email error gets its text here; the password error's text is set by
        // SignInCallback when the server answers 401.
        binding.emailError.setText(invalidEmailMessage);
        binding.submitButton.setText(getTranslation("account_signinbutton"));
        binding.submitButton.setOnClickListener(new app.ui.callbacks.ClickDispatcher(this, 36));
    }

    /** Text of the key, from the market's texts. */
    public String getTranslation(String key) {
        return MarketTexts.getText(getContext(), key);
    }

    /** Enables or disables the inputs and the sign-in button while a request runs. */
    public void setFormEnabled(boolean enabled) {
        // The progress view is not touched here; SignInCallback hides it separately.
        binding.emailInput.setEnabled(enabled);
        binding.passwordInput.setEnabled(enabled);
        binding.submitButton.setEnabled(enabled);
    }

    /** Hides the error views before a new attempt is shown. */
    public void hideErrors() {
        binding.emailError.setVisibility(View.GONE);
        binding.passwordError.setVisibility(View.GONE);
        // notFoundView is cleared too, so a 404 message from an earlier attempt doesn't remain
        // next to a new result.
        binding.notFoundView.setVisibility(View.GONE);
    }
}
