package com.norsazo.entity.colors;

/**
 * Marks an item that a colour grid can show.
 */
public interface ColorData {
}
