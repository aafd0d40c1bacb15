package com.norsazo.model.spacemodel;

/**
 * Body of the request that adds assets to a space.
 */
public class AddAssetsModel {
}
