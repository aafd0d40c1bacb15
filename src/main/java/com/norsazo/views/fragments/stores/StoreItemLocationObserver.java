/*
 * Reacts to bus events carrying a LatLongModel by moving the info fragment's coordinates to those
 * of the event and reloading its store list, but only when the event names a store item; the
 * subscription joins the fragment's disposables.
 */
package com.norsazo.views.fragments.stores;

import com.norsazo.entity.stores.LatLongModel;
import com.norsazo.views.LoadResultConsumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class StoreItemLocationObserver implements Observer {
    public final StoreInfoFragment fragment;

    @Override
    public final void onComplete() {
    }

    public StoreItemLocationObserver(StoreInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        fragment.disposables.add(disposable);
    }

    @Override
    public final void onNext(Object value) {
        LatLongModel latLongModel = (LatLongModel) value;
        // Events without a store item are ignored, leaving the coordinates and the list as they
        // were.
        if (latLongModel.getStoreItem() != null) {
            this.fragment.latitude = latLongModel.getLatitude();
            this.fragment.longitude = latLongModel.getLongitude();
            this.fragment.loadStoreList(new LoadResultConsumer(this.fragment, 7));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
    }
}
