/*
 * Only stores the ideas fragment for the sync callbacks, which keeps that fragment reachable for
 * as long as this object lives.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.views.fragments.myideas.MyIdeasFragment;

/**
 * Callback after the favourites/ideas sync: holds the MyIdeasFragment that shows the ideas
 * (SyncResultHandler, SyncIdeasCallback hand their results to it).
 */
public class IdeaSyncCallback {
    public final MyIdeasFragment fragment;

    public IdeaSyncCallback(MyIdeasFragment fragment) {
        this.fragment = fragment;
    }
}
