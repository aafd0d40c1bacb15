/*
 * Hands the result of loading ideas to the MyIdeasFragment held by the sync callback: a list goes
 * to onIdeasLoaded, and a failure goes to showSaveError.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaSyncCallback;

import java.util.List;

/**
 * Ideas loaded after a sync (or without one, when login is disabled): the MyIdeasFragment of the
 * sync callback shows them; a failed load shows its save-failure message.
 */
public final class SyncIdeasCallback implements ApiHelper.IdeasCallback {
    public final IdeaSyncCallback syncCallback;

    public SyncIdeasCallback(IdeaSyncCallback syncCallback) {
        this.syncCallback = syncCallback;
    }

    @Override
    public void onSuccess(List<MyIdeaCustomClass> ideas) {
        // The fragment is read through syncCallback at call time; this class does not store it.
        syncCallback.fragment.onIdeasLoaded(ideas);
    }

    @Override
    public void onFailure() {
        syncCallback.fragment.showSaveError();
    }
}
