package com.norsazo.entity.brands;

/**
 * One document (such as a data sheet) of a product.
 */
public class Document {
}
