/*
 * Shows the colours linked to one product as a four-column grid and returns the tapped colour to
 * the fragment that opened this screen. onViewCreated loads the product's colour families and then
 * the full colour list, and coloursOf keeps the colours whose uid appears in any family. The list
 * lands in colours, which ColourAdapter reads directly. selectColour packs the chosen colour into
 * an Intent for the target fragment and then pops this screen.
 */
package com.norsazo.views.fragments.producttocolours;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.ar.views.fragments.FragmentResultConsumer;
import com.norsazo.ar.views.fragments.StreamErrorConsumer;
import com.norsazo.databinding.AdapterProductsToColorVisualizerBinding;
import com.norsazo.databinding.FragmentAllColorForProductsBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository;
import com.norsazo.utils.MarketTexts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every colour a product can be had in (argument "product_id"), as a grid of swatches. A chosen
 * colour goes back to the target fragment as the colour palette's result (request code of the
 * target, RESULT_OK, extras selected_color, selected_color_uid, selected_color_id, collectionId,
 * color_rgb_hex_code). Its layout is the colour palette's (helper colours).
 */
public class AllColorsForProducts extends Fragment {

    public static final String TAG = AllColorsForProducts.class.getName();

    public FragmentAllColorForProductsBinding binding;
    /**
     * Shared with ColourAdapter, which reads it by position, so changing its contents needs a new
     * adapter or a change notice.
     */
    public final List<Color> colours = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Replaces the list with the loaded items, casting each to Color. A new adapter is set only
     * while the view exists; without a view only the list is updated.
     */
    public static void onColoursLoaded(AllColorsForProducts fragment, List list) {
        fragment.colours.clear();
        for (Object colour : list) {
            fragment.colours.add((Color) colour);
        }
        if (fragment.binding != null) {
            fragment.binding.colourGrid.setAdapter(new ColourAdapter(fragment));
        }
    }

    public static void onColoursError(Throwable throwable) {
        Log.e(TAG, "colours of the product could not be loaded", throwable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_all_color_for_products, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(MarketTexts.getText(getContext(), "colour_picker_title"));
        // Closing goes through the activity's back handling, so it leaves without sending any
        // result.
        binding.closeButton.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.colourGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Without arguments the id is null and is passed to the repository as null.
        String productId = getArguments() != null ? getArguments().getString("product_id") : null;
        ColorRepository colorRepository = ColorRepository.getInstance(requireContext());
        // Families are loaded first, then all colours. map turns the pair into the product's
        // colours on the io thread, so only the finished list reaches the main thread.
        disposables.add(ProductsToColorFamilyRepository.getInstance(requireContext()).getColorFamilies(productId)
                .flatMap(families -> colorRepository.getAllColors().map(all -> coloursOf(families, all)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentResultConsumer(this, 9), new StreamErrorConsumer(7)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    // The colours of the families, in the order of the colour list
    private static List<Color> coloursOf(List<ProductsToColorFamily> families, List<Color> all) {
        // The set merges uids listed by several families and makes each lookup quick. Example:
        // families [a, b] and [b, c] with all colours [c, x, a] give [c, a], in the colour list's
        // order. A family with null colours adds nothing.
        Set<String> uids = new HashSet<>();
        for (ProductsToColorFamily family : families) {
            if (family.colours != null) {
                uids.addAll(family.colours);
            }
        }
        List<Color> found = new ArrayList<>();
        for (Color colour : all) {
            if (uids.contains(colour.getUid())) {
                found.add(colour);
            }
        }
        return found;
    }

    public final void selectColour(Color colour) {
        // Without a target nothing is sent, but the screen still closes.
        Fragment target = getTargetFragment();
        if (target != null) {
            Intent data = new Intent();
            data.putExtra("selected_color", colour.getPrimaryLabel());
            data.putExtra("selected_color_uid", colour.getUid());
            data.putExtra("selected_color_id", colour.getColorId());
            data.putExtra("collectionId", colour.getCollectionId());
            data.putExtra("color_rgb_hex_code", swatch(colour));
            // Delivered straight to the target with its own request code, before the pop below
            // removes this screen.
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
        getParentFragmentManager().popBackStack();
    }

    static int swatch(Color colour) {
        // A missing rgb is drawn as white. The value may come with or without a leading #, for
        // example ff0000 becomes #ff0000. parseColor throws IllegalArgumentException for text it
        // cannot read.
        String rgb = colour.getRgb() == null ? "FFFFFF" : colour.getRgb();
        return android.graphics.Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb);
    }

    /**
     * One swatch and name per colour.
     */
    public static final class ColourAdapter extends RecyclerView.Adapter<ColourAdapter.ColourViewHolder> {
        /**
         * The adapter keeps no list of its own and reads fragment.colours at bind time.
         */
        public final AllColorsForProducts fragment;

        public ColourAdapter(AllColorsForProducts fragment) {
            this.fragment = fragment;
        }

        @Override
        public ColourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdapterProductsToColorVisualizerBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.adapter_products_to_color_visualizer, parent, false);
            return new ColourViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ColourViewHolder holder, int position) {
            Color colour = fragment.colours.get(position);
            // Uses the same swatch conversion as the colour_rgb_hex_code sent in selectColour.
            holder.binding.colourSwatch.setBackgroundColor(swatch(colour));
            holder.binding.colourName.setText(colour.getPrimaryLabel());
            // Captures the colour bound at this position, so a recycled row reports the colour it
            // shows now.
            holder.itemView.setOnClickListener(view -> fragment.selectColour(colour));
        }

        @Override
        public int getItemCount() {
            return fragment.colours.size();
        }

        public static final class ColourViewHolder extends RecyclerView.ViewHolder {
            public final AdapterProductsToColorVisualizerBinding binding;

            public ColourViewHolder(AdapterProductsToColorVisualizerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
