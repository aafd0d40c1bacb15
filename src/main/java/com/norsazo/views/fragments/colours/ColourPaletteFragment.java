/*
 * Lets the user pick one colour from a grid and returns it to whichever fragment asked. onCreate
 * copies the arguments into fields. onViewCreated then either builds the hue bar and loads the
 * chosen family, or loads a collection or every colour. All loads go through showColours, which
 * runs the query on the io scheduler and rebuilds the grid on the main thread. A tap reaches
 * onColorSelected, which packs the colour into an Intent, closes the picker and calls the asker's
 * onActivityResult; HueBarAdapter reads families and selectedHueBarIndex straight from this
 * fragment.
 */
package com.norsazo.views.fragments.colours;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.ColourAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.EventTracker;
import com.norsazo.databinding.AdapterColourHueBarForProductToColorBinding;
import com.norsazo.databinding.FragmentAllColorForProductsBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.MarketTexts;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the colour of a product (product detail, paint calculator). With the product's colour
 * families ("product_colors") a hue bar picks the family whose colours are shown; with a
 * collection ("collectionId") its colours are shown. The chosen colour goes to the target
 * fragment (RESULT_OK, extras selected_color_uid, selected_color, selected_color_id,
 * color_rgb_hex_code, selected_hue_bar_index, selected_pallete_position, collectionId,
 * collection_type_id, product_id) and the picker closes.
 */
public class ColourPaletteFragment extends BaseFragment implements ColourAdapter.ColourSelectionListener {

    public static final int COLUMNS = 5;

    public FragmentAllColorForProductsBinding binding;
    public ArrayList<ProductsToColorFamily> families;
    public String collectionId;
    public String collectionTypeId;
    public String productId;
    public String selectedColorUid;
    public int selectedHueBarIndex;
    public int selectedPalettePosition;
    /**
     * The list last delivered to the grid. onColorSelected takes the tapped colour's index from
     * it, which is -1 while it holds no equal colour, such as before the first load.
     */
    public List<Color> shownColours = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every read below gets its default: null for strings and lists, 0 for
        // the ints.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        families = arguments.getParcelableArrayList("product_colors");
        collectionId = arguments.getString("collectionId");
        collectionTypeId = arguments.getString("collection_type_id");
        productId = arguments.getString("product_id");
        // The uid under selected_color_uid wins; the one under color_uid_key is used only when
        // that key is absent or null.
        selectedColorUid = arguments.getString("selected_color_uid", arguments.getString("color_uid_key"));
        selectedHueBarIndex = arguments.getInt("selected_hue_bar_index");
        selectedPalettePosition = arguments.getInt("selected_pallete_position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_color_for_products, container, false);
        AnalyticsBridge.getInstance().setScreenName(ColourPaletteFragment.class, "colour_palettes");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(MarketTexts.getText(getContext(), "colour_picker_title"));
        binding.closeButton.setImageResource(R.drawable.ic_close_black_colour_detail);
        binding.closeButton.setOnClickListener(v -> close());
        binding.colourGrid.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        if (families != null && !families.isEmpty()) {
            binding.hueBar.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.hueBar.setAdapter(new HueBarAdapter(this));
            // A remembered index outside the families, such as 4 with three families, falls back
            // to the first family, so families.get does not throw.
            if (selectedHueBarIndex < 0 || selectedHueBarIndex >= families.size()) {
                selectedHueBarIndex = 0;
            }
            showFamily(selectedHueBarIndex);
        } else {
            // Without families there is nothing to choose a family from, so the bar is hidden. The
            // collection's colours are listed, or all colours when no collection id came.
            binding.hueBar.setVisibility(View.GONE);
            if (collectionId != null) {
                showColours(ColorRepository.getInstance(requireContext()).getColorsOfCollection(collectionId));
            } else {
                showColours(ColorRepository.getInstance(requireContext()).getAllColors());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear rather than dispose keeps the container usable, so loads started after the
        // fragment is shown again are still tracked, while results of loads still running are
        // dropped.
        disposables.clear();
    }

    /** The colours of the family at index, in the family's order. */
    public void showFamily(int index) {
        // The index is stored before the hue bar is redrawn, so onBindViewHolder marks the new
        // family as selected and the old one as not.
        selectedHueBarIndex = index;
        if (binding.hueBar.getAdapter() != null) {
            binding.hueBar.getAdapter().notifyDataSetChanged();
        }
        List<String> uids = families.get(index).colours;
        ColorRepository repository = ColorRepository.getInstance(requireContext());
        // concatMapMaybe looks the uids up one after another and keeps their order. A uid with no
        // stored colour yields nothing and is skipped, so uids a, b, c with b unknown give [a, c].
        // A family without uids gives an empty list.
        showColours(Observable.fromIterable(uids == null ? new ArrayList<>() : uids)
                .concatMapMaybe(repository::getColorDetail)
                .toList()
                .toObservable());
    }

    public void showColours(Observable<List<Color>> colours) {
        disposables.add(colours.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    shownColours = list;
                    // The no-results text shows only for an empty list, e.g. a family whose uids
                    // are all unknown.
                    binding.emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.emptyText.setText(MarketTexts.getText(getContext(), "search_noresults"));
                    // A new adapter is made for each delivered list, so the grid shows exactly
                    // that list.
                    binding.colourGrid.setAdapter(new ColourAdapter(this, null, list));
                    // The colour chosen before is brought into view.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getUid().equals(selectedColorUid)) {
                            binding.colourGrid.scrollToPosition(i);
                        }
                    }
                }, throwable -> binding.emptyText.setVisibility(View.VISIBLE)));
    }

    @Override
    public void onColorSelected(Color color, String title) {
        selectedPalettePosition = shownColours.indexOf(color);
        Intent result = new Intent();
        result.putExtra("selected_color_uid", color.getUid());
        result.putExtra("selected_color", color.getPrimaryLabel());
        result.putExtra("selected_color_id", color.getColorId());
        result.putExtra("color_rgb_hex_code", ColourAdapter.parseRgb(color.getRgb()));
        result.putExtra("selected_hue_bar_index", selectedHueBarIndex);
        result.putExtra("selected_pallete_position", selectedPalettePosition);
        // The collection id sent is the colour's own, not the collectionId argument.
        result.putExtra("collectionId", color.getCollectionId());
        result.putExtra("collection_type_id", collectionTypeId);
        result.putExtra("product_id", productId);
        EventTracker.trackEvent("Color Clicked", "Click", color.getPrimaryLabel());
        // Inside a ColourPickerFlow the flow's target asked for the colour.
        Fragment asker = getTargetFragment() == null && getParentFragment() != null ? getParentFragment() : this;
        // Both the target and the request code come from the asker, so a flow's target gets the
        // flow's request code.
        Fragment target = asker.getTargetFragment();
        // The target is read before close. popBackStack is asynchronous, so the result is
        // delivered while this fragment is still attached. Without a target the picker only
        // closes.
        close();
        if (target != null) {
            target.onActivityResult(asker.getTargetRequestCode(), Activity.RESULT_OK, result);
        }
    }

    @Override
    public void onColourIdSelected(String colourUid) {
    }

    /**
     * Leaves the picker: added on a back stack (product detail) it is popped; as the page of a
     * ColourPickerFlow (no back stack of its own) the flow is.
     */
    public void close() {
        // With entries on its own manager's back stack, or with no parent, this manager pops. As
        // the flow's page it has no entry, so the flow's manager pops and removes the flow along
        // with this page.
        if (getParentFragmentManager().getBackStackEntryCount() > 0 || getParentFragment() == null) {
            getParentFragmentManager().popBackStack();
        } else {
            getParentFragment().getParentFragmentManager().popBackStack();
        }
    }

    /** The families of the product's colours; the selected one is underlined by colour. */
    public static final class HueBarAdapter extends RecyclerView.Adapter<HueBarAdapter.HueViewHolder> {
        /**
         * The adapter keeps no copy: it reads the fragment's families and selected index on every
         * bind.
         */
        public final ColourPaletteFragment fragment;

        public HueBarAdapter(ColourPaletteFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public HueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdapterColourHueBarForProductToColorBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.adapter_colour_hue_bar_for_product_to_color, parent, false);
            return new HueViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(HueViewHolder holder, int position) {
            holder.binding.hueName.setText(fragment.families.get(position).getName());
            // The selected family's label gets the first fixed colour and every other label the
            // second.
            holder.binding.hueName.setTextColor(position == fragment.selectedHueBarIndex
                    ? 0xFF00A651 : 0xDE000000);
            // The position is read from the holder at click time, not captured at bind time, so it
            // names the row as it stands when tapped.
            holder.itemView.setOnClickListener(v -> fragment.showFamily(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // families is non-empty here, because onViewCreated sets this adapter only in that
            // case.
            return fragment.families.size();
        }

        public static final class HueViewHolder extends RecyclerView.ViewHolder {
            public final AdapterColourHueBarForProductToColorBinding binding;

            public HueViewHolder(AdapterColourHueBarForProductToColorBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
