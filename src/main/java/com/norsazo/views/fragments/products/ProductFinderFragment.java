/*
 * Reads the colour from the arguments in onCreate, then in onViewCreated loads that colour's
 * products off the main thread and lists them. Without a colour the title falls back to the
 * products title and nothing loads. The subscription lives in disposables and is cleared in
 * onDestroyView, so a result that arrives after the view is gone is dropped. A tap builds the
 * ProductCommonFragment arguments from the product, the colour and this screen's own idea
 * arguments.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.SearchResultAdapter;
import com.norsazo.databinding.FragmentProductListBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.SearchResult;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The products a colour can be had in (opened from the colour detail). A product opens its details
 * in that colour, for the idea the colour detail was opened for. Arguments: color_key (Color),
 * isFromColorDetail, idea_id_key, idea_name_key, idea_space_key.
 */
public class ProductFinderFragment extends Fragment {

    public FragmentProductListBinding binding;
    public Color colour;
    /**
     * Holds the load subscription for the current view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            colour = getArguments().getParcelable("color_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.productList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The filter is hidden because the colour alone decides the list.
        binding.filterButton.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.titleText.setText(colour != null ? colour.getPrimaryLabel() : MarketTexts.getText(getContext(), "mainmenu_productsTitle"));
        if (colour != null) {
            // Loads on the io scheduler and delivers on the main thread; errors are only printed
            // and leave the list as it was.
            disposables.add(ProductRepository.getInstance(requireContext()).getProductsForColor(colour.getUid())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showProducts, Throwable::printStackTrace));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    private void showProducts(List<Products> products) {
        ArrayList<SearchResult> rows = new ArrayList<>();
        for (Products product : products) {
            rows.add(new SearchResult(product));
        }
        // Each row wraps one product; the click callback casts it back to Products.
        binding.productList.setAdapter(new SearchResultAdapter(rows, (position, product) -> openProduct((Products) product)));
        binding.emptyText.setText(MarketTexts.getText(getContext(), "search_noresults"));
        binding.emptyText.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void openProduct(Products product) {
        Bundle arguments = new Bundle();
        // Missing arguments read as defaults: false, 0 and null.
        Bundle ownArguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putString("product_key", product.getProductId());
        arguments.putString("product_name", product.getName());
        // The colour goes on as its uid string under color_key, while this screen itself receives
        // a Color parcel under that key.
        arguments.putString("color_key", colour.getUid());
        arguments.putString("collectionId", colour.getCollectionId());
        arguments.putBoolean("isFromColorDetail", ownArguments.getBoolean("isFromColorDetail"));
        // The idea id is already renamed to idea_key here, so ProductCommonFragment's mapping is
        // not needed on this path.
        arguments.putInt("idea_key", ownArguments.getInt("idea_id_key"));
        arguments.putString("idea_name_key", ownArguments.getString("idea_name_key"));
        arguments.putString("idea_space_key", ownArguments.getString("idea_space_key"));
        ((MainActivity) requireActivity()).openFragment(ProductCommonFragment.newInstance(arguments));
    }
}
