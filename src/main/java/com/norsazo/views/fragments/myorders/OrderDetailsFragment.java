/*
 * Shows one order taken from the ShoppingCart passed under the "orders" argument. The view shows a
 * header with the order number and a reformatted creation date, a status label, the money totals
 * and a list of line items. onCreate reads the cart and onViewCreated dereferences it without a
 * null check, so the fragment must be created with that argument.
 */
package com.norsazo.views.fragments.myorders;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.norsazo.adapters.OrderLineItemsAdapter;
import com.norsazo.ar.views.fragments.ScreenEventConsumer;
import com.norsazo.databinding.FragmentOrderDetailsBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.MyOrdersViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;

public final class OrderDetailsFragment extends BaseFragment {

    /**
     * Stays null when no arguments are given, and onViewCreated would then throw on its first use
     * of the cart.
     */
    public ShoppingCart cart;
    public FragmentOrderDetailsBinding binding;
    public MyOrdersViewModel viewModel;
    public CompositeDisposable disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cart = (ShoppingCart) getArguments().getSerializable("orders");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = (FragmentOrderDetailsBinding) DataBindingUtil
                .inflate(inflater, com.norsazo.de.dulux.R.layout.fragment_order_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so it is the same MyOrdersViewModel instance that
        // MyOrdersFragment created.
        viewModel = new ViewModelProvider(requireActivity()).get(MyOrdersViewModel.class);
        disposables = new CompositeDisposable();

        // Builds the header's start from two market texts around the cart number, each followed by
        // a space. With texts "No." and "on" and number 42, it gives "No. 42 on ", and the date is
        // appended after it.
        String orderPrefix = MarketTexts.getText(requireContext(), "order_no_text") + " " + cart.getCartNumber() + " " + MarketTexts.getText(
                getContext(), "order_on_text") + " ";
        // shown as dd/MM/yyyy; the raw value is kept when it can't be parsed
        String createdAt = cart.getCreatedAt();
        try {
            Locale locale = Locale.US;
            // The server pattern matches the Z as a literal character, so the time is parsed in
            // the device's default zone and no UTC conversion takes place before the date is
            // reformatted.
            DateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            DateFormat uiFormat = new SimpleDateFormat("dd/MM/yyyy", locale);
            Date date = serverFormat.parse(createdAt);
            // SimpleDateFormat.parse returns a date or throws, so this check does not fail in
            // practice. The ParseException catch below leaves createdAt as received.
            Objects.requireNonNull(date);
            createdAt = uiFormat.format(date);
        } catch (ParseException e) {
        }
        String orderLabel = orderPrefix + createdAt;
        binding.orderHistoryDate.setText(orderLabel);
        // Only "complete" shows the confirmed label, colour and icon. "cancelled" and any other
        // state get the cancelled styling. A null state would throw here.
        if (cart.getState().equals("complete")) {
            binding.orderHistoryStatus.setText(MarketTexts.getText(requireContext(), "order_status_confirmed"));
            // The two-argument getColor with a null theme resolves the colour without theme
            // attributes.
            binding.orderHistoryStatus.setTextColor(getResources().getColor(R.color.order_history_confirmed, null));
            binding.orderHistoryStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_confirmed), null);
        } else if (cart.getState().equals("cancelled")) {
            binding.orderHistoryStatus.setText(MarketTexts.getText(requireContext(), "order_status_cancelled"));
            binding.orderHistoryStatus.setTextColor(getResources().getColor(R.color.order_history_cancelled, null));
            binding.orderHistoryStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_cancelled), null);
        } else {
            binding.orderHistoryStatus.setText(MarketTexts.getText(requireContext(), "order_status_cancelled"));
            binding.orderHistoryStatus.setTextColor(getResources().getColor(R.color.order_history_cancelled, null));
            binding.orderHistoryStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_cancelled), null);
        }

        String includingTax = MarketTexts.getText(requireContext(),
                "total_amount_text") + " " + MarketTexts.getText(requireContext(), "ecommerce_including_tax_msg");
        // The builder carries no spans, so the label shows as plain text from the two market texts
        // joined by a space.
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(includingTax);
        binding.totalTaxAmount.setText(spannableString);
        // The display strings come preformatted from the cart and are shown as they are.
        binding.totalTaxAmountValue.setText(cart.getDisplayItemTotal());
        binding.totalTaxValue.setText(cart.getDisplayIncludedTaxTotal());
        binding.shippingAmountValue.setText(cart.getDisplayShipTotal());
        binding.immediateDeduction.setText(cart.getDisplayAdjustmentTotal());
        binding.totalAmountValue.setText(cart.getDisplayTotal());

        binding.orderDetailsListRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, false));
        // Adds a divider between rows of the vertical line-item list.
        binding.orderDetailsListRecyclerView.addItemDecoration(new DividerItemDecoration(
                requireContext(), RecyclerView.VERTICAL));
        final List<LineItem> lineItemList = cart.getLineItems();

        // Item events from the line-item adapter go to a ScreenEventConsumer built with this
        // fragment and 3.
        ScreenEventConsumer listener = new ScreenEventConsumer(this, 3);
        OrderLineItemsAdapter adapter = new OrderLineItemsAdapter(lineItemList, listener);
        binding.orderDetailsListRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null) {
            disposables.clear();
        }
    }
}
