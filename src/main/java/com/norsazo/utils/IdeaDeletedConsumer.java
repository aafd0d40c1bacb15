/*
 * RxJava Consumer run after an idea is deleted. On the target MyIdeasFragment it shows the deleted
 * message and logs the delete event for the idea held in value. It then reloads the favourite
 * colours and starts a spaces sync whose subscription joins the fragment's disposables.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.framework.base.MessageDialog;
import com.norsazo.viewmodels.fragmentviewmodel.ProjectsFetchObserver;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumers by kind. Kind 5: an idea deleted on the server is gone here too (DeleteIdeaCallback):
 * the "deleted" message, the delete event, then favourites and ideas load again.
 */
public final class IdeaDeletedConsumer implements Consumer<Object> {

    public final int kind;
    public final Object target;
    public final Object value;

    public IdeaDeletedConsumer(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void accept(Object result) {
        MyIdeasFragment fragment = (MyIdeasFragment) target;
        // A fragment no longer attached to an activity gets nothing: no message, no event and no
        // reload.
        if (fragment.getActivity() == null) {
            return;
        }
        new MessageDialog(fragment.getActivity(), MarketTexts.getText(fragment.getContext(), "workspace_projects_deleted")).show();
        MyIdeasFragment.logDeleteEvent((MyIdeaCustomClass) value);
        fragment.loadFavouriteColors();
        // Added to disposables so the sync is cancelled together with the fragment's other
        // subscriptions.
        fragment.disposables.add(ApiHelper.getInstance(fragment.requireActivity())
                .syncSpaces(new ProjectsFetchObserver(fragment)));
    }
}
