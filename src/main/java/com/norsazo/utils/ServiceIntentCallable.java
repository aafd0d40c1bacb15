/*
 * Wraps one piece of idea storage work in a Callable, so it runs only when call() is invoked. Kind
 * 0 returns whatever updateIdea returns.
 */
package com.norsazo.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Parcelable;
import android.util.Log;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

import java.util.concurrent.Callable;

public final class ServiceIntentCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Parcelable idea;

    /**
     * Kind 0 updates an idea through ApiHelper and kind 1 deletes one through IdeaViewModel. Any
     * other kind returns null.
     */
    public ServiceIntentCallable(Object target, Parcelable idea, int kind) {
        this.kind = kind;
        this.target = target;
        this.idea = idea;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ((ApiHelper) this.target).ideaRepository.updateIdea((MyIdeaName) this.idea);
            case 1:
                IdeaViewModel ideaViewModel = (IdeaViewModel) this.target;
                // If deleteIdea throws, the exception propagates and the delete event is not
                // logged.
                ideaViewModel.ideaRepository.deleteIdea((MyIdeaName) this.idea);
                AnalyticsBridge.getInstance().logEvent(null, "idea_delete");
                // TRUE is returned whenever deleteIdea returns normally, because its result is not
                // checked.
                return Boolean.TRUE;
            default:
                return null;
        }
    }
}
