/*
 * Calls ValidationUtil.isValidEmail, so a change to that rule changes this check too.
 */
package com.norsazo.utils;

/**
 * Email check of the password-reset form; same rule as ValidationUtil.
 */
public final class EmailValidator {
    private EmailValidator() {
    }

    public static boolean isValid(String email) {
        return ValidationUtil.isValidEmail(email);
    }
}
