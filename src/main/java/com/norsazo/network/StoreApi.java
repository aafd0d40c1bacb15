/*
 * Retrofit interface with one GET that sends a position, a radius in whole kilometres and a filter
 * string as query values, and returns the raw JSON reply.
 */
package com.norsazo.network;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Store search at storeBaseUrl: stores near a position, nearest first.
 */
public interface StoreApi {

    @GET("stores")
    Single<JsonObject> searchStores(@Query("lat") double latitude, @Query("lng") double longitude,
                                    @Query("radius_km") int radiusKm, @Query("filters") String filterCodes);
}
