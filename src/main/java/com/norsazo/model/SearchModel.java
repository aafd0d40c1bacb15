package com.norsazo.model;

/**
 * The product search chosen in the product filter.
 */
public class SearchModel {
}
