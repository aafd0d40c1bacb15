/*
 * Retrofit interface of the commerce server, built by ApiServiceFactory.create(baseUrl). Cart
 * calls name the cart by its number in the path and send its order_token as a query value, and
 * both values come from a ShoppingCart. Almost every call replies with a ShoppingCart. Cart
 * association and order history also carry an Authorization header.
 */
package com.norsazo.network;

import com.google.gson.JsonObject;
import com.norsazo.model.orderhistory.OrderHistory;
import com.norsazo.model.shoppingcart.cart.PaymentResponse;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.model.shoppingcart.shipments.ShipMentRequest;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Commerce server (carts, checkout, orders) at solidusBaseUrl.
 */
public interface CommerceApi {

    /**
     * Creates a cart. The number and token of the returned cart are what the later cart calls
     * take.
     */
    @POST("api/orders")
    Single<ShoppingCart> createCart(@Body JsonObject body);

    @GET("api/orders/{number}")
    Single<ShoppingCart> getCart(@Path("number") String cartNumber, @Query("order_token") String token);

    @POST("api/orders/{number}/line_items")
    Single<ShoppingCart> addLineItem(@Path("number") String cartNumber, @Query("order_token") String token, @Body JsonObject lineItem);

    /**
     * A line item is addressed by its int id in the path, next to the cart number.
     */
    @PATCH("api/orders/{number}/line_items/{id}")
    Single<ShoppingCart> updateLineItem(@Path("number") String cartNumber, @Path("id") int lineItemId,
                                        @Query("order_token") String token, @Body JsonObject lineItem);

    @DELETE("api/orders/{number}/line_items/{id}")
    Single<ShoppingCart> removeLineItem(@Path("number") String cartNumber, @Path("id") int lineItemId, @Query("order_token") String token);

    /**
     * The coupon goes in a plain string map body, unlike the JsonObject bodies of the line item
     * calls.
     */
    @PUT("api/orders/{number}/coupon_codes")
    Single<ShoppingCart> applyCoupon(@Path("number") String cartNumber, @Query("order_token") String token, @Body Map<String, String> params);

    /**
     * The code is a path segment, so Retrofit URL-encodes it.
     */
    @DELETE("api/orders/{number}/coupon_codes/{code}")
    Single<ShoppingCart> removeCoupon(@Path("number") String cartNumber, @Path("code") String code, @Query("order_token") String token);

    @PUT("api/checkouts/{number}")
    Single<ShoppingCart> updateAddress(@Path("number") String cartNumber, @Query("order_token") String token, @Body JsonObject order);

    /**
     * The body nests as
     * {"order":{"shipments_attributes":[{"id":…,"selected_shipping_rate_id":…}]}}. This is one of
     * the calls that also takes a locale query value.
     */
    @PUT("api/checkouts/{number}/shipments")
    Single<ShoppingCart> updateShipment(@Path("number") String cartNumber, @Query("locale") String locale,
                                        @Query("order_token") String token, @Body ShipMentRequest request);

    @PUT("api/checkouts/{number}/complete")
    Single<ShoppingCart> confirmCart(@Path("number") String cartNumber, @Query("order_token") String token);

    /**
     * Unlike the other calls, this one replies with a PaymentResponse, and it takes version and
     * locale as query values.
     */
    @POST("api/checkouts/{number}/payment")
    Single<PaymentResponse> confirmOrder(@Path("number") String cartNumber, @Query("version") String version,
                                         @Query("order_token") String token, @Query("locale") String locale);

    /**
     * Sends both the cart's token and the user's Authorization header.
     */
    @PUT("api/orders/{number}/associate")
    Single<ShoppingCart> assignCartToUser(@Path("number") String cartNumber, @Query("order_token") String cartToken,
                                          @Header("Authorization") String authorization);

    /**
     * Paged through the page and per_page query values. It has no cart number; the header
     * identifies whose orders are returned.
     */
    @GET("api/orders/mine")
    Single<OrderHistory> getOrderHistory(@Header("Authorization") String authorization, @Query("page") int page,
                                         @Query("per_page") int perPage);
}
