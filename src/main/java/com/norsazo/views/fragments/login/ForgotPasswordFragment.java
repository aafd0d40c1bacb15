/*
 * Runs the parent's setup first, then prefills the email field with the email AccountManager keeps
 * in its preferences.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsazo.utils.AccountManager;

/**
 * Password change from the account screen: the reset request for the signed-in account's email
 * (argument signUpVisibilityOnForgotPassword is false there).
 */
public class ForgotPasswordFragment extends ResetPasswordFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only an empty field is filled, so any text the parent setup placed there is kept; with
        // no stored email the field gets an empty string.
        if (TextUtils.isEmpty(binding.emailInput.getText())) {
            binding.emailInput.setText(AccountManager.getInstance(requireContext())
                    .preferences.getString(AccountManager.KEY_EMAIL, ""));
        }
    }
}
