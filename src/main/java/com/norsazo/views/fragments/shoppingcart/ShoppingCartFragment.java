/*
 * Cart screen: reads the stored cart number and token from CartRepository, loads the cart, and
 * renders its line items plus one trailing DiscountItem row in ShoppingCartAdapter. Every cart
 * call goes through request, which runs it on io, shows progress on subscribe, adds it to the
 * fragment's disposables and hides progress at the end. Quantity changes and removals redraw the
 * cart and broadcast CartEvents.notifyCartChanged. Coupon answers arrive through onCouponResult,
 * and failed calls redraw the last cart held in the cart field. Checkout hands the current cart to
 * PayloadClickHandler, which leads on to proceedToCheckout.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ShoppingCartAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.databinding.FragmentShoppingCartBinding;
import com.norsazo.datamigrators.ShowProgressConsumer;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseSheet;
import com.norsazo.model.shoppingcart.cartdetails.DiscountItem;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.CartEvents;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import app.ui.callbacks.PayloadClickHandler;


import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The shopping cart: its lines, the discount code row and the total. Checkout goes through the
 * login gate (PayloadClickHandler) to the address step.
 */
public class ShoppingCartFragment extends BaseFragment implements ShoppingCartAdapter.ShoppingCartListener {

    public FragmentShoppingCartBinding binding;
    public CartViewModel cartViewModel;
    /** The same view model, under the name the coupon removal (ClickHandler 1) uses. */
    public CartViewModel shoppingCartViewModel;
    public ShoppingCartAdapter adapter;
    /**
     * Set only by showCart, so it is always the cart last drawn, and null after an empty draw;
     * failure handlers redraw this value.
     */
    public ShoppingCart cart;
    public String cartNumber;
    public String cartToken;
    /** The cart number, under the name the coupon removal uses. */
    public String cartId;
    public String languageCode;
    /** ApplyCouponObserver (apply) or RemoveCouponObserver (remove) of the last coupon request. */
    public SingleObserver<ShoppingCart> couponObserver;
    /** Confirmation of a line's removal; cancel hides it through errorView (the same sheet). */
    public BaseSheet alertDialog;
    public BaseSheet errorView;
    /**
     * Holds every subscription made through request; it is cleared with the view so callbacks stop
     * touching the binding.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cartViewModel = shoppingCartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        cartViewModel.activity = (MainActivity) getActivity();
        alertDialog = errorView = new BaseSheet();
        languageCode = StringUtils.getLanguageCode();
        AnalyticsBridge.getInstance().setScreenName(ShoppingCartFragment.class, "shopping_cart");
        binding.titleText.setText(MarketTexts.getText(getContext(), "ecommerce_shoppingcarttitle"));
        binding.checkoutButton.setText(MarketTexts.getText(getContext(), "ecommerce_checkout_button"));
        adapter = new ShoppingCartAdapter(this);
        binding.cartItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.cartItemsList.setAdapter(adapter);
        loadCart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /** Loads the stored cart; without one the empty cart shows. */
    public void loadCart() {
        // The number is read fresh on each load, so a cart created or cleared elsewhere is picked
        // up by the next loadCart.
        cartNumber = cartId = cartViewModel.cartRepository.storedCartNumber();
        cartToken = cartViewModel.cartRepository.storedToken();
        // With no stored cart no request is made: the empty state shows and progress is hidden
        // directly, since no doFinally from request will run.
        if (StringUtils.isNullOrEmpty(cartNumber)) {
            showCart(null, null, null);
            hideProgress();
            return;
        }
        // On error the previous cart is redrawn; on a first load that is null, which shows the
        // empty state.
        request(cartViewModel.cartRepository.getCartDetails(cartNumber, cartToken))
                .subscribe(loaded -> showCart(loaded, null, null), error -> showCart(cart, null, null));
    }

    /** Runs a cart request on io, with the progress view shown until it ends. */
    public Single<ShoppingCart> request(Single<ShoppingCart> single) {
        // The returned Single is cold: nothing starts and no progress shows until a caller
        // subscribes. The doOnSubscribe step registers that subscription in disposables so
        // onDestroyView can cancel it.
        return single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowProgressConsumer(this, 9))
                .doOnSubscribe(disposables::add)
                .doFinally(new HideProgressAction(this, 2));
    }

    /**
     * Shows the cart's lines followed by the discount row, and the total. A message of the last
     * coupon request goes to the discount row (success or error).
     */
    public void showCart(ShoppingCart loaded, String successMessage, String errorMessage) {
        cart = loaded;
        adapter.items.clear();
        // A null cart, null lines and zero lines all count as empty. The discount row, total and
        // checkout listener are then left as they were, but hidden.
        boolean empty = loaded == null || loaded.getLineItems() == null || loaded.getLineItems().isEmpty();
        if (!empty) {
            adapter.items.addAll(loaded.getLineItems());
            // An empty code means no coupon and sets the DiscountItem's applied flag to false;
            // e.g. codes ["SPRING"] give code SPRING and the flag true.
            String code = loaded.getCouponCodes() == null || loaded.getCouponCodes().isEmpty()
                    ? "" : loaded.getCouponCodes().get(0);
            // The error flag follows from errorMessage being non-null, so a redraw with null
            // messages clears any earlier coupon message.
            adapter.items.add(new DiscountItem(loaded.getDisplayItemTotal(), loaded.getDisplayShipTotal(), code,
                    loaded.getDisplayAdjustmentTotal(), !code.isEmpty(), errorMessage != null, successMessage,
                    errorMessage));
            binding.totalText.setText(loaded.getDisplayTotal());
            // The listener is set again on every non-empty draw; it reads the cart field when
            // clicked, not this loaded value.
            binding.checkoutButton.setOnClickListener(v -> onCheckoutClicked());
        }
        adapter.notifyDataSetChanged();
        binding.emptyCartText.setText(MarketTexts.getText(getContext(), "ecommerce_continue_shopping_msg"));
        binding.emptyCartText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.cartItemsList.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.checkoutLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** The result of applying or removing a coupon; a failure keeps the cart as it was. */
    public void onCouponResult(ShoppingCart updated, Throwable error) {
        if (error == null) {
            showCart(updated, MarketTexts.getText(getContext(), "ecommerce_discount_applied_msg"), null);
        } else {
            // Any failure, network errors included, redraws the cart held before the request with
            // the invalid-code text.
            showCart(cart, null, MarketTexts.getText(getContext(), "ecommerce_discountcode_invalid"));
        }
    }

    /** A line's quantity changed by the +/- buttons. */
    public void updateQuantity(LineItem item, int quantity) {
        // Success goes through onCartChanged so other listeners are notified; an error redraws the
        // last cart.
        request(cartViewModel.cartRepository.updateLineItem(cartNumber, cartToken, item.getId(), quantity))
                .subscribe(this::onCartChanged, error -> showCart(cart, null, null));
    }

    /** A line removed after confirmation. */
    public void removeLineItem(LineItem item) {
        // The confirmation sheet is hidden before the request starts, so it is gone even if the
        // removal fails.
        alertDialog.hide();
        request(cartViewModel.cartRepository.removeLineItem(cartNumber, cartToken, item.getId()))
                .subscribe(this::onCartChanged, error -> showCart(cart, null, null));
    }

    public void onCartChanged(ShoppingCart updated) {
        showCart(updated, null, null);
        CartEvents.notifyCartChanged();
    }

    /** Checkout through the login gate (PayloadClickHandler's cart branch, any type above 7). */
    public void onCheckoutClicked() {
        // Without a loaded cart the click does nothing.
        if (cart != null) {
            new PayloadClickHandler(8, this, cart).onClick(binding.checkoutButton);
        }
    }

    /** The cart goes to checkout: the address step. */
    public void proceedToCheckout(ShoppingCart checkoutCart) {
        Bundle args = new Bundle();
        // Number and token come from the passed cart; for a guest that is the cart captured when
        // the login prompt opened.
        args.putString("cart_number", checkoutCart.getCartNumber());
        args.putString("cart_token", checkoutCart.getToken());
        CheckoutAddressFragment addressStep = new CheckoutAddressFragment();
        addressStep.setArguments(args);
        ((MainActivity) getActivity()).addFragment(addressStep, "ecommerce_fragment");
    }

    public void showProgress() {
        // Shows both the container and the bar; hideProgress hides only the container, and its
        // children are not drawn while it is gone.
        binding.progressLayout.progressContainer.setVisibility(View.VISIBLE);
        binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.progressLayout.progressContainer.setVisibility(View.GONE);
    }
}
