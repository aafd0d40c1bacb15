package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.entity.sku.Article;
import com.norsazo.persistance.repository.ArticleRepository;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Completes a product for its detail page: its packs (for the colour when one is chosen) and its
 * colour families.
 */
public final class ProductDetailMapper implements Function<Products, ProductDetailMapper.ProductDetail> {

    /**
     * A product with what its detail page shows.
     */
    public static final class ProductDetail {
        public final Products product;
        public final List<Article> articles;
        public final List<ProductsToColorFamily> colorFamilies;
        public final String colorUid;

        public ProductDetail(Products product, List<Article> articles, List<ProductsToColorFamily> colorFamilies, String colorUid) {
            this.product = product;
            this.articles = articles;
            this.colorFamilies = colorFamilies;
            this.colorUid = colorUid;
        }
    }

    public final ProductDetailsViewModel viewModel;
    // the screen's detail callback, handed on unchanged
    public final Object callback;
    public final String productId;
    public final String colorUid;

    public ProductDetailMapper(ProductDetailsViewModel viewModel, Object callback, String productId, String colorUid) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.productId = productId;
        this.colorUid = colorUid;
    }

    @Override
    public ProductDetail apply(Products product) {
        ArticleRepository articles = ArticleRepository.getInstance(viewModel.getAppContext());
        List<Article> packs = colorUid == null || colorUid.isEmpty()
                ? articles.getArticlesForGivenProduct(product.getProductId()).blockingFirst()
                : articles.getArticlesForGivenProductAndColor(colorUid, product.getProductId()).blockingFirst();
        List<ProductsToColorFamily> families = ProductsToColorFamilyRepository.getInstance(viewModel.getAppContext())
                .getColorFamilies(product.getProductId()).blockingFirst();
        return new ProductDetail(product, packs, families, colorUid);
    }
}
