/*
 * Shows a list of products. Each row has its packshot image, its name, a remove button and, when
 * enabled, a swatch of one colour shared by all rows. Rows are inflated from a data-bound layout
 * and filled from the adapter's own copy of the product list.
 */
package com.norsazo.adapters;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ProductRemoveClickListener;
import app.ui.common.shared.helpers.colors.ColorParser;
import com.norsazo.databinding.ItemProductListBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.MyProductsCustomObject;
import com.norsazo.utils.ImageUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class ProductListAdapter extends RecyclerView.Adapter {

    public interface ProductSelectionListener {

    }

    public ProductSelectionListener listener;
    /**
     * The constructor copies the caller's list into this one, so later changes to the caller's
     * list do not show up here.
     */
    public ArrayList<MyProductsCustomObject> products = new ArrayList();
    public final boolean showColour;
    /**
     * Read only when showColour is true, and then it must be non-null with a parseable RGB value.
     */
    public Color color;

    public ProductListAdapter(List<MyProductsCustomObject> itemList, ProductSelectionListener listener, boolean showColour, Color color) {
        this.listener = listener;
        this.products.clear();
        this.products.addAll(itemList);
        this.showColour = showColour;
        this.color = color;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        return new ProductViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyProductsCustomObject product = products.get(position);
        ItemProductListBinding binding = ((ProductViewHolder) holder).binding;
        BitmapDrawable drawable = ImageUtils.loadDrawable(holder.itemView.getContext(), product.getPackshotFilepath());
        // Glide is called only when a drawable could be loaded from the packshot path; otherwise a
        // recycled row's earlier image is cleared.
        if(drawable != null) {
            Glide.with(((ProductViewHolder)holder).itemView.getContext()).load(drawable).into(binding.productImage);
        } else {
            Glide.with(((ProductViewHolder)holder).itemView.getContext()).clear(binding.productImage);
        }

        binding.productName.setText(product.getName());
        // The remove listener carries the product object itself, not its position, together with
        // this adapter and the code 2.
        binding.removeButton.setOnClickListener(new ProductRemoveClickListener(2, this, product));

        // Because showColour is fixed for the adapter, every row takes the same branch. A recycled
        // row therefore never carries a visible swatch into a list that hides it.
        if (showColour){
            binding.colorView.setVisibility(View.VISIBLE);
            binding.colorView.setBackgroundColor(ColorParser.parseColor(color.getRgb()));
        }
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        public ItemProductListBinding binding;

        public ProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

}
