// Stand-in for the consent SDK's (OneTrust, not served here) internal string helper, as its GPP
// handler (app.consent.gpp.GppStringHandler) names it.
package app.consent.sdk.core.common;

public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
