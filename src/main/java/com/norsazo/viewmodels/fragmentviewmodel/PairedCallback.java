/*
 * Implements two unrelated callbacks over the same two untyped fields; each role checks or ignores
 * the fields itself.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.norsazo.utils.AnimationEndListener;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two objects for one of two roles: as a Function (view model, source) it hands the home
 * items on as a list; as an animation callback (fragment, next animation) it starts the next
 * animation on the fragment's view.
 */
public final class PairedCallback implements Function<Object, Object>, AnimationEndListener.Callback {

    public final Object first;
    public final Object second;

    public PairedCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object items) {
        // Copies a List input into a new ArrayList; any other input, including null, yields an
        // empty list. Neither field is read here.
        List<Object> list = new ArrayList<>();
        if (items instanceof List) {
            list.addAll((List<?>) items);
        }
        return list;
    }

    @Override
    public void onAnimationEnded() {
        // Does nothing unless first is a Fragment and second is an Animation, and skips a fragment
        // whose view is already gone (null).
        if (first instanceof Fragment && second instanceof Animation) {
            View view = ((Fragment) first).getView();
            if (view != null) {
                view.startAnimation((Animation) second);
            }
        }
    }
}
