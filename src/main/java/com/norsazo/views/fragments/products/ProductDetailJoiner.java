/*
 * Combines the values of the four loads into one ProductDetail, passing the product, articles and
 * families through unchanged.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.entity.sku.Article;
import com.norsazo.model.ProductDetail;

import io.reactivex.functions.Function4;

import java.util.List;

/**
 * Joins what ProductDetailMapper loads for the product screen into one ProductDetail. The colour
 * list holds the chosen colour, or nothing when no colour is chosen.
 */
public final class ProductDetailJoiner implements Function4<Products, List<Article>, List<ProductsToColorFamily>, List<Color>, ProductDetail> {

    @Override
    public ProductDetail apply(Products product, List<Article> articles, List<ProductsToColorFamily> families, List<Color> colours) {
        // Only the first colour is used; an empty list gives a null colour, which makes the
        // product screen hide the swatch.
        return new ProductDetail(product, articles, families, colours.isEmpty() ? null : colours.get(0));
    }
}
