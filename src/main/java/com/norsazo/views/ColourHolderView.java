/*
 * A LinearLayout that inflates the colour-holder layout and shows a titled grid of colours. The
 * caller sets the column count first with setColumnSpanCount, which defaults to 5, and then calls
 * showColours. showColours sets the title, copies the colours into colorItems and installs a
 * ColourAdapter on a GridLayoutManager with that many columns. A count of exactly 3 selects a
 * different adapter constructor and hides the header icon and action.
 */
package com.norsazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.ColourAdapter;
import com.norsazo.databinding.LayoutColourHolderComponentBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.ColorData;

import java.util.ArrayList;
import java.util.List;

public final class ColourHolderView extends LinearLayout {

    public LayoutColourHolderComponentBinding binding;

    public ArrayList colorItems;

    public int columnSpanCount;

    public ColourHolderView(Context context) {
        super(context);
        colorItems = new ArrayList();
        columnSpanCount = 5;
        binding = (LayoutColourHolderComponentBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_colour_holder_component, null, false);
        addView(binding.getRoot());
    }


    public final void showColours(ColourAdapter.ColourSelectionListener itemSelectionListener, String title, List colors) {
        setTitle(title);
        setColorItems(colors);
        ColourAdapter colorAdapter;
        // Example: after setColumnSpanCount(3), the adapter gets colours, listener, 3 and title.
        // With the default of 5, it gets listener, title and colours, and the span count reaches
        // only the grid.
        if (columnSpanCount == 3) {
            colorAdapter = new ColourAdapter(colors, itemSelectionListener, columnSpanCount, title);
        } else
            colorAdapter = new ColourAdapter(itemSelectionListener, title, colors);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), columnSpanCount);
        binding.colourList.setLayoutManager(layoutManager);
        binding.colourList.setAdapter(colorAdapter);
    }

    /**
     * colorItems keeps its own list object; only the element references are copied, replacing any
     * held before.
     */
    public void setColorItems(List<? extends ColorData> value) {
        colorItems.clear();
        colorItems.addAll(value);
    }


    /**
     * Read by showColours and setTitle, so it must be set before they run to take effect.
     */
    public void setColumnSpanCount(int value) {
        columnSpanCount = value;
    }

    public void setTitle(String title) {
        // The three-column layout shows only the title
        if (columnSpanCount == 3) {
            binding.headerIcon.setVisibility(View.GONE);
            binding.headerAction.setVisibility(View.GONE);
        }
        binding.titleText.setText(title);

    }
}
