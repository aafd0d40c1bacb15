/*
 * Shows the user's order history as a paged list. PagingDataAdapter receives pages of ShoppingCart
 * orders, and the DiffUtil callback decides which rows changed between pages. Each view holder
 * fills in the number, status and total, and sends taps to the OrderClickListener. Rows can be
 * placeholders until their page loads, so binding skips null items.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.OrderGroupLayoutBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.MarketTexts;

/**
 * The user's orders, a page at a time: number, status and total; a tap opens the order.
 */
public final class OrderHistoryAdapter extends PagingDataAdapter<ShoppingCart, OrderHistoryAdapter.OrderViewHolder> {

    /**
     * Receives the whole tapped order, not its position, so the handler needs nothing from the
     * adapter's paging state.
     */
    public interface OrderClickListener {
        void onOrderClicked(ShoppingCart order);
    }

    public final Context context;
    public final OrderClickListener listener;

    public OrderHistoryAdapter(Context context, OrderClickListener listener) {
        super(new DiffUtil.ItemCallback<ShoppingCart>() {
            @Override
            public boolean areItemsTheSame(@NonNull ShoppingCart oldItem, @NonNull ShoppingCart newItem) {
                // Orders are identified by cart number, so two entries with the same number are
                // treated as the same row, moved or updated in place.
                return oldItem.getCartNumber().equals(newItem.getCartNumber());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ShoppingCart oldItem, @NonNull ShoppingCart newItem) {
                // A row is redrawn only when its state or its display total changes.
                // String.valueOf makes two null totals compare as equal instead of throwing.
                return oldItem.getState().equals(newItem.getState())
                        && String.valueOf(oldItem.getDisplayTotal()).equals(String.valueOf(newItem.getDisplayTotal()));
            }
        });
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_group_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        ShoppingCart order = getItem(position);
        // getItem returns null for a placeholder whose page has not loaded yet. That row is left
        // unbound until the paging library delivers the item and rebinds it.
        if (order != null) {
            holder.bind(order);
        }
    }

    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final OrderGroupLayoutBinding binding;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the view already inflated in
            // onCreateViewHolder.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(ShoppingCart order) {
            binding.orderNumberText.setText(MarketTexts.getText(context, "order_no_text") + " " + order.getCartNumber());
            // As on the order details: only "complete" is confirmed.
            boolean confirmed = "complete".equals(order.getState());
            binding.orderStatusText.setText(MarketTexts.getText(context, confirmed ? "order_status_confirmed" : "order_status_cancelled"));
            binding.orderStatusText.setTextColor(ContextCompat.getColor(context,
                    confirmed ? R.color.order_history_confirmed : R.color.order_history_cancelled));
            binding.orderTotalText.setText(order.getDisplayTotal());
            // The click listener is replaced on every bind, so a recycled holder reports the order
            // it now shows and not the one it showed before.
            itemView.setOnClickListener(view -> listener.onOrderClicked(order));
        }
    }
}
