/*
 * Callbacks the ideas grid makes to its screen. The two defaults send a tile tap to onIdeaSelected
 * and the options button to onDeleteClicked. An implementer therefore only has to supply the
 * abstract methods, and can override the defaults to send those taps elsewhere.
 */
package com.norsazo.adapters;

import com.norsazo.model.IdeaItem;

import java.util.List;

/**
 * Callbacks from the ideas list (IdeaListAdapter) to the screen that shows it.
 */
public interface IdeaItemListener {

    void openColourDetail(String colourUid, String collectionId);

    void onIdeaEdit(IdeaItem ideaItem);

    /**
     * isNewIdea is true for the "add a new idea" tile; ideaItem is then not an idea.
     */
    void onIdeaSelected(IdeaItem ideaItem, boolean isNewIdea);

    void onIdeaShare(IdeaItem ideaItem);

    void onImagesSelected(List<String> imagePaths);

    void onDeleteClicked(IdeaItem ideaItem);

    /** A tap on an idea tile (IdeaItemClickListener). */
    default void onIdeaClicked(IdeaItem ideaItem, boolean isNewIdea) {
        // Passes isNewIdea through unchanged, so the add tile reaches onIdeaSelected with true.
        onIdeaSelected(ideaItem, isNewIdea);
    }

    /** The options button of an idea tile: it offers deleting the idea. */
    default void onIdeaOptionsClicked(IdeaItem ideaItem) {
        onDeleteClicked(ideaItem);
    }
}
