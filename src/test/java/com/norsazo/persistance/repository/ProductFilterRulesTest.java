/*
 * Checks ProductRepository.matches against one product built by small helpers. The product has one
 * location, the given room types and no surfaces. Selections are maps built from alternating key
 * and value strings, which cover empty, unknown, multi-valued and combined filters.
 */
package com.norsazo.persistance.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norsazo.entity.brands.Products;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The product filter's rules, which the filter screen, its count and the product finder rest on. */
public class ProductFilterRulesTest {

  private static Products product(String location, String... rooms) {
    Products product = new Products();
    product.locations = Collections.singletonList(location);
    product.roomTypes = Arrays.asList(rooms);
    // Surfaces stays null to cover a selected filter for which the product has no values.
    product.surfaces = null;
    return product;
  }

  /**
   * Arguments pair up as key then value. An odd count throws ArrayIndexOutOfBoundsException on the
   * missing value, and a repeated key keeps its last value.
   */
  private static Map<String, String> selected(String... keysAndValues) {
    Map<String, String> map = new HashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  @Test
  public void everySelectedFilterMustMatchAnyOfItsValues() {
    Products kitchen = product("interior", "Küche", "Badezimmer");
    // No selection, an empty value or a key the products don't have: no narrowing
    assertTrue(ProductRepository.matches(kitchen, null));
    assertTrue(ProductRepository.matches(kitchen, selected()));
    assertTrue(ProductRepository.matches(kitchen, selected("location", "")));
    assertTrue(ProductRepository.matches(kitchen, selected("sheen", "matt")));
    // Values of one filter are alternatives ("," separated, spaces ignored)
    assertTrue(ProductRepository.matches(kitchen, selected("roomTypes", "Flur, Küche")));
    assertFalse(ProductRepository.matches(kitchen, selected("roomTypes", "Flur,Wohnzimmer")));
    // Filters together all have to match
    assertTrue(ProductRepository.matches(kitchen, selected("location", "interior", "roomTypes", "Badezimmer")));
    // The location fails here while the room still matches, so every selected key has to hold.
    assertFalse(ProductRepository.matches(kitchen, selected("location", "exterior", "roomTypes", "Badezimmer")));
    // A product without values for a selected filter doesn't match it
    assertFalse(ProductRepository.matches(kitchen, selected("surfaces", "Wand")));
  }
}
