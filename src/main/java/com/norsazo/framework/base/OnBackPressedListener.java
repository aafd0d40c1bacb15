/*
 * Separate from BackPressHandler; implementing one does not satisfy the other.
 */
package com.norsazo.framework.base;

/**
 * Told about the back key before the activity handles it; returns true when consumed.
 */
public interface OnBackPressedListener {
    boolean onBackPressed();
}
