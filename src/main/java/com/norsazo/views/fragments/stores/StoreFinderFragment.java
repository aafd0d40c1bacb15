/*
 * Hosts the store locator screen: it checks location permission, makes sure GPS is on, then fills
 * three child slots (map, search, info) with fragments that share one argument bundle.
 * onViewCreated subscribes a LocationStateObserver to the bus, places the search fragment at once
 * and starts the permission check; a grant leads to fetchUserLocation, which reports the GPS state
 * to a LocationSettingsCallback directly or through the settings API. A refused permission, or a
 * non-OK result for request 999, shows a dialog whose buttons go through callback classes.
 * showMapWhenOnline checks connectivity before showMapComponents and offers a retry dialog when
 * offline.
 */
package com.norsazo.views.fragments.stores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.FragmentActionClickListener;
import app.ui.callbacks.ViewActionClickListener;
import app.ui.callbacks.ScreenClickListener;
import app.ui.common.handlers.callbacks.location.LocationSettingsCallback;
import app.ui.common.handlers.callbacks.views.LocationPromptClickListener;

import com.norsazo.analytics.EventTracker;
import com.norsazo.databinding.FragmentStoreFinderBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BackPressHandler;
import com.norsazo.framework.base.BaseAction;
import com.norsazo.framework.base.ScreenTrackable;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.RetryClickListener;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.TrendsLocationAnimationCallback;
import com.norsazo.views.fragments.stores.interfaces.LocationListener;
import com.norsazo.views.fragments.stores.utils.LocationHelper;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public class StoreFinderFragment extends StoreBaseFragment implements BackPressHandler, ScreenTrackable {
    /**
     * Assigned only at the end of onViewCreated; trackSearchScreen and StoreSearchTracker read it,
     * so neither may run before then.
     */
    public AppPreferences appPreferences;
    /**
     * Set in onAttach and nulled in onDestroy; the permission checks and MarketTexts lookups
     * depend on it.
     */
    public Context context;
    public io.reactivex.disposables.Disposable locationDisposable;
    public LocationHelper locationHelper;
    /**
     * Reused for the permission, settings and network dialogs; the code sets listeners on
     * positiveButton and negativeButton right after showDialog returns.
     */
    public BaseAction dialog;
    public FragmentStoreFinderBinding binding;
    /**
     * One bundle is passed to every child made through replaceChildFragment, so USE_GPS and
     * coordinates put here reach all of them, including ones created earlier with the same
     * instance.
     */
    public Bundle childArgs = new Bundle();
    /**
     * Copied into childArgs as USER_LAT and USER_LONG only when showMapComponents gets useGps
     * true.
     */
    public double userLatitude;
    public double userLongitude;
    public boolean locationRequested = false;

    /**
     * Either a fine or a coarse grant is enough to fetch at once; otherwise both are requested
     * under code 44, and the order listed here fixes which permission onRequestPermissionsResult
     * finds at index 0 and index 1.
     */
    public final void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            fetchUserLocation();
        } else {
            requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 44);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 999 is handled. Activity.RESULT_OK retries the fetch. Any
        // other result shows the permission message with two button handlers.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                fetchUserLocation();
            } else if (getActivity() != null) {
                // A fresh BaseAction replaces the one made in onCreateView before showing the
                // message.
                this.dialog = new BaseAction();
                this.dialog.showDialog(getActivity(), MarketTexts.getText(this.context, "akzo_storelocator_device_location_permission_msg"));
                this.dialog.positiveButton.setOnClickListener(new LocationPromptClickListener(this, 23));
                this.dialog.negativeButton.setOnClickListener(new ClickDispatcher(this, 20));
            }
        }
    }

    /**
     * Replaces all three child slots with new fragments sharing childArgs. With useGps true the
     * bundle gets USE_GPS=true plus USER_LAT and USER_LONG; with false only USE_GPS=false is
     * written.
     */
    public final void showMapComponents(boolean useGps) {
        this.childArgs.putBoolean("USE_GPS", useGps);
        if (useGps) {
            this.childArgs.putDouble("USER_LAT", this.userLatitude);
            this.childArgs.putDouble("USER_LONG", this.userLongitude);
        }
        replaceChildFragment(new MapComponentFragment(), "MAP_COMP_TAG", this.childArgs);
        replaceChildFragment(new StoreSearchFragment(), "SEARCH_MAP_TAG", this.childArgs);
        replaceChildFragment(new StoreInfoFragment(), "INFO_MAP_TAG", this.childArgs);
    }

    /**
     * The map is shown only when NetworkUtils reports a connection. Offline, a new dialog gets a
     * retry button carrying the same useGps flag; with no activity attached nothing is shown.
     */
    public final void showMapWhenOnline(boolean useGps) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            showMapComponents(useGps);
        } else if (getActivity() != null) {
            this.dialog = new BaseAction();
            // Each text is followed by a period and the two are joined directly: texts "No
            // network" and "Try again" give "No network.Try again.".
            String message = MarketTexts.getText(this.context, "akzo_storelocator_network_error_msg") + "."
                    + MarketTexts.getText(this.context, "akzo_storelocator_connection_error_msg") + ".";
            this.dialog.showMessageDialog(getActivity(), false, message, null);
            View positiveButton = this.dialog.positiveButton;
            if (positiveButton != null) {
                positiveButton.setOnClickListener(new RetryClickListener(this, useGps));
            }
        }
    }

    @Override
    public final void trackSearchScreen() {
        // Ends the "storeSearch" screen timing that StoreSearchTracker starts; the cast requires
        // the host activity to be a MainActivity.
        if (getActivity() != null && this.appPreferences.isTrackingAllowed()) {
            ((MainActivity) getActivity()).screenTracker.trackScreenEnd("storeSearch");
        }
    }

    /**
     * Picks the container by tag: SEARCH_MAP_TAG goes to search_component, MAP_COMP_TAG to
     * map_component, any other tag to info_component. replace removes whatever fragment that
     * container held, no back-stack entry is added, and commitAllowingStateLoss lets the change
     * run even after state is saved, at the cost that it can be lost on restore.
     */
    public final void replaceChildFragment(StoreBaseFragment fragment, String tag, Bundle args) {
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        fragment.setArguments(args);
        if (TextUtils.equals(tag, "SEARCH_MAP_TAG")) {
            transaction.replace(R.id.search_component, fragment, tag);
        } else if (TextUtils.equals(tag, "MAP_COMP_TAG")) {
            transaction.replace(R.id.map_component, fragment, tag);
        } else {
            transaction.replace(R.id.info_component, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * With Google Play services available, GPS that is already on is reported to the callback at
     * once; otherwise the settings client checks a high-accuracy request and the answer comes
     * through the success and failure listeners. Without Play services, the GPS state is read from
     * the helper's gpsTracker and reported directly, true or false.
     */
    public final void fetchUserLocation() {
        LocationHelper helper = this.locationHelper;
        LocationSettingsCallback callback = new LocationSettingsCallback(this, 6);
        boolean playServicesAvailable = false;
        if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(helper.context) == ConnectionResult.SUCCESS) {
            playServicesAvailable = true;
        }
        if (playServicesAvailable) {
            Context helperContext = helper.context;
            LocationManager locationManager = (LocationManager) helperContext.getSystemService(Context.LOCATION_SERVICE);
            com.google.android.gms.location.SettingsClient settingsClient = com.google.android.gms.location.LocationServices.getSettingsClient(helperContext);
            LocationRequest request = LocationRequest.create();
            // The intervals below are
            // millisecond durations, 10 s and 2 s.
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(10000L);
            request.setFastestInterval(2000L);
            ArrayList<LocationRequest> requests = new ArrayList<>();
            requests.add(request);
            com.google.android.gms.location.LocationSettingsRequest settingsRequest = new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
            // "gps" is the value of LocationManager.GPS_PROVIDER.
            if (locationManager.isProviderEnabled("gps")) {
                callback.onGpsStatus(true);
            } else {
                // Asks the location settings API whether GPS can be switched on
                com.google.android.gms.tasks.Task<com.google.android.gms.location.LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
                // helper.context comes from the fragment's getContext in onCreate, which is the
                // hosting activity, so this cast holds while the fragment is attached.
                Activity activity = (Activity) helperContext;
                LocationSettingsCallback successCallback = new LocationSettingsCallback(callback, 7);
                // Success and failure listeners are each held by the activity's
                // TaskOnStopCallback, so they are dropped when the activity stops.
                task.addOnSuccessListener(activity, successCallback);
                TrendsLocationAnimationCallback failureCallback = new TrendsLocationAnimationCallback(this, 8);
                task.addOnFailureListener(activity, failureCallback);
            }
        } else if (helper.gpsTracker.locationManager.isProviderEnabled("gps")) {
            callback.onGpsStatus(true);
        } else {
            callback.onGpsStatus(false);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Taken right after super.onAttach, so context is ready before onCreate and onViewCreated
        // use it.
        this.context = getContext();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The anonymous LocationListener overrides nothing, so location results here arrive
        // through LocationSettingsCallback rather than this listener.
        this.locationHelper = new LocationHelper(getContext(), new LocationListener() {
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentStoreFinderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_store_finder, container, false);
        // A dialog exists from view creation on, so onRequestPermissionsResult can call showDialog
        // without making one.
        this.dialog = new BaseAction();
        setRetainedState(true);
        // Logs one screen-view event each time the view is created, including recreations.
        EventTracker.trackEvent("Screen View", "View", "stores");
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Later callbacks see a null context, so anything that runs after destruction cannot reuse
        // the old one.
        this.context = null;
        io.reactivex.disposables.Disposable disposable = this.locationDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back closes open search results or the empty view first, then pops the child back stack,
        // then the parent's. It always returns true.
        trackSearchScreen();
        // The views are looked up through the activity, which searches the whole window including
        // child fragments' views; if either is missing this throws. With results showing: the
        // first back hides them and clears focus, the next pops a child entry if one exists, and a
        // further one pops the parent.
        if (getActivity().findViewById(R.id.rvSearchResults).getVisibility() == View.VISIBLE || getActivity().findViewById(R.id.llEmptyView).getVisibility() == View.VISIBLE) {
            getActivity().findViewById(R.id.edStoreSearch).clearFocus();
            getActivity().findViewById(R.id.rvSearchResults).setVisibility(View.GONE);
            getActivity().findViewById(R.id.llEmptyView).setVisibility(View.GONE);
        } else if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else {
            getFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 44) {
            return;
        }
        // Denial is judged by grantResults[0], the coarse permission in the order requested.
        // Whether to show the rationale is judged by permissions[1]. A grant of either location
        // fetches, as requestLocationPermission does.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is false after the user chose not to be asked
            // again, so a false value after a denial means asking again in-app will not show the
            // system prompt; the two dialogs differ only in their button handlers.
            boolean showRationale = false;
            if (getActivity() != null) {
                // A short or blank permissions array skips the rationale check and leaves
                // showRationale false, which selects the first dialog.
                if (permissions.length >= 2 && permissions[1] != null && !permissions[1].isEmpty()) {
                    showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[1]);
                }
                if (!showRationale) {
                    this.dialog.showDialog(getActivity(), MarketTexts.getText(this.context, "akzo_storelocator_device_location_permission_msg"));
                    this.dialog.positiveButton.setOnClickListener(new FragmentActionClickListener(this, 14));
                    this.dialog.negativeButton.setOnClickListener(new ClickDispatcher(this, 20));
                    return;
                }
                this.dialog.showDialog(getActivity(), MarketTexts.getText(this.context, "akzo_storelocator_device_location_permission_msg"));
                this.dialog.positiveButton.setOnClickListener(new ViewActionClickListener(this, 13));
                this.dialog.negativeButton.setOnClickListener(new ScreenClickListener(this, 18));
            }
        } else if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            fetchUserLocation();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribed before requestLocationPermission, so the observer is in place when a location
        // fetch starts.
        ReactiveBus.getInstance().locationStateEvents.subscribe(new LocationStateObserver(this));
        // Only the search slot is filled now, with the shared childArgs; the map and info slots
        // wait for showMapComponents.
        replaceChildFragment(new StoreSearchFragment(), "SEARCH_MAP_TAG", this.childArgs);
        // This can call fetchUserLocation synchronously, before appPreferences is assigned below.
        requestLocationPermission();
        this.binding.ivPrimaryAction.setScaleType(ImageView.ScaleType.CENTER);
        this.binding.ivSecondaryAction.setScaleType(ImageView.ScaleType.CENTER);
        this.binding.ivPrimaryAction.setOnClickListener(new MyLocationClickListener());
        this.binding.ivSecondaryAction.setOnClickListener(new OptionClickListener(1));
        this.appPreferences = new AppPreferences(getContext());
    }
}
