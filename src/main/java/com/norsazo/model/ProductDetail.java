/*
 * A bundle of final references for the details screen. It holds the product, copies of its article
 * and colour family lists, and a colour that may be null.
 */
package com.norsazo.model;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.entity.sku.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * What the product details screen shows: the product, its packs (for the chosen colour, if any),
 * its colour families and the chosen colour (null when none is chosen).
 */
public class ProductDetail {
    public final Products product;
    public final List<Article> articles = new ArrayList<>();
    public final List<ProductsToColorFamily> colorFamilies = new ArrayList<>();
    public final Color color;

    public ProductDetail(Products product, List<Article> articles, List<ProductsToColorFamily> colorFamilies, Color color) {
        this.product = product;
        // Both lists are copied into the final lists, so the caller's later changes do not show
        // here; null lists throw.
        this.articles.addAll(articles);
        this.colorFamilies.addAll(colorFamilies);
        this.color = color;
    }
}
