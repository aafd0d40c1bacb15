/*
 * Lists inspiration trends: the view model's repository loads all trends on the io scheduler, maps
 * them, and delivers the result to a consumer on the main thread. onViewCreated sets the list's
 * layout manager and onActivityCreated, which runs after it, starts the load. The disposable
 * container and item list are created with the fragment, and onStop clears the container, dropping
 * a load that has not delivered yet.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.InspirationAdapter;
import com.norsazo.analytics.EventTracker;
import com.norsazo.databinding.FragmentInspirationBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.viewmodels.fragmentviewmodel.InspirationViewModel;
import com.norsazo.views.LoadResultConsumer;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

import java.util.ArrayList;

public class InspirationFragment extends BaseFragment
        implements InspirationAdapter.Listener {

    public CompositeDisposable disposables;
    /**
     * Created empty with the fragment and not reassigned in this class.
     */
    public ArrayList<InspirationModelWithColourList> inspirationItems;
    public FragmentInspirationBinding binding;

    public InspirationFragment() {
        // Made in the constructor so both exist before any lifecycle call and outlive a rebuilt
        // view; clear() in onStop leaves this container usable.
        disposables = new CompositeDisposable();
        inspirationItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspiration, container, false);

        // Tracked each time the view is inflated, so returning to a rebuilt view counts again.
        EventTracker.trackEvent("Screen View", "View", "inspiration");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InspirationViewModel viewModelInspirations = new ViewModelProvider(this).get(InspirationViewModel.class);

        io.reactivex.Observable observable =
                viewModelInspirations.repository.getAllTrends()
                        .map(new TrendsLocationAnimationCallback(viewModelInspirations, 4))
                        .onErrorReturnItem(new ArrayList<>())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        // LoadResultConsumer kind 3 receives the mapped result on the main thread.
        LoadResultConsumer trendsConsumer = new LoadResultConsumer(this, 3);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        Disposable disposable = new ObservableDoOnEach<>(observable, trendsConsumer,
                emptyConsumer, emptyAction, emptyAction).subscribe();

        // Kept so onStop can drop a load still running; since the load only starts here, a stop
        // before delivery means no new load until this method runs again.
        disposables.add(disposable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).showToolbar();

        // Only the layout manager is set here; this method attaches no adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onStop() {
        super.onStop();

        if (disposables != null) {
            disposables.clear();
        }
    }

}
