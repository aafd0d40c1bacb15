package com.norsazo.framework.base;

/**
 * Events of a product screen.
 */
public interface FragmentEvents {

    /** Loads the colours available for the AR view. */
    void loadArColors();
}
