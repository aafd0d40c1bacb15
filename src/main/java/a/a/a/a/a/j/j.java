package a.a.a.a.a.j;

import android.os.Bundle;

/**
 * App code under an R8 name: bundle of one text pair.
 */
public final class j {

    private j() {
    }

    /** A Bundle holding value under key. */
    public static Bundle c(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
