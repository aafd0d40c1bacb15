/*
 * Fills the store filter screen in two steps. The filter headings arrive as the value. The button
 * texts are set, and a second query loads every sub filter. Only when that answer is back does
 * renderFilters draw the rows, since it needs both lists stored on the fragment. Both queries run
 * on the io scheduler and deliver on the main thread.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.fragments.stores.StoreFilterFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Consumer of store filter queries; kind picks the job. Kind 9 (target a StoreFilterFragment):
 * the filter headings arrive; the sub filters are loaded next, then the filter rows are drawn.
 */
public final class StoreFiltersConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public StoreFiltersConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // target must be a StoreFilterFragment whatever the kind.
        StoreFilterFragment fragment = (StoreFilterFragment) target;
        // Stored before the sub filter query starts so both lists are present when renderFilters
        // runs.
        fragment.storeFilters = (List<StoreFilters>) value;
        fragment.binding.btnFilter.setText(MarketTexts.getText(fragment.getContext(), "akzo_storelocator_filter_apply"));
        fragment.binding.tvClearSelection.setText(MarketTexts.getText(fragment.getContext(), "akzo_storelocator_filter_clear"));
        // Held in the fragment's disposables so clearing them drops the pending answer.
        fragment.disposables.add(fragment.viewModel.storeRepository.getAllStoreSubFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subFilters -> {
                    fragment.subFilters = subFilters;
                    // Runs only on success; a failed sub filter query prints its stack trace and
                    // draws no rows.
                    fragment.renderFilters();
                }, Throwable::printStackTrace));
    }
}
