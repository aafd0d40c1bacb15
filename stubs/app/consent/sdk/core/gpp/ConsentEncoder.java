// Stand-in for the consent SDK's (OneTrust, not served here) GPP section encoder: the bit string,
// padded with zeros to whole 6-bit groups, written in base64url characters (IAB GPP encoding).
package app.consent.sdk.core.gpp;

public final class ConsentEncoder {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    private ConsentEncoder() {
    }

    public static String encode(String bits) {
        StringBuilder padded = new StringBuilder(bits);
        while (padded.length() % 6 != 0) {
            padded.append('0');
        }
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < padded.length(); i += 6) {
            encoded.append(ALPHABET.charAt(Integer.parseInt(padded.substring(i, i + 6), 2)));
        }
        return encoded.toString();
    }
}
