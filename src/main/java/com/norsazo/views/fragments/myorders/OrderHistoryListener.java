/*
 * Receives the loading callbacks of the order history data source and shows them in
 * MyOrdersFragment's views: the progress bar, the empty screen and the title count. A load error
 * also logs the user out when logged in. Every callback reads fragment.binding, so it needs the
 * fragment's binding to exist, which MyOrdersFragment sets up before creating this listener.
 */
package com.norsazo.views.fragments.myorders;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.model.orderhistory.OrderHistory;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.orderhistory.OrderHistoryDataSource;
import com.norsazo.views.activities.MainActivity;

/**
 * listener for loading order history
 */
public final class OrderHistoryListener implements OrderHistoryDataSource.Listener {

    public final MyOrdersFragment fragment;

    public OrderHistoryListener(final MyOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showLoader() { //NOSONAR
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() { //NOSONAR
        fragment.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideContent() { //NOSONAR
        // Hides only the progress bar, the same as hideLoader. The list and the empty screen are
        // left as they are.
        fragment.binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * called when loading the order history has failed
     */
    @Override
    public void onLoadError() { //NOSONAR
        fragment.binding.progressBar.setVisibility(View.GONE);
        // Logs out only when a user is logged in, and it casts the host activity to MainActivity,
        // so this path needs that activity.
        if (AccountManager.getInstance(fragment.getContext()).isLoggedIn()) {
            ((MainActivity) fragment.getActivity()).logout();
        }
    }

    /**
     * displays the number of orders of the user
     */
    @Override
    public void onHistoryLoaded(@NonNull final OrderHistory ordersHistory) {

        // Stays 0 when pagination is missing or reports a count that is not positive. For example,
        // a total of 3 yields a title of "3 " followed by the items text; missing pagination
        // yields "0 …" with no event logged and the empty screen left unchanged.
        int totalItems = 0;
        if (ordersHistory.getPagination() != null && ordersHistory.getPagination().getTotalItems() > 0) {
            Bundle bundle = new Bundle();
            AnalyticsBridge.getInstance().logEvent(bundle, "open_order_history_listing");
            totalItems = ordersHistory.getPagination().getTotalItems();
        } else if (ordersHistory.getPagination() != null && ordersHistory.getPagination().getTotalItems() == 0) {
            Bundle bundle = new Bundle();
            AnalyticsBridge.getInstance().logEvent(bundle, "open_empty_screen");
            fragment.binding.emptyScreenLayout.setVisibility(View.VISIBLE);
        }

        SpannableStringBuilder title = new SpannableStringBuilder(String.valueOf(totalItems));
        title.append(" ");
        title.append(MarketTexts.getText(fragment.getActivity(), "login_items_text"));
        fragment.binding.myOrdersTitleText.setText(title);
    }
}
