/*
 * Handles the save choice of the profile's leave-without-saving dialog, and only kind 12 does
 * anything. It dismisses the dialog held in payload, then performs a click on the profile's
 * save-name button, so saving runs that button's own click listener.
 */
package app.ui.listeners;

import android.view.View;

import com.norsazo.framework.base.BaseAction;
import com.norsazo.views.fragments.userprofile.ProfilePhotoFragment;

/**
 * Click listener whose kind picks the job. Kind 12: the "save" button of the profile's "leave
 * without saving?" dialog (ClickDispatcher kind 21): the dialog closes and the edited name is
 * saved through the profile's save button.
 */
public final class ProfileNameSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ProfileNameSaveClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        if (kind == 12) {
            ((BaseAction) payload).dismiss();
            ProfilePhotoFragment profile = (ProfilePhotoFragment) target;
            // With no binding the dialog still closes, but nothing is saved.
            if (profile.binding != null) {
                profile.binding.saveNameButton.performClick();
            }
        }
    }
}
