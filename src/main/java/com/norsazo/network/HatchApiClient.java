/*
 * Holds one static, mutable Retrofit for the retailer service. It is null until something assigns
 * it, and the private constructor blocks instances.
 */
package com.norsazo.network;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit client of the retailer service; built once by ProductDetailsFragment.
 */
public final class HatchApiClient {

    public static Retrofit retrofit;

    private HatchApiClient() {
    }
}
