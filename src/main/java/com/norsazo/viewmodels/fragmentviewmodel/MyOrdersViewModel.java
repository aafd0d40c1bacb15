/*
 * Plain holder: apiService stays null until the screen assigns it, and
 * OrderHistoryPagingSourceFactory reads it for each new source.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import androidx.lifecycle.ViewModel;

import com.norsazo.network.CommerceApi;

/**
 * Order history and order details; apiService is set by the screen from solidusBaseUrl.
 */
public class MyOrdersViewModel extends ViewModel {

    public CommerceApi apiService;
}
