/*
 * Shows the products whose ids came in ARG_PRODUCT_IDS as up to three cards and a table of
 * properties. onViewCreated wires the buttons, then loads all products off the main thread and
 * picks the listed ids in their given order. showProducts fills the cards and asks
 * buildCompareList for the table rows. The chosen product is the fragment-scoped
 * ProductCompareViewModel's selectedProductId, which both the table marking and
 * openSelectedProduct read.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.ButtonClickDispatcher;
import app.ui.callbacks.FragmentActionClickListener;

import com.norsazo.adapters.CompareListAdapter;
import com.norsazo.databinding.FragmentProductCompareBinding;
import com.norsazo.databinding.ProductCompareCardBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.model.ProductCompareList;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.ProductCompareViewModel;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The compared products side by side (the ids come in argument ComparisonFragment.ARG_PRODUCT_IDS):
 * a card per product and a table of their properties. Choosing a product marks its card and its
 * column; choosing the third shows its summary with a link to its details.
 */
public class ComparisonResultFragment extends Fragment {

    public FragmentProductCompareBinding binding;
    /**
     * Shortcuts to the first two cards; the third is reached through binding.
     */
    public ProductCompareCardBinding firstProductBinding;
    public ProductCompareCardBinding secondProductBinding;
    public ProductCompareViewModel viewModel;
    /**
     * The compared products, in the order of the ids.
     */
    public final List<Products> products = new ArrayList<>();
    public CompareListAdapter adapter;
    /**
     * Cleared in onDestroyView, so a load that finishes later does not reach the released views.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_product_compare, container, false);
        firstProductBinding = binding.firstProductBinding;
        secondProductBinding = binding.secondProductBinding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the chosen id survives a configuration change of the same
        // fragment.
        viewModel = new ViewModelProvider(this).get(ProductCompareViewModel.class);
        binding.titleText.setText(MarketTexts.getText(getContext(), "compare_title"));
        binding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        // Starts empty; showProducts fills its items once the products load.
        adapter = new CompareListAdapter(new ArrayList<>());
        binding.compareList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.compareList.setAdapter(adapter);
        // Each card's button is handed to a different shared listener class and kind.
        firstProductBinding.selectButton.setOnClickListener(new ButtonClickDispatcher(this, 13));
        secondProductBinding.selectButton.setOnClickListener(new ActionClickListener(this, 12));
        binding.thirdProductBinding.selectButton.setOnClickListener(new FragmentActionClickListener(this, 8));
        binding.viewProductButton.setText(MarketTexts.getText(getContext(), "compare_view_product"));
        binding.viewProductButton.setOnClickListener(v -> openSelectedProduct());
        ArrayList<String> ids = getArguments() != null ? getArguments().getStringArrayList(ComparisonFragment.ARG_PRODUCT_IDS) : null;
        // Without ids nothing loads, and the cards and table keep their layout state.
        if (ids != null) {
            // Load errors are only printed, and the screen stays as it is.
            disposables.add(ProductRepository.getInstance(requireContext()).getAllProducts()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(all -> showProducts(all, ids), Throwable::printStackTrace));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    private void showProducts(List<Products> all, List<String> ids) {
        products.clear();
        // The ids drive the outer loop, so the columns follow the order of choice; ids with no
        // product are skipped.
        for (String id : ids) {
            for (Products product : all) {
                if (product.getProductId().equals(id)) {
                    products.add(product);
                }
            }
        }
        ProductCompareCardBinding[] cards = {firstProductBinding, secondProductBinding, binding.thirdProductBinding};
        for (int i = 0; i < cards.length; i++) {
            // Cards beyond the product count are hidden, so two products hide the third card; only
            // the first three products get a card.
            cards[i].getRoot().setVisibility(i < products.size() ? View.VISIBLE : View.GONE);
            if (i < products.size()) {
                cards[i].productName.setText(products.get(i).getName());
                cards[i].selectButton.setText(MarketTexts.getText(getContext(), "compare_choose"));
                cards[i].selectedText.setText(MarketTexts.getText(getContext(), "compare_chosen"));
            }
        }
        // The items are replaced in place on the adapter's own list, then all rows are redrawn.
        adapter.items.clear();
        adapter.items.addAll(buildCompareList());
        adapter.notifyDataSetChanged();
    }

    /**
     * The comparison rows: category, coverage, coats, location, rooms and surfaces, one value per
     * compared product; the chosen product's column is marked.
     */
    public final List<ProductCompareList> buildCompareList() {
        // Stays -1 when no product matches selectedProductId, including when it is null, since
        // equals(null) is false.
        int selected = -1;
        List<String> category = new ArrayList<>();
        List<String> coverage = new ArrayList<>();
        List<String> coats = new ArrayList<>();
        List<String> location = new ArrayList<>();
        List<String> rooms = new ArrayList<>();
        List<String> surfaces = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            Products product = products.get(i);
            if (product.getProductId().equals(viewModel.selectedProductId)) {
                selected = i;
            }
            category.add(product.getCategoryName());
            // Always a comma decimal, whatever the device language: 8.0 gives "8,0 m²/l".
            coverage.add(String.format(Locale.GERMANY, "%.1f m²/l", product.getSpreadingRate()));
            coats.add(String.valueOf(product.getNumberOfCoats()));
            location.add(join(product.locations));
            rooms.add(join(product.roomTypes));
            surfaces.add(join(product.surfaces));
        }
        List<ProductCompareList> rows = new ArrayList<>();
        // Each row pairs a label from market texts with one value per product in column order,
        // plus the marked column.
        rows.add(new ProductCompareList(MarketTexts.getText(getContext(), "products_filter_SubCategory"), category, selected));
        rows.add(new ProductCompareList(MarketTexts.getText(getContext(), "productdetail_spreadingrate"), coverage, selected));
        rows.add(new ProductCompareList(MarketTexts.getText(getContext(), "productdetail_coats"), coats, selected));
        rows.add(new ProductCompareList(MarketTexts.getText(getContext(), "akzo_products_location"), location, selected));
        rows.add(new ProductCompareList(MarketTexts.getText(getContext(), "products_roomtype"), rooms, selected));
        rows.add(new ProductCompareList(MarketTexts.getText(getContext(), "products_surfacetype"), surfaces, selected));
        // Also changes the view: the detail title shows the chosen product's name, and with none
        // chosen the title is left unchanged.
        for (int i = 0; i < products.size(); i++) {
            if (i == selected) {
                binding.detailTitle.setText(products.get(i).getName());
            }
        }
        return rows;
    }

    private static String join(List<String> values) {
        // A null list gives an empty cell; ["Inside", "Outside"] gives "Inside, Outside".
        return values == null ? "" : android.text.TextUtils.join(", ", values);
    }

    // Opens the chosen product's details
    public final void openSelectedProduct() {
        // Nothing opens when no product matches the chosen id.
        for (Products product : products) {
            if (product.getProductId().equals(viewModel.selectedProductId)) {
                Bundle arguments = new Bundle();
                // The details screen gets the id and the name under these keys through
                // ProductCommonFragment.newInstance.
                arguments.putString("product_key", product.getProductId());
                arguments.putString("product_name", product.getName());
                ((MainActivity) requireActivity()).openFragment(ProductCommonFragment.newInstance(arguments));
            }
        }
    }
}
