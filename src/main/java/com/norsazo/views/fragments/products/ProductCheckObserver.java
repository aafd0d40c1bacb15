/*
 * Decides, for each emitted list of testers, whether to offer a tester for the product held in the
 * order request. The offer is considered only when the product has a positive spreading rate, at
 * least one coat and a non-blank tester id. The product id is then compared against the testers in
 * the list. When none matches, the header's order-tester layout is shown and its button gets a
 * click listener carrying the same request data. Completion and errors change nothing on screen.
 */
package com.norsazo.views.fragments.products;


import app.ui.actions.TesterOrderClickListener;
import android.view.View;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.testers.Testers;
import com.norsazo.utils.StringUtils;
import io.reactivex.observers.DisposableObserver;

import java.util.Iterator;
import java.util.List;

public final class ProductCheckObserver extends DisposableObserver {
    public final ProductDetailsFragment fragment;
    public final TesterOrderData request;

    public ProductCheckObserver(ProductDetailsFragment productDetailsFragment, TesterOrderData testerOrderData) {
        fragment = productDetailsFragment;
        request = testerOrderData;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        error.getMessage();
    }

    @Override
    public final void onNext(Object value) {
        List<Testers> list = (List) value;
        TesterOrderData orderData = request;
        Products products = orderData.product;
        if (products.getSpreadingRate() > 0.0f && products.getNumberOfCoats() > 0) {
            if (!StringUtils.isBlank(orderData.testerId)) {
                String productId = products.getProductId();
                boolean found = false;
                Iterator<Testers> it = list.iterator();
                // The loop stops at the first match and ignores case, so 'ab12' matches 'AB12'; an
                // empty list leaves found false and shows the offer.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().getProductId().equalsIgnoreCase(productId)) {
                        found = true;
                        break;
                    }
                }
                // Offer the tester only when it is not already in the list
                if (!found) {
                    // Nothing here hides the layout again, so a later emission
                    // that finds the product leaves it visible.
                    fragment.headerBinding.orderTesterLayout.setVisibility(View.VISIBLE);
                    fragment.headerBinding.orderTesterButton.setOnClickListener(new TesterOrderClickListener(7, fragment, orderData));
                    return;
                }
                return;
            }
        }
    }
}
