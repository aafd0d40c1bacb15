/*
 * A LinearLayout that reuses the colour-holder layout to hold a titled list of products. It stores
 * the selection listener, an enabled flag and a colour given at construction. The column count
 * defaults to 3 and can be changed with setColumnSpanCount. setTitle is the only method here that
 * changes a view.
 */
package com.norsazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;

import com.norsazo.adapters.ProductListAdapter;
import com.norsazo.databinding.LayoutColourHolderComponentBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.MyProductsCustomObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductHolderView extends LinearLayout {

    public LayoutColourHolderComponentBinding binding;

    public ArrayList productItems;

    public ProductListAdapter.ProductSelectionListener listener;

    public boolean enabled;

    public int columnSpanCount;

    public Color color;

    public ProductHolderView(Context context, ProductListAdapter.ProductSelectionListener listener, boolean enabled, Color color) {
        super(context);
        productItems = new ArrayList();
        columnSpanCount = 3;
        binding = (LayoutColourHolderComponentBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_colour_holder_component, null, false);
        addView(binding.getRoot());
        this.listener = listener;
        this.enabled = enabled;
        this.color = color;
    }


    public void setColumnSpanCount(int size) {
        columnSpanCount = size;
    }


    /**
     * productItems keeps its own list object; the given list's elements replace whatever it held
     * before.
     */
    public void setProductItems(List<MyProductsCustomObject> value) {
        productItems.clear();
        productItems.addAll(value);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

}
