package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for {@link DataBindingUtil} under its R8 name {@code d_2}: {@code c} = inflate,
 * {@code a} = bind.
 */
public final class d_2 {

    private d_2() {
    }

    /** DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent) */
    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                  Boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent != null && attachToParent);
    }

    /** DataBindingUtil.bind(root) */
    public static <T extends ViewDataBinding> T a(View root) {
        return DataBindingUtil.bind(root);
    }
}
