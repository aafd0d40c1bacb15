package com.norsazo.network;

import com.norsazo.model.hatchmodel.HatchResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retailer lookup (buy online) at hatchBaseUrl.
 */
public interface HatchApi {

    /**
     * Retailers selling the article (EAN, or "articleNumber-colourUid" for tinted packs).
     */
    @GET("api/retailers/{affHatchId}/{lang}")
    Observable<HatchResponse> getRetailers(@Path("affHatchId") String affHatchId, @Path("lang") String language,
                                           @Query("ean") String articleCode, @Query("country") String countryCode);
}
