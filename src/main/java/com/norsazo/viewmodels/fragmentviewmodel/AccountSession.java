package com.norsazo.viewmodels.fragmentviewmodel;

import android.content.Context;

import com.google.gson.JsonObject;
import com.norsazo.utils.AccountManager;

/**
 * Keeps the account an account-service answer names (sign-in, registration) as the app's session.
 */
final class AccountSession {

    private AccountSession() {
    }

    static void store(Context context, JsonObject account) {
        AccountManager.getInstance(context).saveSession(text(account, "userId"), text(account, "token"),
                text(account, "firstName"), text(account, "lastName"), text(account, "email"));
    }

    static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }
}
