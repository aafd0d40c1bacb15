/*
 * Live search page: each text change runs search, which cancels any pending query, then after a
 * 300 ms pause queries products and colours on the io scheduler and zips both into one
 * SearchModel. The model goes to ScreenActionConsumer kind 2 on the main thread;
 * refreshProductListMadeByFilter turns such a model into a list whose rows open a product or
 * colour screen. The keyboard's search key instead opens SearchResultsFragment. All subscriptions
 * share disposables, which is cleared on each new query and when the view is destroyed.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.SearchResultAdapter;
import com.norsazo.ar.views.fragments.StreamErrorConsumer;
import com.norsazo.databinding.FragmentSearchPageBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.SearchModel;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.ScreenActionConsumer;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;
import com.norsazo.views.fragments.products.ProductCommonFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Search over products and colours (drawer "Products and colours"): results follow the typed
 * text, products first. A product opens its details, a colour its colour detail.
 */
public class ProductsAndColoursFragment extends Fragment {

    // Shortest query searched
    public static final int MIN_QUERY_LENGTH = 2;

    public FragmentSearchPageBinding binding;
    /**
     * The last shown search; when it is set before the view is created again, onViewCreated shows
     * it without querying.
     */
    public SearchModel filteredSearch;
    public SearchResultAdapter adapter;
    /**
     * One container for the running search, so clearing it cancels the previous query.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_page, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchInput.setHint(MarketTexts.getText(getContext(), "mainmenu_searchTitle_ProductsAndColours"));
        binding.resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // The text is trimmed, so "  paint " is searched as "paint" and whitespace alone
                // counts as empty.
                search(text.toString().trim());
            }
        });
        // The keyboard's search key opens the results screen for the query
        binding.searchInput.setOnEditorActionListener((field, actionId, event) -> {
            String query = field.getText().toString().trim();
            // Returning false leaves other editor actions and queries under two characters to the
            // default handling; for example "a" with the search key does nothing here.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || query.length() < MIN_QUERY_LENGTH) {
                return false;
            }
            ((MainActivity) requireActivity()).openFragment(SearchResultsFragment.newInstance(query));
            return true;
        });
        if (filteredSearch != null) {
            refreshProductListMadeByFilter(filteredSearch);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing stops a search that is still waiting or running, so its result cannot reach a
        // destroyed view.
        disposables.clear();
    }

    public final void search(String query) {
        // Disposing the previous search first means only the newest text is searched: when "pa"
        // then "pai" are typed within 300 ms, only "pai" is subscribed, since the first delay had
        // not passed.
        disposables.clear();
        // Below two characters the page resets: loading hidden, no-results notice hidden, list
        // emptied.
        if (query.length() < MIN_QUERY_LENGTH) {
            hideLoading();
            binding.noResultsText.setVisibility(View.GONE);
            binding.resultsList.setAdapter(null);
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        // zip pairs the first emission of each repository stream into one SearchModel;
        // delaySubscription holds the subscribe for 300 ms, and errors go to StreamErrorConsumer
        // kind 1.
        disposables.add(Observable.zip(ProductRepository.getInstance(requireContext()).searchProducts(query),
                        ColorRepository.getInstance(requireContext()).searchColors(query),
                        (products, colours) -> new SearchModel(query, products, colours))
                .delaySubscription(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScreenActionConsumer(this, 2), new StreamErrorConsumer(1)));
    }

    /**
     * Shows what the search found.
     */
    public final void refreshProductListMadeByFilter(SearchModel search) {
        // A new adapter is built for each result; its click callback passes the tapped item to
        // open.
        adapter = new SearchResultAdapter(search.toResults(), (position, item) -> open(item));
        binding.resultsList.setAdapter(adapter);
        binding.noResultsText.setText(MarketTexts.getText(getContext(), "search_noresults"));
        // The no-results notice shows only when the model reports itself empty.
        binding.noResultsText.setVisibility(search.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    private void open(Object item) {
        MainActivity activity = (MainActivity) requireActivity();
        // Products pass their id as product_key and their name as product_name to
        // ProductCommonFragment; colours open ColourDetailPageFragment with uid and collection id;
        // other items are ignored.
        if (item instanceof Products) {
            Bundle arguments = new Bundle();
            arguments.putString("product_key", ((Products) item).getProductId());
            arguments.putString("product_name", ((Products) item).getName());
            activity.openFragment(ProductCommonFragment.newInstance(arguments));
        } else if (item instanceof Color) {
            Color colour = (Color) item;
            activity.openFragment(new ColourDetailPageFragment(colour.getUid(), colour.getCollectionId(), 0, "", ""));
        }
    }
}
