/*
 * Lazily created singleton that asks AccountManager whether a user is signed in; it keeps no
 * sign-in state itself.
 */
package com.norsazo.utils;

import android.content.Context;

/**
 * Sign-in state for the product page; the session itself is kept by AccountManager.
 */
public class UserManager {
    private static UserManager instance;

    public final AccountManager accountManager;

    private UserManager(Context context) {
        this.accountManager = AccountManager.getInstance(context);
    }

    /**
     * The context is used only on the first call, to get AccountManager.
     */
    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager(context);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return accountManager.isLoggedIn();
    }
}
