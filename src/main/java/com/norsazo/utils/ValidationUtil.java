/*
 * Regular expressions for names, e-mail addresses and passwords, plus null-safe checks for e-mail
 * and password; null input is never valid.
 */
package com.norsazo.utils;

import java.util.regex.Pattern;

/**
 * Form validation for sign-in and registration.
 */
public final class ValidationUtil {
    /** Letters (any script), spaces, apostrophes, dots and hyphens. */
    public static final Pattern NAME_PATTERN = Pattern.compile("^[\\p{L}][\\p{L} .'\\-]*$");

    /**
     * Allowed characters, an @, a domain with a dot, and a letters-only ending of two or more:
     * "a.b@c-d.de" matches, "a@b" does not.
     */
    public static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");

    /** At least 8 characters with a letter and a digit. */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{8,}$");

    private ValidationUtil() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }
}
