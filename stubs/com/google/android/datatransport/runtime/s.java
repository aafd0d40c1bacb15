// Stand-in for Google datatransport's TransportContext (transport-runtime, not served here) under its
// R8 name, for FrameAnimationCallback's merged library branch.
package com.google.android.datatransport.runtime;

/**
 * Empty here; datatransport's TransportContext carries a backend name, extras and a priority.
 */
public class s {
}
