// Stand-in for the consent SDK's (OneTrust headless, not served here) logger
// com.onetrust.otpublishers.headless.Internal.Log.OTLogger: only the call the app makes.
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    /** Logs a message at an android.util.Log priority (4 info, 6 error, ...). */
    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
