/*
 * Shows colours from one of two repository streams: a collection's colours when a collectionId
 * argument is present, otherwise the favourites. The stream is subscribed on an IO thread and
 * observed on the main thread. Each emission first updates the empty state and then goes to
 * ResultConsumer with kind 4. A load error is shown as an empty result. Tapping a row opens the
 * colour's detail page without idea context.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ColorListAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.databinding.LayoutMyColorsBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.ResultConsumer;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of colours: the user's favourite colours, or the colours of a collection
 * ("collectionId"). ResultConsumer kind 4 appends the loaded colours and shows the list; a tap
 * opens the colour.
 */
public class ColorListFragment extends BaseFragment implements ColorListAdapter.ColorClickListener {

    public LayoutMyColorsBinding binding;
    /**
     * The colours shown so far. showEmptyState reads it to decide whether the list is empty.
     */
    public ArrayList<Color> colors = new ArrayList<>();
    public ColorListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public String collectionId;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null without arguments, which selects the favourites stream.
            collectionId = getArguments().getString("collectionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_my_colors, container, false);
        // The same screen name is set whichever source is listed.
        AnalyticsBridge.getInstance().setScreenName(ColorListFragment.class, "my_colours");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(MarketTexts.getText(getContext(), "mainmenu_Colours"));
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ColorListAdapter(this);
        // Emptied before loading, so colours from an earlier view of this fragment do not count
        // toward the empty state.
        colors.clear();
        ColorRepository repository = ColorRepository.getInstance(requireContext());
        // Only a null collectionId selects favourites; an empty string still goes to the
        // collection query.
        disposables.add((collectionId != null ? repository.getColorsOfCollection(collectionId) : repository.getFavouriteColors())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::showEmptyState)
                .subscribe(new ResultConsumer(this, 4), throwable -> showEmptyState(new ArrayList<>())));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes the load but keeps the composite for reuse.
        disposables.clear();
    }

    /**
     * Hides the progress view on every emission and on error, whatever the result.
     */
    public void showEmptyState(List<Color> loaded) {
        binding.progressView.setVisibility(View.GONE);
        binding.emptyText.setText(MarketTexts.getText(getContext(), "search_noresults"));
        // The text shows only when the new emission and the list so far are both empty. doOnNext
        // runs before ResultConsumer, so colors still holds earlier emissions here. A first
        // emission of [] shows the text, but [] arriving after three colours does not.
        binding.emptyText.setVisibility(loaded.isEmpty() && colors.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onColorClicked(Color color) {
        ((MainActivity) requireActivity()).openFragment(new ColourDetailPageFragment(color));
    }
}
