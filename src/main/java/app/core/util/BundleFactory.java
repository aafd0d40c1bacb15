/*
 * Builds Bundles of string extras. The two-pair version reuses the one-pair version and adds to
 * the same bundle, so a repeated key keeps the second value.
 */
package app.core.util;

import android.os.Bundle;

/**
 * Analytics bundles of string pairs.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    /** A bundle holding one key/value pair. */
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** A bundle holding two key/value pairs. */
    public static Bundle create(String key1, String value1, String key2, String value2) {
        Bundle bundle = create(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
