/*
 * RxJava Observer of location on/off values that calls back into StoreFinderFragment. True asks
 * again for the location permission; false shows the stores without a position through
 * showMapWhenOnline(false).
 */
package com.norsazo.views.fragments.stores;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Bus observer of the location state: once location is switched on, the store finder asks again
 * for the user's position; location off shows the stores without it. Ends itself when the
 * fragment is gone.
 */
public final class LocationStateObserver implements Observer<Boolean> {
    public final StoreFinderFragment fragment;
    public Disposable disposable;

    public LocationStateObserver(StoreFinderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kept so onNext can end the subscription itself once the fragment has gone.
        this.disposable = disposable;
    }

    @Override
    public void onNext(Boolean enabled) {
        // Checked on every value: a detached or removing fragment disposes the subscription, and
        // the value is dropped.
        if (fragment.getActivity() == null || fragment.isRemoving()) {
            disposable.dispose();
            return;
        }
        if (enabled) {
            fragment.requestLocationPermission();
        } else {
            fragment.showMapWhenOnline(false);
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
