/*
 * DialogFragment that inflates its own layout and fills its title, message and button from
 * MarketTexts keys, so all of its text comes from the market's localized strings. The button's
 * click goes to a ViewActionClickListener that is given this dialog.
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

import com.norsazo.databinding.FragmentAccountDeleteMessageBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.MarketTexts;

/**
 * "Account deleted" message after the account is deleted; its button closes it
 * (ViewActionClickListener kind 7).
 */
public class AccountDeletedDialogFragment extends DialogFragment {
    public FragmentAccountDeleteMessageBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_delete_message, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The texts are set here because onCreateView must already have stored the binding these
        // lines use.
        binding.titleText.setText(MarketTexts.getText(getContext(), "delete_account_success_title"));
        binding.messageText.setText(MarketTexts.getText(getContext(), "delete_account_success_msg"));
        binding.closeButton.setText(MarketTexts.getText(getContext(), "workspace_dialogs_ok"));
        binding.closeButton.setOnClickListener(new app.ui.callbacks.ViewActionClickListener(this, 7));
    }
}
