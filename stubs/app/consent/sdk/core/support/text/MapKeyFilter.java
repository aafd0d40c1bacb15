// Stand-in for the consent SDK's (OneTrust, not served here) internal join of map values in a
// given key order (absent keys add nothing).
package app.consent.sdk.core.support.text;

import java.util.HashMap;

public final class MapKeyFilter {
    private MapKeyFilter() {
    }

    @SuppressWarnings("rawtypes")
    public static String joinInKeyOrder(HashMap map, String[] keys) {
        StringBuilder joined = new StringBuilder();
        for (String key : keys) {
            Object value = map.get(key);
            if (value != null) {
                joined.append(value);
            }
        }
        return joined.toString();
    }
}
