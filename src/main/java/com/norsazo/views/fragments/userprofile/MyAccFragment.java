/*
 * Adds a change-password button to the name screen: the parent's onViewCreated sets up the name
 * and email first, then the button gets its text and a ClickHandler of kind 19.
 */
package com.norsazo.views.fragments.userprofile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The account: the name and email, and "change password", which opens the reset request for the
 * account's email (ClickHandler default kind).
 */
public class MyAccFragment extends EditNameFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is usable here because the parent's setup has already run in
        // super.onViewCreated.
        binding.changePasswordButton.setText(getTranslation("login_change_password"));
        // Any ClickHandler kind outside 0..18 is the change-password branch.
        binding.changePasswordButton.setOnClickListener(new app.ui.callbacks.ClickHandler(this, 19));
    }
}
