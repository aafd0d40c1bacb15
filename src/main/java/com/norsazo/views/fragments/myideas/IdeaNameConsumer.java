/*
 * Decides, from the answer of an idea-name lookup, whether to keep the enter-idea dialog open with
 * a warning or to close it and create the idea. accept reads the fragment's title text, dialog and
 * description field, so it must run on the main thread while the fragment's view exists. The name
 * is shown as typed in the warning and is trimmed only for creation.
 */
package com.norsazo.views.fragments.myideas;

import android.view.View;

import com.norsazo.ar.views.fragments.IdeaCreateConsumer;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Receives whether an idea with the name typed into the enter-idea dialog exists. A taken name
 * keeps the dialog open with the "exists" message; a free one closes the dialog and creates the
 * idea with the screen's description, as the first attempt would have.
 */
public final class IdeaNameConsumer implements Consumer<Object> {

    public final NewIdeaFragment fragment;
    public final String ideaName;
    public final int kind;

    public IdeaNameConsumer(NewIdeaFragment fragment, String ideaName, int kind) {
        this.fragment = fragment;
        this.ideaName = ideaName;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) throws Exception {
        // The lookup answers either with the ideas of that name or with whether one exists.
        boolean exists = result instanceof List ? !((List<?>) result).isEmpty() : Boolean.TRUE.equals(result);
        // An empty list, null or any value other than Boolean.TRUE counts as a free name.
        if (exists) {
            fragment.titleText.setVisibility(View.VISIBLE);
            fragment.titleText.setText(MarketTexts.getText(fragment.getActivity(), "workspace_idea_exists")
                    + " '" + ideaName + "'. " + MarketTexts.getText(fragment.getActivity(), "workspace_idea_editName"));
            return;
        }
        // The dialog is unregistered after dismissing, so the registry no longer holds it.
        fragment.dialog.dismiss();
        DialogRegistry.getInstance().unregister(fragment.dialog);
        String description = fragment.binding.ideaDescEdit.getText().toString().trim();
        new IdeaCreateConsumer(fragment, ideaName.trim(), description, 1).accept(Boolean.FALSE);
    }
}
