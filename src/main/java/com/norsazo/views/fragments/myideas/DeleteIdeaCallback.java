/*
 * Reacts to the result of an idea delete request made from MyIdeasFragment. A non-null
 * SpaceResponse logs two analytics events, then runs a ServiceIntentCallable built from the
 * fragment's IdeaViewModel and the idea's MyIdeaName on an io thread. Each value it emits goes to
 * an IdeaDeletedConsumer on the main thread, and a null response does nothing. onError shows the
 * fragment's errorMessage, which onViewCreated assigns.
 */
package com.norsazo.views.fragments.myideas;

import android.os.Bundle;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.IdeaDeletedConsumer;
import com.norsazo.utils.ServiceIntentCallable;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.schedulers.Schedulers;

public final class DeleteIdeaCallback implements ApiHelper.SpaceCallback {
    public final MyIdeasFragment fragment;
    public final MyIdeaCustomClass idea;

    public DeleteIdeaCallback(MyIdeasFragment fragment, MyIdeaCustomClass idea) {
        this.fragment = fragment;
        this.idea = idea;
    }

    @Override
    public final void onSuccess(SpaceResponse spaceResponse) {
        // A null response counts as neither success nor failure, so nothing is logged and nothing
        // is scheduled.
        if (spaceResponse != null) {
            AnalyticsEvents.logApiSuccess("delete_idea_name_api_success");
            String spaceId = this.idea.getMyIdeaName().getSpaceId();
            String ideaName = this.idea.getMyIdeaName().getIdeaName();
            Bundle bundle = new Bundle();
            // Each successful callback covers exactly one idea, so count is fixed at 1.
            bundle.putInt("count", 1);
            bundle.putString("space_id", spaceId);
            bundle.putString("name", ideaName);
            AnalyticsBridge.getInstance().logEvent(bundle, "delete_idea_name_api");

            IdeaViewModel viewModel = fragment.viewModel;
            MyIdeaName myIdeaName = idea.getMyIdeaName();
            // Throws NullPointerException here if the fragment's view model is null, before any
            // work is scheduled.
            viewModel.getClass();
            ServiceIntentCallable callable = new ServiceIntentCallable(viewModel, myIdeaName, 1);
            io.reactivex.Observable source = io.reactivex.Observable.fromCallable(callable)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            IdeaDeletedConsumer consumer = new IdeaDeletedConsumer(5, fragment, idea);
            io.reactivex.functions.Consumer<Object> emptyConsumer = Functions.emptyConsumer();
            io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
            Disposable disposable = new ObservableDoOnEach(source, consumer, emptyConsumer, emptyAction, emptyAction).subscribe();
            // The subscription joins the fragment's disposables, so the fragment's onStop or its
            // next successful ideas load disposes it if the work is still pending.
            fragment.disposables.add(disposable);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        ConsentStateUtils.showMessage(this.fragment.requireContext(),
                this.fragment.errorMessage, false);
    }
}
