/*
 * Room access to the product catalogue tables. Each table has a bulk insert that overwrites rows
 * with the same primary key, and a delete-all. Reads return lists sorted by display sequence, then
 * name, or by pack size. Single-row lookups give null when nothing matches.
 */
package com.norsazo.persistance.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.entity.sku.Article;
import com.norsazo.entity.testers.Testers;

import java.util.List;

/**
 * Brands, products, their articles (pack sizes), testers and colour families.
 */
@Dao
public interface ProductDao {

    /**
     * REPLACE deletes and re-inserts a row whose primary key already exists, so loading the same
     * brands again updates them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBrands(List<Brand> brands);

    @Query("SELECT * FROM brands")
    List<Brand> getBrands();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProducts(List<Products> products);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArticles(List<Article> articles);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTesters(List<Testers> testers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertColorFamilies(List<ProductsToColorFamily> families);

    @Query("DELETE FROM brands")
    void clearBrands();

    @Query("DELETE FROM products")
    void clearProducts();

    @Query("DELETE FROM articles")
    void clearArticles();

    @Query("DELETE FROM testers")
    void clearTesters();

    @Query("DELETE FROM products_to_color_family")
    void clearColorFamilies();

    /**
     * Products with an equal sequence fall back to alphabetical order by name.
     */
    @Query("SELECT * FROM products ORDER BY sequence, name")
    List<Products> getAllProducts();

    @Query("SELECT * FROM products WHERE productId = :productId LIMIT 1")
    Products getProduct(String productId);

    /**
     * Matches the query anywhere in the name, so an empty query matches every product. A null
     * query matches none, because concatenating NULL in SQLite yields NULL. A % or _ in the query
     * acts as a wildcard.
     */
    @Query("SELECT * FROM products WHERE name LIKE '%' || :query || '%' ORDER BY sequence, name")
    List<Products> searchProducts(String query);

    @Query("SELECT * FROM articles WHERE productId = :productId ORDER BY packSizeInLitres")
    List<Article> getArticlesForProduct(String productId);

    /**
     * Tinted packs of the product (no colour of their own) and ready-mixed packs of that colour.
     */
    @Query("SELECT * FROM articles WHERE productId = :productId AND (colorUid IS NULL OR colorUid = '' OR colorUid = :colorUid) "
            + "ORDER BY packSizeInLitres")
    List<Article> getArticlesForProductAndColor(String productId, String colorUid);

    /**
     * LIMIT 1 returns at most one row, and Room yields null when no article has the number.
     */
    @Query("SELECT * FROM articles WHERE articleNumber = :articleNumber LIMIT 1")
    Article getArticle(String articleNumber);

    /**
     * Of all products listed as testers of the colour, returns the one with the lowest sequence,
     * or null when the colour has no tester.
     */
    @Query("SELECT p.* FROM products p JOIN testers t ON t.productId = p.productId WHERE t.colorUid = :colorUid ORDER BY p.sequence LIMIT 1")
    Products getTesterProductForColor(String colorUid);

    @Query("SELECT * FROM products_to_color_family WHERE productId = :productId ORDER BY id")
    List<ProductsToColorFamily> getColorFamilies(String productId);

    /**
     * Products whose colour family holds the colour (colours are stored as a JSON list of uids).
     */
    @Query("SELECT DISTINCT p.* FROM products p JOIN products_to_color_family f ON f.productId = p.productId "
            + "WHERE f.colours LIKE '%\"' || :colorUid || '\"%' ORDER BY p.sequence, p.name")
    List<Products> getProductsForColor(String colorUid);
}
