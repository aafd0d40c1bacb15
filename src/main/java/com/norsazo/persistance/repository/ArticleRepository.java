package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.sku.Article;
import com.norsazo.persistance.dao.ProductDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Observable;

import java.util.List;

/**
 * Articles (pack sizes with price and safety data) of the products.
 */
public class ArticleRepository {

    private static ArticleRepository instance;
    private final ProductDao productDao;

    private ArticleRepository(Context context) {
        productDao = AppDatabase.getInstance(context).productDao();
    }

    public static synchronized ArticleRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ArticleRepository(context);
        }
        return instance;
    }

    public void insertArticles(List<Article> articles) {
        productDao.insertArticles(articles);
    }

    public void clearData() {
        productDao.clearArticles();
    }

    /**
     * All packs of the product, smallest first.
     */
    public Observable<List<Article>> getArticlesForGivenProduct(String productId) {
        return Observable.fromCallable(() -> productDao.getArticlesForProduct(productId));
    }

    /**
     * Packs of the product that can be had in the colour: tinted packs and ready-mixed packs of
     * that colour.
     */
    public Observable<List<Article>> getArticlesForGivenProductAndColor(String colorUid, String productId) {
        return Observable.fromCallable(() -> productDao.getArticlesForProductAndColor(productId, colorUid));
    }

    public Observable<Article> getArticle(String articleNumber) {
        return Observable.fromCallable(() -> productDao.getArticle(articleNumber));
    }
}
