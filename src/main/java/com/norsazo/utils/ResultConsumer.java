/*
 * Routes an RxJava result to one of several screens by kind. Kind 0 handles a login error, telling
 * a 404 apart from other failures. Kinds 2 to 5 build or refresh list and visualiser UIs from the
 * emitted data. Kinds 1, 6, 8 and the default ignore the value and only reset cart state or show a
 * progress bar. The target is cast to the type each branch expects, so a kind and target that do
 * not match fail with ClassCastException when a value arrives.
 */
package com.norsazo.utils;

import android.os.Bundle;
import android.util.Pair;

import com.norsazo.adapters.ColorListAdapter;
import com.norsazo.adapters.ColorPaletteAdapter;
import com.norsazo.adapters.IdeaListAdapter;
import com.norsazo.ar.views.fragments.BottomSheetChildFragment;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.LoginResultHandler;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColorListFragment;
import com.norsazo.views.fragments.colours.ColorPillarFragment;
import com.norsazo.views.fragments.login.LoginFlowCallback;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.myideas.IdeaDialogFragment;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;
import com.norsazo.views.fragments.products.ComparisonFragment;
import com.norsazo.views.fragments.shoppingcart.ShippingMethodFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import app.common.lib.core.utils.ui.tasks.PillarScrollTask;

import io.reactivex.functions.Consumer;
import retrofit2.HttpException;

public final class ResultConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        IdeaDialogFragment ideaDialogFragment;
        ArrayList colors;
        switch (this.kind) {
            case 0:
                // Reaching the login screen needs this callback to be a LoginResultHandler whose
                // listener is a LoginFlowCallback.
                AccountManager.Callback callback = (AccountManager.Callback) this.target;
                Throwable error = (Throwable) value;
                // Any failure but a 404 (an HTTP error, or no answer at all) enables the buttons
                // again and shows the login error.
                if (!(error instanceof HttpException) || ((HttpException) error).code() != 404) {
                    LoginFlowCallback flowCallback = (LoginFlowCallback) ((LoginResultHandler) callback).listener;
                    LoginFragment loginFragment = flowCallback.fragment;
                    loginFragment.setButtonsEnabled(true);
                    // 8 is View.GONE.
                    flowCallback.fragment.binding.progressView.setVisibility(8);
                    CommonUtils.showError(flowCallback.fragment.requireContext(), flowCallback.fragment.loginError, false);
                    return;
                }
                // 404: hide the progress and show the not-found view
                LoginFlowCallback notFoundCallback = (LoginFlowCallback) ((LoginResultHandler) callback).listener;
                LoginFragment notFoundFragment = notFoundCallback.fragment;
                notFoundFragment.setButtonsEnabled(true);
                notFoundCallback.fragment.binding.progressView.setVisibility(8);
                // 0 is View.VISIBLE. Unlike other failures, a 404 shows no error dialog.
                notFoundCallback.fragment.binding.notFoundView.setVisibility(0);
                return;
            case 1:
                CartViewModel cartViewModel = (CartViewModel) this.target;
                // The emitted value is ignored. The state is refreshed before loading is set back
                // to STATE_IDLE.
                cartViewModel.refreshState();
                cartViewModel.setLoadingState(CartViewModel.STATE_IDLE);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Pair pair = (Pair) value;
                VisualizerFragment visualizerFragment = new VisualizerFragment();
                Bundle bundle = new Bundle();
                // pair.first is the selected position and pair.second is the colour collection,
                // copied into a new ArrayList for the bundle.
                bundle.putInt("selectedPosition", ((Integer) pair.first).intValue());
                bundle.putBoolean("deeplink_triggered", true);
                bundle.putParcelableArrayList("colorList", new ArrayList<>((Collection) pair.second));
                visualizerFragment.setArguments(bundle);
                mainActivity.replaceFragment(visualizerFragment);
                return;
            case 3:
                ColorPillarFragment colorPillarFragment = (ColorPillarFragment) this.target;
                List pillarColors = (List) value;
                ColorPaletteAdapter colorPillarAdapter = new ColorPaletteAdapter(pillarColors,
                        colorPillarFragment,
                        colorPillarFragment.getTargetFragment() != null && colorPillarFragment.getTargetFragment() instanceof BottomSheetChildFragment);
                colorPillarFragment.binding.colorPillarList.setAdapter(colorPillarAdapter);
                colorPillarFragment.binding.colorPillarList.scrollToPosition(colorPillarFragment.position);
                // Kind 4 of PillarScrollTask is posted 100 ms later, after the adapter has been
                // attached.
                colorPillarFragment.binding.colorPillarList.postDelayed(new PillarScrollTask(colorPillarFragment, 4), 100L);
                return;
            case 4:
                ColorListFragment colorListFragment = (ColorListFragment) this.target;
                List newColors = (List) value;
                // New colours are appended to the existing list rather than replacing it, so
                // repeated emissions accumulate.
                colorListFragment.colors.addAll(newColors);
                colors = colorListFragment.colors;
                colorListFragment.binding.progressView.setVisibility(8);
                colorListFragment.binding.colorList.setVisibility(0);
                colorListFragment.binding.colorList.setLayoutManager(colorListFragment.layoutManager);
                ColorListAdapter colorListAdapter = colorListFragment.adapter;
                // The adapter is given the fragment's own list object, so later changes to colors
                // also reach the adapter.
                colorListAdapter.items = colors;
                colorListAdapter.notifyDataSetChanged();
                colorListFragment.binding.colorList.setAdapter(colorListFragment.adapter);
                return;
            case 5:
                ideaDialogFragment = (IdeaDialogFragment) this.target;
                IdeaListAdapter ideaListAdapter = ideaDialogFragment.adapter;
                ArrayList ideaList = ideaDialogFragment.ideaList;
                // The value is ignored. Clearing first stops the adapter's ideas from doubling
                // when they are replaced by the fragment's ideaList.
                ideaListAdapter.ideas.clear();
                ideaListAdapter.ideas.addAll(ideaList);
                ideaDialogFragment.adapter.notifyDataSetChanged();
                return;
            case 6:
                PaintEstimateFragment paintEstimateFragment = (PaintEstimateFragment) this.target;
                paintEstimateFragment.binding.progressLayout.progressBar.setVisibility(0);
                return;
            case 7:
                // The fragment's static helper does the work, taking the fragment and the emitted
                // list.
                ComparisonFragment.addComparisonColorsList((ComparisonFragment) this.target, (List) value);
                return;
            case 8:
                ShippingMethodFragment shippingMethodFragment = (ShippingMethodFragment) this.target;
                shippingMethodFragment.binding.progressLayout.progressBar.setVisibility(0);
                return;
            default:
                ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) this.target;
                shoppingCartFragment.binding.progressLayout.progressBar.setVisibility(0);
                return;
        }
    }
}
