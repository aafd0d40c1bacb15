package app.shared.core.base.util.color;

/**
 * Colour conversions for the stored rgb values ("F4F4F1").
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** "#RRGGBB" for Color.parseColor, or null when the value is not a colour. */
    public static String toColorHex(String rgb) {
        if (rgb == null) {
            return null;
        }
        String hex = a.a.a.a.b.g.d_2.r(rgb);
        try {
            android.graphics.Color.parseColor(hex);
            return hex;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
