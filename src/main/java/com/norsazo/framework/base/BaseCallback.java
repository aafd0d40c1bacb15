package com.norsazo.framework.base;

/**
 * Marker for screens that hand their results back to the screen that opened them.
 */
public interface BaseCallback {
}
