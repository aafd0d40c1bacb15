/*
 * One class serves two points of the colour detail save chain, told apart by which interface
 * method the chain calls. test acts as a filter on the idea-colour lookup, and accept consumes the
 * save result. Both leave the work to the fragment: the dialog for a duplicate, or selectedIdea
 * and a confirmation for a stored colour.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.MessageDialog;
import com.norsazo.utils.MarketTexts;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * Two steps of saving a colour into an idea on the colour detail screen. Kind 0 filters the
 * idea-colour lookup: a colour already in the idea shows the "exists" dialog and stops the save
 * (the save runs only when the lookup completes empty).
 * Kind 1 receives the result of the save and reports it.
 */
public final class IdeaColourHandler implements Consumer<Object>, Predicate<Object> {

    public final ColourDetailPageFragment fragment;
    public final Object idea;
    public final int kind;

    /** idea is the idea name (String) for kind 0 and the MyIdeaName for kind 1. */
    public IdeaColourHandler(ColourDetailPageFragment fragment, Object idea, int kind) {
        this.fragment = fragment;
        this.idea = idea;
        this.kind = kind;
    }

    @Override
    public boolean test(Object existingColour) {
        // The lookup only emits when the colour is stored in the idea already. Passing it on ends
        // the chain with a success, so the save that runs on completion is skipped.
        fragment.showColourExistsDialog((String) idea);
        return true;
    }

    @Override
    public void accept(Object result) {
        MyIdeaName myIdeaName = (MyIdeaName) idea;
        // Stored on the fragment before the context check, so it is set even when the fragment is
        // detached.
        fragment.selectedIdea = myIdeaName;
        // A detached fragment has no context; the save stands but nothing is shown.
        if (fragment.getContext() != null) {
            // For an idea named Kitchen, the message is the localized save text, a space, then
            // Kitchen in single quotes.
            new MessageDialog(fragment.getContext(), MarketTexts.getText(fragment.getContext(),
                    "workspace_projects_colour_Save") + " '" + myIdeaName.getIdeaName() + "'").show();
        }
    }
}
