/*
 * The constructor builds one row per filter and keeps the filter keys and their values in two
 * parallel lists indexed by adapter position. Binding a row rebuilds its check boxes from those
 * values and ticks the ones found in the filter data's selectedFilterParams. Toggling a box goes
 * through select, which rewrites that map entry and hands the whole map to the listener. The
 * selection lives only in filterData, so each bind reads it back fresh.
 */
package com.norsazo.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.ItemProductFilterRowItemBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.model.ProductFilterData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per active filter (location, room types, surfaces, ...): its label and a check box per
 * value. Ticks are kept in the filter data's selectedFilterParams, as the filter key and the
 * ticked values joined by ",".
 */
public class ProductFilterAdapter extends RecyclerView.Adapter<ProductFilterAdapter.FilterViewHolder> {

    /**
     * Told when a tick changes the selection.
     */
    public interface Listener {
        default void onFilterSelectionChanged(Map<String, String> selectedFilters) {
        }
    }

    public final ProductFilterData filterData;
    /**
     * A raw map from filter key to display label. A key without a label is shown as the key
     * itself.
     */
    public final HashMap labels;
    public final Listener listener;
    /**
     * keys and values stay in step: entry i of one belongs with entry i of the other.
     */
    public final List<String> keys = new ArrayList<>();
    public final List<List<String>> values = new ArrayList<>();

    public ProductFilterAdapter(ProductFilterData filterData, HashMap labels, Listener listener) {
        this.filterData = filterData;
        this.labels = labels;
        this.listener = listener;
        // Each filter must be a Map.Entry whose value is a List; anything else fails the casts.
        for (Object filter : filterData.filters) {
            // A filter is its key and its values; values set through setAllFilterParams win
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) filter;
            String key = String.valueOf(entry.getKey());
            // For example, if a filter lists Kitchen, Bathroom and Hall but filterParams maps its
            // key to [Kitchen], only the Kitchen box is shown.
            List<String> filterValues = filterData.filterParams.get(key);
            if (filterValues == null) {
                filterValues = new ArrayList<>();
                // Values are turned into strings, so the boxes and the stored selection compare by
                // text.
                for (Object value : (List<?>) entry.getValue()) {
                    filterValues.add(String.valueOf(value));
                }
            }
            keys.add(key);
            values.add(filterValues);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProductFilterRowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_product_filter_row_item, parent, false);
        return new FilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        String key = keys.get(position);
        Object label = labels.get(key);
        holder.binding.filterHeading.setText(label != null ? label.toString() : key);
        // A recycled holder still holds the previous row's boxes, so they are removed before new
        // ones are added.
        holder.binding.filterValues.removeAllViews();
        List<String> selected = selectedValues(key);
        for (String value : values.get(position)) {
            CheckBox checkBox = new CheckBox(holder.itemView.getContext());
            checkBox.setText(value);
            // The state is restored before a change listener exists, so this setChecked does not
            // call select.
            checkBox.setChecked(selected.contains(value));
            checkBox.setOnCheckedChangeListener((button, checked) -> select(key, value, checked));
            holder.binding.filterValues.addView(checkBox);
        }
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    public final List<String> selectedValues(String key) {
        // A missing key or an empty string yields an empty list.
        String joined = filterData.selectedFilterParams.get(key);
        List<String> selected = new ArrayList<>();
        if (!TextUtils.isEmpty(joined)) {
            // For example, "Kitchen, Bathroom" gives [Kitchen, Bathroom]; trim removes the spaces
            // around the commas.
            for (String value : joined.split(",")) {
                selected.add(value.trim());
            }
        }
        return selected;
    }

    // Adds or removes the value of the filter; a filter without ticks is dropped
    public final void select(String key, String value, boolean checked) {
        // Removing before a possible add keeps each value at most once. For example, with "A,B"
        // stored, ticking C stores "A,B,C" and then unticking A stores "B,C".
        List<String> selected = selectedValues(key);
        selected.remove(value);
        if (checked) {
            selected.add(value);
        }
        // An empty selection removes the key instead of storing an empty string.
        if (selected.isEmpty()) {
            filterData.selectedFilterParams.remove(key);
        } else {
            filterData.selectedFilterParams.put(key, TextUtils.join(",", selected));
        }
        // The listener receives the live map itself, the same object that later ticks will change.
        listener.onFilterSelectionChanged(filterData.selectedFilterParams);
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final ItemProductFilterRowItemBinding binding;

        public FilterViewHolder(ItemProductFilterRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
