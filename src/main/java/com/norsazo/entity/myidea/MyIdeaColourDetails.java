package com.norsazo.entity.myidea;

/**
 * A colour of an idea, as listed with the idea.
 */
public class MyIdeaColourDetails {
}
