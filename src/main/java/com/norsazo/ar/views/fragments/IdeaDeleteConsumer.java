/*
 * Consumer with two uses chosen by kind. Kind 0 forwards an emitted Long, with the stored colour
 * and idea name, to CameraFragment.onIdeaSaved. Any other kind finishes an idea deletion on a
 * MyIdeasFragment: it shows a confirmation message, logs the event, closes the dialog and
 * refreshes the data.
 */
package com.norsazo.ar.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaVisualizationColour;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;

import io.reactivex.functions.Consumer;

public final class IdeaDeleteConsumer implements Consumer {
    public final int kind;
    public final BaseFragment target;
    public final Object first;
    public final Object second;

    public IdeaDeleteConsumer(BaseFragment target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 0:
                CameraFragment.onIdeaSaved((CameraFragment) target, (MyIdeaVisualizationColour) first, (MyIdeaName) second, (Long) argument);
                return;
            default:
                com.norsazo.views.fragments.myideas.MyIdeasFragment ideasFragment = (com.norsazo.views.fragments.myideas.MyIdeasFragment) target;
                MyIdeaCustomClass idea = (MyIdeaCustomClass) first;
                // The second payload must be an AlertDialog; it is dismissed and then removed from
                // DialogRegistry so the registry stops tracking it.
                Dialog dialog = (AlertDialog) second;
                Boolean deleted = (Boolean) argument;
                new com.norsazo.framework.base.MessageDialog(ideasFragment.getActivity(), MarketTexts.getText(ideasFragment.getContext(), "workspace_projects_deleted")).show();
                com.norsazo.views.fragments.myideas.MyIdeasFragment.logDeleteEvent(idea);
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
                // After the delete, favourite colours are reloaded and spaces are re-synced
                // through ApiHelper, and the fragment keeps the sync's Disposable.
                ideasFragment.loadFavouriteColors();
                ideasFragment.disposables.add(ApiHelper.getInstance(ideasFragment.requireActivity()).syncSpaces(new com.norsazo.viewmodels.fragmentviewmodel.ProjectsFetchObserver(ideasFragment)));
                return;
        }
    }
}
