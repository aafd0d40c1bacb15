package com.norsazo.views.fragments.myideas;

import com.norsazo.model.IdeaItem;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

// Mode 0 sorts ideas newest first, any other mode sorts files by name in descending order.
public final class IdeaSortComparator implements Comparator {
    /**
     * Comparator mode, fixed at construction. 0 compares IdeaItem dates and anything else compares
     * File names. The wrong element type throws ClassCastException.
     */
    public final int mode;

    public IdeaSortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.mode) {
            case 0:
                IdeaItem ideaItem = (IdeaItem) o;
                IdeaItem ideaItem2 = (IdeaItem) o2;
                int i = MyIdeasFragment.DEFAULT_SORT;
                // Larger date sorts first, so dates 200 and 100 give -1 and 200 comes first.
                // Comparing with < avoids computing a difference that could overflow.
                return ideaItem.getIdeaDate() == ideaItem2.getIdeaDate() ? 0 : ideaItem.getIdeaDate() < ideaItem2.getIdeaDate() ? 1 : -1;
            default:
                File file = (File) o;
                File file2 = (File) o2;
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                // The operands are swapped so names run descending: "b.txt" sorts before "a.txt".
                return file2.getName().compareTo(file.getName());
        }
    }
}
