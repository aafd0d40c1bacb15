/*
 * Lists the colour search results passed in the "searchResults" argument. An empty list shows the
 * no-results view; otherwise the results appear in a vertical list with dividers. Tapping a result
 * casts its object to Color and opens the colour detail page with idea id 0 and an empty idea name
 * and space.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.FragmentColourSearchBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.SearchResult;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * This Fragment is used for showing search results
 */
public final class ColorSearchFragment extends Fragment {
    public com.norsazo.adapters.SearchResultAdapter adapter;
    public FragmentColourSearchBinding binding;
    public ArrayList<SearchResult> searchResults;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Used as the idea id when a search result opens a detail page.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Changes the soft input mode of the whole activity window so the layout is not adjusted
        // for the keyboard; nothing here restores the previous mode when the fragment leaves.
        getActivity().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (getArguments() != null) {
            // onViewCreated calls isEmpty on this list, so the argument must be supplied.
            searchResults = this.getArguments().getParcelableArrayList("searchResults");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = (FragmentColourSearchBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_colour_search, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (searchResults.isEmpty()) {
            binding.noResultsView.setVisibility(View.VISIBLE);
            binding.searchResultsList.setVisibility(View.GONE);
        } else {
            binding.noResultsView.setVisibility(View.GONE);
            binding.searchResultsList.setVisibility(View.VISIBLE);
            binding.searchResultsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            // The adapter reports the position and the item's object; null objects are ignored,
            // and any other object must be a Color for the cast to succeed.
            adapter = new com.norsazo.adapters.SearchResultAdapter(searchResults, (adapterPosition, object) -> {
                if (object != null) {
                    openColorDetail((Color) object);
                }
            });
            binding.searchResultsList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
            binding.searchResultsList.setAdapter(adapter);
        }
    }

    private void openColorDetail(Color color) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // Does nothing when detached; unlike ColorPillarFragment, no idea context is
            // forwarded, only the colour's uid and collection id.
            activity.loadFragment(new ColourDetailPageFragment(DEFAULT_INDEX, color.getUid(), color.getCollectionId(), "", ""));
        }
    }


}
