/*
 * Consumes filter-screen stream values for ProductFilterFragment, with the behaviour fixed by the
 * mode given at construction. In mode 0 it loads the filter list into filterData, reapplies the
 * view model's saved filterParams and at once requests the products matching them, so a count
 * follows as soon as the filters appear. In other modes the value is applied as the sheen filter's
 * values, which also rebuilds the adapter.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.viewmodels.fragmentviewmodel.ProductFilterViewModel;
import com.norsazo.views.LoadResultConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybePeek;

import java.util.List;

public final class FilterResultConsumer implements Consumer {
    public final int mode;
    public final ProductFilterFragment owner;

    public FilterResultConsumer(ProductFilterFragment productFilterFragment, int mode) {
        this.mode = mode;
        owner = productFilterFragment;
    }

    @Override
    public final void accept(Object value) {
        // Mode 0 receives the active filters; any other mode receives the selected sheen values
        switch (mode) {
            case 0:
                ProductFilterFragment productFilterFragment = owner;
                List filterList = (List) value;
                productFilterFragment.filterData.initialize(filterList);
                productFilterFragment.filterData.setAllSelectedFilters(productFilterFragment.viewModel.filterParams);
                ProductFilterViewModel viewModel = productFilterFragment.viewModel;
                io.reactivex.Maybe productsMaybe = viewModel.getFilteredProducts(viewModel.filterParams);
                LoadResultConsumer resultConsumer = new LoadResultConsumer(productFilterFragment, 8);
                Consumer<Object> emptyConsumer;
                Action emptyAction;
                // Same two-stage MaybePeek chain as fetchProducts: the inner peek sends success to
                // the load-result consumer, and the outer one sends errors to the error consumer.
                MaybePeek withSuccess = new MaybePeek<>(productsMaybe, Functions.emptyConsumer(), resultConsumer,
                        emptyConsumer = Functions.emptyConsumer(), emptyAction = Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
                com.norsazo.ar.views.fragments.StreamErrorConsumer errorConsumer = new com.norsazo.ar.views.fragments.StreamErrorConsumer(5);
                Disposable disposable = new MaybePeek<>(withSuccess, emptyConsumer, emptyConsumer, errorConsumer, emptyAction, emptyAction, emptyAction).subscribe();
                // Tracked in the fragment's disposables, which onStop clears, cancelling this
                // request if the screen stops first.
                productFilterFragment.disposables.add(disposable);
                return;
            default:
                List sheenValues = (List) value;
                owner.applyFilterParams("sheen", sheenValues);
                return;
        }
    }
}
