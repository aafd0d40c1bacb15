/*
 * Shows the results for a query passed in the arguments: on view creation it searches products and
 * colours at once on the io scheduler, zips them into one SearchModel and, on the main thread,
 * fills the list, toggles the no-results text and calls ClickDispatcher kind 10 to swap the
 * loading view for the results. The two query views hand their taps to other click handlers, and
 * the subscription is cleared with the view.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.callbacks.ButtonClickDispatcher;
import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.ScreenClickListener;

import com.norsazo.adapters.SearchResultAdapter;
import com.norsazo.databinding.FragmentDisplaySearchResultBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.SearchModel;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;
import com.norsazo.views.fragments.products.ProductCommonFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Results of a search (argument "query") over products and colours. The query line on top:
 * a tap greys it out and hands the search back to the toolbar (a new search); the loading view
 * gives way to the results once they are there.
 */
public class SearchResultsFragment extends Fragment {

    public FragmentDisplaySearchResultBinding binding;
    /**
     * The query read from the arguments in onViewCreated; it is empty when none was given.
     */
    public String query;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The query goes into the arguments rather than a field, so it survives the fragment being
     * recreated.
     */
    public static SearchResultsFragment newInstance(String query) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("query", query);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_display_search_result, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        query = getArguments() != null ? getArguments().getString("query", "") : "";
        binding.search.setText(query);
        // The same text goes into both query views, so whichever is on screen shows the query.
        binding.searchDisabled.setText(query);
        // Taps on the two query views go to different handlers, ScreenClickListener kind 9 and
        // ButtonClickDispatcher kind 6, both bound to this fragment.
        binding.search.setOnClickListener(new ScreenClickListener(this, 9));
        binding.searchDisabled.setOnClickListener(new ButtonClickDispatcher(this, 6));
        binding.resultsView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.noResultsText.setText(MarketTexts.getText(getContext(), "search_noresults"));
        // Created once and invoked from the subscriber with the list view, after the adapter and
        // the no-results text are set.
        ClickDispatcher showResults = new ClickDispatcher(this, 10);
        // Unlike the search page, there is no delay and no minimum length: the query, even an
        // empty one, is searched once on view creation.
        disposables.add(Observable.zip(ProductRepository.getInstance(requireContext()).searchProducts(query),
                        ColorRepository.getInstance(requireContext()).searchColors(query),
                        (products, colours) -> new SearchModel(query, products, colours))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(search -> {
                    binding.resultsView.setAdapter(new SearchResultAdapter(search.toResults(), (position, item) -> open(item)));
                    binding.noResultsText.setVisibility(search.isEmpty() ? View.VISIBLE : View.GONE);
                    // Runs only on success; on an error the stack trace is printed and this call
                    // is skipped.
                    showResults.onClick(binding.resultsView);
                }, Throwable::printStackTrace));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing stops a search that is still running, so its result never touches the view
        // after it is destroyed.
        disposables.clear();
    }

    private void open(Object item) {
        MainActivity activity = (MainActivity) requireActivity();
        // Products are opened with product_key only, without product_name; colours are opened as
        // on the search page; other items are ignored.
        if (item instanceof Products) {
            Bundle arguments = new Bundle();
            arguments.putString("product_key", ((Products) item).getProductId());
            activity.openFragment(ProductCommonFragment.newInstance(arguments));
        } else if (item instanceof Color) {
            Color colour = (Color) item;
            activity.openFragment(new ColourDetailPageFragment(colour.getUid(), colour.getCollectionId(), 0, "", ""));
        }
    }
}
