/*
 * Receives coordinate events from a bus the info fragment subscribes to, stores them on that
 * fragment and reloads its store list; the subscription joins the fragment's disposables, so
 * clearing them ends it.
 */
package com.norsazo.views.fragments.stores;

import com.norsazo.entity.stores.LatLongModel;
import com.norsazo.views.LoadResultConsumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class LatLongObserver implements Observer {
    public final StoreInfoFragment fragment;

    @Override
    public final void onComplete() {
    }

    public LatLongObserver(StoreInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        fragment.disposables.add(disposable);
    }

    @Override
    public final void onNext(Object value) {
        LatLongModel latLongModel = (LatLongModel) value;
        this.fragment.latitude = latLongModel.getLatitude();
        this.fragment.longitude = latLongModel.getLongitude();
        // Both coordinates are now set, so loadStoreList picks a nearby query unless either getter
        // returned null.
        this.fragment.loadStoreList(new LoadResultConsumer(this.fragment, 7));
    }

    @Override
    public final void onError(Throwable throwable) {
    }
}
