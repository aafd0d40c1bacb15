/*
 * Second checkout screen: loads the cart by the number and token in its arguments, shows the first
 * shipment's rates as radio buttons in radioGrp, and hands the continue click to ClickHandler. The
 * load runs on io and is observed on the main thread; two doFinally actions reset the progress
 * state however it ends. After the delivery method is accepted, onShippingMethodUpdated confirms
 * the cart and, on success, pushes PaymentFragment with the same number and token. All requests
 * live in one CompositeDisposable that is cleared with the view.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.databinding.FragmentDeliveryOptionsBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.shoppingcart.cartdetails.Shipment;
import com.norsazo.model.shoppingcart.cartdetails.ShippingRate;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.activities.ViewUpdateAction;

import app.ui.callbacks.ButtonClickDispatcher;
import app.ui.callbacks.ClickHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Checkout step 2, the delivery method: the rates of the cart's shipment to choose from.
 * Continue (ClickHandler 16) sends the choice; then the order is confirmed and the payment step
 * opens.
 */
public class ShippingMethodFragment extends BaseFragment {

    public FragmentDeliveryOptionsBinding binding;
    /** The same binding, under the name the delivery method click (ClickHandler 16) uses. */
    public FragmentDeliveryOptionsBinding shippingMethodsMainBinding;
    public CartViewModel shoppingCartViewModel;
    public String cartNumber;
    public String cartToken;
    /** The cart number, under the name ClickHandler 16 uses. */
    public String cartId;
    public String languageCode;
    /**
     * Replaced on each load; it is empty rather than null when the cart has no shipments.
     */
    public List<Shipment> shipments = new ArrayList<>();
    /**
     * Set only in showRates, from the first shipment.
     */
    public int shipmentId;
    public ShippingMethodObserver shippingMethodObserver;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Both fields point to the same binding object, so either name reaches the same views.
        binding = shippingMethodsMainBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_options, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shoppingCartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        shoppingCartViewModel.activity = (MainActivity) getActivity();
        cartNumber = cartId = getArguments().getString("cart_number");
        cartToken = getArguments().getString("cart_token");
        languageCode = StringUtils.getLanguageCode();
        binding.titleText.setText(MarketTexts.getText(getContext(), "ecommerce_deliverystagetitle"));
        binding.summaryButton.setText(MarketTexts.getText(getContext(), "ecommerce_view_cart_title"));
        binding.continueButton.setText(MarketTexts.getText(getContext(), "ecommerce_continue_button"));
        binding.summaryButton.setOnClickListener(new ButtonClickDispatcher(this, 15));
        binding.continueButton.setOnClickListener(new ClickHandler(this, 16));
        // Both doFinally actions run after the result or error has been handled, and also on
        // disposal, so the progress layout is hidden even when the load fails. The empty error
        // consumer keeps RxJava from sending a failure to its global error handler; the screen
        // just stays without rates.
        disposables.add(shoppingCartViewModel.cartRepository.getCartDetails(cartNumber, cartToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ViewUpdateAction(this, 1))
                .doFinally(this::onPostUpdateShipmentMethod)
                .subscribe(this::showRates, error -> { }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /** One button per rate of the first shipment ("name  cost"), the selected one checked. */
    public void showRates(ShoppingCart cart) {
        // A null shipment list is normalised to an empty one, so the check below and later readers
        // never see null.
        shipments = cart.getShipments() == null ? new ArrayList<>() : cart.getShipments();
        // Old buttons are removed before the early return, so a reload with no shipments leaves
        // the group empty.
        binding.radioGrp.removeAllViews();
        if (shipments.isEmpty()) {
            return;
        }
        // Only the first shipment is offered; any further shipments of the cart get no buttons.
        Shipment shipment = shipments.get(0);
        shipmentId = shipment.getId();
        ShippingRate selected = shipment.getSelectedShippingRate();
        for (ShippingRate rate : shipment.getShippingRates()) {
            RadioButton button = new RadioButton(getContext());
            // A generated id is needed because RadioGroup.check works by view id; the rate id
            // travels in the tag instead.
            button.setId(View.generateViewId());
            button.setTag(rate.getId());
            // Two spaces separate the name and the formatted cost, e.g. "Standard  4,95 €".
            button.setText(rate.getName() + "  " + rate.getDisplayCost());
            binding.radioGrp.addView(button);
            // The check comes after addView so the group can find the button by its id. When there
            // is no selected rate, nothing is checked.
            if (selected != null && rate.getId().equals(selected.getId())) {
                binding.radioGrp.check(button.getId());
            }
        }
    }

    public void onPreUpdateShipmentMethod() {
        binding.progressLayout.getRoot().setVisibility(View.VISIBLE);
    }

    public void onPostUpdateShipmentMethod() {
        binding.progressLayout.getRoot().setVisibility(View.GONE);
    }

    /** The method is chosen: the order is confirmed and the payment step opens. */
    public void onShippingMethodUpdated() {
        // The confirm call uses the stored number and token. The cart it returns is ignored; only
        // its success opens payment.
        disposables.add(shoppingCartViewModel.cartRepository.confirmCart(cartNumber, cartToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(cart -> {
                    // Passes the same cart_number and cart_token keys this screen received on to
                    // PaymentFragment.
                    Bundle args = new Bundle();
                    args.putString("cart_number", cartNumber);
                    args.putString("cart_token", cartToken);
                    PaymentFragment fragment = new PaymentFragment();
                    fragment.setArguments(args);
                    ((MainActivity) getActivity()).addFragment(fragment, "ecommerce_fragment");
                }, error -> { }));
    }
}
