/*
 * Collects the buyer's e-mail and one address for the cart identified by number and token,
 * prefills them from the cart, and sends them through the cart repository. A successful send opens
 * ShippingMethodFragment with the same number and token. A failed send shows an inline error and
 * stays on this step. The one address is sent as both shipping and billing address. Calls run on
 * the io scheduler, results are handled on the main thread, and all are cleared with the view.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonObject;
import com.norsazo.databinding.FragmentAddressBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseAction;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.shoppingcart.cartdetails.CartAddress;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;

import app.ui.callbacks.ClickDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Checkout step 1, the address: e-mail and delivery address (also used for billing). Continue
 * sends them and opens the delivery method step; the summary link shows the order summary.
 */
public class CheckoutAddressFragment extends BaseFragment {

    /** Address suggestions; not available here, so addresses are typed in full. */
    public static PlacesClient placesClient;

    public FragmentAddressBinding binding;
    /**
     * Created per fragment in onViewCreated; its cartRepository makes every server call of this
     * step.
     */
    public CartViewModel viewModel;
    /**
     * Together with cartToken, identifies the cart in every repository call and is passed
     * unchanged to the next step.
     */
    public String cartNumber;
    public String cartToken;
    /** The action of the last message shown on this step (ViewActionClickListener 12). */
    public BaseAction callback;
    /**
     * Cleared rather than disposed in onDestroyView, so it can take new subscriptions on a
     * recreated view.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CartViewModel.class);
        viewModel.activity = (MainActivity) getActivity();
        // Arguments holding cart_number and cart_token must be set before this fragment's view is
        // created.
        cartNumber = getArguments().getString("cart_number");
        cartToken = getArguments().getString("cart_token");
        binding.titleText.setText(MarketTexts.getText(getContext(), "ecommerce_addressstagetitle"));
        binding.emailInput.setHint(MarketTexts.getText(getContext(), "ecommerce_address_email"));
        binding.nameInput.setHint(MarketTexts.getText(getContext(), "ecommerce_address_name"));
        binding.address1Input.setHint(MarketTexts.getText(getContext(), "ecommerce_address_street"));
        binding.address2Input.setHint(MarketTexts.getText(getContext(), "ecommerce_address_additional"));
        binding.zipcodeInput.setHint(MarketTexts.getText(getContext(), "ecommerce_address_zipcode"));
        binding.cityInput.setHint(MarketTexts.getText(getContext(), "ecommerce_address_city"));
        binding.phoneInput.setHint(MarketTexts.getText(getContext(), "ecommerce_address_phone"));
        binding.summaryButton.setText(MarketTexts.getText(getContext(), "ecommerce_view_cart_title"));
        binding.continueButton.setText(MarketTexts.getText(getContext(), "ecommerce_continue_button"));
        binding.summaryButton.setOnClickListener(new ClickDispatcher(this, 17));
        binding.continueButton.setOnClickListener(v -> submitAddress());
        // An address sent before is filled in again.
        disposables.add(viewModel.cartRepository.getCartDetails(cartNumber, cartToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fillAddress, error -> { }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /**
     * The e-mail replaces the field only when the cart has one. The address fields are filled all
     * together, or left alone when the cart has no shipping address. A failed load does nothing,
     * leaving the fields as they are.
     */
    public void fillAddress(ShoppingCart cart) {
        CartAddress address = cart.getShipAddress();
        if (cart.getEmail() != null) {
            binding.emailInput.setText(cart.getEmail());
        }
        if (address != null) {
            binding.nameInput.setText(address.getFull_name());
            binding.address1Input.setText(address.getAddress1());
            binding.address2Input.setText(address.getAddress2());
            binding.zipcodeInput.setText(address.getZipcode());
            binding.cityInput.setText(address.getCity());
            binding.phoneInput.setText(address.getPhone());
        }
    }

    /** Sends e-mail and address; the server checks them (e.g. a 5-digit zip code). */
    public void submitAddress() {
        JsonObject address = new JsonObject();
        // Every value is trimmed. Empty fields are sent as empty strings rather than left out, and
        // the server decides whether they are accepted.
        address.addProperty("full_name", binding.nameInput.getText().toString().trim());
        address.addProperty("address1", binding.address1Input.getText().toString().trim());
        address.addProperty("address2", binding.address2Input.getText().toString().trim());
        address.addProperty("zipcode", binding.zipcodeInput.getText().toString().trim());
        address.addProperty("city", binding.cityInput.getText().toString().trim());
        address.addProperty("phone", binding.phoneInput.getText().toString().trim());
        JsonObject order = new JsonObject();
        order.addProperty("email", binding.emailInput.getText().toString().trim());
        order.add("ship_address_attributes", address);
        // deepCopy gives the billing entry its own JsonObject with the same values, so one object
        // is not placed twice in the request tree.
        order.add("bill_address_attributes", address.deepCopy());
        // An earlier error is hidden before sending, so only the outcome of this attempt is shown.
        binding.errorText.setVisibility(View.GONE);
        // The progress overlay appears on subscribe and hides in doFinally on success, error or
        // disposal. The returned cart is not read; success only moves on to the next step.
        disposables.add(viewModel.cartRepository.updateAddress(cartNumber, cartToken, order)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> binding.progressLayout.getRoot().setVisibility(View.VISIBLE))
                .doFinally(() -> binding.progressLayout.getRoot().setVisibility(View.GONE))
                .subscribe(cart -> openDeliveryMethods(), error -> {
                    // One generic message is shown whatever the cause of the failure.
                    binding.errorText.setText(MarketTexts.getText(getContext(), "ecommerce_address_error"));
                    binding.errorText.setVisibility(View.VISIBLE);
                }));
    }

    public void openDeliveryMethods() {
        // The next step gets the same cart number and token and is added under the tag
        // ecommerce_fragment.
        Bundle args = new Bundle();
        args.putString("cart_number", cartNumber);
        args.putString("cart_token", cartToken);
        ShippingMethodFragment fragment = new ShippingMethodFragment();
        fragment.setArguments(args);
        ((MainActivity) getActivity()).addFragment(fragment, "ecommerce_fragment");
    }
}
