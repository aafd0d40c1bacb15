// Stand-in for Google datatransport's EventInternal.Builder (transport-runtime, not served here) under
// its R8 name, for FrameAnimationCallback's merged library branch.
package com.google.android.datatransport.runtime.h_2;

import com.google.android.datatransport.runtime.m;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public Map<String, String> f = new HashMap<>();
    public long d;
    public long e;
    public Integer b;
    public String transportName;
    public m payload;

    public a_2 d(String transportName) {
        this.transportName = transportName;
        return this;
    }

    public a_2 c(m payload) {
        this.payload = payload;
        return this;
    }

    /** The built event: this builder's values. */
    public a_2 b() {
        // Returns itself unchecked; EventInternal.Builder.build() throws when required values are
        // unset.
        return this;
    }
}
