/*
 * Every load method builds a Single of store lists and passes it to deliver. Deliver runs the
 * query on the io scheduler, optionally switches to the main thread, and hands the list to
 * StoreListener.onStoresLoaded. Database loads filter in memory, while nearby loads use the
 * repository's searchStores with the fixed radius. All subscriptions go into storeDisposables,
 * which onDestroy clears, so results arriving later are dropped.
 */
package com.norsazo.views.fragments.stores;

import android.util.Log;

import com.norsazo.entity.stores.Store;
import com.norsazo.persistance.repository.StoreRepository;
import com.norsazo.views.fragments.stores.interfaces.StoreListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the store finder screens. Loads stores from the app's database (all, or those offering
 * every given sub filter code) or from the store search server (around a position, nearest
 * first), and hands them to a StoreListener.
 */
public abstract class StoreBaseFragment extends com.norsazo.framework.base.BaseFragment {
    // Radius of a search around a position
    public static final int SEARCH_RADIUS_KM = 100;

    public final CompositeDisposable storeDisposables = new CompositeDisposable();

    public StoreRepository getStoreRepository() {
        // requireContext throws when the fragment is not attached, so loads must start while it is
        // attached. The application context is used because it outlives the fragment.
        return StoreRepository.getInstance(requireContext().getApplicationContext());
    }

    /**
     * All stores of the database. onMainThread: the listener is called on the main thread.
     */
    public void loadStores(StoreListener listener, boolean onMainThread) {
        // firstOrError takes the first list the repository emits and then ends, so later database
        // changes do not reach the listener.
        deliver(getStoreRepository().getAllStores().firstOrError(), listener, onMainThread);
    }

    /**
     * The stores around the position, nearest first.
     */
    public void loadStoresNearby(StoreListener listener, Double latitude, Double longitude, boolean onMainThread) {
        // An empty code list puts no code condition on the search.
        loadFilteredStoresNearby(listener, new ArrayList<>(), latitude, longitude, onMainThread);
    }

    /**
     * The stores of the database offering every sub filter code.
     */
    public void loadFilteredStores(StoreListener listener, List<String> filterCodes, boolean onMainThread) {
        // Copied now, so changes the caller makes to its list before the query runs do not change
        // the filter.
        List<String> codes = new ArrayList<>(filterCodes);
        deliver(getStoreRepository().getAllStores().firstOrError().map(stores -> {
            List<Store> filtered = new ArrayList<>();
            for (Store store : stores) {
                // A store needs every requested code: with codes [A, B], a store with [A, B, C]
                // passes and one with [A] does not. Stores with null codes are always left out,
                // even when no codes are asked for.
                if (store.filterCodes != null && store.filterCodes.containsAll(codes)) {
                    filtered.add(store);
                }
            }
            return filtered;
        }), listener, onMainThread);
    }

    /**
     * The stores around the position offering every sub filter code, nearest first.
     */
    public void loadFilteredStoresNearby(StoreListener listener, List<String> filterCodes, Double latitude, Double longitude, boolean onMainThread) {
        deliver(getStoreRepository().searchStores(latitude, longitude, SEARCH_RADIUS_KM, new ArrayList<>(filterCodes)),
                listener, onMainThread);
    }

    private void deliver(Single<List<Store>> stores, StoreListener listener, boolean onMainThread) {
        Single<List<Store>> query = stores.subscribeOn(Schedulers.io());
        // Without onMainThread, the listener runs on an io thread and must not touch views.
        if (onMainThread) {
            query = query.observeOn(AndroidSchedulers.mainThread());
        }
        // A failed query is only logged; the listener is not called.
        storeDisposables.add(query.subscribe(listener::onStoresLoaded,
                throwable -> Log.e("StoreFinder", "stores not loaded", throwable)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        storeDisposables.clear();
    }
}
