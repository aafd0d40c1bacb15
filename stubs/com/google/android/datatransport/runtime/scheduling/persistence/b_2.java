// Stand-in for Google datatransport's PersistedEvent (transport-runtime, not served here) under its R8
// name, for FrameAnimationCallback's merged library branch.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.s;

public final class b_2 {
    public final long id;
    public final s transportContext;
    /**
     * Typed Object here; PersistedEvent's event is an EventInternal.
     */
    public final Object event;

    public b_2(long id, s transportContext, Object event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
