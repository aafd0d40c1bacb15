/*
 * One class implements two unrelated callbacks; the caller registers it for one of them, and
 * neither method checks kind. Target and payload are cast to what the used method needs, so they
 * must match the kind the object was built for.
 */
package com.norsazo.views.fragments;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.norsazo.utils.AnimationEndListener;
import com.norsazo.utils.LorroviaUtils;

import android.view.animation.Animation;

/**
 * Kind 2: the review flow asked for after good feedback (MultiObserver kind 3) is launched once Play
 * has it ready (target: the LorroviaUtils, payload: the ReviewManager). Kind 4: the first splash
 * animation has ended; the next one (payload) starts on the hand image.
 */
public final class ReviewOrHandAnimationStarter implements OnCompleteListener<ReviewInfo>, AnimationEndListener.Callback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ReviewOrHandAnimationStarter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 2 only: launches the review flow on the LorroviaUtils' activity with the ReviewInfo
     * that Play returned.
     */
    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // Without a review flow (not from Play, quota used up) nothing is shown.
        if (task.isSuccessful()) {
            ((ReviewManager) payload).launchReviewFlow(((LorroviaUtils) target).activity, task.getResult());
        }
    }

    /**
     * Kind 4 only: starts the payload animation on the splash fragment's hand image.
     */
    @Override
    public void onAnimationEnded() {
        ((OpeningAnimationFragment) target).handImageView.startAnimation((Animation) payload);
    }
}
