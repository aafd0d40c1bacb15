/*
 * Shows the order confirmation after payment. It reads the cart number, token, merchant reference
 * and final message key from its arguments, starts the order-details load through
 * CartLoadObserver, and draws a four-step progress bar. The fields pollCount, paymentComplete,
 * timer, finalMessage and completeObserver are shared with CartPollTask and CartCompleteObserver,
 * which poll the cart until it is complete or polling runs out. onDestroyView disposes both
 * observers and cancels the timer. Leaving the screen pops the checkout back stack and reports the
 * purchase.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.EventTracker;
import com.norsazo.databinding.FragmentPaymentConfirmationBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.StepProgressItem;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseSheet;
import com.norsazo.framework.base.OnBackPressedListener;
import com.norsazo.framework.base.ScreenCallback;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.datamigrators.DispatchConsumer;

import java.util.ArrayList;
import java.util.Timer;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.observers.DisposableSingleObserver;

public class PaymentConfirmationFragment extends BaseFragment
        implements ScreenCallback, OnBackPressedListener {

    public FragmentPaymentConfirmationBinding binding;
    public BaseSheet errorView;
    public CartViewModel viewModel;
    public AppPreferences appPreferences;
    public String cartNumber;
    public String cartToken;
    public String merchantReference;
    public String finalMessage;
    public CartLoadObserver loadObserver;
    public CartCompleteObserver completeObserver;
    /**
     * A Timer cannot be scheduled again once cancelled. Both onDestroyView and an exhausted
     * CartPollTask cancel this one.
     */
    public Timer timer = new Timer();
    /**
     * Counts the CartPollTask runs that were allowed to fetch; it stops rising at 3.
     */
    public int pollCount = 0;
    /**
     * Set by CartCompleteObserver once the cart reads complete. CartPollTask then fetches no more
     * and skips the pending fallback.
     */
    public boolean paymentComplete = false;

    /**
     * Needs errorView, which exists only after onActivityCreated. errorMessage is a text key
     * looked up through MarketTexts, not the text itself. Both the OK and dismiss buttons leave
     * the screen the way back does, and the secondary view is hidden.
     */
    public static void showError(PaymentConfirmationFragment fragment, String errorMessage) {
        fragment.errorView.show(fragment.getContext(),
            MarketTexts.getText(fragment.getActivity(), errorMessage));
        fragment.errorView.primaryButton.setText(MarketTexts.getText(fragment.getActivity(),
            "workspace_ok"));
        fragment.errorView.secondaryView.setVisibility(View.GONE);
        fragment.errorView.primaryButton.setOnClickListener(view -> fragment.onBackPressed());
        fragment.errorView.dismissButton.setOnClickListener(view -> fragment.onBackPressed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.trackEvent("Screen View", "View", "Order Confirmation Page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept because onActivityCreated and the observers reach the views through
        // it, so it must exist before onActivityCreated runs.
        return (binding = (FragmentPaymentConfirmationBinding) DataBindingUtil.inflate(inflater,
            R.layout.fragment_payment_confirmation,
            container,
            false)).getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // trackPurchase reads the Lorrovia switch from these preferences.
        appPreferences = new AppPreferences(getContext());
        (viewModel = new androidx.lifecycle.ViewModelProvider(this).get(CartViewModel.class)).activity =
            (MainActivity) getActivity();
        errorView = new BaseSheet();
        // Without arguments no order load starts, but the continue button and progress bar below
        // are still set up.
        if (getArguments() != null) {
            cartNumber = getArguments().getString("cart_number");
            cartToken = getArguments().getString("cart_token");
            merchantReference = getArguments().getString("merchant_reference");
            finalMessage = getArguments().getString("ecomm_final_message");

            // The observer is kept in a field so onDestroyView can dispose it. DispatchConsumer
            // runs when the request is subscribed, before any result arrives.
            loadObserver = new CartLoadObserver(PaymentConfirmationFragment.this);
            io.reactivex.Single single =
                viewModel.getOrderDetails(cartNumber, cartToken);
            DispatchConsumer onSubscribe = new DispatchConsumer(this, 8);
            new SingleDoOnSubscribe<>(single, onSubscribe).subscribe(loadObserver);
        }
        // Continue behaves like the back key, so it also pops the checkout stack and reports the
        // purchase.
        binding.continueButton.setOnClickListener(view -> onBackPressed());
        ArrayList<StepProgressItem> progressItemList = new ArrayList<>();
        // All four steps get the same state 1 here, whereas PaymentFragment passes 1, 1, 0 and -1
        // for the same titles.
        progressItemList.add(
            new StepProgressItem(MarketTexts.getText(getContext(), "ecommerce_addressstagetitle"), 1));
        progressItemList.add(
            new StepProgressItem(MarketTexts.getText(getContext(), "ecommerce_deliverystagetitle"), 1));
        progressItemList.add(
            new StepProgressItem(MarketTexts.getText(getContext(), "ecommerce_paymentstagetitle"), 1));
        progressItemList.add(
            new StepProgressItem(MarketTexts.getText(getContext(), "ecommerce_confirmationstagetitle"), 1));
        HorizontalStepView stepView = binding.stepView;
        stepView.steps = progressItemList;
        stepView.stepsIndicator.setStepNum(progressItemList);
        stepView.textSize = 10;
        stepView.stepsIndicator.setCompletedLineColor(R.color.textmenu);
        stepView.stepsIndicator.setUnCompletedLineColor(R.color.textmenu);
        stepView.completedTextColor = R.color.white;
        stepView.uncompletedTextColor = R.color.white;
        Context context = getContext();
        Drawable completedIcon = ContextCompat.getDrawable(context, R.drawable.ic_cart_state_completed);
        stepView.stepsIndicator.setCompleteIcon(completedIcon);
        Drawable defaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_cart_state_incomplete);
        stepView.stepsIndicator.setDefaultIcon(defaultIcon);
        Drawable currentIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_current_cart_state);
        stepView.stepsIndicator.setCurrentIcon(currentIcon);

    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsBridge.getInstance()
            .setScreenName(PaymentConfirmationFragment.class, "order_confirmation");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DisposableSingleObserver observer = loadObserver;
        // Disposing stops a result that arrives after the view is gone from reaching the observer.
        if (observer != null && !observer.isDisposed()) {
            loadObserver.dispose();
        }
        // The same for a poll's cart request still in flight.
        if (completeObserver != null && !completeObserver.isDisposed()) {
            completeObserver.dispose();
        }
        // Stops future CartPollTask runs. Cancelling a Timer that CartPollTask has already
        // cancelled has no further effect.
        timer.cancel();
    }

    @Override
    public boolean onBackPressed() {
        // POP_BACK_STACK_INCLUSIVE removes the entry named ecommerce_fragment as well as
        // everything above it. PaymentFragment.navigateToConfirmation passes that same string to
        // addFragment.
        getFragmentManager().popBackStack("ecommerce_fragment", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        trackPurchase();
        // Returning true reports the back press as handled.
        return true;
    }

    @Override
    public void trackPurchase() {
        // Sent only when the fragment is attached and Lorrovia is enabled in the preferences.
        if (getActivity() != null && appPreferences.isLorroviaEnabled()) {
            ((MainActivity) getActivity()).lorroviaUtils.sendEvent("ecommPurchase");
        }
    }

}
