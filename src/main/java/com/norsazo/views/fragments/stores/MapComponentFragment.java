/*
 * Hosts a SupportMapFragment inside a FrameLayout built in code, but only when Play services
 * report success. Once the map is ready it centres on the user's position if USE_GPS was set,
 * installs marker and gesture listeners, and asks loadStores for stores. The stores arrive in
 * onStoresLoaded and become markers tagged with their Store. ReactiveBus subscriptions move the
 * camera on store and position events and answer the search-this-area event; they and the map
 * reference are dropped in onDestroyView.
 */
package com.norsazo.views.fragments.stores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norsazo.entity.stores.LatLongModel;
import com.norsazo.entity.stores.Store;
import com.norsazo.views.fragments.stores.interfaces.StoreListener;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * The map of the store finder: a marker per store, the user's position when known. A marker
 * tapped posts its store on ReactiveBus.storeItemEvents; a map moved by the user posts on
 * mapStateEvents, and "search this area" posts the map centre on latLongEvents. Google Maps needs
 * Play services: without them this part stays empty and the store cards show the stores.
 */
public class MapComponentFragment extends StoreBaseFragment implements StoreListener {
    /**
     * Used only for the first camera move to the user's position; later moves keep the current
     * zoom.
     */
    public static final float DEFAULT_ZOOM = 11f;

    public GoogleMap map;
    public boolean useGps;
    public double userLatitude;
    public double userLongitude;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments useGps stays false and both coordinates stay 0, so the camera is not
        // moved at start.
        if (getArguments() != null) {
            useGps = getArguments().getBoolean("USE_GPS");
            userLatitude = getArguments().getDouble("USER_LAT");
            userLongitude = getArguments().getDouble("USER_LONG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The container needs a real id because the child transaction below places the map
        // fragment by view id.
        layout.setId(View.generateViewId());
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isMapAvailable()) {
            return;
        }
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // commitAllowingStateLoss lets the child map be added even after state has been saved, at
        // the cost of it being missing from that saved state.
        getChildFragmentManager().beginTransaction().replace(view.getId(), mapFragment).commitAllowingStateLoss();
        mapFragment.getMapAsync(this::onMapReady);
        disposables.add(ReactiveBus.getInstance().events.subscribe(event -> {
            // map is null until onMapReady, so a search request before then is ignored.
            if ("STORE_FINDER_SEARCH_THIS_LOCATION".equals(event) && map != null) {
                LatLng centre = map.getCameraPosition().target;
                // The centre is posted with no store. This fragment's own latLongEvents
                // subscription then passes it to moveTo, which animates to the current centre.
                ReactiveBus.getInstance().latLongEvents.onNext(new LatLongModel(centre.latitude, centre.longitude, null));
            }
        }));
        disposables.add(ReactiveBus.getInstance().storeItemEvents.subscribe(this::moveTo));
        disposables.add(ReactiveBus.getInstance().latLongEvents.subscribe(this::moveTo));
    }

    /**
     * Google Maps shows only with Play services on the device.
     */
    public boolean isMapAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS;
    }

    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (useGps) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userLatitude, userLongitude), DEFAULT_ZOOM));
        }
        map.setOnMarkerClickListener(this::onMarkerClick);
        map.setOnCameraMoveStartedListener(reason -> {
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                ReactiveBus.getInstance().mapStateEvents.onNext(reason);
            }
        });
        // Stores are requested only once the map exists, because onStoresLoaded drops results
        // while map is null.
        loadStores(this, true);
    }

    @Override
    public void onStoresLoaded(List stores) {
        if (map == null) {
            return;
        }
        // Every load clears all markers first, so the map shows only the latest list.
        map.clear();
        for (Object item : stores) {
            Store store = (Store) item;
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(store.latitude, store.longitude))
                    .title(store.getCompanyName())
                    .snippet(store.getZipcode() + " " + store.getCity()));
            if (marker != null) {
                // The tag carries the Store that onMarkerClick reads back.
                marker.setTag(store);
            }
        }
    }

    public boolean onMarkerClick(Marker marker) {
        Store store = (Store) marker.getTag();
        if (store != null) {
            ReactiveBus.getInstance().storeItemEvents.onNext(new LatLongModel(store.latitude, store.longitude, store));
        }
        // Returning false keeps the map's default marker behaviour, opening the info window and
        // moving the camera, in addition to the bus post.
        return false;
    }

    public void moveTo(LatLongModel position) {
        // A position missing either coordinate is ignored, as is any event that arrives before the
        // map is ready.
        if (map != null && position.getLatitude() != null && position.getLongitude() != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(position.getLatitude(), position.getLongitude())));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        map = null;
    }
}
