/*
 * Wraps the spaces API so that every call carries the signed-in user's id and token, both read
 * from AccountManager at call time. A single lazily created instance holds the application context
 * and a SpacesApi built for the spaces base URL. Each method returns the API's Single unchanged,
 * so the caller chooses the threads and handles errors.
 */
package com.norsazo.utils;

import android.content.Context;

import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.CreateSpaceModel;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.network.SpacesApi;

import io.reactivex.Single;

/**
 * The signed-in user's ideas (spaces) and their assets on the spaces server (spacesBaseUrl).
 */
public class SpacesRepository {

    /**
     * Sent as the brand parameter, but only when listing and creating spaces.
     */
    public static final String BRAND = "ededlx";

    private static SpacesRepository instance;
    public final Context context;
    public final SpacesApi api;

    private SpacesRepository(Context context) {
        // Keeps the application context when there is one, so the long-lived instance does not
        // hold an activity; otherwise it falls back to the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        api = ApiServiceFactory.create(this.context, ApiServiceFactory.SPACES_BASE_URL, SpacesApi.class);
    }

    /**
     * Synchronized so that two first callers cannot build two instances; later calls ignore their
     * context argument.
     */
    public static synchronized SpacesRepository getInstance(Context context) {
        if (instance == null) {
            instance = new SpacesRepository(context);
        }
        return instance;
    }

    public String getUserId() {
        return AccountManager.getInstance(context).getUserId();
    }

    public String getToken() {
        return AccountManager.getInstance(context).getToken();
    }

    public Single<SpaceResponse> getSpaces() {
        return api.getSpaces(getUserId(), getToken(), BRAND, StringUtils.getLocaleCode());
    }

    /**
     * Only listing and creating send the brand and the locale code, e.g. "de_DE". Creating also
     * passes a fixed true flag.
     */
    public Single<SpaceResponse> createSpace(CreateSpaceModel spaces) {
        return api.createSpace(getUserId(), getToken(), BRAND, StringUtils.getLocaleCode(), true, spaces);
    }

    public Single<SpaceResponse> updateSpace(String spaceId, CreateSpaceModel spaces) {
        return api.updateSpace(getUserId(), spaceId, getToken(), spaces);
    }

    public Single<SpaceResponse> deleteSpace(String spaceId) {
        return api.deleteSpace(getUserId(), spaceId, getToken());
    }

    public Single<AssetResponse> addAssets(String spaceId, AddAssetsModel assets) {
        return api.addAssets(getUserId(), spaceId, getToken(), assets);
    }

    public Single<AssetResponse> getAssets(String spaceId) {
        return api.getAssets(getUserId(), spaceId, getToken());
    }

    public Single<AssetResponse> deleteAsset(String spaceId, String assetId) {
        return api.deleteAsset(getUserId(), spaceId, assetId, getToken());
    }
}
