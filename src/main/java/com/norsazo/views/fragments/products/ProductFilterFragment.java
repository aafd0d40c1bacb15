/*
 * Runs a product filter screen: it loads every active product filter, lists them as sections in a
 * RecyclerView and keeps a result-count button showing how many products match the current
 * selection. Filters come from the view model's repository in onActivityCreated and pass through
 * FilterResultConsumer, which fills filterData and requests the first count. Each later selection
 * change re-queries through fetchProducts. The view model is activity-scoped, so its filterParams
 * outlive this fragment, and every subscription goes into one CompositeDisposable that onStop
 * clears.
 */
package com.norsazo.views.fragments.products;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.callbacks.FragmentActionClickListener;
import app.ui.callbacks.ProductFilterCloseClickListener;
import app.ui.callbacks.ViewActionClickListener;

import com.norsazo.adapters.ProductFilterAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.ar.views.fragments.StreamErrorConsumer;
import com.norsazo.databinding.FragmentProductFilterBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.framework.base.BaseCallback;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.ProductFilterData;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.ProductFilterViewModel;
import com.norsazo.views.LoadResultConsumer;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybePeek;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFilterFragment extends BaseFragment implements ProductFilterAdapter.Listener, BaseCallback {
    public ProductFilterAdapter adapter;
    public FragmentProductFilterBinding binding;
    public ProductFilterData filterData;
    public ProductFilterViewModel viewModel;
    /**
     * Maps filter keys such as sheen or surfaces to display labels; filled in onActivityCreated
     * and handed to every adapter built here.
     */
    public HashMap filterLabels = new HashMap();
    /**
     * Cleared rather than disposed in onStop, so subscriptions added after a stop are still
     * accepted.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Count format read in onCreate; showFilteredProducts passes it a single integer.
     */
    public String numFoundFormat;

    /**
     * Builds two nested MaybePeek stages over the view model query: the inner one sends the
     * success value to LoadResultConsumer, the outer one sends an error to StreamErrorConsumer,
     * and all other hooks do nothing. No scheduler is set here, so threading comes from
     * getFilteredProducts.
     */
    public final void fetchProducts(Map<String, String> map) {
        io.reactivex.Maybe productsMaybe = this.viewModel.getFilteredProducts(map);
        LoadResultConsumer resultConsumer = new LoadResultConsumer(this, 8);
        Consumer<Object> emptyConsumer;
        Action emptyAction;
        MaybePeek withSuccess = new MaybePeek<>(productsMaybe, Functions.emptyConsumer(), resultConsumer,
                emptyConsumer = Functions.emptyConsumer(), emptyAction = Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        StreamErrorConsumer errorConsumer = new StreamErrorConsumer(6);
        Disposable disposable = new MaybePeek<>(withSuccess, emptyConsumer, emptyConsumer, errorConsumer, emptyAction, emptyAction, emptyAction).subscribe();
        this.disposables.add(disposable);
    }

    /**
     * Stores the products, rebuilds the adapter and rewrites the count button; it needs the layout
     * manager set in onViewCreated and numFoundFormat from onCreate. For example, one product
     * shows the singular text, five products format numFoundFormat with 5, and a null or empty
     * list formats it with 0.
     */
    public final void showFilteredProducts(List<Products> list) {
        this.filterData.setFilteredProducts(list);
        this.adapter = new ProductFilterAdapter(this.filterData, this.filterLabels, this);
        // Keep the scroll position while the adapter is replaced
        Parcelable state = this.binding.filterRecyclerView.getLayoutManager().onSaveInstanceState();
        this.binding.filterRecyclerView.setAdapter(this.adapter);
        this.binding.filterRecyclerView.getLayoutManager().onRestoreInstanceState(state);
        if (list != null && !list.isEmpty()) {
            if (list.size() == 1) {
                this.binding.resultCountButton.setText(MarketTexts.getText(getContext(), "akzo_products_filter_numfound1"));
            } else {
                this.binding.resultCountButton.setText(String.format(this.numFoundFormat, Integer.valueOf(list.size())));
            }
        } else {
            this.binding.resultCountButton.setText(String.format(this.numFoundFormat, 0));
        }
    }

    // A tick changes the selection: the count shows the products matching it
    @Override
    public final void onFilterSelectionChanged(Map<String, String> selectedFilters) {
        // The copy gives the query its own snapshot of the selection, unaffected by later changes
        // to the caller's map.
        fetchProducts(new HashMap<>(selectedFilters));
    }

    /**
     * Replaces one filter's values and rebuilds the adapter; unlike showFilteredProducts it
     * neither keeps the scroll position nor refreshes the count.
     */
    public final void applyFilterParams(String filterName, List values) {
        this.filterData.setAllFilterParams(filterName, values);
        this.adapter = new ProductFilterAdapter(this.filterData, this.filterLabels, this);
        this.binding.filterRecyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope makes this the same instance that other fragments of the activity get, so
        // filterParams survive this fragment.
        this.viewModel = new ViewModelProvider(getActivity()).get(ProductFilterViewModel.class);
        this.viewModel.filterActive = true;
        Context context = getContext();
        this.filterLabels.put("location", MarketTexts.getText(context, "akzo_products_location"));
        this.filterLabels.put("productType", MarketTexts.getText(context, "products_productType"));
        this.filterLabels.put("roomTypes", MarketTexts.getText(context, "products_roomtype"));
        this.filterLabels.put("surfaces", MarketTexts.getText(context, "products_surfacetype"));
        this.filterLabels.put("sheen", MarketTexts.getText(context, "products_filter_finish"));
        this.filterLabels.put("subcategory", MarketTexts.getText(context, "products_filter_SubCategory"));
        this.filterLabels.put("positions", MarketTexts.getText(context, ""));
        // Created before subscribing so the first filter emission finds it ready.
        this.filterData = new ProductFilterData();
        io.reactivex.Observable filtersObservable = this.viewModel.repository.getAllActiveProductFilters()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        FilterResultConsumer filterResultConsumer = new FilterResultConsumer(this, 0);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        // Only onNext gets a handler; the subscription is tracked so onStop cancels a load still
        // running.
        Disposable disposable = new ObservableDoOnEach<>(filtersObservable, filterResultConsumer, emptyConsumer, emptyAction, emptyAction).subscribe();
        this.disposables.add(disposable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here, before any result can arrive, since every count shown is formatted with
        // it.
        this.numFoundFormat = MarketTexts.getText(getContext(), "akzo_products_filter_numfound");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentProductFilterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_product_filter, container, false);
        AnalyticsBridge.getInstance().setScreenName(ProductFilterFragment.class, "screen_view");
        // A screen view named filter is logged each time the view is created, not once per
        // fragment.
        Bundle screenViewParams = new Bundle();
        screenViewParams.putString("screen_view", "filter");
        AnalyticsBridge.getInstance().logEvent(screenViewParams, "screen_view");
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the held products with the view; the filterData object itself stays on the
        // fragment.
        this.filterData.clearProducts();
    }

    @Override
    public final void onStop() {
        super.onStop();
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();
        // Must be set here, before any result arrives, because showFilteredProducts saves and
        // restores this manager's state.
        this.binding.filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.binding.clearButton.setOnClickListener(new FragmentActionClickListener(this, 9));
        this.binding.closeButton.setOnClickListener(new ProductFilterCloseClickListener(this, 10));
        this.binding.resultCountButton.setOnClickListener(new ViewActionClickListener(this, 11));
        ((MainActivity) getActivity()).refreshToolbar();
    }
}
