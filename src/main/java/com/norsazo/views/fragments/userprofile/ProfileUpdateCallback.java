/*
 * Applies the result of a name save to its EditNameFragment. Both paths return at once when the
 * fragment is no longer added, because requireContext and the view would not be usable then. Both
 * also stop the loading indicator.
 */
package com.norsazo.views.fragments.userprofile;

import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.utils.ConsentStateUtils;

/**
 * Outcome of the name update of an EditNameFragment: saved, the name is shown read-only; failed,
 * the field stays editable and the error message shows.
 */
public class ProfileUpdateCallback {
    public final EditNameFragment fragment;

    public ProfileUpdateCallback(EditNameFragment fragment) {
        this.fragment = fragment;
    }

    public void onProfileUpdated(ProfileRegistrationData data) {
        if (!fragment.isAdded()) {
            return;
        }
        // A response without an email keeps the one already held, so the read-only view never
        // loses it.
        if (data.getEmail() == null) {
            data.setEmail(fragment.profileData.getEmail());
        }
        // profileData is replaced before setEditTextEditable(false), which binds a copy of it, so
        // the newly saved name is what shows.
        fragment.profileData = data;
        fragment.showLoading(false);
        // The keyboard is hidden before the input is disabled and the buttons change.
        fragment.keyboardVisibilityHelper.hideKeyboard();
        fragment.setEditTextEditable(false);
    }

    public void onProfileUpdateFailed(Throwable error) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showLoading(false);
        ConsentStateUtils.showError(fragment.requireContext(), fragment.getTranslation("login_error_msg"), false);
    }
}
