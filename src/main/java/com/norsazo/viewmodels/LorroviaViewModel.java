/*
 * Two public fields that screens read and write directly; nothing in this class changes them.
 */
package com.norsazo.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * Feedback-form event state of a screen: the pending event and whether it was triggered.
 */
public class LorroviaViewModel extends ViewModel {

    public String eventName = "";
    public boolean eventTriggered;
}
