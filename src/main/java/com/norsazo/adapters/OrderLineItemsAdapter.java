/*
 * Lists the line items of an order in a plain RecyclerView adapter. Each holder shows the product
 * variant's name, a composed info line and the line's display amount. Taps are passed to an
 * optional RxJava Consumer. The list is kept by reference, so what is drawn is the list as it
 * stands at each bind.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.ItemOrderSummaryBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ProductVariant;
import com.norsazo.utils.MarketTexts;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The lines of an order (or of the cart's summary): product, "size, colour, quantity" and amount.
 * A tap hands the line to listener, when there is one.
 */
public final class OrderLineItemsAdapter extends RecyclerView.Adapter<OrderLineItemsAdapter.LineViewHolder> {

    public final List<LineItem> items;
    /**
     * Typed as Consumer<Object>; it receives the bound LineItem. When it is null, no click
     * listener is set on any row.
     */
    public final Consumer<Object> listener;

    public OrderLineItemsAdapter(List<LineItem> items, Consumer<Object> listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    public final class LineViewHolder extends RecyclerView.ViewHolder {
        public final ItemOrderSummaryBinding binding;

        public LineViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(LineItem item) {
            ProductVariant variant = item.getProductVariant();
            binding.productName.setText(variant.getName());
            // For size 5L, colour White and quantity 2 this builds "<size title> : 5L, White, 2
            // x"; with no colour it becomes "<size title> : 5L, 2 x".
            StringBuilder info = new StringBuilder(MarketTexts.getText(itemView.getContext(), "ecommerce_ordersizetitle"))
                    .append(" : ").append(variant.getSize());
            // Colour is optional: a null or empty colour is skipped together with its comma.
            if (variant.getColor() != null && !variant.getColor().isEmpty()) {
                info.append(", ").append(variant.getColor());
            }
            info.append(", ").append(item.getQuantity()).append(" x");
            binding.productInfo.setText(info);
            binding.productPrice.setText(item.getDisplay_amount());
            if (listener != null) {
                itemView.setOnClickListener(view -> {
                    // Consumer.accept declares Exception, which an OnClickListener cannot throw,
                    // so any failure is rethrown wrapped in a RuntimeException.
                    try {
                        listener.accept(item);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        }
    }
}
