/*
 * Runs the browsing screen of the colours section. onViewCreated wires the search field to
 * SearchListener, fills the pager adapter once with three pages and opens a page. SearchListener
 * calls either search, which queries ColorRepository off the main thread and hands the results to
 * showResults, or onSearchCleared, which brings the pager back. The page the user settles on is
 * written to ColourPickerFlow.selectedPage and used as the start page next time. Searches in
 * flight are held in disposables and dropped in onStop.
 */
package com.norsazo.views.fragments.colours;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.ui.callbacks.FragmentActionClickListener;


import com.norsazo.adapters.TitledPagerAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.databinding.LayoutColorHomeBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.SimpleSearchEditText;
import com.norsazo.model.SearchResult;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.MarketTexts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Browsing colours: a search field above three pages (the colour wall, the colour of the year and
 * the colour scanner). A search shows its results (ColorSearchFragment) instead of the pages until
 * it is cleared. Inside the AR colour sheet (the flow has a target) a close button hands back an
 * empty choice.
 */
public class ColourPickerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Positions in the pager; they match the order of the addPage calls in onViewCreated.
     */
    public static final int PAGE_PALETTES = 0;
    public static final int PAGE_COLOUR_OF_THE_YEAR = 1;
    public static final int PAGE_PICKER = 2;

    public LayoutColorHomeBinding binding;
    public TitledPagerAdapter adapter;
    public CompositeDisposable disposables = new CompositeDisposable();

    /** Reacts to the search field: a search shows its results, a cleared field the pages. */
    public static final class SearchListener implements SimpleSearchEditText.OnActionListener {
        public final ColourPickerFragment fragment;

        public SearchListener(ColourPickerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSearchAction(Action action) {
            // The text is trimmed, so a query of only spaces counts as empty.
            String query = fragment.binding.searchInput.getText().toString().trim();
            // A search action on an empty field does nothing.
            if (action == Action.SEARCH && !query.isEmpty()) {
                fragment.search(query);
            } else if (action == Action.CLEAR || (action == Action.TEXT_CHANGED && query.isEmpty())) {
                fragment.onSearchCleared();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_color_home, container, false);
        AnalyticsBridge.getInstance().setScreenName(ColourPickerFlow.class, "color_container");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the reads below get null, so the pager opens on the remembered page.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        binding.searchInput.setHint(MarketTexts.getText(getContext(), "mainmenu_searchTitle"));
        // Search icon at the start of the field, close icon at the end.
        binding.searchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_project_search, 0,
                R.drawable.ic_close_black_colour_detail, 0);
        binding.searchInput.setOnActionListener(new SearchListener(this));

        // The pages belong to the flow (the colour of the year's new idea answers its parent flow),
        // made once: a view made again shows the pages the manager kept, not new copies.
        if (adapter == null) {
            // When the parent is not a ColourPickerFlow, this fragment's own child manager holds
            // the pages.
            Fragment host = getParentFragment() instanceof ColourPickerFlow ? getParentFragment() : this;
            adapter = new TitledPagerAdapter(host.getChildFragmentManager());
            addPage(new ColorPillarFragment(), arguments, MarketTexts.getText(getContext(), "mainmenu_Colours"));
            addPage(new ColourOfTheYearFragment(), arguments, MarketTexts.getText(getContext(), "mainmenu_colourOfTheYear"));
            addPage(new ColorPickerTabFragment(), arguments, MarketTexts.getText(getContext(), "scanner_colour_picker_title"));
        }
        // The adapter and listeners are attached to each new view, since the views from an earlier
        // onCreateView are gone.
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(this);
        String launchPage = arguments.getString("launch_page");
        // Any non-empty launch_page opens the picker page, whatever its value. Otherwise the
        // remembered page opens, which is 0 until a page has been selected in this process.
        binding.viewPager.setCurrentItem(launchPage != null && !launchPage.isEmpty() ? PAGE_PICKER : ColourPickerFlow.selectedPage);

        // Only the AR colour sheet opens the flow with a target; it is told when the user closes.
        Fragment flow = getParentFragment();
        if (flow != null && flow.getTargetFragment() != null) {
            binding.closeButton.setImageResource(R.drawable.ic_close_black_colour_detail);
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.closeButton.setOnClickListener(new FragmentActionClickListener(this, 4));
        }
    }

    /**
     * A page with the flow's arguments (idea id, name and space). The flow's target stays with the
     * flow: a target must belong to the page's own fragment manager.
     */
    public void addPage(Fragment page, Bundle arguments, String title) {
        // Each page gets its own copy of the arguments, so a page changing them does not change
        // the flow's or another page's.
        page.setArguments(new Bundle(arguments));
        // fragments and titles are filled side by side, so index i of each belongs to the same
        // page.
        adapter.fragments.add(page);
        adapter.titles.add(title);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear keeps the container usable for later searches while dropping results still on
        // their way.
        disposables.clear();
    }

    /** Colours whose name or code matches the query, shown as search results. */
    public void search(String query) {
        hideKeyboard();
        disposables.add(ColorRepository.getInstance(requireContext()).searchColors(query)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(colours -> {
                    ArrayList<SearchResult> results = new ArrayList<>();
                    for (com.norsazo.entity.colors.Color colour : colours) {
                        results.add(new SearchResult(colour));
                    }
                    showResults(results);
                }, throwable -> showResults(new ArrayList<>())));
        // The search is logged as soon as it starts, whatever its outcome.
        Bundle bundle = new Bundle();
        bundle.putString("search_term", query);
        AnalyticsBridge.getInstance().logEvent(bundle, "search");
    }

    public void showResults(ArrayList<SearchResult> results) {
        // Does nothing before onCreateView has set the binding.
        if (binding == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("searchResults", results);
        ColorSearchFragment resultsFragment = new ColorSearchFragment();
        resultsFragment.setArguments(bundle);
        // replace drops earlier results, so a new search shows only its own. The transaction is
        // not added to the back stack, so back does not bring old results back.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.search_container, resultsFragment, ColorSearchFragment.class.getName())
                .commit();
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.searchContainer.setVisibility(View.VISIBLE);
    }

    /** Back to the pages: the results are removed. */
    public void onSearchCleared() {
        if (binding == null) {
            return;
        }
        // A field cleared before any results were shown finds nothing here and only resets the
        // views.
        Fragment results = getChildFragmentManager().findFragmentById(R.id.search_container);
        if (results != null) {
            getChildFragmentManager().beginTransaction().remove(results).commit();
        }
        binding.searchContainer.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
    }

    @Override
    public void onPageSelected(int position) {
        // The value is static, so it outlives this fragment and becomes the start page of the next
        // browsing screen, unless a launch page overrides it.
        ColourPickerFlow.selectedPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
