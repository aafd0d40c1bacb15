/*
 * Plain holder for one keypad press, with public mutable fields and no checks.
 */
package com.norsazo.views.fragments.paintcalculator;

/**
 * One keypad press: the key text (or "calculate") and the page it is meant for ("Total Area" or
 * "Height & Width").
 */
public final class KeypadInput {
    public String action;
    public String owner;
}
