/*
 * Retrofit interface of the account server, built through ApiServiceFactory. Each call returns an
 * RxJava Single that emits one decoded reply or an error. Sign-in, registration and password reset
 * send and receive raw JsonObjects, while profile update uses the typed ProfileRegistrationData.
 * Only profile update and account deletion carry an Authorization header, and the caller passes
 * the whole header value.
 */
package com.norsazo.network;

import com.google.gson.JsonObject;
import com.norsazo.model.profile.ProfileRegistrationData;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Account service (sign-in, registration, password reset, profile) at accountBaseUrl.
 */
public interface AccountApi {

    @POST("account/signin")
    Single<JsonObject> signIn(@Body JsonObject credentials);

    @POST("account/register")
    Single<JsonObject> register(@Body JsonObject registration);

    @POST("account/password/reset")
    Single<JsonObject> resetPassword(@Body JsonObject email);

    @PUT("account/profile")
    Single<ProfileRegistrationData> updateProfile(@Header("Authorization") String authorization, @Body ProfileRegistrationData data);

    /**
     * The path has no user id, so the account to delete is the one identified by the header.
     */
    @DELETE("account")
    Single<JsonObject> deleteAccount(@Header("Authorization") String authorization);
}
