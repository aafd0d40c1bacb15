package com.norsazo.entity.myidea;

/**
 * A saved visualisation of an idea, as listed with the idea.
 */
public class MyIdeaVisualizationDetails {
}
