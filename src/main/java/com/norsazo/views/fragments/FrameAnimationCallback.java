package com.norsazo.views.fragments;

import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.animation.Animation;

import com.norsazo.utils.AnimationEndListener;
import com.norsazo.viewmodels.fragmentviewmodel.IndexedFunction;

import java.util.HashMap;
import java.util.List;

/**
 * This class serves two unrelated roles. The three fields are cast differently in each method, so
 * the constructor arguments must match the method that will be called.
 */
public final class FrameAnimationCallback implements AnimationEndListener.Callback {

    public final Object frames;
    public final Object transportContext;
    public final Object store;

    public FrameAnimationCallback(Object store, Object frames,Object transportContext) {
        this.store = store;
        this.frames = frames;
        this.transportContext = transportContext;
    }

    @Override
    public final void onAnimationEnded() {

        // In the animation-end role, store is the fragment, frames is the frame drawable and
        // transportContext is the next view animation.
        OpeningAnimationFragment fragment = (OpeningAnimationFragment) this.store;
        AnimationDrawable frames = (AnimationDrawable) this.frames;
        Animation animation = (Animation) this.transportContext;
        fragment.handImageView.setImageDrawable(frames);
        // starts the frame animation and plays it once
        ((AnimationDrawable) frames).start();
        // Example with six 300 ms frames: the finish delay is 6 × (300 − 100) − 100 = 1100 ms and
        // the next-animation delay is 200 ms. Both are shorter than the nominal 1800 ms and 300
        // ms.
        frames.setOneShot(true);


        // total time of the frame animation
        int totalMilliSeconds = frames.getNumberOfFrames()*(frames.getDuration(0)-100)-100;

        // runs once the frame animation has finished
        new Handler().postDelayed(new androidx.room.t(fragment, 2), totalMilliSeconds);

        // starts the next view animation shortly before the first frame ends
        new Handler().postDelayed(new AnimationStarter(fragment, animation,1), (frames.getDuration(0)-100));
    }

}
