package com.norsazo.ar.ar_utils;

/**
 * Build switches of the visualizer.
 */
public class ARGlobals {
    // The AR visualizer (ArFragment) is used on devices with ARCore installed; others get CameraFragment.
    public static final boolean USE_ARCORE = true;
}
