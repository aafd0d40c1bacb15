/*
 * Gives the paging library a fresh OrderHistoryDataSource each time it asks. Each source is built
 * from the view model's current apiService, the stored token and the listener.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.content.Context;

import androidx.paging.PagingSource;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.orderhistory.OrderHistoryDataSource;

import kotlin.jvm.functions.Function0;

/**
 * Makes the order history paging source of the signed-in user, for the pager.
 */
public final class OrderHistoryPagingSourceFactory implements Function0<PagingSource<Integer, ShoppingCart>> {

    public final MyOrdersViewModel viewModel;
    public final Context context;
    public final OrderHistoryDataSource.Listener listener;

    public OrderHistoryPagingSourceFactory(MyOrdersViewModel viewModel, Context context, OrderHistoryDataSource.Listener listener) {
        this.viewModel = viewModel;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PagingSource<Integer, ShoppingCart> invoke() {
        // Reads apiService and the token on every call rather than once in the constructor, so
        // each new source sees their current values. apiService must be set on the view model
        // before the pager first calls this.
        return new OrderHistoryDataSource(viewModel.apiService, AccountManager.getInstance(context).getToken(), listener);
    }
}
