package com.norsazo.entity.myidea;

/**
 * A photo of an idea.
 */
public class MyIdeaPhoto {
}
