/*
 * Routes a deep-link intent stored on the activity to the colour visualizer, a colour detail or a
 * product detail, but only when the consent manager is enabled and consent has been given. The
 * message content is ignored; each call reads activity.deepLinkIntent on the looper passed in.
 * Repository lookups run on the io scheduler, deliver on the main thread and are kept in the
 * activity's disposables. A routed link sets deepLinkHandled and clears the static
 * isDeepLinkHandling flag, while any earlier exit leaves both flags alone.
 */
package com.norsazo.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;


import com.norsazo.ar.views.fragments.SilentErrorConsumer;
import com.norsazo.network.ColourPillarMapper;
import com.norsazo.utils.ActionConsumer;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.ResultConsumer;
import com.norsazo.utils.LorroviaUtils;
import com.norsazo.utils.StringUtils;
import com.norsazo.utils.onetrust.OneTrustConsentChecker;
import com.norsazo.viewmodels.fragmentviewmodel.VisualizerColorViewModel;
import com.norsazo.views.LoadResultConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class DeepLinkHandler extends Handler {
    public final MainActivity activity;

    public DeepLinkHandler(MainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent deepLinkIntent = this.activity.deepLinkIntent;
        // With nothing queued, the call does nothing and the flags stay as they are.
        if(deepLinkIntent == null) {
            return;
        }
        Uri data = deepLinkIntent.getData();
        if(this.activity.consentManager.isEnabled() && data != null) {
            // With no current fragment or no stored consent, the link is dropped and control falls
            // to the end, where deepLinkIntent is set to null.
            if(this.activity.currentFragment != null && OneTrustConsentChecker.hasConsent(this.activity.getApplicationContext())) {
                // The screen is reset and registered dialogs are dismissed before routing; lock
                // mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED.
                this.activity.currentFragment.reset();
                this.activity.binding.drawerLayout.setDrawerLockMode(1);
                DialogRegistry.getInstance().dismissAll();
                // Lorrovia is initialised only after accepted consent, and shown only when
                // initialisation left it enabled.
                if (this.activity.consentManager.isAccepted()) {
                    this.activity.lorroviaUtils.initialize();
                    LorroviaUtils utils = this.activity.lorroviaUtils;
                    if (utils.isEnabled) {
                        utils.show();
                    }
                }

                // The last path segment selects the deep link target
                String lastSegment = data.getPathSegments().isEmpty() ? "" : data.getPathSegments().get(data.getPathSegments().size() - 1);
                // A path with no segments, like an unknown segment, falls through to default and
                // is still marked handled.
                switch (lastSegment) {
                    // For example, a path of /app/visualize yields the segment visualize.
                    case "visualize": {
                        String colorUid = data.getQueryParameter("color_uid");
                        VisualizerColorViewModel viewModel = this.activity.colourDetailViewModel;
                        // The pillar of the colour, then the visualizer on it; an error ends quietly.
                        Disposable disposable = viewModel.colourRepository.getColourPillarNumber(colorUid).toObservable()
                                .map(new ColourPillarMapper(colorUid, 1, viewModel))
                                .doOnNext(new ResultConsumer(this.activity, 2))
                                .doOnError(new SilentErrorConsumer(7))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                        // The empty error consumer passed to subscribe keeps a failure from being
                        // rethrown as an unhandled error, so the pipeline reports only through
                        // ResultConsumer code 2 and SilentErrorConsumer code 7.
                        this.activity.disposables.add(disposable);
                        break;
                    }
                    case "colours": {
                        String colorUid = data.getQueryParameter("color_uid");
                        // Code 0 opens the colour collections and shows the colour deep-link
                        // error when the colour is not found.
                        Disposable disposable = this.activity.colourDetailViewModel.colourRepository.getColorDetail(colorUid)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new LoadResultConsumer(this.activity, 2), Functions.emptyConsumer(),
                                        new DeepLinkCompletionAction(this.activity, 0));
                        // A failed colour lookup is swallowed by the empty error consumer, and
                        // success goes to LoadResultConsumer code 2.
                        this.activity.disposables.add(disposable);
                        break;
                    }
                    case "productdetail": {
                        // The id is read from productID and, when that is blank, from the
                        // lowercase productid. So a link ending in ?productid=42 still yields 42.
                        String productId = data.getQueryParameter("productID");
                        if (StringUtils.isBlank(productId)) {
                            productId = data.getQueryParameter("productid");
                        }
                        // Code 0 switches to the products section and shows the product deep-link
                        // error when the product is not found.
                        Disposable disposable = this.activity.productViewModel.productRepository.getProduct(productId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ActionConsumer(this.activity, 2), Functions.emptyConsumer(),
                                        new ViewUpdateAction(this.activity, 0));
                        // Success goes to ActionConsumer code 2, and an error is swallowed.
                        this.activity.disposables.add(disposable);
                        break;
                    }
                    default:
                        break;
                }

                // The return skips the final line, so a routed link leaves deepLinkIntent in place
                // while this flag is set and the static flag is cleared.
                this.activity.deepLinkHandled = true;
                MainActivity.isDeepLinkHandling = false;
                return;
            }
        }

        // Reached only when routing did not happen: the consent manager is off, there is no URI
        // data, no current fragment, or no consent.
        this.activity.deepLinkIntent = null;
    }
}
