/*
 * Two values that tell an ordinary idea entry from the add-idea entry.
 */
package com.norsazo;

/**
 * Kind of an entry in the My Ideas list.
 */
public enum IdeaType {
    IDEA_TYPE,
    ADD_IDEA_TYPE
}
