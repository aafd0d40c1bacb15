package androidx.room;

import android.view.View;

import com.norsazo.views.fragments.OpeningAnimationFragment;

/**
 * App code (R8 placed it in the Room package; it is not Room). Kind 2: posted when the splash
 * frame animation has finished; the hand image is hidden before the next step.
 */
public final class t implements Runnable {
    public final Object target;
    public final int kind;

    public t(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        OpeningAnimationFragment fragment = (OpeningAnimationFragment) target;
        if (fragment.handImageView != null) {
            fragment.handImageView.setVisibility(View.GONE);
        }
    }
}
