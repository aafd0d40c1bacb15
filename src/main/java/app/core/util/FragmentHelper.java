package app.core.util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

/**
 * Begins a fragment transaction (R8-named BackStackRecord shim: n = remove, h = commit).
 */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    /** The first manager is checked for null; the transaction runs on the second. */
    public static a_2 beginTransaction(FragmentManager checked, FragmentManager manager) {
        if (checked == null) {
            throw new NullPointerException("fragmentManager");
        }
        return new a_2(manager);
    }
}
