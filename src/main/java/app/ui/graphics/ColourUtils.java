package app.ui.graphics;

/**
 * Colour checks for the stored rgb values ("F4F4F1").
 */
public final class ColourUtils {

    private ColourUtils() {
    }

    /** True for a dark colour, which gets light text and icons. */
    public static boolean isDark(String rgb) {
        return !a.a.a.a.b.g.d_2.u(rgb);
    }
}
