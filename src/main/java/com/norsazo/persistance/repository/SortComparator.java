/*
 * Orders items of any type for sorting, either as case-insensitive text or by their Comparable
 * order, and always puts nulls after every non-null item.
 */
package com.norsazo.persistance.repository;

import java.util.Comparator;

/**
 * Sort order by kind: 0 compares text case-insensitively (names, labels), any other kind uses the
 * items' own natural order (Comparable).
 */
public class SortComparator implements Comparator<Object> {

    /**
     * 0 selects text comparison; every other value selects natural order.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        // Same reference, including both null, counts as equal.
        if (first == second) {
            return 0;
        }
        // Nulls sort after everything else, whichever side they are on.
        if (first == null) {
            return 1;
        }
        if (second == null) {
            return -1;
        }
        if (kind == 0) {
            // Compares the items' String.valueOf text ignoring case, e.g. "apple" before "Banana"
            // gives a negative result.
            return String.valueOf(first).compareToIgnoreCase(String.valueOf(second));
        }
        if (first instanceof Comparable) {
            // The second item must be of a type the first one's compareTo accepts.
            return ((Comparable<Object>) first).compareTo(second);
        }
        // Items that are not Comparable fall back to case-sensitive text order.
        return String.valueOf(first).compareTo(String.valueOf(second));
    }
}
