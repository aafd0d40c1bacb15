/*
 * Shows stores as a horizontal, snapping card list and reloads it whenever bus events change the
 * query. onCreate reads GPS mode and the user's coordinates from the arguments; onViewCreated
 * subscribes bus observers and makes the first load. loadStoreList picks one of four base-class
 * queries from whether filter codes exist and whether both coordinates are known. setUpStoreList
 * and onStoreSelected are static helpers taking the fragment: one wires the adapter and snap
 * scrolling, the other scrolls to a chosen store.
 */
package com.norsazo.views.fragments.stores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.CallbackDispatcher;

import com.norsazo.analytics.EventTracker;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.stores.Store;
import com.norsazo.views.LoadResultConsumer;
import com.norsazo.views.fragments.stores.adapters.StoreAdapter;
import com.norsazo.views.fragments.stores.helpers.StoreSnapHelper;
import com.norsazo.views.fragments.stores.interfaces.SnapScrollListener;
import com.norsazo.views.fragments.stores.interfaces.StoreListener;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class StoreInfoFragment extends StoreBaseFragment {
    public boolean useGps = false;
    /**
     * argLatitude keeps the argument value, while latitude and longitude start from the arguments
     * and are later overwritten by coordinate events.
     */
    public Double argLatitude;
    public StoreAdapter adapter;
    public Double latitude;
    public Double longitude;
    public StoreSnapHelper snapHelper;
    public CompositeDisposable disposables;
    /**
     * Empty means an unfiltered query; StoreListObserver replaces the whole list.
     */
    public List<String> filterCodes;
    public RecyclerView recyclerView;
    /**
     * May be null, which onStoreSelected tolerates; setUpStoreList hands it to the adapter as it
     * is.
     */
    public List<Store> stores;

    public StoreInfoFragment() {
        this.snapHelper = new StoreSnapHelper();
        this.disposables = new CompositeDisposable();
        this.filterCodes = new ArrayList<>();
    }

    /**
     * Each call builds a new adapter over the current stores list and notifies it.
     */
    public static void setUpStoreList(StoreInfoFragment fragment) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        fragment.recyclerView.setLayoutManager(layoutManager);
        // Clearing the fling listener first matters because SnapHelper refuses to attach while a
        // different fling listener is set.
        fragment.recyclerView.setOnFlingListener(null);
        fragment.snapHelper.attachToRecyclerView(fragment.recyclerView);
        CallbackDispatcher dispatcher = new CallbackDispatcher(fragment, 6);
        StoreSnapHelper helper = fragment.snapHelper;
        SnapScrollListener scrollListener = new SnapScrollListener(helper, dispatcher);
        fragment.recyclerView.addOnScrollListener(scrollListener);
        if (fragment.useGps) {
            List<Store> storeList = fragment.stores;
            FragmentActivity activity = fragment.getActivity();
            // In GPS mode both coordinates must be non-null, since they are unboxed here.
            fragment.latitude.doubleValue();
            fragment.longitude.doubleValue();
            fragment.adapter = new StoreAdapter(storeList, activity, 0);
        } else {
            List<Store> storeList = fragment.stores;
            FragmentActivity activity = fragment.getActivity();
            fragment.adapter = new StoreAdapter(storeList, activity);
        }
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Logs a click labeled company, zipcode and city joined by commas (company X, zip 12345, city
     * Y give "X,12345,Y"), then scrolls to the first store with the same id, ignoring case; if
     * stores is null or nothing matches, the list does not move.
     */
    public static void onStoreSelected(StoreInfoFragment fragment, Store store) {
        store.getCompanyName();
        store.getCity();
        store.getZipcode();
        EventTracker.trackEvent("Store Clicked", "Click",
                store.getCompanyName() + "," + store.getZipcode() + "," + store.getCity());
        if (fragment.stores != null) {
            // Scrolls the card list to the selected store
            for (int i = 0; i < fragment.stores.size(); i++) {
                if (fragment.stores.get(i).getStoreId().equalsIgnoreCase(store.getStoreId())) {
                    fragment.recyclerView.smoothScrollToPosition(i);
                    return;
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ArrayList<>();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvLocationInfo);
        // Each bus observer writes fields on this fragment and then calls loadStoreList again. Their
        // subscriptions are held in disposables.
        ReactiveBus.getInstance().mapStateEvents.subscribe(new MapStateObserver(this));
        ReactiveBus.getInstance().latLongEvents.subscribe(new LatLongObserver(this));
        ReactiveBus.getInstance().storeItemEvents.subscribe(new StoreItemLocationObserver(this));
        ReactiveBus.getInstance().filterCodeEvents.subscribe(new StoreListObserver(this));
        // The first load finds filterCodes empty, so it runs a nearby query when GPS arguments set
        // both coordinates and otherwise loads all stores.
        loadStoreList(new LoadResultConsumer(this, 7));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useGps is only ever set to true here, and coordinates are copied only in that case;
        // without GPS, latitude and longitude stay null until a bus event sets them.
        if (getArguments() != null && getArguments().getBoolean("USE_GPS")) {
            this.useGps = getArguments().getBoolean("USE_GPS");
            // A missing USER_LAT or USER_LONG reads as 0.0, giving a nearby query around 0,0.
            this.argLatitude = Double.valueOf(getArguments().getDouble("USER_LAT"));
            Double userLongitude = Double.valueOf(getArguments().getDouble("USER_LONG"));
            this.latitude = this.argLatitude;
            this.longitude = userLongitude;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_card_info, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Ends the bus subscriptions made in onViewCreated, so a new view subscribes afresh.
        CompositeDisposable disposable = this.disposables;
        if (disposable != null) {
            disposable.clear();
        }
    }

    /**
     * Both coordinates are needed for a nearby query. No codes with lat 52.5 and long 13.4 runs
     * loadStoresNearby; codes ["A"] with no coordinates runs loadFilteredStores; each call passes
     * true as the last argument.
     */
    public final void loadStoreList(StoreListener listener) {
        if (this.filterCodes.size() <= 0) {
            Double lat = this.latitude;
            if (lat != null && this.longitude != null) {
                loadStoresNearby(listener, lat, this.longitude, true);
            } else {
                loadStores(listener, true);
            }
        } else if (!(this.latitude == null || this.longitude == null)) {
            loadFilteredStoresNearby(listener, this.filterCodes, this.latitude, this.longitude, true);
        } else {
            loadFilteredStores(listener, this.filterCodes, true);
        }
    }
}
