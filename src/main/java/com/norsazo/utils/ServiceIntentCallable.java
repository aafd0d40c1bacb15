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
    public final Parcelable parcelable;

    /**
     * Kind 0 updates an idea through ApiHelper and kind 1 deletes one through IdeaViewModel. Any
     * other kind needs a Context as target and an Intent as parcelable.
     */
    public ServiceIntentCallable(Object obj, Parcelable parcelable, int i) {
        this.kind = i;
        this.target = obj;
        this.parcelable = parcelable;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        String str = null;
        switch (i) {
            case 0:
                return ((ApiHelper) this.target).ideaRepository.updateIdea((MyIdeaName) this.parcelable);
            case 1:
                IdeaViewModel ideaViewModel = (IdeaViewModel) this.target;
                // The analytics event is logged only if deleteIdea returns without throwing. The
                // result is always TRUE.
                ideaViewModel.ideaRepository.deleteIdea((MyIdeaName) this.parcelable);
                AnalyticsBridge.getInstance().logEvent(null, "idea_delete");
                return Boolean.TRUE;
            default:
                return null;
        }
    }
}
