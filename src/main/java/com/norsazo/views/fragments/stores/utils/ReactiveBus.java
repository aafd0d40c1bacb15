/*
 * Holds one shared set of RxJava subjects, created at first use, through which the store finder
 * screens, the colours tab and the cart exchange events. The cart streams other than the subjects
 * are views of cartEvents and errorSubject, not subjects of their own. createCartEvents is
 * errorSubject itself, typed as Observable so holders can only subscribe.
 */
package com.norsazo.views.fragments.stores.utils;

import android.os.Bundle;

import com.norsazo.entity.stores.LatLongModel;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * App-wide event bus: one subject per kind of event. Senders call onNext, screens subscribe.
 * Subjects keep no value, so a subscriber only sees events sent after it subscribed.
 */
public class ReactiveBus {
    private static ReactiveBus instance;

    // Store finder: "STORE_FINDER_SEARCH_THIS_LOCATION" when the user asks to search the area shown.
    public final Subject<String> events = PublishSubject.create();
    // Store finder: the location provider was switched on (true) or off (false).
    public final Subject<Boolean> locationStateEvents = PublishSubject.create();
    // Store finder: the map is ready or was moved, so the store cards reload.
    public final Subject<Object> mapStateEvents = PublishSubject.create();
    // Store finder: a place to search around (search result or map centre).
    public final Subject<LatLongModel> latLongEvents = PublishSubject.create();
    // Store finder: a store picked on the map or in the search results (storeItem set).
    public final Subject<LatLongModel> storeItemEvents = PublishSubject.create();
    // Store finder: the sub filter codes chosen in StoreFilterFragment.
    public final Subject<List<String>> filterCodeEvents = PublishSubject.create();

    // Colours tab: Bundle {FLOW_INITIATOR, launch_page} for the colour container.
    public final PublishSubject<Bundle> colourContainerSubject = PublishSubject.create();

    // Cart: errors of createCart (ThrowableConsumer 5).
    public final PublishSubject<Throwable> errorSubject = PublishSubject.create();
    // Cart: each cart the app gets back from the server after a change (createCart, add items).
    public final PublishSubject<ShoppingCart> cartEvents = PublishSubject.create();
    // Cart creation: errors, and the next cart published.
    public final Observable<Throwable> createCartEvents = errorSubject;
    /**
     * Subscribes to cartEvents only when the Single itself is subscribed, then takes the first
     * cart published after that and ends. addItemsResult does the same on the same subject, so a
     * cart published by either flow completes both.
     */
    public final Single<ShoppingCart> createCartResult = cartEvents.firstOrError();
    // Adding items: progress events, errors, and the next cart published.
    public final PublishSubject<Object> addItemsEvents = PublishSubject.create();
    public final PublishSubject<Throwable> addItemsStatus = PublishSubject.create();
    public final Single<ShoppingCart> addItemsResult = cartEvents.firstOrError();

    /**
     * synchronized so threads calling at the same time share one instance.
     */
    public static synchronized ReactiveBus getInstance() {
        if (instance == null) {
            instance = new ReactiveBus();
        }
        return instance;
    }
}
