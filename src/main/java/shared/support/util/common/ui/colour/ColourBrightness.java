/*
 * Chooses text contrast for a colour packed as ARGB in an int.
 */
package shared.support.util.common.ui.colour;

/**
 * Colour helpers of the colour swatches.
 */
public final class ColourBrightness {

    private ColourBrightness() {
    }

    /**
     * True when dark text reads better than white on the colour (perceived brightness, ITU-R
     * BT.601 weights, above the middle).
     */
    public static boolean isLight(int color) {
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        // Alpha is masked away; e.g. 0xFF808080 gives (128·299 + 128·587 + 128·114) / 1000 = 128,
        // which counts as light.
        return (red * 299 + green * 587 + blue * 114) / 1000 >= 128;
    }
}
