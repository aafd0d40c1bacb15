/*
 * Walks the user through product filters one step at a time, then lists the products that match.
 * Each step is a Map of filter key to chosen value. openItem records the step in history and asks
 * ProductRepository which filters still apply. showStep then either offers the first unchosen
 * filter's values through ChoiceAdapter or loads the filtered products, and a tapped value calls
 * openItem again with a wider copy of the map. Results arrive on the main thread and write into
 * binding, so every subscription goes into disposables, which is cleared with the view.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ViewActionClickListener;

import com.norsazo.adapters.SearchResultAdapter;
import com.norsazo.databinding.FragmentProductListBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.model.SearchResult;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.utils.MarketTexts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The product finder: one step per product filter (location, room, surface), each choice narrowing
 * the products, then the products that match every choice. A step is the map of the choices made
 * so far. history holds the steps shown, the current one first; back opens history[1], or leaves
 * the finder from its first step.
 */
public class ProductStepFragment extends Fragment {

    public FragmentProductListBinding binding;
    /**
     * Typed as Object so entries can be passed straight to openItem; every element is a
     * Map<String, String>, newest at index 0. It belongs to the fragment, not the view, so it
     * outlives view recreation.
     */
    public final ArrayList<Object> history = new ArrayList<>();
    /**
     * Each entry is a filter key with its possible values, in the order the repository returns
     * them. That order decides which filter is asked next. The whole list is replaced on each
     * load.
     */
    public final List<Map.Entry<String, List<String>>> filters = new ArrayList<>();
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.productList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.filterButton.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(new app.ui.callbacks.ClickDispatcher(this, 38));
        binding.showAllButton.setText(MarketTexts.getText(getContext(), "productfinder_show_all"));
        if (getParentFragment() instanceof ProductsHolder) {
            binding.showAllButton.setOnClickListener(new ViewActionClickListener(getParentFragment(), 10));
        }
        // On a recreated view the current step is removed first because openItem pushes it again;
        // with no history the finder starts from an empty map, which is the first step.
        openItem(history.isEmpty() ? new HashMap<String, String>() : history.remove(0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /**
     * Shows the step: the next filter's values to choose from, or the matching products once every
     * filter has a choice. Opening history[1] goes back one step.
     */
    @SuppressWarnings("unchecked")
    public final void openItem(Object item) {
        // The comparison is by identity, so only the very map object at index 1 counts as going
        // back. With history [B, A], openItem(A) leaves [A]; an equal but newly built map is
        // pushed as a new step.
        if (history.size() > 1 && history.get(1) == item) {
            history.remove(0);
        } else {
            history.add(0, item);
        }
        Map<String, String> chosen = (Map<String, String>) item;
        // Both are hidden while a step loads; showProducts sets them again for the product list.
        binding.showAllButton.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.GONE);
        // the filters that the products matching the choices so far carry, with their values
        disposables.add(ProductRepository.getInstance(requireContext()).getAllActiveProductFilters(chosen)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    filters.clear();
                    filters.addAll(found);
                    showStep(chosen);
                }, Throwable::printStackTrace));
    }

    // The next filter that has no choice yet (a filter none of the products carries is passed over),
    // or the products matching every choice
    private void showStep(Map<String, String> chosen) {
        // Example: with filters [location, roomTypes, surfaces] and chosen {location=inside}, the
        // loop stops at roomTypes. If every filter already has a choice, or the repository
        // returned no filters, the loop falls through to the product list.
        for (Map.Entry<String, List<String>> filter : filters) {
            if (!chosen.containsKey(filter.getKey())) {
                String key = filter.getKey();
                binding.titleText.setText(MarketTexts.getText(getContext(), labelKey(key)));
                binding.productList.setAdapter(new ChoiceAdapter(filter.getValue(), value -> {
                    // A copy, so the map of the current step, still held in history, stays
                    // unchanged. Tapping kitchen here gives {location=inside, roomTypes=kitchen}
                    // as a new step.
                    HashMap<String, String> next = new HashMap<>(chosen);
                    next.put(key, value);
                    openItem(next);
                }));
                return;
            }
        }
        binding.titleText.setText(MarketTexts.getText(getContext(), "mainmenu_productsTitle"));
        disposables.add(ProductRepository.getInstance(requireContext()).getFilteredProducts(chosen)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProducts, Throwable::printStackTrace));
    }

    /**
     * Leaves the finder: pops the screen it was opened on top of.
     */
    public final void popStack() {
        // Inside the products section the finder is not left: history is emptied and the first
        // step is opened again. Anywhere else the parent's back stack is popped, and nothing
        // happens when that stack is empty.
        if (getParentFragment() instanceof ProductsHolder) {
            history.clear();
            openItem(new HashMap<String, String>());
        } else if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        }
    }

    private void showProducts(List<Products> found) {
        ArrayList<SearchResult> rows = new ArrayList<>();
        for (Products product : found) {
            rows.add(new SearchResult(product));
        }
        binding.productList.setAdapter(new SearchResultAdapter(rows, (position, product) -> {
            Bundle arguments = new Bundle();
            // The detail screen is opened with this key. The tapped item is cast, so the adapter
            // must hand back a Products.
            arguments.putString("product_key", ((Products) product).getProductId());
            ((com.norsazo.views.activities.MainActivity) requireActivity()).openFragment(ProductCommonFragment.newInstance(arguments));
        }));
        binding.emptyText.setText(MarketTexts.getText(getContext(), "search_noresults"));
        // The no-results text is set every time but shown only for an empty list.
        binding.emptyText.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        // Show-all is offered only under ProductsHolder, the one parent that wires the button in
        // onViewCreated.
        binding.showAllButton.setVisibility(getParentFragment() instanceof ProductsHolder ? View.VISIBLE : View.GONE);
    }

    // The text key of a filter's heading, the same as the filter screen's
    private static String labelKey(String filterKey) {
        switch (filterKey) {
            case "location":
                return "akzo_products_location";
            case "roomTypes":
                return "products_roomtype";
            case "surfaces":
                return "products_surfacetype";
            // An unknown filter uses its own key as the text key.
            default:
                return filterKey;
        }
    }

    /**
     * One text row per choice; a tap hands the choice on.
     */
    public static final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {
        public final List<String> choices = new ArrayList<>();
        public final Consumer<String> listener;

        public ChoiceAdapter(List<String> choices, Consumer<String> listener) {
            // Copied, so later changes to the caller's list cannot change the rows that
            // getItemCount reports.
            this.choices.addAll(choices);
            this.listener = listener;
        }

        @Override
        public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
        }

        @Override
        public void onBindViewHolder(ChoiceViewHolder holder, int position) {
            String choice = choices.get(position);
            holder.name.setText(choice);
            holder.itemView.setOnClickListener(view -> {
                try {
                    // Rx Consumer.accept declares Exception, which a click listener cannot throw,
                    // so any failure is rethrown unchecked.
                    listener.accept(choice);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        }

        @Override
        public int getItemCount() {
            return choices.size();
        }

        public static final class ChoiceViewHolder extends RecyclerView.ViewHolder {
            public final TextView name;

            public ChoiceViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.search_result_name);
                // The row layout is the search result row; a choice is text only, so its swatch is
                // hidden.
                itemView.findViewById(R.id.search_result_swatch).setVisibility(View.GONE);
            }
        }
    }
}
