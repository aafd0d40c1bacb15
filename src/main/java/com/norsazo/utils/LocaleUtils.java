/*
 * Delegates to StringUtils.getLanguageCode, so server requests and StringUtils always use the same
 * language code.
 */
package com.norsazo.utils;

/**
 * Locale parts sent to the servers.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** Two-letter language of the device, e.g. "de". */
    public static String getLanguage() {
        return StringUtils.getLanguageCode();
    }
}
