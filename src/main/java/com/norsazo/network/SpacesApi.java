/*
 * Retrofit interface of the spaces server. Every path starts with users/{userId}, and every call
 * takes the whole Authorization header value. Space calls use CreateSpaceModel and SpaceResponse,
 * asset calls use AddAssetsModel and AssetResponse, and favourite calls use raw JsonObjects.
 * Retrofit fills each {name} segment from the matching @Path argument, URL-encoding it, and leaves
 * out @Query values that are null.
 */
package com.norsazo.network;

import com.google.gson.JsonObject;
import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.CreateSpaceModel;
import com.norsazo.model.spacemodel.SpaceResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Ideas (spaces) with their assets, and the favourites sync, at spacesBaseUrl. The token travels as
 * "Authorization: Bearer <token>".
 */
public interface SpacesApi {

    /**
     * Lists the user's spaces, filtered by the brand and locale query values.
     */
    @GET("users/{userId}/spaces")
    Single<SpaceResponse> getSpaces(@Path("userId") String userId, @Header("Authorization") String authorization,
                                    @Query("brand") String brand, @Query("locale") String locale);

    /**
     * mapping_ref and create are sent as query values beside the body. Retrofit writes the boolean
     * as the text true or false.
     */
    @POST("users/{userId}/spaces")
    Single<SpaceResponse> createSpace(@Path("userId") String userId, @Header("Authorization") String authorization,
                                      @Query("mapping_ref") String mappingRef, @Query("locale") String locale,
                                      @Query("create") boolean create, @Body CreateSpaceModel spaces);

    /**
     * Uses the same body type as creation, sent to one space id.
     */
    @PUT("users/{userId}/spaces/{spaceId}")
    Single<SpaceResponse> updateSpace(@Path("userId") String userId, @Path("spaceId") String spaceId,
                                      @Header("Authorization") String authorization, @Body CreateSpaceModel spaces);

    /**
     * Deletion also replies with a SpaceResponse.
     */
    @DELETE("users/{userId}/spaces/{spaceId}")
    Single<SpaceResponse> deleteSpace(@Path("userId") String userId, @Path("spaceId") String spaceId,
                                      @Header("Authorization") String authorization);

    /**
     * Adds assets to one space, and the reply comes back as an AssetResponse.
     */
    @POST("users/{userId}/spaces/{spaceId}/assets")
    Single<AssetResponse> addAssets(@Path("userId") String userId, @Path("spaceId") String spaceId,
                                    @Header("Authorization") String authorization, @Body AddAssetsModel assets);

    @GET("users/{userId}/spaces/{spaceId}/assets")
    Single<AssetResponse> getAssets(@Path("userId") String userId, @Path("spaceId") String spaceId,
                                    @Header("Authorization") String authorization);

    /**
     * spaceId and assetId are both path segments, so each call removes one asset.
     */
    @DELETE("users/{userId}/spaces/{spaceId}/assets/{assetId}")
    Single<AssetResponse> deleteAsset(@Path("userId") String userId, @Path("spaceId") String spaceId,
                                      @Path("assetId") String assetId, @Header("Authorization") String authorization);

    @GET("users/{userId}/favourites")
    Single<JsonObject> getFavourites(@Path("userId") String userId, @Header("Authorization") String authorization);

    /**
     * merge is a boolean query flag, and the favourites body is an untyped JsonObject.
     */
    @POST("users/{userId}/favourites/sync")
    Single<JsonObject> syncFavourites(@Path("userId") String userId, @Header("Authorization") String authorization,
                                      @Query("brand") String brand, @Query("locale") String locale,
                                      @Query("merge") boolean merge, @Body JsonObject favourites);
}
