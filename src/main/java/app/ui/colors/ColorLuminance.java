/*
 * Holds one static check that tells whether a colour is light, using the AndroidX ColorUtils
 * luminance; the class cannot be instantiated.
 */
package app.ui.colors;

/**
 * Colour helpers of the colour screens.
 */
public final class ColorLuminance {
    private ColorLuminance() {
    }

    /** A colour light enough for black text (relative luminance above one half). */
    public static boolean isLightColor(int argb) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(argb) > 0.5;
    }
}
