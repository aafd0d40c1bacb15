/*
 * Keeps the listener as a plain Object, so code using it must cast it to the expected type before
 * calling it.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.utils.AccountManager;

/**
 * Result callback of the sign-in screen's request; listener is the screen's LoginFlowCallback.
 */
public class LoginResultHandler implements AccountManager.Callback {
    public final Object listener;

    public LoginResultHandler(Object listener) {
        this.listener = listener;
    }
}
