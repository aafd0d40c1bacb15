/*
 * A single-method contract whose refresh() asks an object to reload its content.
 */
package com.norsazo.views;

public interface Refreshable {
    void refresh();
}
