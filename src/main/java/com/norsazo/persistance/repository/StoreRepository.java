/*
 * Serves the store finder from two places: the shipped stores and filters in the local database
 * through StoreDao, and a Retrofit-style StoreApi for searches by position. Local reads are
 * wrapped in Observables that query when subscribed. The position search sends its filter codes as
 * one comma-joined string and turns the server's JSON object into Store objects with Gson.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norsazo.entity.stores.Store;
import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.network.StoreApi;
import com.norsazo.persistance.dao.StoreDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores of the store finder: the shipped stores and filters, and the store search server
 * (storeBaseUrl).
 */
public class StoreRepository {

    /**
     * Built once on the first getInstance call and then shared.
     */
    private static StoreRepository instance;
    /**
     * Kept for building the API client later, on first use.
     */
    private final Context context;
    private final StoreDao storeDao;
    private StoreApi api;

    private StoreRepository(Context context) {
        // The application context is kept when there is one, so the long-lived singleton does not
        // hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        storeDao = AppDatabase.getInstance(context).storeDao();
    }

    public static synchronized StoreRepository getInstance(Context context) {
        if (instance == null) {
            instance = new StoreRepository(context);
        }
        return instance;
    }

    public synchronized StoreApi getApi() {
        if (api == null) {
            // Created on the first call only; synchronized so two threads don't both build a
            // client.
            api = ApiServiceFactory.create(context, ApiServiceFactory.STORE_BASE_URL, StoreApi.class);
        }
        return api;
    }

    public Observable<List<StoreFilters>> getAllStoreFilters() {
        return Observable.fromCallable(storeDao::getAllFilters);
    }

    public Observable<List<StoreSubFilter>> getAllStoreSubFilters() {
        return Observable.fromCallable(storeDao::getAllSubFilters);
    }

    public Observable<List<Store>> getAllStores() {
        return Observable.fromCallable(storeDao::getAllStores);
    }

    public Observable<List<Store>> searchStores(String query) {
        return Observable.fromCallable(() -> storeDao.searchStores(query));
    }

    /**
     * Stores within the radius of the position that offer every sub filter code, nearest first,
     * from the store search server.
     */
    public Single<List<Store>> searchStores(double latitude, double longitude, int radiusKm, List<String> filterCodes) {
        // Codes are joined with commas, e.g. ["A", "B"] gives "A,B"; a null list is sent as "".
        String filters = filterCodes == null ? "" : String.join(",", filterCodes);
        // The raw JSON response is converted by stores before it reaches the subscriber.
        return getApi().searchStores(latitude, longitude, radiusKm, filters).map(StoreRepository::stores);
    }

    static List<Store> stores(JsonObject response) {
        // A null response or one without a "stores" member yields an empty, mutable list instead
        // of an error.
        if (response == null || !response.has("stores")) {
            return new ArrayList<>();
        }
        // The TypeToken subclass carries the generic type List<Store> so Gson can build Store
        // objects for each array element.
        return new Gson().fromJson(response.get("stores"), new TypeToken<List<Store>>() {
        }.getType());
    }
}
