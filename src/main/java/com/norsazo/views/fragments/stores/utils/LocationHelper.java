/*
 * Wraps the LocationManager. getLocation returns a Single that tries the cached GPS position, then
 * the cached network position, and otherwise waits for one GPS fix; it tells the listener and
 * fails after the timeout. The GpsTracker receiver is registered in the constructor for provider
 * changes and posts whether GPS is on. Each subscription to the Single queries again.
 */
package com.norsazo.views.fragments.stores.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.norsazo.views.fragments.stores.interfaces.LocationListener;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * The user's position for the store finder, from the device's LocationManager. Switching the
 * location provider on or off is posted on ReactiveBus.locationStateEvents.
 */
public class LocationHelper {
    // Without a fix within this time the store finder goes on without the user's position.
    public static final long LOCATION_TIMEOUT_SECONDS = 20;

    public final Context context;
    public final LocationListener listener;
    public final GpsTracker gpsTracker;

    public LocationHelper(Context context, LocationListener listener) {
        this.context = context;
        this.listener = listener;
        this.gpsTracker = new GpsTracker(context);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; the system's
        // provider-change broadcast still reaches it.
        ContextCompat.registerReceiver(context, gpsTracker, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The last known position, or else the next fix of the gps provider. Needs the location
     * permission.
     */
    @SuppressLint("MissingPermission")
    public Single<Location> getLocation() {
        LocationManager locationManager = gpsTracker.locationManager;
        // With no result within LOCATION_TIMEOUT_SECONDS, the Single fails with a TimeoutException
        // and its source is disposed; the listener hears only successes.
        return Single.<Location>create(emitter -> {
            // Cached positions answer at once; the network provider is tried when GPS has none.
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                emitter.onSuccess(last);
                return;
            }
            // Otherwise, the first GPS update completes the Single. removeUpdates is registered as
            // the cancellable, which runs after that first fix, on timeout and on dispose, so the
            // updates stop with the Single.
            android.location.LocationListener update = emitter::onSuccess;
            emitter.setCancellable(() -> locationManager.removeUpdates(update));
            // Zero time and distance ask for every fix. The main looper receives the callbacks, so
            // this path succeeds on the main thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, update, Looper.getMainLooper());
        }).timeout(LOCATION_TIMEOUT_SECONDS, TimeUnit.SECONDS).doOnSuccess(listener::onLocationChanged);
    }

    /**
     * Holds the LocationManager and tells the bus when the gps provider is switched on or off.
     */
    public static class GpsTracker extends BroadcastReceiver {
        public final LocationManager locationManager;

        public GpsTracker(Context context) {
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every provider-change broadcast posts, even when another provider changed, so the
            // same value can arrive twice in a row.
            ReactiveBus.getInstance().locationStateEvents.onNext(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        }
    }
}
