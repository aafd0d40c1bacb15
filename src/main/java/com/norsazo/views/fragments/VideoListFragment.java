/*
 * Shows the video list screen. onActivityCreated gets the view model, sets up the host activity's
 * toolbar and navigation bar, and subscribes to all videos from VideoRepository. The load runs on
 * the io scheduler and results arrive on the main thread, where each emission goes to a
 * LoadResultConsumer. The subscription lives in a CompositeDisposable that onStop clears, and
 * onViewCreated gives the list a vertical layout manager.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.analytics.EventTracker;
import com.norsazo.databinding.FragmentVideoListBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.persistance.repository.VideoRepository;
import com.norsazo.viewmodels.fragmentviewmodel.VideoListViewModel;
import com.norsazo.views.LoadResultConsumer;
import com.norsazo.views.activities.MainActivity;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

public class VideoListFragment extends BaseFragment {

    public VideoListViewModel viewModel;
    public FragmentVideoListBinding binding;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
        //SET_TOOLBAR AND NAVBAR
        ((MainActivity) getActivity()).setUpToolbar();
        ((MainActivity) getActivity()).setUpNavBar();

        // subscribeOn moves the repository work off the main thread, and observeOn brings the
        // results back so the consumer runs where views may be changed.
        io.reactivex.Observable videoListSource = VideoRepository.getInstance(viewModel.getAppContext()).getAllVideoList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // ObservableDoOnEach, with empty error and completion handlers, passes each item to the
        // consumer. Calling subscribe() with no arguments leaves errors to RxJava's global error
        // handler.
        Disposable subs = new ObservableDoOnEach<>(videoListSource,
                new LoadResultConsumer(this, 4), Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
        disposables.add(subs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_video_list, container, false);
        // The screen-view event fires on every view creation, including each return from the back
        // stack.
        EventTracker.trackEvent("Screen View", "View", "videos");
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.videoList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

}
