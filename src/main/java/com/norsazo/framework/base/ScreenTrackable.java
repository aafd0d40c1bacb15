/*
 * Implementers decide when and how trackSearchScreen reports; there is no default.
 */
package com.norsazo.framework.base;

/**
 * A screen that reports the end of its search screen to the screen tracker.
 */
public interface ScreenTrackable {
    void trackSearchScreen();
}
