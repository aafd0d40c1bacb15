package com.norsazo.entity.myidea;

/**
 * A note of an idea.
 */
public class MyIdeaNote {
}
