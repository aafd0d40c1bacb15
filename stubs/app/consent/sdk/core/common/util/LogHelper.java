// Stand-in for the consent SDK's (OneTrust, not served here) internal error logging.
package app.consent.sdk.core.common.util;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

public final class LogHelper {
    private LogHelper() {
    }

    public static void logException(String message, Exception e, int priority, String tag) {
        OTLogger.a(priority, tag, message + e.getMessage());
    }
}
