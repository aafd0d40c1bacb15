/*
 * Shows all stores in a vertical RecyclerView. The view model comes from ViewModelProvider, so it
 * is kept across configuration changes, and it holds a LiveData of stores. Every value it gets
 * replaces the list's adapter. Each time the view is created, the stores are loaded again with
 * results on the main thread.
 */
package com.norsazo.views.fragments.stores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.CallbackDispatcher;

import com.norsazo.entity.stores.Store;
import com.norsazo.views.fragments.stores.adapters.StoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * All stores as a vertical list of store cards. The stores reach storeViewModel through
 * CallbackDispatcher (onSearchFinished: listStores, then refreshStores).
 */
public class StoreListFragment extends StoreBaseFragment {
    public StoreViewModel storeViewModel;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops updates once the view is destroyed. A new
        // StoreAdapter is built for each published list.
        storeViewModel.stores.observe(getViewLifecycleOwner(),
                stores -> recyclerView.setAdapter(new StoreAdapter(stores, getActivity())));
        // Results are asked for on the main thread, where LiveData.setValue in refreshStores has
        // to be called.
        loadStores(new CallbackDispatcher(this, 0), true);
    }

    /**
     * The stores shown: listStores is set first, refreshStores shows it.
     */
    public static class StoreViewModel extends ViewModel {
        public List listStores = new ArrayList<>();
        public final MutableLiveData<List<Store>> stores = new MutableLiveData<>();

        public void refreshStores() {
            // A copy is published, so later changes to listStores do not alter the list already
            // shown.
            stores.setValue(new ArrayList<Store>(listStores));
        }
    }
}
