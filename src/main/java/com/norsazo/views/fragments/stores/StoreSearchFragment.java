/*
 * Each text change runs search, which cancels the previous query and shows the latest results in
 * rvSearchResults, or llEmptyView when none match. Picking a result hides both and posts the store
 * with its position. openFilter opens StoreFilterFragment with this fragment as its target; the
 * chosen sub filters return through onActivityResult, are kept for the next opening and are posted
 * as codes. All subscriptions sit in disposables, which onDestroyView clears, so no callback
 * touches a destroyed view.
 */
package com.norsazo.views.fragments.stores;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ClickDispatcher;

import com.norsazo.databinding.FragmentSearchStoreBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.stores.LatLongModel;
import com.norsazo.entity.stores.Store;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Store search bar of the store finder: searches the stores by city, zip code or name and posts
 * the one picked on ReactiveBus.storeItemEvents. Also opens the store filter, whose sub filter
 * codes it posts on ReactiveBus.filterCodeEvents, and shows "search this area" once the map moved.
 */
public class StoreSearchFragment extends StoreBaseFragment {
    /**
     * Request code given to StoreFilterFragment through setTargetFragment; onActivityResult
     * accepts only results carrying it.
     */
    public static final int FILTER_REQUEST_CODE = 998;
    // Result code StoreFilterFragment answers with
    public static final int FILTER_RESULT_CODE = 999;

    public FragmentSearchStoreBinding binding;
    /**
     * The sub filters chosen last. openFilter passes a copy so the filter screen starts from them.
     */
    public ArrayList<StoreSubFilter> selectedSubFilters = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The query still running, if any; search disposes it before starting the next one.
     */
    public Disposable searchDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_store, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.edStoreSearch.setHint(MarketTexts.getText(getContext(), "akzo_storelocator_search_hint"));
        binding.tvEmptyMessage.setText(MarketTexts.getText(getContext(), "akzo_storelocator_no_results"));
        binding.searchThisArea.setText(MarketTexts.getText(getContext(), "akzo_storelocator_search_this_area"));
        binding.searchThisArea.setOnClickListener(new ClickDispatcher(this, 19));
        binding.rvSearchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.edStoreSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, even a single character, so queries follow the typing.
                search(s.toString());
            }
        });
        binding.edStoreSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Search and done only close the keyboard, because the search already ran on the text
            // change. Other actions return false and get the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                StringUtils.hideKeyboard(v);
                return true;
            }
            return false;
        });
        // Once the map was moved the user may search the area it shows
        disposables.add(ReactiveBus.getInstance().mapStateEvents.subscribe(
                state -> binding.searchThisArea.setVisibility(View.VISIBLE)));
    }

    /**
     * Shows the stores matching the query; an empty query closes the results.
     */
    public void search(String query) {
        if (searchDisposable != null) {
            // Disposing the older query keeps its late results from overwriting those of the newer
            // text. For example, typing "Be" and then "Ber" shows only the "Ber" results.
            searchDisposable.dispose();
        }
        // Surrounding spaces are ignored: "  Berlin " searches "Berlin", and a query of only
        // spaces counts as empty.
        String text = query.trim();
        if (text.isEmpty()) {
            // An empty query hides both the results and the no-results message, so nothing stays
            // open.
            binding.rvSearchResults.setVisibility(View.GONE);
            binding.llEmptyView.setVisibility(View.GONE);
            return;
        }
        Observable<List<Store>> results = getStoreRepository().searchStores(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // doOnComplete runs when the search stream completes, not when a newer query disposes it.
        if (getParentFragment() instanceof StoreFinderFragment) {
            // The search screen is tracked from the first results until back closes them.
            results = results.doOnComplete(new StoreSearchTracker((StoreFinderFragment) getParentFragment()));
        }
        // Errors are only printed; whatever results were shown stay on screen.
        searchDisposable = results.subscribe(this::showResults, Throwable::printStackTrace);
        // Also added to disposables, so onDestroyView ends a running search too.
        disposables.add(searchDisposable);
    }

    public void showResults(List<Store> stores) {
        // A null list is treated like an empty one: an empty adapter, the list hidden and the
        // message shown.
        boolean empty = stores == null || stores.isEmpty();
        binding.rvSearchResults.setAdapter(new ResultAdapter(this, empty ? new ArrayList<>() : stores));
        binding.rvSearchResults.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.llEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * A store picked in the results: the cards and the map move to it.
     */
    public void onStorePicked(Store store) {
        binding.rvSearchResults.setVisibility(View.GONE);
        binding.llEmptyView.setVisibility(View.GONE);
        // The field loses focus and the keyboard closes, but the typed text stays.
        binding.edStoreSearch.clearFocus();
        StringUtils.hideKeyboard(binding.edStoreSearch);
        // The position comes from the store, and the store itself is attached, so receivers can
        // tell a picked store from a bare position.
        ReactiveBus.getInstance().storeItemEvents.onNext(new LatLongModel(store.latitude, store.longitude, store));
    }

    /**
     * Opens the store filter over the store finder, with the sub filters chosen before.
     */
    public void openFilter() {
        // Without a parent fragment, nothing opens.
        if (getParentFragment() == null) {
            return;
        }
        StoreFilterFragment filterFragment = new StoreFilterFragment();
        Bundle args = new Bundle();
        // A copy, so the filter screen's changes reach this fragment only through its result.
        args.putSerializable("sub_filters", new ArrayList<>(selectedSubFilters));
        filterFragment.setArguments(args);
        // The target and request code let the filter answer through onActivityResult here.
        filterFragment.setTargetFragment(this, FILTER_REQUEST_CODE);
        // The filter goes into the parent's overlay container and onto the back stack, so back
        // removes it. commitAllowingStateLoss commits even after the state was saved; in that case
        // the transaction can be lost on restore.
        getParentFragmentManager().beginTransaction()
                .add(R.id.overlay_component, filterFragment, StoreFilterFragment.class.getName())
                .addToBackStack(StoreFilterFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, any other result code or a missing intent leaves the sub filters as
        // they were.
        if (requestCode != FILTER_REQUEST_CODE || resultCode != FILTER_RESULT_CODE || data == null) {
            return;
        }
        // The old choice is replaced. A missing list yields no sub filters, and an empty code list
        // is still posted.
        selectedSubFilters = new ArrayList<>();
        List<?> chosen = (List<?>) data.getSerializableExtra("sub_filters");
        List<String> codes = new ArrayList<>();
        if (chosen != null) {
            for (Object item : chosen) {
                StoreSubFilter subFilter = (StoreSubFilter) item;
                selectedSubFilters.add(subFilter);
                // Codes keep the order of the chosen list: sub filters with codes "A" then "B"
                // post ["A", "B"].
                codes.add(subFilter.getCode());
            }
        }
        ReactiveBus.getInstance().filterCodeEvents.onNext(codes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the map-state subscription and any running search, but leaves the
        // container usable for the next view.
        disposables.clear();
    }

    /**
     * Search results: store name, street, zip code and city.
     */
    public static class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultHolder> {
        public final StoreSearchFragment fragment;
        public final List<Store> stores;

        public ResultAdapter(StoreSearchFragment fragment, List<Store> stores) {
            this.fragment = fragment;
            this.stores = stores;
        }

        @Override
        public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the platform's two-line list item, whose text1 and text2 the holder reads.
            return new ResultHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(ResultHolder holder, int position) {
            Store store = stores.get(position);
            holder.title.setText(store.getCompanyName());
            // For example, street "Hauptstr. 1", zip code "10115" and city "Berlin" give
            // "Hauptstr. 1, 10115 Berlin".
            holder.subtitle.setText(store.street + ", " + store.getZipcode() + " " + store.getCity());
            // The listener is set on every bind, so a reused row picks the store now at its
            // position.
            holder.itemView.setOnClickListener(v -> fragment.onStorePicked(store));
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        public static class ResultHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView subtitle;

            public ResultHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(android.R.id.text1);
                subtitle = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
