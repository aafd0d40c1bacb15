/*
 * Stores tester rows through ProductDao and looks up the tester product of a colour, wrapping the
 * lookup in a Maybe that runs when subscribed.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.testers.Testers;
import com.norsazo.persistance.dao.ProductDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Tester products of the colours of the main palette.
 */
public class ProductsColoursFromMainPaletteRepository {

    /**
     * Lazily created once by getInstance and shared afterwards.
     */
    private static ProductsColoursFromMainPaletteRepository instance;
    private final ProductDao productDao;

    private ProductsColoursFromMainPaletteRepository(Context context) {
        productDao = AppDatabase.getInstance(context).productDao();
    }

    /**
     * Synchronized so concurrent first calls build a single instance.
     */
    public static synchronized ProductsColoursFromMainPaletteRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ProductsColoursFromMainPaletteRepository(context);
        }
        return instance;
    }

    /**
     * Writes the testers straight through the DAO, on the calling thread.
     */
    public void insertTesters(List<Testers> testers) {
        productDao.insertTesters(testers);
    }

    /**
     * Removes only the tester rows; products and brands are untouched.
     */
    public void clearData() {
        productDao.clearTesters();
    }

    /**
     * The tester product of the colour; empty (blockingGet gives null) when the colour has none.
     */
    public Maybe<Products> getProductsForTesters(String colorUid) {
        // A null result from the DAO makes the Maybe complete empty, which is why blockingGet
        // yields null for a colour without a tester.
        return Maybe.fromCallable(() -> productDao.getTesterProductForColor(colorUid));
    }
}
