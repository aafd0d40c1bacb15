/*
 * Holds the login screen for the view model's listener; it has no behaviour of its own.
 */
package com.norsazo.views.fragments.login;

/**
 * Listener of the LoginViewModel: the login screen whose progress shows while a request starts.
 */
public class LoginCallback {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
