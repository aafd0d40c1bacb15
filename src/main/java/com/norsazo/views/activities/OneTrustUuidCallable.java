/*
 * Builds a OneTrust cache builder whose data subject identifier is the device advertising id. When
 * that id is unavailable, it uses a random UUID kept in the norsazo_preferences file, so later
 * fallbacks reuse the same identifier.
 */
package com.norsazo.views.activities;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.onetrust.otpublishers.headless.Public.DataModel.OTCache;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class OneTrustUuidCallable implements Callable<OTCache.OTCacheBuilder> {
    public final MainActivity activity;

    public OneTrustUuidCallable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public OTCache.OTCacheBuilder call() {
        Context context = this.activity;
        OTCache.OTCacheBuilder cacheBuilder = OTCache.OTCacheBuilder.newInstance();
        Context applicationContext = context.getApplicationContext();
        SharedPreferenceManager preferenceManager = new SharedPreferenceManager(applicationContext, "norsazo_preferences", Context.MODE_PRIVATE);

        // Prefer the advertising id, fall back to a stored random UUID
        String uuid;
        try {
            // getAdvertisingIdInfo blocks on Google Play services and must not be called on the
            // main thread, so this callable has to run on a background thread.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext);
            uuid = info != null ? info.getId() : null;
            // A null info triggers the stored fallback, while a non-null info has its id used as
            // is.
            if(info == null) {
                if (preferenceManager.getString("onetrustUUID", null) == null) {
                    preferenceManager.setString("onetrustUUID", UUID.randomUUID().toString());
                }
                uuid = preferenceManager.getString("onetrustUUID", null);
            }
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            if (preferenceManager.getString("onetrustUUID", null) == null) {
                preferenceManager.setString("onetrustUUID", UUID.randomUUID().toString());
            }
            uuid = preferenceManager.getString("onetrustUUID", null);
        }

        return cacheBuilder.setDataSubjectIdentifier(uuid);
    }
}
