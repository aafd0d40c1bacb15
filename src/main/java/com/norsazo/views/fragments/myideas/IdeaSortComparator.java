/*
 * Comparator that orders MyIdeasFragment's ideas list, with a second mode for File objects. The
 * mode decides which cast is made, so passing elements of the other kind throws
 * ClassCastException.
 */
package com.norsazo.views.fragments.myideas;

import com.norsazo.model.IdeaItem;

import java.io.File;
import java.util.Comparator;

// Mode 0 sorts ideas newest first, any other mode sorts files by name in descending order.
public final class IdeaSortComparator implements Comparator {
    public final int mode;

    public IdeaSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                IdeaItem firstIdea = (IdeaItem) first;
                IdeaItem secondIdea = (IdeaItem) second;
                // Larger dates sort first: with dates 5 and 9, compare(item5, item9) returns 1, so
                // the item dated 9 goes ahead.
                return firstIdea.getIdeaDate() == secondIdea.getIdeaDate() ? 0 : firstIdea.getIdeaDate() < secondIdea.getIdeaDate() ? 1 : -1;
            default:
                File firstFile = (File) first;
                File secondFile = (File) second;
                // The arguments are swapped, so "b.jpg" sorts before "a.jpg".
                return secondFile.getName().compareTo(firstFile.getName());
        }
    }
}
