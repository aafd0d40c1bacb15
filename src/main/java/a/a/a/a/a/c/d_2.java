package a.a.a.a.a.c;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * App code (the package is where R8 placed it): inflates a layout with the inflater of a view's
 * context.
 */
public final class d_2 {
    private d_2() {
    }

    public static View b(View contextView, int layoutId, ViewGroup parent, boolean attachToParent) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, parent, attachToParent);
    }
}
