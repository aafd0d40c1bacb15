package com.norsazo.views.fragments.stores;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import com.norsazo.views.LoadResultConsumer;

/**
 * Replaces the fragment's filter codes with each emitted list and reloads. An empty list makes
 * loadStoreList use the unfiltered queries.
 */
public final class StoreListObserver implements Observer {
    public final StoreInfoFragment fragment;

    @Override
    public final void onComplete() {
    }

    public StoreListObserver(StoreInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        fragment.disposables.b(disposable);
    }

    @Override
    public final void onNext(Object value) {
        StoreInfoFragment storeInfoFragment = this.fragment;
        storeInfoFragment.filterCodes = (List) value;
        storeInfoFragment.loadStoreList(new LoadResultConsumer(storeInfoFragment, 7));
    }

    @Override
    public final void onError(Throwable throwable) {
    }
}
