/*
 * Holds the registration screen and turns the registration outcome into its next state.
 * onRegistered logs the sign_up event, subscribes the newsletter through NewsLetterViewModel when
 * asked, and ends in finish on every branch. onRegistrationFailed restores the form and shows one
 * of two errors. Both paths first check that the fragment is still added, since the answer can
 * arrive after it was removed, and both go through hideProgress so the form is usable again.
 */
package com.norsazo.views.fragments.login;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.viewmodels.fragmentviewmodel.NewsLetterViewModel;

import retrofit2.HttpException;

/**
 * Outcome of the registration request of a SignUpTermsConsentFragment. Registered: the newsletter is
 * subscribed first when its box was ticked, then the registration screens close and the
 * "signed in" dialog opens. Failed: the step is enabled again; an email that already has an
 * account (409) shows the validation error, anything else the error message.
 */
public class LoginCompletionCallback {
    public final SignUpTermsConsentFragment fragment;

    public LoginCompletionCallback(SignUpTermsConsentFragment fragment) {
        this.fragment = fragment;
    }

    public void onRegistered(String userId) {
        // Logged before the isAdded check, so the event is counted even when the screen is already
        // gone.
        AnalyticsBridge.getInstance().logEvent(null, "sign_up");
        if (!fragment.isAdded()) {
            return;
        }
        // The box is read when the answer arrives, not when the request was sent.
        if (fragment.binding.subscribeNewsLetter.isChecked()) {
            // The view model is scoped to the fragment. Success and failure of the subscription
            // both call finish, so a failed newsletter request never blocks the welcome.
            new ViewModelProvider(fragment).get(NewsLetterViewModel.class).subscribe(fragment.viewModel.email, true, true,
                    new NewsLetterViewModel.Listener() {
                        @Override
                        public void onSubscribed(String subscriberId) {
                            finish();
                        }

                        @Override
                        public void onSubscribeFailed(Throwable error) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    public void onRegistrationFailed(Throwable error) {
        if (!fragment.isAdded()) {
            return;
        }
        hideProgress();
        // Only HTTP 409 shows the email-exists text under the form; network errors and other codes
        // show the general error.
        if (error instanceof HttpException && ((HttpException) error).code() == 409) {
            fragment.binding.validationError.setText(fragment.getLocalizedText("login_error_email_exists"));
            fragment.binding.validationError.setVisibility(View.VISIBLE);
        } else {
            ConsentStateUtils.showError(fragment.requireContext(), fragment.getLocalizedText("login_error_msg"), false);
        }
    }

    private void hideProgress() {
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.progressView.setVisibility(View.GONE);
        fragment.setInputEnabled(true);
        fragment.setSignUpEnabled(true);
    }

    /** Closes the account screens down to the one below the first of them, then welcomes the user. */
    private void finish() {
        // Checked again because the newsletter answer may arrive after the screen was removed.
        if (!fragment.isAdded()) {
            return;
        }
        hideProgress();
        FragmentActivity activity = fragment.requireActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        String first = null;
        // Walks the back stack from the bottom and stops at the first entry named after any of the
        // three account screens; for the entries Home, Login, SignUp, Terms it picks Login.
        for (int i = 0; i < manager.getBackStackEntryCount() && first == null; i++) {
            String name = manager.getBackStackEntryAt(i).getName();
            if (LoginFragment.class.getName().equals(name) || SignUpFragment.class.getName().equals(name)
                    || SignUpTermsConsentFragment.class.getName().equals(name)) {
                first = name;
            }
        }
        if (first != null) {
            // Popping inclusively removes that entry and every entry above it, so in that example
            // only Home remains.
            manager.popBackStack(first, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        new LoginDialogFragment().show(manager, LoginDialogFragment.class.getName());
    }
}
