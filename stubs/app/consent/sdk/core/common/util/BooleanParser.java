// Stand-in for the consent SDK's (OneTrust, not served here) internal flag parsing: flags are
// stored as the strings "true"/"false".
package app.consent.sdk.core.common.util;

public final class BooleanParser {
    private BooleanParser() {
    }

    public static boolean isTrue(String value) {
        return Boolean.parseBoolean(value);
    }
}
