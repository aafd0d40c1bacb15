/*
 * RxJava consumer with eleven branches selected by kind, each casting the untyped target and the
 * emitted value to whatever that branch needs. Some branches only forward to a static handler.
 * Others react to a subscription starting by showing progress or disabling input, or start
 * follow-up work such as loading trends, opening an image screen or showing a bottom sheet. The
 * casts are only checked when accept runs, so the target, the kind and the upstream value type
 * must agree or the call throws ClassCastException.
 */
package com.norsazo.ar.views.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.utils.AccountManager;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.viewmodels.fragmentviewmodel.TrendsViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.TrendsLocationAnimationCallback;
import com.norsazo.views.fragments.ViewImagesFragment;
import com.norsazo.views.fragments.producttocolours.AllColorsForProducts;

import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

public final class FragmentResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public FragmentResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 0:
                ArFragment.onColoursLoaded((ArFragment) target, (List) argument);
                return;
            case 1:
                CameraFragment.onIdeaIdReceived((String) target, (Long) argument);
                return;
            case 2:
                // The value is a Disposable, the object RxJava hands to subscription callbacks, so
                // this branch reacts to the request starting rather than to its result.
                AccountManager.Listener accountListener = (AccountManager.Listener) target;
                io.reactivex.disposables.Disposable loginSubscription = (io.reactivex.disposables.Disposable) argument;
                // The SignUpTermsConsentFragment is reached through the listener's callback, so
                // the target must really be a RegistrationObserver even though it is typed as
                // AccountManager.Listener.
                com.norsazo.views.fragments.login.LoginCompletionCallback loginCompletionCallback = ((com.norsazo.viewmodels.fragmentviewmodel.RegistrationObserver) accountListener).callback;
                com.norsazo.views.fragments.login.SignUpTermsConsentFragment fragment = loginCompletionCallback.fragment;
                // Input is switched off and the progress view shown while the registration request
                // is in flight.
                fragment.setInputEnabled(false);
                loginCompletionCallback.fragment.binding.progressView.setVisibility(View.VISIBLE);
                return;
            case 3:
                ApiHelper.ErrorCallback errorCallback = (ApiHelper.ErrorCallback) target;
                Throwable throwable = (Throwable) argument;
                // Only the fact of failure reaches the callback; the Throwable itself is not
                // forwarded.
                errorCallback.onError();
                return;
            case 4:
                com.norsazo.utils.orderhistory.OrderHistoryRequest orderHistoryRequest = (com.norsazo.utils.orderhistory.OrderHistoryRequest) target;
                io.reactivex.disposables.Disposable orderSubscription = (io.reactivex.disposables.Disposable) argument;
                // Tells the order-history listener that loading began, at subscription time.
                orderHistoryRequest.listener.onLoadingStarted();
                return;
            case 5:
                com.norsazo.views.fragments.HomeFragment homeFragment = (com.norsazo.views.fragments.HomeFragment) target;
                // Stores the emitted items on the fragment first, then chains a trends request.
                homeFragment.items = (List) argument;
                io.reactivex.disposables.CompositeDisposable homeDisposables = homeFragment.disposables;
                TrendsViewModel trendsViewModel = homeFragment.viewModel;
                // Trends are mapped through TrendsLocationAnimationCallback with kind 4. The
                // result is wrapped in two ObservableDoOnEach layers: the inner one passes each
                // item to ScreenActionConsumer kind 1, and the outer one sends errors to
                // ThrowableConsumer kind 10.
                io.reactivex.Observable trends = trendsViewModel.repository.getAllTrends().map(new TrendsLocationAnimationCallback(trendsViewModel, 4));
                com.norsazo.utils.ScreenActionConsumer trendsConsumer = new com.norsazo.utils.ScreenActionConsumer(homeFragment, 1);
                Consumer<Object> emptyConsumer = Functions.emptyConsumer();
                Action emptyAction = Functions.EMPTY_ACTION;
                ObservableDoOnEach trendsObservable = new ObservableDoOnEach(trends, trendsConsumer, emptyConsumer, emptyAction, emptyAction);
                com.norsazo.datamigrators.ThrowableConsumer errorConsumer = new com.norsazo.datamigrators.ThrowableConsumer(10);
                // Adding the Disposable to the fragment's CompositeDisposable lets the fragment
                // cancel this request when it clears that container.
                homeDisposables.add(new ObservableDoOnEach(trendsObservable, emptyConsumer, errorConsumer, emptyAction, emptyAction).subscribe());
                return;
            case 6:
                ViewImagesFragment viewImagesFragment = (ViewImagesFragment) target;
                String imagePath = (String) argument;
                // The path reaches ViewImageFragment in its arguments Bundle under the key
                // image_path, which the receiving side must read with the same key.
                Bundle bundle = new Bundle();
                bundle.putString("image_path", imagePath);
                // Requires the fragment to be attached to a MainActivity; a null activity or
                // another activity type throws here.
                MainActivity activity = (MainActivity) viewImagesFragment.getActivity();
                Fragment imageFragment = new com.norsazo.views.fragments.ViewImageFragment();
                imageFragment.setArguments(bundle);
                activity.showFragment(imageFragment);
                return;
            case 7:
                com.norsazo.views.fragments.colours.ColourOfTheYearFragment colourFragment = (com.norsazo.views.fragments.colours.ColourOfTheYearFragment) target;
                List ideas = (List) argument;
                // A fresh bottom sheet is created on each emission and stored on the fragment
                // before it is configured, so the fragment holds the sheet it showed last.
                colourFragment.bottomSheet = new com.norsazo.views.MyIdeaNameBottomSheet();
                FragmentManager parentFragmentManager = colourFragment.getFragmentManager();
                com.norsazo.views.MyIdeaNameBottomSheet myIdeaNameBottomSheet = colourFragment.bottomSheet;
                myIdeaNameBottomSheet.ideas = ideas;
                myIdeaNameBottomSheet.listener = colourFragment;
                myIdeaNameBottomSheet.show(parentFragmentManager, "BottomSheet");
                DialogRegistry.getInstance().registerDialogFragment(colourFragment.bottomSheet);
                return;
            case 8:
                com.norsazo.views.fragments.products.ProductDetailsFragment productFragment = (com.norsazo.views.fragments.products.ProductDetailsFragment) target;
                io.reactivex.disposables.Disposable productSubscription = (io.reactivex.disposables.Disposable) argument;
                // Shows the product page's loading view as the request subscribes.
                productFragment.binding.contentLayoutBinding.loadingView.setVisibility(View.VISIBLE);
                return;
            case 9:
                AllColorsForProducts.onColoursLoaded((AllColorsForProducts) target, (List) argument);
                return;
            default:
                // Kind 10 and every higher kind land here and expect a StoreListener target.
                com.norsazo.views.fragments.stores.interfaces.StoreListener storeListener = (com.norsazo.views.fragments.stores.interfaces.StoreListener) target;
                List stores = (List) argument;
                storeListener.onStoresLoaded(stores);
                return;
        }
    }
}
