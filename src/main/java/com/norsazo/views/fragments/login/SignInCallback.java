/*
 * Receives the outcome of a sign-in request for one SignInFragment and updates that fragment's
 * views. Both paths hide the progress view and enable the form again before anything else. Both
 * return early when the fragment is no longer added, since its binding and activity can't then be
 * used.
 */
package com.norsazo.views.fragments.login;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.utils.CommonUtils;

import retrofit2.HttpException;

/**
 * Result of the sign-in request of a SignInFragment. Signed in: the screen closes and the
 * "signed in" dialog opens. Failed: the form is enabled again; an unknown email (404) shows the
 * not-found view, a wrong password (401) the password error, anything else the error message.
 */
public class SignInCallback {
    public final SignInFragment fragment;

    public SignInCallback(SignInFragment fragment) {
        this.fragment = fragment;
    }

    public void onSignedIn() {
        // Logged before the isAdded check, so a successful sign-in is counted even when the screen
        // has gone.
        AnalyticsBridge.getInstance().logEvent(null, "successful_sign_in");
        if (!fragment.isAdded()) {
            return;
        }
        fragment.binding.progressView.setVisibility(View.GONE);
        fragment.setFormEnabled(true);
        // The activity is taken before the pop, so the dialog is shown on the activity's manager
        // rather than on the manager this screen is being popped from.
        FragmentActivity activity = fragment.requireActivity();
        fragment.getParentFragmentManager().popBackStack();
        new LoginDialogFragment().show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getName());
    }

    public void onSignInFailed(Throwable error) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.binding.progressView.setVisibility(View.GONE);
        fragment.setFormEnabled(true);
        // Only an HttpException carries a status; any other error, such as a network failure,
        // becomes 0 and takes the general message branch.
        int code = error instanceof HttpException ? ((HttpException) error).code() : 0;
        if (code == 404) {
            fragment.binding.notFoundView.setText(fragment.getTranslation("login_error_account_not_found"));
            fragment.binding.notFoundView.setVisibility(View.VISIBLE);
        } else if (code == 401) {
            fragment.binding.passwordError.setText(fragment.getTranslation("login_error_wrong_password"));
            fragment.binding.passwordError.setVisibility(View.VISIBLE);
        } else {
            CommonUtils.showError(fragment.requireContext(), fragment.getTranslation("login_error_msg"), false);
        }
    }
}
