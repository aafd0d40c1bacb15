// Stand-in for the consent SDK's (OneTrust, not served here) GPP field writer: a value as a
// fixed-width bit string, e.g. (1, 6) -> "000001".
package app.consent.sdk.core.gpp;

public final class ConsentFormatter {
    private ConsentFormatter() {
    }

    public static String toBitString(int value, int width) {
        StringBuilder bits = new StringBuilder(Integer.toBinaryString(value));
        while (bits.length() < width) {
            bits.insert(0, '0');
        }
        return bits.toString();
    }
}
