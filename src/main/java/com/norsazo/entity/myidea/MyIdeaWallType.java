package com.norsazo.entity.myidea;

/**
 * A wall type of an idea, as listed with the idea.
 */
public class MyIdeaWallType {
}
