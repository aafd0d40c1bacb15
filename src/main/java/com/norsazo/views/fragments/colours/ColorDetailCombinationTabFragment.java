/*
 * A tab fragment that reads a colour and an optional idea context from its arguments. It fills a
 * container with up to three swatch groups, one for each scheme list. Each group resolves its
 * colour uids through the colour repository on an IO thread and adds a ColourHolderView on the
 * main thread. Selecting a swatch opens a new colour detail page, which gets the idea context only
 * when the idea id is positive. All loads share one composite that onStop clears.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.callbacks.ClickDispatcher;

import com.norsazo.adapters.ColourAdapter;
import com.norsazo.databinding.FragmentColorDetailPageCombinationTabBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.ColourHolderView;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The combinations tab of the colour detail: the tonal, neutral and designer combinations of the
 * colour ("color_model"), each a group of swatches, and the product finder for the colour. The
 * idea arguments ("idea_id", "idea_name", "idea_space") go on to the screens opened from here.
 */
public class ColorDetailCombinationTabFragment extends Fragment implements ColourAdapter.ColourSelectionListener {

    public FragmentColorDetailPageCombinationTabBinding binding;
    public Color colour;
    public int ideaId;
    public String ideaName;
    public String ideaSpace;
    /**
     * Holds every group load; onStop clears it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            colour = getArguments().getParcelable("color_model");
            // getInt returns 0 when idea_id is absent, and onColorSelected treats 0 as no idea.
            ideaId = getArguments().getInt("idea_id");
            ideaName = getArguments().getString("idea_name");
            ideaSpace = getArguments().getString("idea_space");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_color_detail_page_combination_tab, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.productFinderButton.setText(MarketTexts.getText(getContext(), "key_colour_findProducts"));
        // Requires color_model in the arguments, because colour is dereferenced here without a
        // null check.
        binding.productFinderButton.setVisibility(colour.getProductAvailable() ? View.VISIBLE : View.GONE);
        binding.productFinderButton.setOnClickListener(new ClickDispatcher(this, 35));
        // Emptying the container first means only the groups added below are shown.
        binding.combinationsContainer.removeAllViews();
        // The groups are requested in tonal, neutral, designer order. Each one loads in its own
        // subscription, so the order they are added in follows which load finishes first.
        showCombination("key_colour_tonal", colour.getSchemesTonalCombinations());
        showCombination("key_colour_neutral", colour.getSchemesNeutralCombinations());
        showCombination("key_colour_designer", colour.getSchemesDesignerCombinations());
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes any load still running, so its group is never added. The composite
        // stays usable afterwards.
        disposables.clear();
    }

    /** One group of swatches for the colour uids, in their order; nothing for an empty list. */
    public void showCombination(String titleKey, List<String> colourUids) {
        // A null or empty list returns before any repository work, so that scheme gets no group.
        if (colourUids == null || colourUids.isEmpty()) {
            return;
        }
        ColorRepository repository = ColorRepository.getInstance(requireContext());
        String title = MarketTexts.getText(getContext(), titleKey);
        // concatMapMaybe looks the uids up one at a time in list order. A uid whose Maybe is empty
        // is skipped, and toList emits the rest once. For example, uids A, B, C with no detail for
        // B give [A, C]. An error drops the whole group.
        disposables.add(Observable.fromIterable(colourUids)
                .concatMapMaybe(repository::getColorDetail)
                .toList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(colours -> {
                    // Skips an empty result, and also a fragment detached while loading, since the
                    // group view needs a context.
                    if (colours.isEmpty() || getContext() == null) {
                        return;
                    }
                    ColourHolderView group = new ColourHolderView(getContext());
                    // Swatches are laid out five to a row.
                    group.setColumnSpanCount(5);
                    // This fragment is passed as the selection listener, so taps come back to
                    // onColorSelected and onColourIdSelected.
                    group.showColours(this, title, new ArrayList<>(colours));
                    binding.combinationsContainer.addView(group);
                }, throwable -> { }));
    }

    @Override
    public void onColorSelected(Color color, String title) {
        // Only a positive ideaId passes the idea name and space on; otherwise the detail page
        // opens with no idea context.
        ColourDetailPageFragment detail = ideaId > 0
                ? new ColourDetailPageFragment(color, ideaId, ideaName, ideaSpace)
                : new ColourDetailPageFragment(color);
        ((MainActivity) requireActivity()).openFragment(detail);
    }

    /**
     * Opens by uid alone, so the detail page looks the colour up and has no idea context.
     */
    @Override
    public void onColourIdSelected(String colourUid) {
        ((MainActivity) requireActivity()).openFragment(new ColourDetailPageFragment(colourUid));
    }
}
