// Stand-in for Google datatransport's Encoding (transport-api, not served here) under its R8 name, for
// FrameAnimationCallback's merged library branch.
package com.google.android.datatransport;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
