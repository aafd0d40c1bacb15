/*
 * StoreBaseFragment calls onStoresLoaded, which by default passes the list on to onSearchFinished,
 * so an implementer may override either one.
 */
package com.norsazo.views.fragments.stores.interfaces;

import java.util.List;

/**
 * Receives the stores of a store query (StoreBaseFragment.loadStores*) or of a store search.
 */
public interface StoreListener {

    /**
     * Stores loaded; by default handed on as a finished search.
     */
    default void onStoresLoaded(List stores) {
        onSearchFinished(stores);
    }

    default void onSearchFinished(List<?> resultList) {
    }
}
