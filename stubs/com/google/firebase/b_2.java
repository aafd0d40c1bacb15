// Stand-in for a consent SDK (OneTrust, not served here) JSON helper that R8 placed in
// com.google.firebase under this name (not Firebase's): true for a missing or empty object.
package com.google.firebase;

import org.json.JSONObject;

public final class b_2 {
    private b_2() {
    }

    public static boolean v(JSONObject object) {
        return object == null || object.length() == 0;
    }
}
