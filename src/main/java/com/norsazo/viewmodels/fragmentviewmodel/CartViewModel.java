/*
 * Holds the shopping cart state for the screens and runs its server calls through CartRepository.
 * Calls that go through postCart publish the cart and its summed item quantity as LiveData, and
 * addItemsToCart and refreshState also drive loadingState. Methods that return a Single leave
 * subscribing to the caller. addItemsToCart and refreshState subscribe here and keep their
 * subscriptions in disposables, which are disposed when the view model is cleared.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.persistance.repository.CartRepository;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The shopping cart: creating it, adding packs, its details and confirmation. The current cart,
 * its item count and the loading state are published as LiveData.
 */
public class CartViewModel extends AndroidViewModel {

    /**
     * Name of the SharedPreferences file that isCartEnabled reads.
     */
    public static final String CONFIGURATION_PREFERENCES = "norsazo_configurations";

    // loading states
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;

    /**
     * One pack to add: quantity of the article, in the colour for tinted packs.
     */
    public static final class CartItem {
        public final int quantity;
        public final String articleNumber;
        public final String colourUid;

        public CartItem(int quantity, String articleNumber, String colourUid) {
            this.quantity = quantity;
            this.articleNumber = articleNumber;
            this.colourUid = colourUid;
        }
    }

    public MainActivity activity;
    public final CartRepository repository;
    /**
     * Same instance as repository, under a second name.
     */
    public final CartRepository cartRepository;
    public final MutableLiveData<ShoppingCart> cart = new MutableLiveData<>();
    /**
     * Sum of the line items' quantities, not the number of lines: two lines of 2 and 3 packs give
     * 5.
     */
    public final MutableLiveData<Integer> cartCount = new MutableLiveData<>(0);
    /**
     * Starts at STATE_IDLE. addItemsToCart moves it to STATE_LOADING and back, and a failed add or
     * refresh sets STATE_ERROR.
     */
    public final MutableLiveData<Integer> loadingState = new MutableLiveData<>(STATE_IDLE);
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CartViewModel(@NonNull Application application) {
        super(application);
        repository = CartRepository.getInstance(application);
        cartRepository = repository;
    }

    /**
     * The market sells online (configuration ecommerceSupported).
     */
    public static boolean isCartEnabled(Context context) {
        // A null context or a missing flag means no cart.
        return context != null && context.getSharedPreferences(CONFIGURATION_PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean("ecommerceSupported", false);
    }

    public static CartItem createCartItem(int quantity, String articleNumber, String colourUid) {
        return new CartItem(quantity, articleNumber, colourUid);
    }

    /**
     * Creates a cart on the server and keeps it as the current cart.
     */
    public Single<ShoppingCart> createCart() {
        // Unlike addToCart, this neither moves to the main thread nor posts the cart, so the
        // result arrives on an io thread.
        return repository.createCart().subscribeOn(Schedulers.io());
    }

    /**
     * Adds quantity packs of the article (in the colour) to the cart; ProductDetailsFragment passes
     * the article number before the colour uid, and its observers show dialogs (main thread).
     */
    public Single<ShoppingCart> addToCart(int quantity, String cartNumber, String cartToken, String articleNumber, String colourUid) {
        // doOnSuccess sits before observeOn, so postCart runs on the io thread; that is why it
        // uses postValue.
        return repository.addLineItem(cartNumber, cartToken, quantity, articleNumber, colourUid)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(this::postCart)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds the items one after another; the cart after the last one becomes the current cart.
     */
    public Disposable addItemsToCart(String cartNumber, String cartToken, List<CartItem> items) {
        setLoadingState(STATE_LOADING);
        // concatMapSingle starts each add only after the previous one finishes, so items go in in
        // list order, and one failure stops the rest. An empty list makes lastOrError fail, which
        // also ends in STATE_ERROR.
        Disposable disposable = Observable.fromIterable(items)
                .concatMapSingle(item -> repository.addLineItem(cartNumber, cartToken, item.quantity, item.articleNumber, item.colourUid))
                .lastOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    updateCart(result);
                    setLoadingState(STATE_IDLE);
                }, throwable -> setLoadingState(STATE_ERROR));
        disposables.add(disposable);
        // Kept for onCleared and also returned, so the caller can cancel it earlier.
        return disposable;
    }

    /** Delivered on the main thread: the screens' observers (e.g. CartDetailsObserver) fill views. */
    public Single<ShoppingCart> getCartDetails(String cartNumber, String cartToken) {
        return repository.getCartDetails(cartNumber, cartToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Delivered on the main thread: CartLoadObserver shows the order on PaymentConfirmationFragment. */
    public Single<ShoppingCart> getOrderDetails(String cartNumber, String cartToken) {
        // Same repository call as getCartDetails; neither of them posts the result to the
        // LiveData.
        return repository.getCartDetails(cartNumber, cartToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ShoppingCart> confirmCart(String cartNumber, String cartToken) {
        // The result arrives on an io thread; the caller picks the thread to observe on.
        return repository.confirmCart(cartNumber, cartToken).subscribeOn(Schedulers.io());
    }

    /**
     * Forgets the current cart (after it was completed).
     */
    public void resetCart() {
        // The stored cart is cleared first and observers then get null; cartCount keeps its last
        // value.
        repository.clearCart();
        cart.postValue(null);
    }

    public void updateCartCount(int count) {
        cartCount.postValue(count);
    }

    public void updateCart(ShoppingCart shoppingCart) {
        postCart(shoppingCart);
    }

    /**
     * Reloads the current cart from the server, if there is one.
     */
    public void refreshState() {
        String cartNumber = repository.storedCartNumber();
        // With no stored cart number, the count drops to 0 and no request is made.
        if (cartNumber == null) {
            updateCartCount(0);
            return;
        }
        // Subscribes on io without observeOn, and postCart's postValue hands the values to the
        // main thread. A failure sets STATE_ERROR and leaves the last cart in place.
        disposables.add(repository.getCartDetails(cartNumber, repository.storedToken())
                .subscribeOn(Schedulers.io())
                .subscribe(this::postCart, throwable -> setLoadingState(STATE_ERROR)));
    }

    public void setLoadingState(int state) {
        loadingState.postValue(state);
    }

    private void postCart(ShoppingCart shoppingCart) {
        cart.postValue(shoppingCart);
        int count = 0;
        if (shoppingCart != null && shoppingCart.getLineItems() != null) {
            for (LineItem item : shoppingCart.getLineItems()) {
                // A line with a null quantity counts as 0, and a null cart or null line list gives
                // 0.
                count += item.getQuantity() == null ? 0 : item.getQuantity();
            }
        }
        cartCount.postValue(count);
    }

    @Override
    protected void onCleared() {
        // Cancels adds and refreshes still running, so they cannot post to this view model after
        // it is cleared.
        disposables.dispose();
        super.onCleared();
    }
}
