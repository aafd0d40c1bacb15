package com.norsazo.model.hatchmodel;

/**
 * Display tags of a retailer service answer.
 */
public class Tags {
}
