/*
 * Handles two follow-up results. Kind 0 receives a feedback list and loads the passive form whose
 * screen name matches name, styled with the stored theme. Any other kind receives whether an idea
 * name is taken. If it is, the new-idea sheet is reset so the user can edit the name. If not, a
 * MyIdeaName is built and inserted through the fragment's view model, and that subscription is
 * kept in the fragment's disposables.
 */
package com.norsazo.utils;

import android.view.View;

import com.norsazo.entity.feedback.Feedback;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.LoadResultConsumer;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class IdeaCheckConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final String name;
    public final Object extra;

    /**
     * Arguments are target, name, extra, kind. For kind 0, extra is a LorroviaTheme. For any other
     * kind it is an optional idea description String.
     */
    public IdeaCheckConsumer(Object target, String name, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        Boolean exists;
        switch (this.kind) {
            case 0:
                LorroviaUtils lorroviaUtils = (LorroviaUtils) this.target;
                String screenName = this.name;
                LorroviaTheme lorroviaTheme = (LorroviaTheme) this.extra;
                List feedbackList = (List) value;
                // A null or empty list loads nothing.
                if (feedbackList != null && feedbackList.size() > 0) {
                    for (int i = 0; i < feedbackList.size(); i++) {
                        Feedback feedback = (Feedback) feedbackList.get(i);
                        // The comparison ignores case, and only the first match loads a form, with
                        // lorroviaUtils passed as the last argument. A feedback whose screen name
                        // is null throws here.
                        if (feedback != null && feedback.getScreenName().equalsIgnoreCase(screenName)) {
                            lorroviaUtils.lorrovia.loadFeedbackForm(feedback.getPassiveFormId(), null, lorroviaTheme, lorroviaUtils);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                NewIdeaFragment newIdeaFragment = (NewIdeaFragment) this.target;
                String ideaName = this.name;
                String description = (String) this.extra;
                // The emitted value must be a non-null Boolean, since it is unboxed below.
                exists = (Boolean) value;
                // An idea with this name already exists: ask the user for another name
                if (exists.booleanValue()) {
                    newIdeaFragment.showEnterIdeaDialog();
                    NewIdeaFragment.clearChipStrokes(newIdeaFragment.chips);
                    newIdeaFragment.titleText.setVisibility(View.VISIBLE);
                    // The message is built as the "exists" text, then the quoted name, then the
                    // "edit name" text. For the name Kitchen the middle part reads 'Kitchen'.
                    newIdeaFragment.titleText.setText(MarketTexts.getText(newIdeaFragment.getActivity(), "workspace_idea_exists") + "'" + ideaName + "'. " + MarketTexts.getText(newIdeaFragment.getActivity(), "workspace_idea_editName"));
                    // The edit field is pre-filled with the rejected name so the user can change
                    // it rather than retype it.
                    newIdeaFragment.ideaNameEdit.setText(ideaName);
                    newIdeaFragment.addButton.setText(MarketTexts.getText(newIdeaFragment.getActivity(), "workspace_projects_new_continue"));
                    return;
                }
                MyIdeaName myIdeaName = new MyIdeaName();
                myIdeaName.setIdeaName(ideaName);
                // The creation time comes from MarketTexts.currentTimeMillis.
                myIdeaName.setTimeStamp(MarketTexts.currentTimeMillis());
                // With no description, the idea is saved without one.
                if (description != null) {
                    myIdeaName.setIdeaDesc(description);
                }
                // Success of the insert closes the new-idea sheet (LoadResultConsumer kind 6).
                newIdeaFragment.disposables.add(newIdeaFragment.viewModel.insertIdea(myIdeaName)
                        .subscribe(new LoadResultConsumer(newIdeaFragment, 6), io.reactivex.internal.functions.Functions.emptyConsumer()));
                return;
        }
    }
}
