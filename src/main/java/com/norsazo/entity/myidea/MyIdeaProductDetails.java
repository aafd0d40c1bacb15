package com.norsazo.entity.myidea;

/**
 * A product of an idea, as listed with the idea.
 */
public class MyIdeaProductDetails {
}
