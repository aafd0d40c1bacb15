/*
 * Runs the final checkout step. It loads the cart into a summary with CartDetailsObserver, and the
 * confirm button calls submitPayment. For a signed-in user with a valid token, the cart is first
 * assigned to that account and PaymentStatusObserver then calls fetchConfirmation; otherwise
 * fetchConfirmation runs at once. The payment result comes back through onActivityResult, which
 * either opens PaymentConfirmationFragment with a message key or shows the error layout. Only the
 * assign request lives in disposables, cleared in onStop; the details and confirm observers are
 * disposed in onDestroyView.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norsazo.databinding.FragmentPaymentBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.StepProgressItem;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.ScreenCallback;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;
import com.norsazo.model.shoppingcart.cart.PaymentResponse;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.ActionConsumer;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.LocaleUtils;
import com.norsazo.utils.LorroviaUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.datamigrators.DispatchRunnable;
import com.norsazo.viewmodels.LorroviaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.activities.DeepLinkCompletionAction;
import com.norsazo.views.activities.ViewUpdateAction;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.AnalyticsEvents;
import com.google.gson.Gson;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class PaymentFragment extends BaseFragment implements ScreenCallback {

    public FragmentPaymentBinding binding;
    /**
     * Holds only paymentStatusObserver.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public AppPreferences appPreferences;
    public CartViewModel viewModel;
    public String cartNumber;
    public String cartToken;
    public CartDetailsObserver cartDetailsObserver;
    public ConfirmObserver confirmObserver;
    public PaymentStatusObserver paymentStatusObserver;
    /**
     * Read in onViewCreated and shown by PaymentStatusObserver when assigning the cart fails.
     */
    public String questionnaireError;

    public final void fetchConfirmation() {

        // Kept in a field so onDestroyView can dispose it; each call replaces the previous
        // reference.
        confirmObserver = new ConfirmObserver(PaymentFragment.this);
        // The locale argument is the app language plus "-DE", so a language of "en" sends "en-DE".
        // The call itself runs on the io scheduler.
        io.reactivex.Single single = viewModel.repository
                .confirmOrder(cartNumber, "v69", cartToken,
                        LocaleUtils.getLanguage() + "-" + "de".toUpperCase())
                .subscribeOn(Schedulers.io());
        // Results are moved to the main thread, so ConfirmObserver runs there.
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        SingleObserveOn observed =
                new SingleObserveOn<>(single, mainScheduler);
        ActionConsumer onSubscribe = new ActionConsumer(this, 9);
        SingleDoOnSubscribe subscribed =
                new SingleDoOnSubscribe<>(observed, onSubscribe);
        DeepLinkCompletionAction finallyAction = new DeepLinkCompletionAction(this, 3);
        // SingleDoFinally wraps the whole chain, so DeepLinkCompletionAction runs after
        // ConfirmObserver has received the result or error, or when the request is disposed.
        // ActionConsumer runs at subscription.
        new SingleDoFinally<>(subscribed, finallyAction).subscribe(confirmObserver);

    }

    /** Try again after a failed load or payment request. */
    public final void retryPayment() {
        // Retrying repeats the whole submit path, so the login and network checks run again and
        // another add_payment_info event is logged.
        submitPayment();
    }

    /** A failed request: the retry view replaces the content (or the content comes back). */
    public final void showFailedError(boolean failed) {
        // CartDetailsObserver.onError passes true; false brings the content back.
        binding.retryLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(failed ? View.GONE : View.VISIBLE);
    }

    public final void navigateToConfirmation(String merchantReference, String finalMessage) {
        // These keys must match the ones PaymentConfirmationFragment reads in onActivityCreated.
        // merchantReference and finalMessage come from onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("cart_number", cartNumber);
        bundle.putString("cart_token", cartToken);
        bundle.putString("merchant_reference", merchantReference);
        bundle.putString("ecomm_final_message", finalMessage);
        // Added under ecommerce_fragment, the name PaymentConfirmationFragment pops inclusively
        // when leaving.
        Fragment fragment = new PaymentConfirmationFragment();
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).addFragment(fragment, "ecommerce_fragment");
    }

    public final void submitPayment() {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", cartToken);
        // transaction_id is the cart token here, while onActivityResult logs the cart number under
        // the same key.
        AnalyticsBridge.getInstance().logEvent(bundle, "add_payment_info");

        AccountManager accountManager = AccountManager.getInstance(getContext());

        // Both a login and a valid token are needed to assign the cart to the account; otherwise
        // the order is confirmed directly without that step.
        if (accountManager.isLoggedIn() && accountManager.hasValidToken()) {
            // Offline, only a message is shown and no request starts.
            if (ConsentStateUtils.isNetworkAvailable(requireContext())) {
                String token = accountManager.getToken();
                paymentStatusObserver = new PaymentStatusObserver(PaymentFragment.this);
                io.reactivex.Single single = viewModel.repository
                        .assignCartToUser(cartNumber, token)
                        .subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                SingleObserveOn observed =
                        new SingleObserveOn<>(single, mainScheduler);
                ActionConsumer onSubscribe = new ActionConsumer(this, 9);
                SingleDoOnSubscribe subscribed =
                        new SingleDoOnSubscribe<>(observed, onSubscribe);
                ViewUpdateAction finallyAction = new ViewUpdateAction(this, 2);
                new SingleDoFinally<>(subscribed, finallyAction)
                        .subscribe(paymentStatusObserver);

                // Registered so onStop can cancel the assign request. The confirm request that
                // PaymentStatusObserver starts afterwards is not in this container.
                disposables.add(paymentStatusObserver);
            } else {
                ConsentStateUtils.showMessage(requireContext(),
                        MarketTexts.getText(getContext(), "login_error_network_status"), null);
            }
        } else {
            fetchConfirmation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept because the observers and onActivityCreated reach the views through the binding.
        return (binding = (FragmentPaymentBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_payment, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        questionnaireError = MarketTexts.getText(getContext(), "golden_questionnaire_error_msg2");
    }

    @Override
    public void onStop() {
        super.onStop();
        if(disposables != null) {
            // clear disposes the assign request but, unlike dispose, leaves the container usable
            // for the next submit after a restart.
            disposables.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appPreferences = new AppPreferences(getContext());
        // Clears the pending Lorrovia event only when Lorrovia is enabled in both preference
        // checks and the helper still holds an activity.
        if (getActivity() != null && appPreferences.isLorroviaEnabled()) {
            LorroviaUtils lorroviaUtils = ((MainActivity) getActivity()).lorroviaUtils;
            MainActivity activity = (MainActivity) lorroviaUtils.activity;
            if (lorroviaUtils.preferences.isLorroviaEnabled() && activity != null) {
                LorroviaViewModel lorroviaViewModel = lorroviaUtils.lorroviaViewModel;
                lorroviaViewModel.eventName = "";
                lorroviaViewModel.eventTriggered = false;
            }
        }
        (viewModel = new androidx.lifecycle.ViewModelProvider(this).get(CartViewModel.class)).activity =
                (MainActivity) getActivity();
        AnalyticsBridge.getInstance()
                       .setScreenName(PaymentFragment.class, "checkout_final_confirmation");
        // Without arguments, cartNumber and cartToken stay null and no summary load starts; the
        // listeners and progress bar are still set up.
        if (getArguments() != null) {
            cartNumber = getArguments().getString("cart_number");
            String token = cartToken = getArguments().getString("cart_token");

            // CartDetailsObserver fills the summary and may rewire the confirm button once the
            // cart is in the confirm state.
            cartDetailsObserver = new CartDetailsObserver(PaymentFragment.this);
            io.reactivex.Single single = viewModel.getCartDetails(cartNumber, token);
            ActionConsumer onSubscribe = new ActionConsumer(this, 9);
            SingleDoOnSubscribe subscribed =
                    new SingleDoOnSubscribe<>(single, onSubscribe);
            // DispatchRunnable runs after the result has been delivered or the request disposed.
            DispatchRunnable finallyAction = new DispatchRunnable(this, 1);
            new SingleDoFinally<>(subscribed, finallyAction)
                    .subscribe(cartDetailsObserver);
        }
        // Enabled before the cart loads. CartDetailsObserver later sets the same action again,
        // together with its localized label.
        binding.confirmButton.setOnClickListener(view -> submitPayment());
        // Both edit buttons and the back button return through the activity's back handling.
        binding.editDeliveryButton.setOnClickListener(view -> getActivity().onBackPressed());
        binding.termsCheckBox.setOnCheckedChangeListener(new TermsCheckedListener(this, 1));
        binding.editAddressButton.setOnClickListener(view -> getActivity().onBackPressed());
        binding.backButton.setOnClickListener(view -> PaymentFragment.this.getActivity().onBackPressed());
        // The summary (items and total) opens the order summary sheet, the delivery method its delivery sheet.
        binding.summaryLayout.setOnClickListener(new app.ui.callbacks.FragmentActionClickListener(this, 11));
        binding.shippingMethodText.setOnClickListener(new app.ui.callbacks.ClickDispatcher(this, 40));
        // State values are 1, 1, 0 and -1 for address, delivery, payment and confirmation;
        // PaymentConfirmationFragment sets all four to 1.
        ArrayList<StepProgressItem> progressItemList = new ArrayList<>();
        progressItemList.add(
            new StepProgressItem(MarketTexts.getText(getContext(), "ecommerce_addressstagetitle"),
                                 1));
        progressItemList.add(
            new StepProgressItem(MarketTexts.getText(getContext(), "ecommerce_deliverystagetitle"),
                                 1));
        progressItemList.add(
            new StepProgressItem(MarketTexts.getText(getContext(), "ecommerce_paymentstagetitle"),
                                 0));
        progressItemList.add(
            new StepProgressItem(MarketTexts.getText(getContext(), "ecommerce_confirmationstagetitle"),
                                 -1));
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
    public void onDestroyView() {
        super.onDestroyView();
        DisposableSingleObserver detailsObserver = cartDetailsObserver;
        // Stops a pending cart-details result from reaching its observer after the view is gone.
        if (detailsObserver != null && !detailsObserver.isDisposed()) {
            cartDetailsObserver.dispose();
        }
        DisposableSingleObserver orderObserver = confirmObserver;
        // The same applies to a confirm request still in flight; paymentStatusObserver is handled
        // by onStop instead.
        if (orderObserver != null && !orderObserver.isDisposed()) {
            confirmObserver.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment_result extra decides the outcome; requestCode and resultCode are not
        // checked.
        if (data != null && data.getStringExtra("payment_result") != null) {
            String result = data.getStringExtra("payment_result");
            // A plain result string keeps the cart number as the merchant reference.
            String merchantReference = cartNumber;
            // A result starting with { is parsed as a PaymentResponse JSON object, whose result
            // code and merchant reference replace the defaults.
            if (result.startsWith("{")) {
                Gson gson = new Gson();
                PaymentResponse paymentResponse = gson.fromJson(result,
                                                                                  PaymentResponse.class);
                result = paymentResponse.getResultCode();
                merchantReference = paymentResponse.getMerchantReference();
            }
            // For example, "Pending" logs checkout_success and opens the confirmation with the
            // pending message. A result matching no case does nothing.
            switch (result) {
                case "Authorised": {
                    Bundle bundle = new Bundle();
                    bundle.putString("transaction_id", cartNumber);
                    bundle.putString("api_response", result);
                    AnalyticsBridge.getInstance()
                                   .logEvent(bundle, "checkout_success");
                    navigateToConfirmation(merchantReference,
                                           "ecommerce_order_confirmation_msg");
                    break;
                }
                // Received and Pending are both treated as a successful checkout that is still
                // pending.
                case "Received":
                case "Pending": {
                    Bundle bundle = new Bundle();
                    bundle.putString("transaction_id", cartNumber);
                    bundle.putString("api_response", result);
                    AnalyticsBridge.getInstance()
                                   .logEvent(bundle, "checkout_success");
                    navigateToConfirmation(merchantReference,
                                           "ecommerce_payment_pending_msg");
                    break;
                }
                case "Refused":
                // The error layout replaces the payment content, and the user stays on this
                // screen.
                case "Error": {
                    AnalyticsEvents.logCheckoutFailure(cartNumber, result);
                    binding.paymentErrorLayout.setVisibility(View.VISIBLE);
                    binding.paymentContentLayout.setVisibility(View.GONE);
                    break;
                }
                // A cancel only logs the failure and leaves the screen as it is.
                case "Cancelled": {
                    AnalyticsEvents.logCheckoutFailure(cartNumber, result);
                    break;
                }
            }
        }
    }
}
