/*
 * Shows the user's order history as a paged list. On the first onCreateView it inflates the layout
 * and gets MyOrdersViewModel scoped to the activity. It then sets up the adapter, points the view
 * model's API service at a base URL read from shared preferences, and subscribes to a Pager fed by
 * OrderHistoryPagingSourceFactory. An OrderHistoryListener updates the progress bar, empty screen
 * and title as pages load. Later onCreateView calls reuse the same binding and repeat none of this
 * setup.
 */
package com.norsazo.views.fragments.myorders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.rxjava2.PagingRx;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.OrderHistoryAdapter;
import com.norsazo.databinding.FragmentMyOrdersBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.ScreenActionConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.MyOrdersViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.OrderHistoryPagingSourceFactory;

import app.ui.callbacks.ClickHandler;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class MyOrdersFragment extends BaseFragment {

    public OrderHistoryAdapter adapter;
    public MyOrdersViewModel viewModel;
    public FragmentMyOrdersBinding binding;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so the adapter, API service and paging
        // subscription are set up once per fragment instance and the same root view is returned
        // each time.
        if (binding == null) {

            binding = (FragmentMyOrdersBinding) DataBindingUtil
                    .inflate(inflater, com.norsazo.de.dulux.R.layout.fragment_my_orders, container, false);
            // Scoped to the activity, so OrderDetailsFragment, which asks requireActivity's
            // provider for the same class, gets this instance with the apiService set here.
            viewModel = new ViewModelProvider(getActivity()).get(MyOrdersViewModel.class);

            binding.myOrdersRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                    false));
            adapter = new OrderHistoryAdapter(requireContext(),
                    new OrderDetailsOpener(this, 8));
            binding.myOrdersRecyclerview.setAdapter(adapter);

            Context context = getContext();
            OrderHistoryListener listener = new OrderHistoryListener(this);
            // The stored base URL gets a "/" appended. For example, a stored value "base" becomes
            // "base/" before ApiServiceFactory builds the service.
            viewModel.apiService = ApiServiceFactory.create(
                    new SharedPreferenceManager(context, "norsazo_configurations", Context.MODE_PRIVATE)
                            .getString("solidusBaseUrl", null) + "/");
            // paged order history, conflated and exposed as a Flowable (PagingRx.getFlowable)
            PagingConfig pagingConfig = new PagingConfig(10);
            OrderHistoryPagingSourceFactory sourceFactory = new OrderHistoryPagingSourceFactory(viewModel, context,
                    listener);
            Flowable publisher = PagingRx.getFlowable(new Pager<>(pagingConfig, sourceFactory));
            // The paged flow is bridged to an RxJava Flowable. The subscription is held in
            // disposables, which onDestroy acts on.
            disposables.add(Flowable.fromPublisher(publisher).subscribe(new ScreenActionConsumer(this, 6)));
        }
        return binding.getRoot();
    }

    /**
     * Subscriptions live until the fragment itself is destroyed rather than stopped, which matches
     * the setup being done only once per instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolBarContainer.imageViewSearch.setOnClickListener(new ClickHandler(this, 11));
    }
}
