/*
 * Nested part of an asset that is only written: it has setters and no getters. The client fills it
 * and Gson sends it with the enclosing Assets.
 */
package com.norsazo.model.spacemodel;

/**
 * An association of a space asset (type, reference and name).
 */
public class Association {
    private String type;
    private String ref;
    private String name;

    public void setType(String type) {
        this.type = type;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setName(String name) {
        this.name = name;
    }
}
