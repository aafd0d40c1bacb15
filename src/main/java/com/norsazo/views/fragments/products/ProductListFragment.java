/*
 * Loads products in onResume each time the screen returns, either the filter view model's matches
 * or all products, and keeps them in products; the level on screen is redrawn from that list. show
 * derives the categories in first-seen order and filters products by category name. openCategory
 * pushes the current level onto the front of previousItems before showing the new one, and
 * openPrevious removes a level and shows it. Subscriptions are cleared in onStop, so results do
 * not reach a stopped screen.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.callbacks.ClickDispatcher;

import com.norsazo.adapters.SearchResultAdapter;
import com.norsazo.databinding.FragmentProductListBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.model.SearchResult;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.ProductFilterViewModel;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * All products, by category: the first level lists the categories, a category lists its products
 * and a product opens its details. With filters chosen in the filter screen, the matching products
 * are listed instead. previousItems holds the levels to go back to, the latest first: ALL_CATEGORIES
 * or a category name; back opens previousItems[0], or leaves the screen when there is none.
 */
public class ProductListFragment extends Fragment {

    /**
     * Marker for the top level; show compares against it with equals.
     */
    public static final String ALL_CATEGORIES = "";

    public FragmentProductListBinding binding;
    /**
     * The front is the most recent level; e.g. opening a category from the top gives
     * [ALL_CATEGORIES].
     */
    public final ArrayList<Object> previousItems = new ArrayList<>();
    public final List<Products> products = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    // The level shown: ALL_CATEGORIES or a category name
    public Object currentItem = ALL_CATEGORIES;
    public ProductFilterViewModel filterViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope shares this instance with the filter screen opened below, so its choice
        // is seen here on return.
        filterViewModel = new ViewModelProvider(requireActivity()).get(ProductFilterViewModel.class);
        binding.productList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.backButton.setOnClickListener(new ClickDispatcher(this, 14));
        binding.filterButton.setText(MarketTexts.getText(getContext(), "products_filter_title"));
        binding.filterButton.setOnClickListener(v -> ((MainActivity) requireActivity()).openFragment(new ProductFilterFragment()));
        // Product comparison: choose two or three products, then compare them
        binding.compareButton.setText(MarketTexts.getText(getContext(), "compare_title"));
        binding.compareButton.setVisibility(View.VISIBLE);
        binding.compareButton.setOnClickListener(v -> ((MainActivity) requireActivity()).loadFragment(new ComparisonFragment()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Chosen filters take over from the category levels; currentItem stays as it was.
        if (filterViewModel.filterParams != null && !filterViewModel.filterParams.isEmpty()) {
            // The filter screen's choice: the matching products in one list
            disposables.add(filterViewModel.getFilteredProducts(filterViewModel.filterParams)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(found -> {
                        setProducts(found);
                        // Matches are shown as one flat list under the filter title, without
                        // changing currentItem.
                        showProducts(products, MarketTexts.getText(getContext(), "products_filter_title"));
                    }, Throwable::printStackTrace));
        } else {
            disposables.add(ProductRepository.getInstance(requireContext()).getAllProducts()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(all -> {
                        setProducts(all);
                        // Redraws the remembered level, so returning from a product keeps the
                        // category that was open.
                        show(currentItem);
                    }, Throwable::printStackTrace));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the reload in onResume: each return starts a fresh load.
        disposables.clear();
    }

    private void setProducts(List<Products> list) {
        // Replaces rather than appends, so repeated resumes do not duplicate products.
        products.clear();
        products.addAll(list);
    }

    /**
     * Goes back to the level: removes it from previousItems and shows it.
     */
    public final void openPrevious(Object item) {
        // remove(Object) drops the first equal entry; e.g. previousItems [B, ALL_CATEGORIES] and
        // openPrevious(B) leaves [ALL_CATEGORIES].
        previousItems.remove(item);
        show(item);
    }

    /**
     * Leaves the list: pops the screen it was opened on top of.
     */
    public final void popStack() {
        // Prefers popping the parent's back stack; with nothing to pop it hands the press back to
        // the activity.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    // Opens a category, remembering the level it was opened from
    private void openCategory(String category) {
        // E.g. from the top, opening "Walls" stores ALL_CATEGORIES at index 0 and then shows
        // "Walls".
        previousItems.add(0, currentItem);
        show(category);
    }

    private void show(Object item) {
        currentItem = item;
        if (ALL_CATEGORIES.equals(item)) {
            // The set removes duplicate names and keeps first-seen order, e.g. products in A, B, A
            // list as A, B.
            LinkedHashSet<String> categories = new LinkedHashSet<>();
            for (Products product : products) {
                categories.add(product.getCategoryName());
            }
            List<String> names = new ArrayList<>(categories);
            binding.titleText.setText(MarketTexts.getText(getContext(), "mainmenu_productsTitle"));
            binding.productList.setAdapter(new ProductStepFragment.ChoiceAdapter(names, this::openCategory));
            // The empty text shows only when there are no categories at all.
            binding.emptyText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
            binding.emptyText.setText(MarketTexts.getText(getContext(), "search_noresults"));
        } else {
            List<Products> inCategory = new ArrayList<>();
            for (Products product : products) {
                // Calling equals on item avoids a null check; a product with a null category never
                // matches a named level.
                if (item.equals(product.getCategoryName())) {
                    inCategory.add(product);
                }
            }
            // The cast holds because every level other than the top is a category name.
            showProducts(inCategory, (String) item);
        }
    }

    private void showProducts(List<Products> list, String title) {
        binding.titleText.setText(title);
        ArrayList<SearchResult> rows = new ArrayList<>();
        for (Products product : list) {
            rows.add(new SearchResult(product));
        }
        binding.productList.setAdapter(new SearchResultAdapter(rows, (position, product) -> openProduct((Products) product)));
        binding.emptyText.setText(MarketTexts.getText(getContext(), "search_noresults"));
        binding.emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void openProduct(Products product) {
        Bundle arguments = new Bundle();
        arguments.putString("product_key", product.getProductId());
        // No colour or idea arguments are passed, so the details open without a chosen colour.
        arguments.putString("product_name", product.getName());
        ((MainActivity) requireActivity()).openFragment(ProductCommonFragment.newInstance(arguments));
    }
}
