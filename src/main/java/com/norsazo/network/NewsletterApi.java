/*
 * Retrofit interface of the newsletter server, where every call sends and receives raw
 * JsonObjects. Questions are fetched per locale, and answers are posted separately from the
 * subscription.
 */
package com.norsazo.network;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Newsletter subscription and its golden questions, at newsletterBaseUrl.
 */
public interface NewsletterApi {

    @POST("newsletter/subscriptions")
    Single<JsonObject> subscribe(@Body JsonObject subscription);

    @GET("newsletter/questions")
    Single<JsonObject> getQuestions(@Query("locale") String locale);

    @POST("newsletter/answers")
    Single<JsonObject> submitAnswers(@Body JsonObject answers);
}
