/*
 * Used as a flatMap step: for each product it builds three more streams and zips them with the
 * product into one ProductDetail through the ProductDetailJoiner. The colour uid given at
 * construction decides which pack query runs and whether a colour is looked up. The repositories
 * are reached through the view model's application context.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.sku.Article;
import com.norsazo.model.ProductDetail;
import com.norsazo.persistance.repository.ArticleRepository;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository;
import com.norsazo.views.fragments.products.ProductDetailJoiner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Loads the rest of the product screen for a product: its packs (those of the chosen colour when
 * one is chosen), its colour families and the chosen colour; the callback joins them.
 */
public final class ProductDetailMapper implements Function<Products, ObservableSource<ProductDetail>> {
    public final ProductDetailsViewModel viewModel;
    public final ProductDetailJoiner callback;
    public final String productId;
    public final String colourUid;

    public ProductDetailMapper(ProductDetailsViewModel viewModel, ProductDetailJoiner callback, String productId, String colourUid) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.productId = productId;
        this.colourUid = colourUid;
    }

    @Override
    public ObservableSource<ProductDetail> apply(Products product) {
        Context context = viewModel.getAppContext();
        ArticleRepository articles = ArticleRepository.getInstance(context);
        // An empty or null colourUid lists every pack of the product; otherwise only the packs for
        // that colour and product are listed.
        Observable<List<Article>> packs = TextUtils.isEmpty(colourUid) ? articles.getArticlesForGivenProduct(productId)
                : articles.getArticlesForGivenProductAndColor(colourUid, productId);
        // Without a colour, this stream is one empty list; a colour that is not found also gives
        // an empty list. Either way, zip still gets one item from this source.
        Observable<List<Color>> colour = TextUtils.isEmpty(colourUid) ? Observable.just(Collections.<Color>emptyList())
                : ColorRepository.getInstance(context).getColorDetail(colourUid).map(Collections::singletonList)
                .defaultIfEmpty(Collections.<Color>emptyList()).toObservable();
        // zip pairs the nth items of each source, so it emits as many details as the shortest
        // source has items. Observable.just emits once, so at most one ProductDetail results per
        // product.
        return Observable.zip(Observable.just(product), packs,
                ProductsToColorFamilyRepository.getInstance(context).getColorFamilies(productId), colour, callback);
    }
}
