/*
 * Links products to colour families and resolves a family's colour uids into Color rows for the
 * visualizer. Family rows come from ProductDao and colours from ColorDao, both taken from one
 * database instance. The main lookup searches the product's families for the one holding a colour
 * and returns that family's colours together with the colour's index among them.
 */
package com.norsazo.persistance.repository.productstocolor;

import android.content.Context;
import android.util.Pair;

import com.norsazo.entity.colors.Color;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.persistance.dao.ColorDao;
import com.norsazo.persistance.dao.ProductDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour families of the products: which colours a product can be had in.
 */
public class ProductsToColorFamilyRepository {

    /**
     * Lazily created single instance shared by every caller.
     */
    private static ProductsToColorFamilyRepository instance;
    private final ProductDao productDao;
    private final ColorDao colorDao;

    private ProductsToColorFamilyRepository(Context context) {
        // Both DAOs come from the same database instance.
        AppDatabase database = AppDatabase.getInstance(context);
        productDao = database.productDao();
        colorDao = database.colorDao();
    }

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized ProductsToColorFamilyRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ProductsToColorFamilyRepository(context);
        }
        return instance;
    }

    public void insertColorFamilies(List<ProductsToColorFamily> families) {
        // Written on the calling thread, in one DAO call.
        productDao.insertColorFamilies(families);
    }

    public void clearData() {
        productDao.clearColorFamilies();
    }

    public Observable<List<ProductsToColorFamily>> getColorFamilies(String productId) {
        // The product's family rows, queried on subscription.
        return Observable.fromCallable(() -> productDao.getColorFamilies(productId));
    }

    /**
     * The colours of the product's colour family that holds the colour, for the visualizer, with
     * the colour's position in that list; position -1 (and no colours) when no family of the
     * product holds it.
     */
    public Observable<Pair<Integer, ArrayList<Color>>> getAllProductToColorModelForArSet(String colorUid, String productId) {
        return Observable.fromCallable(() -> {
            // The first family holding the colour wins; later families are not looked at.
            for (ProductsToColorFamily family : productDao.getColorFamilies(productId)) {
                List<String> uids = family.getColours();
                if (uids != null && uids.contains(colorUid)) {
                    ArrayList<Color> colors = new ArrayList<>();
                    // Stays -1 when the colour's own row is not found, even though its family
                    // holds it.
                    int position = -1;
                    // Uids with no Color row are skipped, so the position counts only found
                    // colours. For example, uids [a, b, c] with b missing and colorUid c give
                    // colors [a, c] and position 1.
                    for (String uid : uids) {
                        Color color = colorDao.getColor(uid);
                        if (color != null) {
                            if (uid.equals(colorUid)) {
                                position = colors.size();
                            }
                            colors.add(color);
                        }
                    }
                    return new Pair<>(position, colors);
                }
            }
            // Reached when no family of the product holds the colour, or the product has no
            // families.
            return new Pair<>(-1, new ArrayList<Color>());
        });
    }
}
