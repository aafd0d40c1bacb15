package com.norsazo.model;

/**
 * One row of the product comparison table.
 */
public class ProductCompareList {
}
