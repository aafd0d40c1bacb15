/*
 * Loads the colours of one collection, or every colour when no collectionId argument was given,
 * from ColorRepository off the main thread and shows them as a five-column grid of swatches.
 * onCreate reads the arguments, onCreateView inflates the layout, and onViewCreated starts the
 * load. Each result replaces the colours list and sets a fresh SwatchAdapter, which reads that
 * list through the fragment rather than keeping its own. openColour turns a grid position into the
 * colour detail page and passes on the idea arguments read in onCreate.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.ColourAdapter;
import com.norsazo.adapters.MultiActionClickListener;
import com.norsazo.databinding.ItemColourHolderColorsBinding;
import com.norsazo.databinding.LayoutAllColorsBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * All colours of a collection ("collectionId", or every colour) as a grid. A tapped swatch zooms
 * (MultiActionClickListener, default kind) and then opens the colour (ColourCallback). The idea
 * arguments ("idea_id", "idea_name", "idea_space") go on to the colour detail.
 */
public class ColoursFragment extends BaseFragment {

    /**
     * Span count of the GridLayoutManager; with 5 columns, position 12 lands in row 2, column 2,
     * counting from 0.
     */
    public static final int COLUMNS = 5;

    public LayoutAllColorsBinding binding;
    /**
     * Starts empty, so getItemCount and openColour see size 0 until the first load arrives; each
     * load replaces the whole list.
     */
    public List<Color> colours = new ArrayList<>();
    public String collectionId;
    /**
     * Bundle.getInt gives 0 when idea_id is absent, while the string arguments stay null then.
     */
    public int ideaId;
    public String ideaName;
    public String ideaSpace;
    /**
     * Holds the load subscription so onStop can cancel it before a late result reaches the
     * binding.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so collectionId stays null and the load
        // below takes all colours.
        if (getArguments() != null) {
            collectionId = getArguments().getString("collectionId");
            ideaId = getArguments().getInt("idea_id");
            ideaName = getArguments().getString("idea_name");
            ideaSpace = getArguments().getString("idea_space");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_all_colors, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(MarketTexts.getText(getContext(), "mainmenu_Colours"));
        binding.colourGrid.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        ColorRepository repository = ColorRepository.getInstance(requireContext());
        // A null collectionId selects getAllColors. The query runs on the io scheduler, and the
        // list is delivered on the main thread, where the views may be touched.
        disposables.add((collectionId != null ? repository.getColorsOfCollection(collectionId) : repository.getAllColors())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    colours = list;
                    // Setting a new adapter makes the grid rebind from the new list, which the
                    // adapter reads through the fragment.
                    binding.colourGrid.setAdapter(new SwatchAdapter(this));
                }, throwable -> { }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes the pending load but leaves the container usable, so a later add still
        // works.
        disposables.clear();
    }

    /** Opens the colour at position, with the idea context this screen was opened with. */
    public void openColour(int position) {
        // Rejects a position that no longer fits the current list, and a detached fragment, whose
        // getActivity is null.
        if (position < 0 || position >= colours.size() || getActivity() == null) {
            return;
        }
        // The detail page gets the colour's own uid and collection rather than this screen's
        // collectionId, so it also works when all colours are shown.
        Color color = colours.get(position);
        ((MainActivity) getActivity()).openFragment(new ColourDetailPageFragment(ideaId, color.getUid(),
                color.getCollectionId(), ideaName, ideaSpace));
    }

    /** The swatches; a tap goes through MultiActionClickListener's default kind. */
    public static final class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchViewHolder> {
        /**
         * The adapter reads colours from this fragment on every call, so getItemCount and
         * onBindViewHolder always agree with the list the fragment holds now.
         */
        public final ColoursFragment fragment;

        public SwatchAdapter(ColoursFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public SwatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemColourHolderColorsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_colour_holder_colors, parent, false);
            return new SwatchViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(SwatchViewHolder holder, int position) {
            Color color = fragment.colours.get(position);
            // ColourAdapter.parseRgb turns the stored rgb value into the int colour that the
            // background setter needs.
            holder.binding.colourSwatch.setBackgroundColor(ColourAdapter.parseRgb(color.getRgb()));
            holder.binding.colourName.setText(color.getPrimaryLabel());
            // The listener is rebuilt on every bind so it carries the holder's current position; a
            // recycled holder would otherwise report the item it showed before.
            holder.binding.colourSwatch.setOnClickListener(new MultiActionClickListener(position, 3, fragment));
        }

        @Override
        public int getItemCount() {
            return fragment.colours.size();
        }

        public static final class SwatchViewHolder extends RecyclerView.ViewHolder {
            public final ItemColourHolderColorsBinding binding;

            public SwatchViewHolder(ItemColourHolderColorsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
