package app.shared.internal.support.common.text;

/**
 * Text building helper.
 */
public final class LogUtils {
    private LogUtils() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
