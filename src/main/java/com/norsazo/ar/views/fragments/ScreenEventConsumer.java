/*
 * Sends one emitted value to the screen given as target. Kind 4 fills the colour-of-the-year
 * screen and then looks up the details of its leading colour. Any other kind takes the value as an
 * order line and opens that line's product. Target and value are cast without checks, so each kind
 * must be paired with the matching screen and value type.
 */
package com.norsazo.ar.views.fragments;

import android.os.Bundle;

import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myorders.OrderDetailsFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

/**
 * Consumer for several screens; kind picks the screen and the value's type.
 * Kind 3: a line tapped on OrderDetailsFragment opens that product.
 */
public final class ScreenEventConsumer implements io.reactivex.functions.Consumer<Object> {
    public final Object target;
    public final int kind;

    public ScreenEventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Exception {
        if (kind == 4) {
            // ColourOfTheYearFragment: the colour-of-the-year groups fill the screen.
            new com.norsazo.utils.ScreenActionConsumer(target, 5).accept(value);
            com.norsazo.views.fragments.colours.ColourOfTheYearFragment colourOfTheYear =
                    (com.norsazo.views.fragments.colours.ColourOfTheYearFragment) target;
            colourOfTheYear.showContent();
            // The colour of the year is the first colour of its first group: MultiObserver's
            // colour-of-the-year branch shows it (swatch, labels, save and share buttons).
            java.util.List<com.norsazo.entity.colors.TrendsSubCollection> groups = (java.util.List) value;
            // No groups, a first group with null or no colours, or a view already gone all skip
            // the lookup; getViewLifecycleOwner throws when the fragment has no view.
            if (!groups.isEmpty() && groups.get(0).colours != null && !groups.get(0).colours.isEmpty()
                    && colourOfTheYear.getView() != null) {
                com.norsazo.entity.colors.Color first = groups.get(0).colours.get(0);
                colourOfTheYear.colourViewModel.repository.getColorDetails(first.getUid(), first.getCollectionId())
                        .observe(colourOfTheYear.getViewLifecycleOwner(), new app.ui.callbacks.MultiObserver(colourOfTheYear, 4));
            }
            return;
        }
        // Every kind except 4 reaches this path, not only 3, so target must be an
        // OrderDetailsFragment and value a LineItem.
        OrderDetailsFragment fragment = (OrderDetailsFragment) target;
        LineItem item = (LineItem) value;
        Bundle bundle = new Bundle();
        // The product screen reads which product to show from "product_key"; the id comes from the
        // line's product variant.
        bundle.putString("product_key", item.getProductVariant().getSanta_maria_product_id());
        ((MainActivity) fragment.getActivity()).openFragment(ProductDetailsFragment.newInstance(bundle));
    }
}
