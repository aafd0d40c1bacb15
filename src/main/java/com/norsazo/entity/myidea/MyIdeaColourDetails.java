/*
 * Plain holder, with no Room annotations, that pairs a saved idea colour row with its Color.
 */
package com.norsazo.entity.myidea;

import com.norsazo.entity.colors.Color;

/**
 * A colour of an idea, as listed with the idea.
 */
public class MyIdeaColourDetails {
    public MyIdeaColors ideaColour;
    // the colour from the colour table, null when the colour is no longer in the market data
    public Color color;
}
