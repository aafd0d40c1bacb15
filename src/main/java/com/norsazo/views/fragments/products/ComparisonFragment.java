/*
 * Lets the user tick up to three products and keeps the choice both in memory and in the fragment
 * arguments. onViewCreated subscribes to all products off the main thread, and setUpAdapter fills
 * the list and sets the adapter. Each tick goes through toggle to updateSelection, which rebuilds
 * the chosen products in choice order, rewrites ARG_PRODUCT_IDS and refreshes the count and the
 * rows. The compare and filter buttons are handed to shared click dispatchers.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.ScreenClickListener;

import com.norsazo.databinding.FragmentMyProductBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.framework.base.InfoDialog;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.ScreenActionConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Choose two or three products to compare. The chosen ids go into this fragment's arguments
 * (ARG_PRODUCT_IDS), which the result screen receives as its own; the filter link opens the
 * product filter.
 */
public class ComparisonFragment extends Fragment {

    /**
     * Also the denominator of the count text, as in "2/3".
     */
    public static final int MAX_PRODUCTS = 3;
    public static final String ARG_PRODUCT_IDS = "compare_product_ids";

    /**
     * The products on offer and the chosen ones (ids, in the order chosen).
     */
    public static final class ComparisonData {
        /**
         * Every product on offer, in load order; each row of ChoiceAdapter is one entry.
         */
        public final List<Products> allProducts = new ArrayList<>();
        /**
         * Chosen product ids; the linked set keeps the order of choice and cannot hold an id
         * twice.
         */
        public final LinkedHashSet<String> selected = new LinkedHashSet<>();
        /**
         * The chosen ids resolved to products by updateSelection; ids missing from allProducts are
         * skipped.
         */
        public final List<Products> products = new ArrayList<>();
        /**
         * Only appended to in this file and never cleared, so each call adds to the earlier ones.
         */
        public final List<ProductsToColorFamily> colourFamilies = new ArrayList<>();
    }

    public FragmentMyProductBinding binding;
    public final ComparisonData comparisonData = new ComparisonData();
    /**
     * Cleared rather than disposed in onDestroyView, so the same composite can take new
     * subscriptions when the view is created again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean isSyncingScroll;
    public int lastScrollY;

    /**
     * Shows the products to choose from.
     */
    public static void setUpAdapter(ComparisonFragment fragment, List products) {
        // Replaces the list rather than appending to it, so a repeated emission does not duplicate
        // rows; each item must be a Products, or the cast throws.
        fragment.comparisonData.allProducts.clear();
        for (Object product : products) {
            fragment.comparisonData.allProducts.add((Products) product);
        }
        fragment.binding.productList.setAdapter(new ChoiceAdapter(fragment));
        // Resolves any earlier ticks against the fresh list and refreshes the count.
        fragment.updateSelection();
    }

    /**
     * Keeps the colour families of the compared products.
     */
    public static void addComparisonColorsList(ComparisonFragment fragment, List families) {
        for (Object family : families) {
            fragment.comparisonData.colourFamilies.add((ProductsToColorFamily) family);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // updateSelection writes into the arguments through requireArguments, which throws when
        // none are set; this guarantees a bundle exists.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_product, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(MarketTexts.getText(getContext(), "compare_title"));
        binding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.filterButton.setText(MarketTexts.getText(getContext(), "products_filter_title"));
        binding.filterButton.setOnClickListener(new ClickDispatcher(this, 16));
        binding.scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        binding.productList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.compareSection.compareButton.setText(MarketTexts.getText(getContext(), "compare_button"));
        binding.compareSection.compareButton.setOnClickListener(new ScreenClickListener(this, 17));
        // Products load on the io scheduler and are handled on the main thread, as the view work
        // needs; for each emission, doOnNext runs before the subscriber.
        disposables.add(ProductRepository.getInstance(requireContext()).getAllProducts()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new com.norsazo.datamigrators.DispatchConsumer(this, 6))
                .subscribe(new ScreenActionConsumer(this, 10), new com.norsazo.ar.views.fragments.StreamErrorConsumer(1)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the load, so no late result reaches a destroyed view.
        disposables.clear();
    }

    public final void showNotEnoughProducts() {
        new InfoDialog(requireContext(), MarketTexts.getText(getContext(), "compare_select_two")).show();
    }

    // Ticks or unticks the product; at most MAX_PRODUCTS are chosen
    public final void toggle(Products product) {
        String id = product.getProductId();
        // remove returns true for an id that is already ticked, which unticks it. Otherwise the id
        // is added only while fewer than three are chosen, so a fourth tick does nothing.
        if (!comparisonData.selected.remove(id) && comparisonData.selected.size() < MAX_PRODUCTS) {
            comparisonData.selected.add(id);
        }
        updateSelection();
    }

    private void updateSelection() {
        comparisonData.products.clear();
        // The outer loop runs over selected to keep the order of choice: ticking B and then A
        // gives products [B, A].
        for (String id : comparisonData.selected) {
            for (Products product : comparisonData.allProducts) {
                if (product.getProductId().equals(id)) {
                    comparisonData.products.add(product);
                }
            }
        }
        // A fresh list each time, so the bundle never shares the set the fragment keeps changing.
        requireArguments().putStringArrayList(ARG_PRODUCT_IDS, new ArrayList<>(comparisonData.selected));
        binding.compareSection.selectedCount.setText(comparisonData.selected.size() + "/" + MAX_PRODUCTS);
        // The adapter is absent until setUpAdapter sets it.
        if (binding.productList.getAdapter() != null) {
            binding.productList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * One tickable row per product.
     */
    public static final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {
        public final ComparisonFragment fragment;

        public ChoiceAdapter(ComparisonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The text1 view of the platform's multiple-choice row is a CheckedTextView, which
            // ChoiceViewHolder reads.
            return new ChoiceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        }

        @Override
        public void onBindViewHolder(ChoiceViewHolder holder, int position) {
            Products product = fragment.comparisonData.allProducts.get(position);
            holder.name.setText(product.getName());
            // The tick state comes from selected, so rows redrawn after notifyDataSetChanged show
            // the current choice.
            holder.name.setChecked(fragment.comparisonData.selected.contains(product.getProductId()));
            // The listener captures this row's product; a rebind replaces it with the new one.
            holder.itemView.setOnClickListener(view -> fragment.toggle(product));
        }

        @Override
        public int getItemCount() {
            return fragment.comparisonData.allProducts.size();
        }

        public static final class ChoiceViewHolder extends RecyclerView.ViewHolder {
            public final CheckedTextView name;

            public ChoiceViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
