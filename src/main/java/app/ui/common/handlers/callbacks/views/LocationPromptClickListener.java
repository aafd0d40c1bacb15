/*
 * Handles the store finder dialog button that follows a failed attempt to switch location on. The
 * fragment's dialog is dismissed, and a LocationSettingsPromptFragment is added in the overlay
 * container on the finder's child back stack. The prompt's listener only sets locationRequested on
 * the finder, and acting on that flag is left to the finder.
 */
package app.ui.common.handlers.callbacks.views;

import android.view.View;

import com.norsazo.de.dulux.R;
import com.norsazo.views.fragments.stores.LocationSettingsPromptFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;

/**
 * Dialog button of the store finder. Kind 23 (location could not be switched on): the dialog
 * closes and the location settings prompt opens over the finder. Once the user switches location
 * on, LocationStateObserver brings the finder to the user's position.
 */
public final class LocationPromptClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LocationPromptClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StoreFinderFragment fragment = (StoreFinderFragment) target;
        fragment.dialog.dismiss();
        LocationSettingsPromptFragment prompt = new LocationSettingsPromptFragment();
        prompt.listener = () -> fragment.locationRequested = true;
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // risk that it is lost on restore. The back stack entry lets Back close the prompt.
        fragment.getChildFragmentManager().beginTransaction()
                .add(R.id.overlay_component, prompt, LocationSettingsPromptFragment.class.getName())
                .addToBackStack(LocationSettingsPromptFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
