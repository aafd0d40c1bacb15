package com.norsazo.utils;

import com.norsazo.entity.feedback.Feedback;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme;

import java.util.List;

import io.reactivex.functions.Consumer;
import com.norsazo.views.LoadResultConsumer;

public final class IdeaCheckConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final String name;
    public final Object extra;

    /**
     * Arguments are target, name, extra, kind. For kind 0, extra is a LorroviaTheme. For any other
     * kind it is an optional idea description String.
     */
    public IdeaCheckConsumer(Object obj, String str, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.name = str;
        this.extra = obj2;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool;
        switch (this.kind) {
            case 0:
                LorroviaUtils lorroviaUtils = (LorroviaUtils) this.target;
                String str = this.name;
                LorroviaTheme lorroviaTheme = (LorroviaTheme) this.extra;
                List list = (List) obj;
                // Only the first feedback whose screen name matches name, ignoring case, loads a
                // form. Null entries are skipped, but each non-null entry must have a non-null
                // screen name.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Feedback feedback = (Feedback) list.get(i);
                        if (feedback != null && feedback.getScreenName().equalsIgnoreCase(str)) {
                            lorroviaUtils.lorrovia.loadFeedbackForm(feedback.getPassiveFormId(), null, lorroviaTheme, lorroviaUtils);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                NewIdeaFragment newIdeaFragment = (NewIdeaFragment) this.target;
                String str2 = this.name;
                String str3 = (String) this.extra;
                bool = (Boolean) obj;
                // An idea with this name already exists: ask the user for another name
                if (bool.booleanValue()) {
                    newIdeaFragment.showEnterIdeaDialog();
                    NewIdeaFragment.clearChipStrokes(newIdeaFragment.chips);
                    newIdeaFragment.titleText.setVisibility(0);
                    // The message reads as the exists text, then the name in single quotes and a
                    // full stop, then the edit-name text.
                    newIdeaFragment.titleText.setText(MarketTexts.getText(newIdeaFragment.getActivity(), "workspace_idea_exists") + "'" + str2 + "'. " + MarketTexts.getText(newIdeaFragment.getActivity(), "workspace_idea_editName"));
                    // The rejected name is put back into the field so the user can edit it rather
                    // than retype it.
                    newIdeaFragment.ideaNameEdit.setText(str2);
                    newIdeaFragment.addButton.setText(MarketTexts.getText(newIdeaFragment.getActivity(), "workspace_projects_new_continue"));
                    return;
                }
                // The name is free, so a new idea is created. The description is set only when one
                // was given.
                MyIdeaName myIdeaName = new MyIdeaName();
                myIdeaName.setIdeaName(str2);
                myIdeaName.setTimeStamp(MarketTexts.currentTimeMillis());
                if (str3 != null) {
                    myIdeaName.setIdeaDesc(str3);
                }
                // Success of the insert closes the new-idea sheet (bcmc.g kind 6).
                newIdeaFragment.disposables.add(newIdeaFragment.viewModel.insertIdea(myIdeaName)
                        .subscribe(new LoadResultConsumer(newIdeaFragment, 6), io.reactivex.internal.functions.Functions.emptyConsumer()));
                return;
        }
    }
}
