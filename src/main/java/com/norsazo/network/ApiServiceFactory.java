/*
 * Builds Retrofit service proxies for the app's servers, and all of them share one OkHttp client
 * created on first use. A caller either passes a base URL or passes a context and a preference
 * key. In the second case baseUrl reads the key, falls back to the local server, and forces the
 * trailing slash that Retrofit requires before it can resolve relative paths such as "api/orders".
 * Every service gets Gson conversion and RxJava 2 call adapters.
 */
package com.norsazo.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's servers. Base URLs are settings (preferences file
 * CONFIGURATION_PREFERENCES, loaded from the market data); without a setting the local server
 * LOCAL_BASE_URL is used.
 */
public final class ApiServiceFactory {

    // the port of the local server
    public static final int LOCAL_PORT = 18089;
    public static final String LOCAL_BASE_URL = "http://127.0.0.1:" + LOCAL_PORT + "/";
    public static final String CONFIGURATION_PREFERENCES = "norsazo_configurations";

    // preference keys of the base URLs
    public static final String SOLIDUS_BASE_URL = "solidusBaseUrl";
    public static final String SPACES_BASE_URL = "spacesBaseUrl";
    public static final String ACCOUNT_BASE_URL = "accountBaseUrl";
    public static final String NEWSLETTER_BASE_URL = "newsletterBaseUrl";
    public static final String STORE_BASE_URL = "storeBaseUrl";
    public static final String HATCH_BASE_URL = "hatchBaseUrl";

    /**
     * Shared by every service built here, so connections are reused. It is created lazily in
     * client().
     */
    private static OkHttpClient client;

    private ApiServiceFactory() {
    }

    /**
     * The commerce (cart and order) service at the base URL; the URL must end with "/".
     */
    public static CommerceApi create(String baseUrl) {
        return create(baseUrl, CommerceApi.class);
    }

    /**
     * Builds a new Retrofit on every call and does not cache it; only the OkHttp client is shared.
     * The annotations on the service interface decide the paths and return types.
     */
    public static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * The service at the base URL stored under the preference key.
     */
    public static <T> T create(Context context, String baseUrlKey, Class<T> service) {
        return create(baseUrl(context, baseUrlKey), service);
    }

    /**
     * The stored base URL of the key, ending with "/"; LOCAL_BASE_URL when none is stored.
     */
    public static String baseUrl(Context context, String baseUrlKey) {
        // Opened in private mode. A missing key gives null, and the next check treats a blank or
        // whitespace-only value the same way.
        String url = context.getSharedPreferences(CONFIGURATION_PREFERENCES, Context.MODE_PRIVATE).getString(baseUrlKey, null);
        if (url == null || url.trim().isEmpty()) {
            url = LOCAL_BASE_URL;
        }
        // Only the end is checked: a stored value ending in "v2" becomes "v2/", and LOCAL_BASE_URL
        // passes through unchanged.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Synchronized so that two threads calling create at the same time cannot each build a client.
     * The 30-second connect, read and write timeouts apply to every service.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
