/*
 * Shows store filter categories with checkable sub-filters and hands the chosen ones back to the
 * fragment that opened it. onViewCreated restores an earlier selection from the "sub_filters"
 * argument and starts an io-thread fetch of all filters, whose values reach StoreFiltersConsumer
 * on the main thread. renderFilters builds a heading per category followed by the sub-filters
 * whose parent id matches it, checking those found in selectedSubFilters. The filter button copies
 * the selection to the view model and delivers it to the target fragment's onActivityResult with
 * StoreSearchFragment.FILTER_RESULT_CODE.
 */
package com.norsazo.views.fragments.stores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.handlers.callbacks.filters.checks.FilterCheckedChangeListener;
import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.ButtonClickDispatcher;
import app.ui.callbacks.FragmentActionClickListener;

import com.norsazo.ar.views.fragments.StoreFiltersConsumer;
import com.norsazo.databinding.FragmentStoreFilterBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.framework.base.BaseCallback;
import com.norsazo.viewmodels.fragmentviewmodel.StoreFilterViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoreFilterFragment extends StoreBaseFragment implements BaseCallback, View.OnClickListener {
    /**
     * Raw-typed, but read as StoreSubFilter in findSelectedFilter and sent whole as a Serializable
     * extra.
     */
    public ArrayList selectedSubFilters;
    public Context context;
    /**
     * Holds the filter-fetch subscription made in onViewCreated.
     */
    public CompositeDisposable disposables;
    public OptionClickListener clickListener;
    public FragmentStoreFilterBinding binding;
    public StoreFilterViewModel viewModel;
    /**
     * Both lists are read by renderFilters, which does nothing while storeFilters is null or
     * empty; once it is non-empty, subFilters must be non-null too.
     */
    public List<StoreSubFilter> subFilters;
    public List<StoreFilters> storeFilters;

    public StoreFilterFragment() {
        this.selectedSubFilters = new ArrayList();
        this.disposables = new CompositeDisposable();
        this.clickListener = new OptionClickListener(0);
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on view id: the filter button returns the selection, the close icon goes
        // back, clear empties the selection and redraws; any other id is ignored.
        int id = view.getId();
        if (id != R.id.btnFilterBtn) {
            if (id == R.id.ivClose) {
                onBackPressed();
            } else if (id == R.id.tvClearSelection) {
                this.selectedSubFilters.clear();
                // Re-rendering makes every checkbox show unchecked, and the filter button stays
                // enabled, so an empty selection can still be sent back.
                renderFilters();
                this.binding.btnFilter.setEnabled(true);
            }
        } else {
            // The view model gets the same list instance, not a copy, so later changes here show
            // there too.
            this.viewModel.selectedSubFilters = this.selectedSubFilters;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Uses the same "sub_filters" key that onViewCreated reads from its arguments.
            bundle.putSerializable("sub_filters", this.selectedSubFilters);
            intent.putExtras(bundle);
            // Delivers the result straight to the target fragment, not through the activity;
            // whoever opened this fragment must have set a target, since a null getTargetFragment
            // would throw here.
            getTargetFragment().onActivityResult(getTargetRequestCode(), StoreSearchFragment.FILTER_RESULT_CODE, intent);
            onBackPressed();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStoreFilterBinding storeFilterBinding = (FragmentStoreFilterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_store_filter, container, false);
        this.binding = storeFilterBinding;
        return storeFilterBinding.getRoot();
    }

    /**
     * Rebuilds the container from scratch, removing all views first so a repeat call (after
     * clearing, say) does not duplicate rows. For each category it scans every sub-filter for a
     * parent id equal to the category's key: categories A (key 1) and B (key 2) with sub-filters x
     * (parent 1), y (parent 2), z (parent 1) render A, x, z, B, y.
     */
    public final void renderFilters() {
        List<StoreFilters> list = this.storeFilters;
        if (list != null && list.size() > 0) {
            this.binding.llFilterContainer.removeAllViews();
            for (StoreFilters storeFilter : this.storeFilters) {
                // Needs context to be an Activity; it is set from getContext in onViewCreated.
                View headerView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.store_filter_heading, null);
                ((TextView) headerView.findViewById(R.id.tvStoreFilter)).setText(storeFilter.getFilterLabel());
                this.binding.llFilterContainer.addView(headerView);
                for (StoreSubFilter storeSubFilter : this.subFilters) {
                    if (storeSubFilter.getParentCategoryId() == storeFilter.getFilterPrimaryKeyId()) {
                        View itemView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.filter_item, null);
                        LinearLayout itemLayout = (LinearLayout) itemView.findViewById(R.id.filterItemLayout);
                        TextView textView = (TextView) itemLayout.findViewById(R.id.filterTV);
                        AppCompatCheckBox checkBox = (AppCompatCheckBox) itemLayout.findViewById(R.id.checkbox);
                        // The sub-filter code goes on the row, the label and the checkbox alike,
                        // so any of the three clicked views identifies its sub-filter.
                        itemLayout.setTag(storeSubFilter.getCode());
                        textView.setTag(storeSubFilter.getCode());
                        checkBox.setTag(storeSubFilter.getCode());
                        textView.setText(storeSubFilter.getName());
                        textView.setOnClickListener(this.clickListener);
                        itemLayout.setOnClickListener(this.clickListener);
                        // The checked state is set before the change listener is attached, so this
                        // initial setChecked does not fire it.
                        if (findSelectedFilter(storeSubFilter) != null) {
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                        checkBox.setOnCheckedChangeListener(new FilterCheckedChangeListener(this, 2));
                        this.binding.llFilterContainer.addView(itemView);
                    }
                }
            }
        }
    }

    /**
     * Linear search matching on getFilterPrimaryKeyId, not object identity, so an equal-keyed copy
     * still counts as selected; returns the first match, or null if none.
     */
    public final StoreSubFilter findSelectedFilter(StoreSubFilter storeSubFilter) {
        for (StoreSubFilter selected : (ArrayList<StoreSubFilter>) this.selectedSubFilters) {
            if (selected.getFilterPrimaryKeyId() == storeSubFilter.getFilterPrimaryKeyId()) {
                return selected;
            }
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // onViewCreated reads viewModel.storeRepository, so this must be set first; the lifecycle
        // runs onCreate before it.
        this.viewModel = new ViewModelProvider(this).get(StoreFilterViewModel.class);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CompositeDisposable disposable = this.disposables;
        if (disposable != null) {
            // clear disposes a fetch still in flight but leaves the composite usable.
            disposable.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = getContext();
        // Reset on each view creation, so a recreated view starts from the arguments rather than
        // an old in-memory selection; the argument list is copied in, not used directly.
        this.selectedSubFilters = new ArrayList();
        if (getArguments() != null && getArguments().containsKey("sub_filters")) {
            this.selectedSubFilters.addAll((List) getArguments().getSerializable("sub_filters"));
            if (this.selectedSubFilters == null) {
                this.selectedSubFilters = new ArrayList();
            }
        }
        this.binding.btnFilter.setOnClickListener(new ButtonClickDispatcher(this, 16));
        this.binding.tvClearSelection.setOnClickListener(new ActionClickListener(this, 15));
        this.binding.ivClose.setOnClickListener(new FragmentActionClickListener(this, 13));
        // Fetches all store filters on an io thread, switches to the main thread, and runs
        // StoreFiltersConsumer for each emitted value; the subscription is kept in disposables so
        // onDestroy can end it.
        this.disposables.add(new ObservableDoOnEach<>(this.viewModel.storeRepository.getAllStoreFilters().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new StoreFiltersConsumer(this, 9), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe());
    }
}
