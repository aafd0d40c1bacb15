/*
 * Handles the confirmation of a consent dialog. It builds a LoginFragment with a one-entry
 * argument bundle and asks the hosting MainActivity to open it, tagged with the LoginFragment
 * class name. title and message are stored but never read by this class.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.login.LoginFragment;

/**
 * Sign-in prompt before saving a favourite colour: its sign-in action opens the login screen
 * (FLOW_INITIATOR "favourites"). title and message are the prompt's offline and cookie texts.
 */
public class FavouriteLoginCallback implements ConsentStateUtils.DialogListener {
    public final Fragment fragment;
    public final String title;
    public final String message;

    public FavouriteLoginCallback(Fragment fragment, String title, String message) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onConfirmed() {
        // Does nothing when the fragment is detached (getActivity returns null) or hosted by
        // another activity, so the cast below cannot fail.
        if (!(fragment.getActivity() instanceof MainActivity)) {
            return;
        }
        LoginFragment loginFragment = new LoginFragment();
        Bundle args = new Bundle();
        // The arguments are set before the fragment is handed to the activity, so they are in
        // place when the login screen reads them.
        args.putString(LoginFragment.FLOW_INITIATOR, "favourites");
        loginFragment.setArguments(args);
        ((MainActivity) fragment.getActivity()).openFragmentWithTag(loginFragment, LoginFragment.class.getName());
    }
}
