/*
 * Feeds Paging with order history pages. loadSingle turns the paging key into a page number,
 * builds an OrderHistoryRequest for it, and maps the answer into a Page with previous and next
 * keys. The request reports to the listener on the main thread. A failure becomes a
 * LoadResult.Error rather than an error of the Single.
 */
package com.norsazo.utils.orderhistory;

import androidx.annotation.NonNull;
import androidx.paging.PagingState;
import androidx.paging.rxjava2.RxPagingSource;

import com.norsazo.model.orderhistory.OrderHistory;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.network.CommerceApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the signed-in user's order history (page numbers from 1), from the commerce server.
 * The listener hears when loading starts, each loaded page's history, and failures.
 */
public class OrderHistoryDataSource extends RxPagingSource<Integer, ShoppingCart> {

    public static final int PAGE_SIZE = 10;

    /**
     * Told about the order history load.
     */
    public interface Listener {
        void showLoader();

        void hideLoader();

        void hideContent();

        void onLoadError();

        void onHistoryLoaded(@NonNull OrderHistory orderHistory);

        /**
         * By default, the start of a load only shows the loader.
         */
        default void onLoadingStarted() {
            showLoader();
        }
    }

    public final CommerceApi api;
    public final String token;
    public final Listener listener;

    public OrderHistoryDataSource(CommerceApi api, String token, Listener listener) {
        this.api = api;
        this.token = token;
        this.listener = listener;
    }

    @Override
    public Single<LoadResult<Integer, ShoppingCart>> loadSingle(@NonNull LoadParams<Integer> params) {
        // The first load has no key and starts at page 1; the page size is Paging's load size, not
        // PAGE_SIZE.
        int page = params.getKey() == null ? 1 : params.getKey();
        OrderHistoryRequest request = new OrderHistoryRequest(api, token, page, params.getLoadSize(), listener);
        return request.load()
                .subscribeOn(Schedulers.io())
                .map(history -> toResult(history, page))
                .onErrorReturn(LoadResult.Error::new);
    }

    static LoadResult<Integer, ShoppingCart> toResult(OrderHistory history, int page) {
        List<ShoppingCart> orders = history.getOrders() == null ? new ArrayList<>() : history.getOrders();
        // Without pagination data, the current page is treated as the last one.
        int totalPages = history.getPagination() == null ? page : history.getPagination().getTotalPages();
        // A next key is set only while pages remain and this page had orders: page 2 of 3 with
        // orders gives 3, and page 3 of 3 gives null, which ends the list.
        Integer next = page < totalPages && !orders.isEmpty() ? page + 1 : null;
        Integer previous = page > 1 ? page - 1 : null;
        return new LoadResult.Page<>(orders, previous, next);
    }

    @Override
    public Integer getRefreshKey(@NonNull PagingState<Integer, ShoppingCart> state) {
        // Returning null makes a refresh start again from page 1.
        return null;
    }
}
