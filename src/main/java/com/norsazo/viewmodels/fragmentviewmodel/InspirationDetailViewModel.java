/*
 * Uses the trendsRepository inherited from TrendsViewModel to load one collection's sub
 * collections. The returned Observable is cold, so nothing loads until the caller subscribes.
 * Every emitted list is also posted to trendColours for its observers.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norsazo.entity.colors.TrendsSubCollection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One trend collection: its colour groups, posted to trendColours once loaded.
 */
public class InspirationDetailViewModel extends TrendsViewModel {

    public final MutableLiveData<List<TrendsSubCollection>> trendColours = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public InspirationDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the trend's colour groups; each list is posted to trendColours and handed on. */
    public io.reactivex.Observable<List<TrendsSubCollection>> loadTrendColours(int trendCollectionId) {
        // Uses postValue rather than setValue because the stream runs on the io scheduler. The
        // caller owns the subscription, which is not added to disposables.
        return trendsRepository.getSubCollections(trendCollectionId)
                .subscribeOn(Schedulers.io())
                .doOnNext(trendColours::postValue);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
