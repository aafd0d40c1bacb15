package com.norsazo.views.fragments.stores;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.norsazo.views.LoadResultConsumer;

/**
 * Bus observer of the map state: the store cards are loaded again.
 */
public final class MapStateObserver implements Observer<Object> {
    public final StoreInfoFragment fragment;

    public MapStateObserver(StoreInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        fragment.disposables.b(disposable);
    }

    @Override
    public void onNext(Object state) {
        fragment.loadStoreList(new LoadResultConsumer(fragment, 7));
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
