/*
 * Holds three untyped slots whose meaning depends on which interface method is called. As an
 * animation-end callback they must be the opening fragment, an AnimationDrawable and the next
 * Animation: the frames are played once on the hand view, a hide task is scheduled for the end,
 * and the next view animation is scheduled after the first frame. As a cursor function they must
 * be a store object, a mutable List and a context token, and each cursor row is turned into one
 * entry appended to the list.
 */
package com.norsazo.views.fragments;

import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.animation.Animation;

import com.norsazo.utils.AnimationEndListener;
import com.norsazo.viewmodels.fragmentviewmodel.CursorReader;

import java.util.HashMap;
import java.util.List;

public final class FrameAnimationCallback implements AnimationEndListener.Callback,
        com.google.android.datatransport.runtime.scheduling.persistence.n.a_2 {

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

        // These casts hold only when the constructor got the fragment, the frame drawable and the
        // animation in that order; anything else throws ClassCastException here.
        OpeningAnimationFragment fragment = (OpeningAnimationFragment) this.store;
        AnimationDrawable frames = (AnimationDrawable) this.frames;
        Animation animation = (Animation) this.transportContext;
        fragment.handImageView.setImageDrawable(frames);
        // starts the frame animation and plays it once
        frames.start();
        // With the six 300 ms frames the fragment adds, the hide task fires after 6*(300-100)-100
        // = 1100 ms and the next animation after 300-100 = 200 ms.
        frames.setOneShot(true);


        // total time of the frame animation
        int totalMilliSeconds = frames.getNumberOfFrames()*(frames.getDuration(0)-100)-100;

        // runs once the frame animation has finished
        new Handler().postDelayed(new HandImageHider(fragment, 2), totalMilliSeconds);

        // starts the next view animation shortly before the first frame ends
        new Handler().postDelayed(new AnimationStarter(fragment, animation,1), (frames.getDuration(0)-100));
    }

    @Override
    public Object apply(Object input) {
        // In this role the same fields must hold the store, a List that accepts adds and the
        // context token, or these casts throw.
        com.google.android.datatransport.runtime.scheduling.persistence.n eventStore =
                (com.google.android.datatransport.runtime.scheduling.persistence.n) store;
        List events = (List) frames;
        com.google.android.datatransport.runtime.s token = (com.google.android.datatransport.runtime.s) transportContext;
        Cursor cursor = (Cursor) input;
        com.google.android.datatransport.b_2 defaultEncoding =
                com.google.android.datatransport.runtime.scheduling.persistence.n.f;
        // reads every row of the cursor into a persisted event
        while (cursor.moveToNext()) {
            // Column 0 is the row id; it goes into each output entry and is also the key for
            // reading separate payload rows.
            long id = cursor.getLong(0);
            // A nonzero column 7 means the payload bytes are inline in column 5; zero means they
            // are read from the event_payloads table instead.
            boolean hasTransportBlob = cursor.getInt(7) != 0;

            com.google.android.datatransport.runtime.h_2.a_2 builder =
                    new com.google.android.datatransport.runtime.h_2.a_2();
            // A new map per row, so no two entries share one.
            builder.f = new HashMap<>();
            builder.d(cursor.getString(1));
            builder.d = cursor.getLong(2);
            builder.e = cursor.getLong(3);
            if (hasTransportBlob) {
                byte[] blob = cursor.getBlob(5);
                // A null encoding name in column 4 falls back to the static default encoding; any
                // other name gets a new encoding object built from it.
                String encodingName = cursor.getString(4);
                com.google.android.datatransport.b_2 encoding =
                        com.google.android.datatransport.runtime.scheduling.persistence.n.f;
                encoding = encodingName == null ? encoding : new com.google.android.datatransport.b_2(encodingName);
                builder.c(new com.google.android.datatransport.runtime.m(encoding, blob));
            } else {
                String encodingName = cursor.getString(4);
                com.google.android.datatransport.b_2 encoding2 =
                        com.google.android.datatransport.runtime.scheduling.persistence.n.f;
                encoding2 = encodingName == null ? encoding2 : new com.google.android.datatransport.b_2(encodingName);
                // The payload rows for this id are queried from event_payloads ordered by
                // sequence_num, and that cursor goes with a CursorReader(5) to a static helper
                // whose result is cast to byte[].
                builder.c(
                        new com.google.android.datatransport.runtime.m(
                                encoding2,
                                (byte[]) com.google.android.datatransport.runtime.scheduling.persistence.n.Y(
                                        eventStore.r()
                                                .query(
                                                        "event_payloads",
                                                        new String[]{"bytes"},
                                                        "event_id = ?",
                                                        new String[]{String.valueOf(id)},
                                                        null,
                                                        null,
                                                        "sequence_num"),
                                        new CursorReader(5))));
            }
            // Column 6 is copied only when it is not SQL NULL; otherwise the builder keeps
            // whatever value it already had.
            if (!cursor.isNull(6)) {
                builder.b = cursor.getInt(6);
            }
            // Results go only into the list, mutated in place, and the method returns null, so the
            // caller reads the list afterwards.
            events.add(new com.google.android.datatransport.runtime.scheduling.persistence.b_2(id, token, builder.b()));
        }
        return null;
    }

}
