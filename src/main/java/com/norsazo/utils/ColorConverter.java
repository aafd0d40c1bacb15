/*
 * Wraps a colour in a new SearchResult through its Color constructor, so colours can be shown
 * where search results are listed.
 */
package com.norsazo.utils;

import com.norsazo.entity.colors.Color;
import com.norsazo.model.SearchResult;

/**
 * Colours as list items: a SearchResult carrying the colour as its tag.
 */
public class ColorConverter {

    public static SearchResult convert(Color color) {
        return new SearchResult(color);
    }
}
