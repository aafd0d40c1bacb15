/*
 * Keeps the signed-in session in one preferences file and reads the market flag that turns
 * accounts on from another. A user counts as signed in when a non-empty token is stored; the
 * customer and user getters depend on that. It also shows the sign-in prompt, whose button checks
 * cookie consent first and then the connection before it closes and tells the listener. Several
 * public methods are only other names for isLoginEnabled, isLoggedIn, getCustomer, ensureOnline
 * and showLoginDialog.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.onetrust.OneTrustConsentChecker;

/**
 * The signed-in account. The session (user id, token and name) is kept in
 * "norsazo_preferences"; whether accounts exist at all is the configuration flag "loginEnabled".
 * Also shows the sign-in prompts that gate saving and checkout.
 */
public class AccountManager {
    /**
     * Preference keys of the session values; saveSession writes all five and clearSession removes
     * all five.
     */
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_TOKEN = "userToken";
    public static final String KEY_FIRST_NAMES = "firstNames";
    public static final String KEY_LAST_NAME = "lastName";
    public static final String KEY_EMAIL = "userEmail";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AccountManager instance;

    public final Context context;
    /** Session values ("norsazo_preferences"). */
    public final SharedPreferenceManager preferences;
    /** Market configuration ("norsazo_configurations"). */
    public final SharedPreferenceManager configuration;

    private AccountManager(Context context) {
        // The application context is kept so the singleton does not hold an activity.
        this.context = context.getApplicationContext();
        // Session and configuration live in two separate private preference files.
        this.preferences = new SharedPreferenceManager(this.context, "norsazo_preferences", Context.MODE_PRIVATE);
        this.configuration = new SharedPreferenceManager(this.context, "norsazo_configurations", Context.MODE_PRIVATE);
    }

    public static synchronized AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager(context);
        }
        return instance;
    }

    /** Accounts (sign-in, registration) are offered in this market. */
    public boolean isLoginEnabled() {
        // Defaults to false, so a market without the flag offers no accounts.
        return configuration.getBoolean("loginEnabled", false);
    }

    public boolean isAccountEnabled() {
        return isLoginEnabled();
    }

    public boolean isEnabled() {
        return isLoginEnabled();
    }

    /** A user is signed in (a session token is stored). */
    public boolean isLoggedIn() {
        // Signed-in state depends only on the stored token; no user id or name is needed.
        return hasValidToken();
    }

    public boolean isSignedIn() {
        return isLoggedIn();
    }

    public boolean hasValidToken() {
        String token = getToken();
        // A null or empty token both count as signed out.
        return token != null && !token.isEmpty();
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public String getUserId() {
        return preferences.getString(KEY_USER_ID, null);
    }

    /** The signed-in customer's id, or null when signed out. */
    public String getCustomer() {
        // The id is returned only while a token is stored; otherwise null.
        return isLoggedIn() ? getUserId() : null;
    }

    public String getCurrentUser() {
        return getCustomer();
    }

    /** The stored profile has a first name. */
    public boolean hasUserDetails() {
        String firstNames = preferences.getString(KEY_FIRST_NAMES, null);
        // Only the first name is checked; an empty one counts as no details.
        return firstNames != null && !firstNames.isEmpty();
    }

    /** Stores the session after a sign-in or registration. */
    public void saveSession(String userId, String token, String firstNames, String lastName, String email) {
        // Each value goes through a separate setString call.
        preferences.setString(KEY_USER_ID, userId);
        preferences.setString(KEY_TOKEN, token);
        preferences.setString(KEY_FIRST_NAMES, firstNames);
        preferences.setString(KEY_LAST_NAME, lastName);
        preferences.setString(KEY_EMAIL, email);
    }

    /** Forgets the session (sign-out). */
    public void clearSession() {
        // All five keys go in one editor, and apply writes them in the background; the
        // configuration file is left as it is.
        preferences.preferences.edit()
                .remove(KEY_USER_ID).remove(KEY_TOKEN).remove(KEY_FIRST_NAMES)
                .remove(KEY_LAST_NAME).remove(KEY_EMAIL)
                .apply();
    }

    /** Consent for the functional cookies that saving to an account needs. */
    public boolean hasConsent() {
        return OneTrustConsentChecker.hasConsent(context);
    }

    /** True when online; otherwise shows the message and returns false. */
    public boolean ensureOnline(Activity activity, String offlineMessage) {
        // Online returns at once without showing anything.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            return true;
        }
        // The message is shown with a null third argument.
        ConsentStateUtils.showMessage(activity, offlineMessage, null);
        return false;
    }

    /**
     * Same check as ensureOnline, under another name.
     */
    public boolean checkLogin(Activity activity, String offlineMessage) {
        return ensureOnline(activity, offlineMessage);
    }

    public boolean validate(Activity activity, String offlineMessage) {
        return ensureOnline(activity, offlineMessage);
    }

    public boolean checkAvailability(Activity activity, String offlineMessage) {
        return ensureOnline(activity, offlineMessage);
    }

    /**
     * Prompts the user to sign in. Its sign-in button needs the consent (else the cookie message
     * is shown) and a connection (else the offline message); then the prompt closes and the
     * listener is told. The close icon tells the listener the prompt was dismissed.
     */
    public void showLoginDialog(Context context, String message, String offlineMessage, String cookieMessage,
                                String screen, ConsentStateUtils.DialogListener listener) {
        // The button text is the first word of the message, as signInLabel takes it.
        ConsentStateUtils.DialogController.show(context, message, signInLabel(message), v -> {
            // Consent is checked before the connection; a null cookieMessage skips the consent
            // check entirely.
            if (cookieMessage != null && !hasConsent()) {
                OneTrustConsentChecker.showConsentInfo(context, cookieMessage);
                return;
            }
            // A null offlineMessage skips the connection check, so the sign-in goes ahead offline.
            if (offlineMessage != null && !NetworkUtils.isNetworkAvailable(context)) {
                ConsentStateUtils.showMessage(context, offlineMessage, null);
                return;
            }
            // The prompt is closed before the listener runs, so the listener may open the next
            // screen.
            ConsentStateUtils.DialogController.dismiss();
            if (listener != null) {
                listener.onConfirmed();
            }
        }, listener);
    }

    public void showSignInPrompt(Context context, String message, String offlineMessage, String cookieMessage,
                                 String screen, ConsentStateUtils.DialogListener listener) {
        showLoginDialog(context, message, offlineMessage, cookieMessage, screen, listener);
    }

    public void showConsentDialog(Context context, String message, String offlineMessage, String cookieMessage,
                                  String screen, ConsentStateUtils.DialogListener listener) {
        showLoginDialog(context, message, offlineMessage, cookieMessage, screen, listener);
    }

    /** The prompt texts start with the sign-in label ("<sign in> <reason>"). */
    static String signInLabel(String message) {
        // A null message gives "".
        if (message == null) {
            return "";
        }
        int space = message.indexOf(' ');
        // The text up to the first space, e.g. "Login to save ideas" gives "Login"; no space, or a
        // space at index 0, gives the whole message.
        return space > 0 ? message.substring(0, space) : message;
    }

    /** Told about the result of a sign-in request. */
    public interface Callback {
    }

    /** Told when a login request starts. */
    public interface Listener {
    }
}
