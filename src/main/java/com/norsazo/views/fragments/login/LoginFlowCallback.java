/*
 * Holds the login screen for the LoginResultHandler created in LoginFragment.onViewCreated; it has
 * no behaviour of its own.
 */
package com.norsazo.views.fragments.login;

/**
 * Listener of a LoginResultHandler: the login screen whose sign-in it reports.
 */
public class LoginFlowCallback {
    public final LoginFragment fragment;

    public LoginFlowCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
