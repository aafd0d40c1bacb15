package com.norsazo.persistance.repository;

import android.content.Context;

import com.google.gson.JsonObject;
import com.norsazo.entity.brands.Products;
import com.norsazo.model.shoppingcart.cart.PaymentResponse;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.model.shoppingcart.shipments.ShipMentRequest;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.network.CommerceApi;

import io.reactivex.Single;

import java.util.Map;

/**
 * The shopping cart on the commerce server (solidusBaseUrl). The current cart's number and token
 * are kept in the preferences file PREFERENCES under KEY_CART_NUMBER and KEY_CART_TOKEN.
 */
public class CartRepository {

    public static final String PREFERENCES = "norsazo_preferences";
    public static final String KEY_CART_NUMBER = "cart_number";
    public static final String KEY_CART_TOKEN = "cart_token";

    private static CartRepository instance;
    private final Context context;
    private CommerceApi api;

    private CartRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CartRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CartRepository(context);
        }
        return instance;
    }

    /**
     * The commerce service at the stored solidusBaseUrl.
     */
    public synchronized CommerceApi getApi() {
        if (api == null) {
            api = ApiServiceFactory.create(ApiServiceFactory.baseUrl(context, ApiServiceFactory.SOLIDUS_BASE_URL));
        }
        return api;
    }

    public Single<ShoppingCart> createCart() {
        return getApi().createCart(new JsonObject()).doOnSuccess(this::storeCart);
    }

    public Single<ShoppingCart> getCartDetails(String cartNumber, String token) {
        return getApi().getCart(cartNumber, token);
    }

    /**
     * Adds quantity packs of the article (in the colour, for tinted packs) to the cart.
     */
    public Single<ShoppingCart> addLineItem(String cartNumber, String token, int quantity, String articleNumber, String colourUid) {
        return getApi().addLineItem(cartNumber, token, lineItem(quantity, articleNumber, colourUid));
    }

    public Single<ShoppingCart> updateLineItem(String cartNumber, String token, int lineItemId, int quantity) {
        JsonObject item = new JsonObject();
        item.addProperty("quantity", quantity);
        JsonObject body = new JsonObject();
        body.add("line_item", item);
        return getApi().updateLineItem(cartNumber, lineItemId, token, body);
    }

    public Single<ShoppingCart> removeLineItem(String cartNumber, String token, int lineItemId) {
        return getApi().removeLineItem(cartNumber, lineItemId, token);
    }

    /**
     * Applies the coupon given as the "coupon_code" parameter.
     */
    public Single<ShoppingCart> applyCoupon(String cartNumber, String token, Map<String, String> params) {
        return getApi().applyCoupon(cartNumber, token, params);
    }

    /** Removes the coupon applied to the cart (the language does not change what is removed). */
    public Single<ShoppingCart> removeCoupon(String cartNumber, String languageCode) {
        String token = storedToken();
        return getApi().getCart(cartNumber, token).flatMap(cart -> cart.getCouponCodes() == null || cart.getCouponCodes().isEmpty()
                ? Single.just(cart) : getApi().removeCoupon(cartNumber, cart.getCouponCodes().get(0), token));
    }

    /**
     * Sends email, shipping and billing address; body {"order":{"email",..,"ship_address_attributes",
     * "bill_address_attributes"}}.
     */
    public Single<ShoppingCart> updateAddress(String cartNumber, String token, JsonObject order) {
        JsonObject body = new JsonObject();
        body.add("order", order);
        return getApi().updateAddress(cartNumber, token, body);
    }

    /**
     * Chooses the shipping rates of the cart's shipments; the cart token is the stored one.
     */
    public Single<ShoppingCart> updateShipment(String cartNumber, String locale, ShipMentRequest request) {
        return getApi().updateShipment(cartNumber, locale, storedToken(), request);
    }

    public Single<ShoppingCart> confirmCart(String cartNumber, String token) {
        return getApi().confirmCart(cartNumber, token);
    }

    public Single<PaymentResponse> confirmOrder(String cartNumber, String version, String token, String locale) {
        return getApi().confirmOrder(cartNumber, version, token, locale);
    }

    /**
     * Assigns the stored cart to the signed-in user of the account token.
     */
    public Single<ShoppingCart> assignCartToUser(String cartNumber, String userToken) {
        return getApi().assignCartToUser(cartNumber, storedToken(), userToken);
    }

    /**
     * The product of a cart line (pack shot and category), from the market data.
     */
    public Single<Products> getProductImage(String productId) {
        return ProductRepository.getInstance(context).getProductImage(productId);
    }

    public String storedCartNumber() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_CART_NUMBER, null);
    }

    public String storedToken() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_CART_TOKEN, null);
    }

    public void storeCart(ShoppingCart cart) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_CART_NUMBER, cart.getCartNumber())
                .putString(KEY_CART_TOKEN, cart.getToken())
                .apply();
    }

    public void clearCart() {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .remove(KEY_CART_NUMBER).remove(KEY_CART_TOKEN).apply();
    }

    static JsonObject lineItem(int quantity, String articleNumber, String colourUid) {
        JsonObject options = new JsonObject();
        options.addProperty("colour_uid", colourUid == null ? "" : colourUid);
        JsonObject item = new JsonObject();
        item.addProperty("variant_id", articleNumber);
        item.addProperty("quantity", quantity);
        item.add("options", options);
        JsonObject body = new JsonObject();
        body.add("line_item", item);
        return body;
    }
}
