/*
 * DialogFragment that fills its title, message and two buttons from MarketTexts keys. Each
 * button's click goes to its own listener class, and each listener is given this dialog.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.norsazo.databinding.FragmentLoginSuccessfulBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.MarketTexts;

/**
 * "Signed in" dialog after a sign-in or registration: its profile button opens the profile
 * (ActionClickListener kind 6), its close button closes it (FragmentActionClickListener kind 5).
 */
public class LoginDialogFragment extends DialogFragment {
    public FragmentLoginSuccessfulBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_successful, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These setters need the binding that onCreateView stored, which is why they run in
        // onViewCreated.
        binding.titleText.setText(MarketTexts.getText(getContext(), "login_welcome_msg"));
        binding.messageText.setText(MarketTexts.getText(getContext(), "login_sync_favourite_msg"));
        binding.profileButton.setText(MarketTexts.getText(getContext(), "login_my_account_text"));
        binding.closeButton.setText(MarketTexts.getText(getContext(), "workspace_dialogs_ok"));
        binding.profileButton.setOnClickListener(new app.ui.callbacks.ActionClickListener(this, 6));
        binding.closeButton.setOnClickListener(new app.ui.callbacks.FragmentActionClickListener(this, 5));
    }
}
