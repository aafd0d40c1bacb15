/*
 * Shows a shopping cart as a list whose last entry is a discount-and-totals row and whose other
 * entries are line items, choosing the row layout by position. Line-item rows show image, colour,
 * size, price and quantity, and wire their buttons to listeners that receive the holder and the
 * item. The discount row shows totals, toasts messages, and switches between applying and removing
 * a code. The holders expose this adapter so click listeners can reach the cart listener, which
 * for removals must be the ShoppingCartFragment.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ButtonClickDispatcher;
import app.ui.callbacks.ClickHandler;
import app.ui.common.shared.helpers.clicks.LineItemDecreaseClickListener;
import app.ui.common.shared.helpers.clicks.LineItemIncreaseClickListener;
import app.ui.common.shared.helpers.clicks.ProductVariantClickListener;
import app.ui.common.shared.helpers.colors.ColorParser;
import com.norsazo.databinding.ItemShoppingCartDiscountCodeBinding;
import com.norsazo.databinding.AdapterShoppingCartBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.model.shoppingcart.cartdetails.DiscountItem;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ProductVariant;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCartItem;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.ImageUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ShoppingCartViewHolder> {

    public interface ShoppingCartListener {
    }

    /**
     * Filled from outside the adapter. The last element must be a DiscountItem and every other
     * element a LineItem, to match the view types and the casts in the holders' bind methods.
     */
    public ArrayList<ShoppingCartItem> items = new ArrayList<>();

    public ShoppingCartListener listener ;

    public ShoppingCartAdapter(ShoppingCartListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 and 1 get type 0 and position 2 gets type 1; a cart with a
        // single item shows only the discount row.
        if(position == items.size()-1){
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull ShoppingCartViewHolder viewHolder, final int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public ShoppingCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ShoppingCartViewHolder holder;
        // Type 0 builds a line-item row; any other type builds the discount row.
        if(viewType==0){
            holder = new LineItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopping_cart, parent, false));
        }else{
            holder = new DiscountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_discount_code, parent, false));
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class DiscountViewHolder extends ShoppingCartViewHolder {

        public ItemShoppingCartDiscountCodeBinding binding;

        // Outer adapter, reached by the coupon click listeners
        public final ShoppingCartAdapter adapter = ShoppingCartAdapter.this;

        public DiscountViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(ShoppingCartItem shoppingCartItem) {
            final DiscountItem discountItem = ((DiscountItem)shoppingCartItem);
            binding.deliveryCost.setText(discountItem.getEstimatedDeliveryCost());
            binding.subTotal.setText(discountItem.getSubTotal());
            //Edit Text scenario
            binding.discountCodeInput.setBackground(ContextCompat.getDrawable(binding.discountMessage.getContext(), R.drawable.border_for_edit_text_and_spinner));
            // The input's background, text and padding are reset on every bind because the holder
            // is reused across rebinds, and this also clears anything typed before.
            binding.discountCodeInput.setText("");
            int drawablePadding = itemView.getResources().getDimensionPixelSize(R.dimen.discount_code_hint_padding);
            binding.discountCodeInput.setPadding(drawablePadding, 0, 0, 0);
            // A non-empty success message takes precedence over an error. The error toast needs
            // both the error flag and a non-empty message, and either toast appears again each
            // time this row is rebound.
            if(!StringUtils.isNullOrEmpty(discountItem.getSuccessMessage())){
                Toast.makeText(binding.discountCodeInput.getContext(), discountItem.getSuccessMessage(), Toast.LENGTH_LONG).show();
            }else if(discountItem.isError() && !StringUtils.isNullOrEmpty(discountItem.getErrorMessage())){
                Toast.makeText(binding.discountCodeInput.getContext(), discountItem.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
            // With a discount applied, the input is locked and shows the applied code, and the
            // remove button replaces apply. Otherwise the input is editable and empty, and the
            // discount amount row is hidden.
            if(discountItem.isDiscountApplied()){
                binding.applyButton.setVisibility(View.GONE);
                binding.removeDiscountButton.setVisibility(View.VISIBLE);
                binding.discountMessage.setTextColor(ContextCompat.getColor(binding.discountMessage.getContext(), R.color.colorAccent));
                binding.discountMessage.setText(MarketTexts.getText(binding.discountMessage.getContext(), "ecommerce_discount_applied_msg"));
                binding.discountMessage.setVisibility(View.VISIBLE);
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.discountAmount.setText(discountItem.getDiscountAmount());
                binding.discountCodeInput.setEnabled(false);
                binding.discountCodeInput.setText(discountItem.getDiscountCode());
            }else{
                binding.discountMessage.setVisibility(View.GONE);
                if(discountItem.isError()){
                    binding.discountCodeInput.setText("");
                }
                binding.applyButton.setVisibility(View.VISIBLE);
                binding.removeDiscountButton.setVisibility(View.GONE);
                binding.discountLayout.setVisibility(View.GONE);
                binding.discountCodeInput.setEnabled(true);
            }
            // The listeners are attached anew on every bind and hold this holder, through which
            // they reach the adapter and the binding.
            binding.removeDiscountButton.setOnClickListener(new ClickHandler(this, 1));
            binding.applyButton.setOnClickListener(new ButtonClickDispatcher(this, 3));

            // The code entry is hidden first and shown only when the stored flag allows it. A
            // missing key defaults to true, so the entry stays visible unless the flag is stored
            // as false.
            binding.discountCodeLayout.setVisibility(View.GONE);
            SharedPreferenceManager preferences = new SharedPreferenceManager(binding.applyButton.getContext(), "norsazo_configurations", Context.MODE_PRIVATE);
            boolean isDiscountCodeVisible = preferences.getBoolean("enableEcommerceDiscountCode", true);
            if(isDiscountCodeVisible) {
                binding.discountCodeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final class LineItemViewHolder extends ShoppingCartViewHolder {

        public final AdapterShoppingCartBinding binding;

        // Outer adapter, reached by the shared click listeners
        public final ShoppingCartAdapter adapter = ShoppingCartAdapter.this;

        public LineItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public final void bind(ShoppingCartItem shoppingCartItem) {
            final LineItem item = (LineItem) shoppingCartItem;

            // The drawable is loaded from the item's display image path and handed to Glide, which
            // places it in the row's image view.
            Glide.with(itemView.getContext())
                    .load(ImageUtils.loadDrawable(itemView.getContext(), item.getDisplayImage()))
                    .into(binding.productImage);
            // The swatch shows only for a non-null, non-empty hex value, so a variant without a
            // colour hides any swatch left visible by a recycled row.
            if(item.getProductVariant().getColorHex() != null && item.getProductVariant().getColorHex().length()>0){
                binding.colorSwatch.setBackgroundColor(ColorParser.parseColor(item.getProductVariant().getColorHex()));
                binding.colorSwatch.setVisibility(View.VISIBLE);
            }else{
                binding.colorSwatch.setVisibility(View.GONE);
            }
            binding.productName.setText(item.getProductVariant().getName());
            String shopOrderSizeTitle = MarketTexts.getText(binding.productSize.getContext(), "ecommerce_ordersizetitle");
            binding.productSize.setText(shopOrderSizeTitle + " : " +item.getProductVariant().getSize());

            // The colour name's visibility follows the same null-or-empty rule, while its text is
            // set in both cases.
            if(item.getProductVariant().getColor() != null && item.getProductVariant().getColor().length()>0){
                binding.colorName.setVisibility(View.VISIBLE);
            }else{
                binding.colorName.setVisibility(View.GONE);
            }
            binding.colorName.setText(item.getProductVariant().getColor());
            binding.productPrice.setText(item.getDisplay_amount());

            Integer quantity = item.getQuantity();
            binding.quantityText.setText(quantity.toString());
            // Quantity 1 disables the decrease button, so this row cannot take the count below 1;
            // quantity 2 or more enables it. A null quantity already fails at toString above.
            if(quantity == 1)
                binding.decreaseButton.setEnabled(false);
            else
                binding.decreaseButton.setEnabled(true);

            // Each button gets a new listener holding this holder and the current item, so actions
            // apply to the item the row now shows. The code 1 selects ActionClickListener's
            // line-item removal branch.
            binding.removeButton.setOnClickListener(new ActionClickListener(1, this, item));

            binding.increaseButton.setOnClickListener(new LineItemIncreaseClickListener(6, this, item));
            binding.decreaseButton.setOnClickListener(new LineItemDecreaseClickListener(3, this, item));

            ProductVariant variant = item.getProductVariant();
            binding.productDetails.setOnClickListener(new ProductVariantClickListener(5, this, variant));

        }
    }

    /**
     * A common base, so one adapter can hold both row kinds; each subclass casts the
     * ShoppingCartItem it receives to its own item type.
     */
    public abstract class ShoppingCartViewHolder extends RecyclerView.ViewHolder {
        public ShoppingCartViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(ShoppingCartItem shoppingCartItem);
    }
}
