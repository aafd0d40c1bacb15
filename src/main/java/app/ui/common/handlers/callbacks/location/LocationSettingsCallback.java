/*
 * Drives the store finder from the GPS state, with the fragment's fields as the shared state. A
 * kind 7 instance receives the success of the location settings check and forwards true to the
 * kind 6 instance it wraps. The kind 6 instance subscribes to the fragment's location helper,
 * stores latitude and longitude on the fragment, and then shows the map with the position. On
 * false, or on a location error, the map is shown without a position.
 */
package app.ui.common.handlers.callbacks.location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.norsazo.views.fragments.stores.StoreFinderFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Location callbacks of the store finder; kind picks the job.
 * 6 (target a StoreFinderFragment): onGpsStatus — with GPS on, waits for the user's position and
 * shows the stores around it; with GPS off (or no position), shows the stores without it.
 * 7 (target a kind 6 LocationSettingsCallback): the location settings check passed, so GPS is on.
 */
public final class LocationSettingsCallback implements OnSuccessListener<Object> {
    public final Object target;
    public final int kind;

    public LocationSettingsCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onGpsStatus(boolean enabled) {
        StoreFinderFragment fragment = (StoreFinderFragment) target;
        if (!enabled) {
            fragment.showMapWhenOnline(false);
            return;
        }
        // Any earlier location subscription is disposed first, so two requests never both write
        // the coordinates or show the map twice.
        if (fragment.locationDisposable != null) {
            fragment.locationDisposable.dispose();
        }
        // Results are moved to the main thread because both callbacks write fragment fields and
        // call showMapWhenOnline.
        fragment.locationDisposable = fragment.locationHelper.getLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                    fragment.userLatitude = location.getLatitude();
                    fragment.userLongitude = location.getLongitude();
                    fragment.showMapWhenOnline(true);
                }, throwable -> fragment.showMapWhenOnline(false));
    }

    @Override
    public void onSuccess(Object response) {
        ((LocationSettingsCallback) target).onGpsStatus(true);
    }
}
