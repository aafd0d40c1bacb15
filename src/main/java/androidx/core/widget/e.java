package androidx.core.widget;

import com.norsazo.framework.base.ExpandableScreen;

/**
 * App code (the package is where R8 placed it; not AndroidX's). Kind 4: the screen's panel
 * expands (posted by ClickDispatcher variant 31 for a tag of 1).
 */
public final class e implements Runnable {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ExpandableScreen) target).expand();
    }
}
