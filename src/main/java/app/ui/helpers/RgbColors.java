/*
 * Normalises stored rgb texts to "#RRGGBB" and builds on that form: toColorInt parses it and
 * isLightColor reads its channels. All three therefore accept the same inputs and agree on what
 * counts as no value.
 */
package app.ui.helpers;

/**
 * Colour helpers for the stored rgb values ("F4F4F1", also "#F4F4F1" or "244,244,241").
 */
public final class RgbColors {
    private RgbColors() {
    }

    /** The rgb value as "#RRGGBB" for Color.parseColor; null when there is no value. */
    public static String toColorString(String rgb) {
        if (rgb == null || rgb.trim().isEmpty()) {
            return null;
        }
        String value = rgb.trim();
        if (value.contains(",")) {
            String[] parts = value.split(",");
            // Each decimal channel becomes two upper-case hex digits, so "244,244,241" gives
            // "#F4F4F1".
            return String.format("#%02X%02X%02X", Integer.parseInt(parts[0].trim()),
                    Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        }
        return value.startsWith("#") ? value : "#" + value;
    }

    /** The rgb value as an opaque colour int; white when there is no value. */
    public static int toColorInt(String rgb) {
        String value = toColorString(rgb);
        return value == null ? android.graphics.Color.WHITE : android.graphics.Color.parseColor(value);
    }

    /**
     * True when the colour is light, so dark text and icons are drawn on it (perceived
     * brightness, ITU-R BT.601 weights, at or above the middle). No value counts as light.
     */
    public static boolean isLightColor(String rgb) {
        if (toColorString(rgb) == null) {
            return true;
        }
        int colour = toColorInt(rgb);
        int red = android.graphics.Color.red(colour);
        int green = android.graphics.Color.green(colour);
        int blue = android.graphics.Color.blue(colour);
        // Example: 244,244,241 gives (72956 + 143228 + 27474) / 1000 = 243 in integer division, so
        // it is light. A weighted result of 127 or less is dark.
        return (red * 299 + green * 587 + blue * 114) / 1000 >= 128;
    }
}
