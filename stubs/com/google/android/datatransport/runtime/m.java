// Stand-in for Google datatransport's EncodedPayload (transport-runtime, not served here) under its R8
// name, for FrameAnimationCallback's merged library branch.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.b_2;

public final class m {
    public final b_2 encoding;
    public final byte[] bytes;

    /**
     * Takes a null encoding or null bytes; datatransport's EncodedPayload throws
     * NullPointerException on either.
     */
    public m(b_2 encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
