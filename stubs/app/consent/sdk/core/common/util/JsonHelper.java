// Stand-in for the consent SDK's (OneTrust, not served here) JSON helper: true for a missing or
// empty object.
package app.consent.sdk.core.common.util;

import org.json.JSONObject;

public final class JsonHelper {
    private JsonHelper() {
    }

    public static boolean isNullOrEmpty(JSONObject object) {
        return object == null || object.length() == 0;
    }
}
