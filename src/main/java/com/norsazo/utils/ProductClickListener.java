/*
 * Handles two kinds of click. Kind 0 checks login through ApiHelper; when the user is logged in,
 * it fires the login callback and then asks MainActivity to open the page given in details,
 * passing the offline text in label. The default kind runs add-to-cart on the product details
 * screen. It first checks the network, then picks one of three paths by the product's tint type
 * and colour selection, logs an "add_to_cart" analytics event and, when both prices are known,
 * stores a Facebook add-to-cart event on the fragment.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.EventTracker;
import com.norsazo.analytics.FacebookAnalytics;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.sku.Article;
import com.norsazo.framework.base.InfoDialog;
import com.norsazo.model.fbevent.AddToCartFBEvent;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import java.util.Collections;
import java.util.List;

import app.core.util.BundleFactory;

public final class ProductClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;
    public final Object details;
    /**
     * For kind 0 this holds the text passed to openPage with the page.
     */
    public final Object label;
    public final Object extra;

    public ProductClickListener(Object target, Object item, Object details, Object label, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.details = details;
        this.label = label;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        // Starts empty, so the variant string ends in an empty pack size when there are no
        // articles.
        String packSize = "";
        switch (this.kind) {
            case 0:
                ApiHelper apiHelper = (ApiHelper) this.target;
                Activity activity = (Activity) this.item;
                String page = (String) this.details;
                String offlineMessage = (String) this.label;
                if (apiHelper.isUserLoggedIn(activity, false)) {
                    // The callback runs before the page opens. When the user is not logged in,
                    // this listener does nothing more.
                    apiHelper.loginCallback.onLoggedIn();
                    ((MainActivity) activity).openPage(page, offlineMessage);
                    return;
                }
                return;
            default:
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
                Products products = (Products) this.item;
                List articles = (List) this.details;
                if (CommonUtils.isNetworkAvailable(productDetailsFragment.requireContext())) {
                    EventTracker.trackEvent("Product to Cart", "Click", productDetailsFragment.productName);
                    String colorType;
                    // There are three paths. A ready-mix product ("Not Applicable") is added
                    // directly. A tinted product with a selected colour is added with that colour.
                    // A tinted product without one gets only a dialog. The analytics event below
                    // is logged on all three paths.
                    if ("Not Applicable".equalsIgnoreCase(products.getTintedOrReadyMix())) {
                        if (articles != null && articles.size() > 0) {
                            ((Article) articles.get(productDetailsFragment.articleIndex)).getFriendlyPackSize();
                            // pendingArticleNumber is refreshed from the article at articleIndex.
                            // With no articles it keeps its earlier value.
                            productDetailsFragment.pendingArticleNumber = ((Article) articles.get(productDetailsFragment.articleIndex)).getArticleNumber();
                        }
                        String articleNumber = productDetailsFragment.pendingArticleNumber;
                        // pageIndex is passed as the first argument here, and it is also reported
                        // below as the quantity.
                        productDetailsFragment.addToCartFlow(productDetailsFragment.pageIndex, articleNumber, productDetailsFragment.colorUid);
                        colorType = "";
                    } else if (productDetailsFragment.hasSelectedColor()) {
                        if (articles != null && articles.size() > 0) {
                            ((Article) articles.get(productDetailsFragment.articleIndex)).getFriendlyPackSize();
                            productDetailsFragment.pendingArticleNumber = ((Article) articles.get(productDetailsFragment.articleIndex)).getArticleNumber();
                        }
                        String articleNumber = productDetailsFragment.pendingArticleNumber;
                        productDetailsFragment.addToCartFlow(productDetailsFragment.pageIndex, articleNumber, productDetailsFragment.colorUid);
                        // Only this path fills color_type, with the selected colour's name.
                        colorType = productDetailsFragment.selectedColorName;
                    } else {
                        // A tinted product needs a colour before it can be added to the cart
                        new InfoDialog(productDetailsFragment.getContext(), MarketTexts.getText(productDetailsFragment.getContext(), "ecommerce_addcolour_cart")).show();
                        colorType = "";
                    }
                    String friendlyPrice;
                    String price;
                    if (articles != null && articles.size() > 0) {
                        packSize = ((Article) articles.get(productDetailsFragment.articleIndex)).getFriendlyPackSize();
                        friendlyPrice = ((Article) articles.get(productDetailsFragment.articleIndex)).getFriendlyPrice();
                        price = ((Article) articles.get(productDetailsFragment.articleIndex)).getPrice();
                    } else {
                        price = "";
                        friendlyPrice = "";
                    }
                    String productKey = productDetailsFragment.productKey;
                    String name = products.getName();
                    String categoryName = products.getCategoryName();
                    int quantity = productDetailsFragment.pageIndex;
                    bundle = BundleFactory.create("item_id", productKey, "item_name", name);
                    // Fields are joined with "|". For example, colour ID 123, name Sky and pack
                    // 2.5 L give "123|Sky|2.5 L". Null colour fields appear as the text "null".
                    bundle.putString("item_variant", productDetailsFragment.selectedColorId + "|" + productDetailsFragment.selectedColorName + "|" + packSize);
                    bundle.putString("item_category", categoryName);
                    // The quantity is sent as text, so a pageIndex of 2 becomes "2".
                    bundle.putString("quantity", Integer.toString(quantity));
                    bundle.putString("value", friendlyPrice);
                    bundle.putString("color_type", colorType);
                    bundle.putString("currency", MarketTexts.getText(productDetailsFragment.getContext(), "firebase_currency_text"));
                    AnalyticsBridge.getInstance().logEvent(bundle, "add_to_cart");
                    // The Facebook event is built only when both the raw and friendly prices are
                    // non-empty.
                    if (!(price == null || price.isEmpty() || friendlyPrice == null || friendlyPrice.isEmpty())) {
                        // The content ID is built from the product key, the colour UID and whether
                        // a colour is selected.
                        String contentId = FacebookAnalytics.buildContentId(productDetailsFragment.productKey, productDetailsFragment.colorUid, productDetailsFragment.hasSelectedColor());
                        List contentItems = Collections.singletonList(new FacebookAnalytics.ContentItem(contentId, productDetailsFragment.pageIndex));
                        // The event is only stored on the fragment here, not sent.
                        productDetailsFragment.fbAddToCartEvent = new AddToCartFBEvent();
                        productDetailsFragment.fbAddToCartEvent.setFbContentList(contentItems);
                        productDetailsFragment.fbAddToCartEvent.setProductName(products.getName());
                        productDetailsFragment.fbAddToCartEvent.setFriendlyPrice(friendlyPrice);
                        // The price is first converted with toPlainPrice. If the result is not
                        // numeric, parseDouble throws NumberFormatException.
                        productDetailsFragment.fbAddToCartEvent.setPrice(Double.parseDouble(NumberAndShareUtils.toPlainPrice(productDetailsFragment.getContext(), price)));
                    }
                } else {
                    // Without a network, only the alert is shown. Nothing is added to the cart or
                    // tracked.
                    CommonUtils.showAlert(productDetailsFragment.requireContext(), MarketTexts.getText(productDetailsFragment.getContext(), "login_error_network_status"), null);
                }
                return;
        }
    }
}
