/*
 * Reads and writes brands and products in the local database through the shared ProductDao and
 * wraps each read in an RxJava source that runs the query only when subscribed. The product filter
 * is worked out in memory: getFilteredProducts and getAllActiveProductFilters load every product
 * and run it through matches, which compares the selected filter values with the product's
 * location, room type and surface lists. getAllActiveProductFilters then gathers the values that
 * the surviving products carry, so a screen can offer only filters that still lead to some
 * product.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.brands.Products;
import com.norsazo.persistance.dao.ProductDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Brands and products; product details, product search and the product filter.
 */
public class ProductRepository {

    // filter keys of the product filter and the product columns they match
    public static final String FILTER_ROOM_TYPES = "roomTypes";
    /**
     * Matched against the product's locations list; the other two keys match roomTypes and
     * surfaces.
     */
    public static final String FILTER_LOCATION = "location";
    public static final String FILTER_SURFACES = "surfaces";

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static ProductRepository instance;
    private final ProductDao productDao;

    private ProductRepository(Context context) {
        // The DAO comes from the shared database instance, so all repositories read the same
        // tables.
        productDao = AppDatabase.getInstance(context).productDao();
    }

    /**
     * Synchronized so that two threads calling this first at once still build only one repository.
     */
    public static synchronized ProductRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ProductRepository(context);
        }
        return instance;
    }

    /** The brands of the market (the drawer shows the first one's name). */
    public Observable<List<Brand>> getBrands() {
        // fromCallable runs the query on subscription, on whatever scheduler the subscriber picks,
        // not on this call.
        return Observable.fromCallable(productDao::getBrands);
    }

    public void insertBrands(List<Brand> brands) {
        productDao.insertBrands(brands);
    }

    public void insertProducts(List<Products> products) {
        productDao.insertProducts(products);
    }

    /**
     * Brands are cleared before products; the two clears are separate DAO calls.
     */
    public void clearData() {
        productDao.clearBrands();
        productDao.clearProducts();
    }

    /** The product, or empty when there is none with this id. */
    public Maybe<Products> getProduct(String productId) {
        // Maybe.fromCallable completes without an item when the DAO returns null, which gives the
        // empty case.
        return Maybe.fromCallable(() -> productDao.getProduct(productId));
    }

    public Observable<Products> getProductDetail(String productId) {
        // An unknown id gives an Observable that completes with no items rather than failing.
        return Maybe.fromCallable(() -> productDao.getProduct(productId)).toObservable();
    }

    /**
     * The product, for its pack shot and category (cart lines); fails when the product is unknown.
     */
    public Single<Products> getProductImage(String productId) {
        // A Single must emit a value, so a missing product is turned into an error that reaches
        // onError.
        return Single.fromCallable(() -> {
            Products product = productDao.getProduct(productId);
            if (product == null) {
                throw new IllegalArgumentException("unknown product " + productId);
            }
            return product;
        });
    }

    public Observable<List<Products>> getAllProducts() {
        return Observable.fromCallable(productDao::getAllProducts);
    }

    public Observable<List<Products>> searchProducts(String query) {
        return Observable.fromCallable(() -> productDao.searchProducts(query));
    }

    public Observable<List<Products>> getProductsForColor(String colorUid) {
        return Observable.fromCallable(() -> productDao.getProductsForColor(colorUid));
    }

    /**
     * The filters that some product matches: one entry per filter key with its values, in the
     * order FILTER_LOCATION, FILTER_ROOM_TYPES, FILTER_SURFACES.
     */
    public Observable<List<Map.Entry<String, List<String>>>> getAllActiveProductFilters() {
        // A null selection makes matches accept every product, so all filter values of all
        // products are gathered.
        return getAllActiveProductFilters(null);
    }

    /**
     * The same, from the products that match the selected filters (as getFilteredProducts): a
     * filter that none of them carries is left out.
     */
    public Observable<List<Map.Entry<String, List<String>>>> getAllActiveProductFilters(Map<String, String> selected) {
        return Observable.fromCallable(() -> {
            // The LinkedHashMap fixes the key order to location, room types, surfaces. Each
            // LinkedHashSet drops duplicates and keeps first-seen order, e.g. locations [interior]
            // then [interior, exterior] give [interior, exterior].
            Map<String, Set<String>> values = new LinkedHashMap<>();
            values.put(FILTER_LOCATION, new LinkedHashSet<>());
            values.put(FILTER_ROOM_TYPES, new LinkedHashSet<>());
            values.put(FILTER_SURFACES, new LinkedHashSet<>());
            for (Products product : productDao.getAllProducts()) {
                if (!matches(product, selected)) {
                    continue;
                }
                addAll(values.get(FILTER_LOCATION), product.locations);
                addAll(values.get(FILTER_ROOM_TYPES), product.roomTypes);
                addAll(values.get(FILTER_SURFACES), product.surfaces);
            }
            List<Map.Entry<String, List<String>>> filters = new ArrayList<>();
            for (Map.Entry<String, Set<String>> entry : values.entrySet()) {
                // Keys that no matching product carries are dropped, so the list may have fewer
                // than three entries or none.
                if (!entry.getValue().isEmpty()) {
                    filters.add(new java.util.AbstractMap.SimpleEntry<>(entry.getKey(), new ArrayList<>(entry.getValue())));
                }
            }
            return filters;
        });
    }

    /**
     * Products matching every selected filter; a filter's value may list several values separated
     * by "," (any of them matches). An empty selection matches all products.
     */
    public Maybe<List<Products>> getFilteredProducts(Map<String, String> selected) {
        return Maybe.fromCallable(() -> {
            // The list is always emitted, even when empty; the Maybe never completes without an
            // item here.
            List<Products> result = new ArrayList<>();
            for (Products product : productDao.getAllProducts()) {
                if (matches(product, selected)) {
                    result.add(product);
                }
            }
            return result;
        });
    }

    /**
     * A product passes only if it passes every selected key. For example, selected location
     * "interior, exterior" split on "," and trimmed gives "interior" and "exterior", so a product
     * with locations [exterior] passes.
     */
    static boolean matches(Products product, Map<String, String> selected) {
        if (selected == null) {
            return true;
        }
        for (Map.Entry<String, String> entry : selected.entrySet()) {
            // A null or empty value puts no limit on that key.
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            List<String> productValues;
            switch (entry.getKey()) {
                case FILTER_LOCATION:
                    productValues = product.locations;
                    break;
                case FILTER_ROOM_TYPES:
                    productValues = product.roomTypes;
                    break;
                case FILTER_SURFACES:
                    productValues = product.surfaces;
                    break;
                // Keys other than the three filter keys are ignored and do not reject the product.
                default:
                    continue;
            }
            // A product without a list for a selected key can't match it and is rejected.
            if (productValues == null) {
                return false;
            }
            boolean any = false;
            for (String value : entry.getValue().split(",")) {
                if (productValues.contains(value.trim())) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null product lists add nothing, so products without a list don't break the gathering.
     */
    private static void addAll(Set<String> into, List<String> values) {
        if (values != null) {
            into.addAll(values);
        }
    }

    /**
     * Returns the shared immutable empty list for null, so callers must not add to the result.
     */
    static List<String> emptyIfNull(List<String> list) {
        return list == null ? Collections.emptyList() : list;
    }
}
