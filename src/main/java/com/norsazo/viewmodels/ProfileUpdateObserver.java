/*
 * Subscribes to a profile update. On success it writes the returned first and last name into
 * AccountManager's preferences before calling the callback, so the callback already sees the new
 * name. On error it passes the throwable on and stores nothing.
 */
package com.norsazo.viewmodels;

import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.utils.AccountManager;
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;
import com.norsazo.views.fragments.userprofile.ProfileUpdateCallback;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Observes a profile update: the stored name follows the saved profile, then callback is told.
 */
public class ProfileUpdateObserver extends DisposableSingleObserver<ProfileRegistrationData> {
    public final LoginViewModel viewModel;
    public final ProfileUpdateCallback callback;

    public ProfileUpdateObserver(LoginViewModel viewModel, ProfileUpdateCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ProfileRegistrationData data) {
        // The view model's Application serves as the context for AccountManager.
        AccountManager accountManager = AccountManager.getInstance(viewModel.getApplication());
        accountManager.preferences.setString(AccountManager.KEY_FIRST_NAMES, data.getFirstName());
        accountManager.preferences.setString(AccountManager.KEY_LAST_NAME, data.getLastName());
        callback.onProfileUpdated(data);
    }

    @Override
    public void onError(Throwable e) {
        callback.onProfileUpdateFailed(e);
    }
}
