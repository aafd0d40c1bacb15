package a.a.a.a.a.c;

import android.os.Bundle;

/**
 * App code (the package is where R8 placed it): an analytics bundle of two key/value pairs.
 */
public final class c_2 {
    private c_2() {
    }

    public static Bundle a(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
