/*
 * Bottom sheet that loads a cart by the number and token in its arguments, then renders its line
 * items and a block of totals. The CartRepository request runs on the io scheduler and is
 * delivered on the main thread into showSummary; any error simply dismisses the sheet.
 * Subscriptions sit in a CompositeDisposable that is cleared with the view, so a late answer never
 * reaches a destroyed binding. Subclasses change only the title, through getTitle.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norsazo.adapters.OrderLineItemsAdapter;
import com.norsazo.databinding.FragmentOrderSummaryBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.persistance.repository.CartRepository;
import com.norsazo.utils.MarketTexts;

import app.ui.callbacks.ClickDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sheet with the order summary of the cart in the arguments (cart_number, cart_token): its
 * lines, item total, delivery, discount and total.
 */
public class OrderSummaryDialog extends BottomSheetDialogFragment {

    public FragmentOrderSummaryBinding binding;
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new requests
     * if the view is created again.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /** The sheet's title. */
    public String getTitle() {
        return MarketTexts.getText(getContext(), "ecommerce_view_cart_title");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_summary, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getTitle is overridable, so DeliverySheetFragment's own title appears here when one was
        // given.
        binding.titleText.setText(getTitle());
        binding.closeButton.setOnClickListener(new ClickDispatcher(this, 18));
        binding.lineItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The arguments must be set with both keys; without arguments getArguments returns null
        // and this line throws.
        disposables.add(CartRepository.getInstance(requireContext())
                .getCartDetails(getArguments().getString("cart_number"), getArguments().getString("cart_token"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSummary, error -> dismiss()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    public void showSummary(ShoppingCart cart) {
        binding.lineItemsList.setAdapter(new OrderLineItemsAdapter(cart.getLineItems(), null));
        // Builds "label: value" lines joined by \n into one TextView, with the item total first
        // and then delivery.
        String totals = MarketTexts.getText(getContext(), "ecommerce_subtotal_title") + ": "
                + cart.getDisplayItemTotal() + "\n"
                + MarketTexts.getText(getContext(), "ecommerce_standarddeliverytitle") + ": "
                + cart.getDisplayShipTotal();
        // Only the first coupon code gets a line, labelled with the cart's adjustment total. With
        // a null or empty code list, the discount line is left out.
        if (cart.getCouponCodes() != null && !cart.getCouponCodes().isEmpty()) {
            totals += "\n" + cart.getCouponCodes().get(0) + ": " + cart.getDisplayAdjustmentTotal();
        }
        binding.totalsText.setText(totals);
        binding.totalText.setText(MarketTexts.getText(getContext(), "total_amount_text") + " "
                + cart.getDisplayTotal());
    }
}
