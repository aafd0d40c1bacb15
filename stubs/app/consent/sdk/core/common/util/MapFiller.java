// Stand-in for the consent SDK's (OneTrust, not served here) internal map helper: four
// key/value pairs, each value before its key.
package app.consent.sdk.core.common.util;

import java.util.HashMap;

public final class MapFiller {
    private MapFiller() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putEntries(int value1, HashMap map, String key1, int value2, String key2, int value3,
                                  String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }
}
