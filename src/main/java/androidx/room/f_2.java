package androidx.room;

import android.view.animation.Animation;

import com.norsazo.utils.AnimationEndListener;
import com.norsazo.views.fragments.OpeningAnimationFragment;

/**
 * App code (R8 placed it in the Room package; it is not Room). Kind 3: a splash fade-in has
 * ended; the next fade-in (payload) starts on the animated view.
 */
public final class f_2 implements AnimationEndListener.Callback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public f_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onAnimationEnded() {
        ((OpeningAnimationFragment) target).binding.animatedView.startAnimation((Animation) payload);
    }
}
