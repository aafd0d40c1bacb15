/*
 * Normalizes stored rgb strings to "#RRGGBB" and decides whether a colour counts as light.
 */
package com.norsazo.utils;

/**
 * Colour helpers for the stored rgb values ("F4F4F1").
 */
public final class RgbColorUtils {

    private RgbColorUtils() {
    }

    /** The rgb value as "#RRGGBB" for Color.parseColor; a value with a leading '#' is kept. */
    public static String toHexColor(String rgb) {
        if (rgb == null) {
            // A null value is treated as white.
            return "#FFFFFF";
        }
        String trimmed = rgb.trim();
        return trimmed.startsWith("#") ? trimmed : "#" + trimmed;
    }

    /**
     * True when the colour is light, so black text and icons are drawn on it (perceived
     * brightness, ITU-R BT.601 weights, above the middle).
     */
    public static boolean isLightColor(String rgb) {
        int colour;
        try {
            colour = android.graphics.Color.parseColor(toHexColor(rgb));
        } catch (IllegalArgumentException e) {
            return true;
        }
        int red = android.graphics.Color.red(colour);
        int green = android.graphics.Color.green(colour);
        int blue = android.graphics.Color.blue(colour);
        // Example: "F4F4F1" gives (244*299 + 244*587 + 241*114) / 1000 = 243, which is light. An
        // unparsable value also counts as light.
        return (red * 299 + green * 587 + blue * 114) / 1000 >= 128;
    }
}
