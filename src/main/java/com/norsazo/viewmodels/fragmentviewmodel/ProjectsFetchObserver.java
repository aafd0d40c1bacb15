/*
 * Ignores whether the fetch succeeded and, if the fragment is still added, tells it the ideas
 * changed. The isAdded check keeps a detached fragment from being updated.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.utils.ApiHelper;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;

/**
 * After the ideas (spaces) were fetched from the server, the ideas screen shows them again.
 */
public class ProjectsFetchObserver implements ApiHelper.ResultCallback {
    public final MyIdeasFragment fragment;

    public ProjectsFetchObserver(MyIdeasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean success) {
        if (fragment.isAdded()) {
            fragment.onIdeasChanged();
        }
    }
}
