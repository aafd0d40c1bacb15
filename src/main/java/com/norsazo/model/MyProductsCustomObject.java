/*
 * A read-only pair of a product name and a pack-shot file path. It has no setters or constructor
 * arguments, so both fields start null.
 */
package com.norsazo.model;

/**
 * One product shown in a product list row: its name and pack shot.
 */
public class MyProductsCustomObject {
    private String name;
    private String packshotFilepath;

    public String getName() {
        return name;
    }

    public String getPackshotFilepath() {
        return packshotFilepath;
    }
}
