/*
 * Receives the ideas list from ApiHelper for MyIdeasFragment. A failure shows the save-error
 * dialog, and a success takes the same steps as the fragment's onIdeasLoaded.
 */
package com.norsazo.views.fragments.myideas;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.utils.ApiHelper;

import java.util.Collections;
import java.util.List;

public final class IdeaLoadCallback implements ApiHelper.IdeasCallback {
    public final MyIdeasFragment fragment;

    public IdeaLoadCallback(MyIdeasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        fragment.showSaveError();
    }

    @Override
    public final void onSuccess(List<MyIdeaCustomClass> list) {
        MyIdeasFragment ideasFragment = this.fragment;
        ideasFragment.ideas.clear();
        ideasFragment.ideas.addAll(list);
        // Sorting newest first runs before updateIdeaList, which then inserts the add tile at
        // index 0, so the tile stays first.
        Collections.sort(ideasFragment.ideas, new IdeaSortComparator(MyIdeasFragment.DEFAULT_SORT));
        this.fragment.updateIdeaList();
        if (this.fragment.binding.searchEditText.getText().toString().length() > 0) {
            ideasFragment.filterIdeas(ideasFragment.binding.searchEditText.getText().toString());
        }
        // Clearing disposes every subscription the fragment still holds, not just the one for this
        // load.
        this.fragment.disposables.clear();
    }
}
