/*
 * Single-method callback through which keypad keys are handed on as strings.
 */
package com.norsazo.views.fragments.paintcalculator;

/**
 * Receives the keypad's keys; PaintCalculatorFragment passes them on to the visible page.
 */
public interface KeypadListener {
    void emitInput(String input);
}
