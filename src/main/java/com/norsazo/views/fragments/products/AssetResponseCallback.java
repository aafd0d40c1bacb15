/*
 * Receives the asset response for a product and, when a space id and a non-empty asset list are
 * both present, requests an idea for that space from the idea repository. onAssetsLoaded stores
 * the response on the fragment and then builds an idea observable that runs on the io scheduler
 * and delivers on the main thread. Each item goes to a DispatchConsumer and any error to a
 * StreamErrorConsumer. The subscription joins the fragment's composite disposable, so disposing
 * that container cancels the request. Failures are reported to analytics only when they are HTTP
 * errors.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.ar.views.fragments.StreamErrorConsumer;
import com.norsazo.datamigrators.DispatchConsumer;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.StringUtils;
import com.norsazo.viewmodels.fragmentviewmodel.IdeasViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public final class AssetResponseCallback implements ApiHelper.AssetListener {
    public final ProductDetailsFragment fragment;
    public final String spaceId;

    public AssetResponseCallback(ProductDetailsFragment productDetailsFragment, String spaceId) {
        fragment = productDetailsFragment;
        this.spaceId = spaceId;
    }

    @Override
    public final void onAssetsLoaded(AssetResponse assetResponse) {
        ProductDetailsFragment productDetailsFragment = fragment;
        String space = spaceId;
        // Stored before the checks, so a null or empty response still replaces any earlier one.
        productDetailsFragment.assetResponse = assetResponse;
        AnalyticsEvents.logApiSuccess("new_idea_asset_product_api_success");
        if (!StringUtils.isEmpty(space) && assetResponse != null && !assetResponse.getAssetsList().isEmpty()) {
            IdeasViewModel ideaViewModel = productDetailsFragment.ideaViewModel;
            io.reactivex.Observable ideaObservable = ideaViewModel.ideaRepository.getMyLoggedInIdeaBySpace(space)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DispatchConsumer dispatchConsumer = new DispatchConsumer(this, 4);
            Consumer<Object> emptyConsumer = Functions.emptyConsumer();
            Action emptyAction = Functions.EMPTY_ACTION;
            ObservableDoOnEach withNext = new ObservableDoOnEach<>(ideaObservable,
                    dispatchConsumer, emptyConsumer, emptyAction, emptyAction);
            StreamErrorConsumer errorLogger = new StreamErrorConsumer(4);
            // The inner doOnEach stage handles onNext and this outer one handles onError; the
            // argument-less subscribe starts the chain.
            Disposable disposable = new ObservableDoOnEach<>(withNext, emptyConsumer, errorLogger, emptyAction, emptyAction).subscribe();
            productDetailsFragment.compositeDisposable.add(disposable);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Other failure types are dropped without any report.
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            AnalyticsEvents.logApiError(httpException.code(), "new_idea_asset_product_api_error", httpException.getMessage());
        }
    }
}
