/*
 * Turns a stored colour text into an opaque colour int. It accepts either comma-separated decimal
 * channels or hex written with or without a leading hash.
 */
package app.ui.common.shared.helpers.colors;

/**
 * Colour helpers of the lists (cart lines, product colours).
 */
public final class ColorParser {
    private ColorParser() {
    }

    /** A colour written "#RRGGBB", "RRGGBB" or "R,G,B" as an opaque ARGB int. */
    public static int parseColor(String color) {
        String value = color.trim();
        // Example: " 244, 244, 241 " is trimmed and split into 244, 244 and 241 for Color.rgb. Any
        // parts after the third are ignored.
        if (value.contains(",")) {
            String[] parts = value.split(",");
            return android.graphics.Color.rgb(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                    Integer.parseInt(parts[2].trim()));
        }
        return android.graphics.Color.parseColor(value.startsWith("#") ? value : "#" + value);
    }
}
