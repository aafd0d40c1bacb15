/*
 * Builds one comparison row per entry: a label followed by a strip of value columns, where the
 * column at the row's selectedIndex is drawn bold. The constructor copies the given rows into
 * items. Because items is public, callers can replace its contents later. Value views are created
 * at bind time rather than in the layout, so each row can have as many columns as it has values.
 */
package com.norsazo.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.model.ProductCompareList;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the product comparison: the compared property, then one column per product. The chosen
 * product's column is shown in bold. Callers refill items and call notifyDataSetChanged.
 */
public class CompareListAdapter extends RecyclerView.Adapter<CompareListAdapter.RowViewHolder> {

    /**
     * Holds a copy of the constructor list, so later changes to the caller's list only show once
     * they are put into items.
     */
    public final List<ProductCompareList> items = new ArrayList<>();

    public CompareListAdapter(List<ProductCompareList> rows) {
        items.addAll(rows);
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compare_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        ProductCompareList row = items.get(position);
        holder.label.setText(row.getLabel());
        // A recycled holder still carries the previous row's value views, so they are removed
        // first. This keeps the column count equal to this row's number of values.
        holder.values.removeAllViews();
        for (int i = 0; i < row.getValues().size(); i++) {
            TextView value = new TextView(holder.itemView.getContext());
            // A width of 0 with weight 1 splits the strip equally among the values; for example,
            // three products each get a third of the width.
            value.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            value.setText(row.getValues().get(i));
            // If selectedIndex is outside 0 to size-1, for example -1, every column stays normal.
            value.setTypeface(null, i == row.selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
            holder.values.addView(value);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final LinearLayout values;

        public RowViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.compare_row_label);
            values = itemView.findViewById(R.id.compare_row_values);
        }
    }
}
