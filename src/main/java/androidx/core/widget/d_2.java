package androidx.core.widget;

import com.norsazo.framework.base.ExpandableScreen;

/**
 * App code (the package is where R8 placed it; not AndroidX's). Kind 2: the screen's panel
 * collapses (posted by ClickDispatcher variant 31 for any other tag).
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ExpandableScreen) target).collapse();
    }
}
