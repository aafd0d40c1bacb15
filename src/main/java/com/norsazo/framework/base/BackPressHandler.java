/*
 * Implementers return false to leave the back key to whoever asked.
 */
package com.norsazo.framework.base;

/**
 * A screen that handles the back key itself; returns true when it did.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
