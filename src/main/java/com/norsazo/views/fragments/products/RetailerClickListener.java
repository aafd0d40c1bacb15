/*
 * Handles a tap on an entry in the retailer list: it records the choice with the event tracker and
 * analytics, then opens the retailer's purchase link. The clicked position indexes the retailer
 * list captured at construction, so that list must be in the same order as the adapter's. The pack
 * size comes from the fragment's currently selected article.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.EventTracker;
import com.norsazo.model.hatchmodel.Retailer;
import com.norsazo.utils.StringUtils;

import java.util.List;

public final class RetailerClickListener implements AdapterView.OnItemClickListener {
    public final ProductDetailsFragment fragment;
    public final List retailers;

    public RetailerClickListener(ProductDetailsFragment productDetailsFragment, List list) {
        fragment = productDetailsFragment;
        retailers = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ProductDetailsFragment productDetailsFragment = fragment;
        List list = retailers;
        String packSize = productDetailsFragment.articles.get(productDetailsFragment.articleIndex).getFriendlyPackSize();
        EventTracker.trackEvent("Retailer Selected", "Click", ((Retailer) list.get(position)).getName());
        Bundle bundle = new Bundle();
        bundle.putString("item_id", productDetailsFragment.productKey);
        bundle.putString("item_name", productDetailsFragment.productName);
        // The variant joins colour id, colour name and pack size with '|', for example '42|Pure
        // White|2.5L'.
        bundle.putString("item_variant", productDetailsFragment.selectedColorId + "|" + productDetailsFragment.selectedColorName + "|" + packSize);
        bundle.putString("content", ((Retailer) list.get(position)).getName());
        bundle.putString("source", "Mobile");
        AnalyticsBridge.getInstance().logEvent(bundle, "buy_online");
        // The CID parameter is appended with '&', which forms a valid query only when the purchase
        // link already carries a query string.
        StringUtils.openUrl(productDetailsFragment.getContext(), ((Retailer) list.get(position)).getPurchaseLink().concat("&CID=app_vis"));
    }
}
