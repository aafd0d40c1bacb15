/*
 * Holds what the account screens entered and checks the registration form. Callers make the
 * repository requests with observers such as SignInObserver and add those subscriptions to
 * disposables, so onCleared can cancel them.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.AccountRepository;
import com.norsazo.utils.ValidationUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sign-in, registration, password reset and profile forms: the entered values and the account
 * requests (repository), whose subscriptions are kept in disposables.
 */
public class LoginViewModel extends AndroidViewModel {

    public final AccountRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    // the screen's callback (LoginCallback and the like)
    public Object listener;
    public String firstName;
    public String lastName;
    public String email;
    public String password;
    /**
     * Recomputed only by setRegistration, so it stays false until that has run.
     */
    public boolean isFormValid;
    /** Told about a failed sign-in (a LoginResultHandler of the login screen). */
    public LoginResultHandler resultHandler;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        repository = AccountRepository.getInstance(application);
    }

    /**
     * Keeps the registration form (the name is split into first and last name at its first space)
     * and whether it holds a valid name, email and password.
     */
    public void setRegistration(String name, String email, String password) {
        // A null name becomes an empty string, so the calls below cannot throw.
        String trimmed = name == null ? "" : name.trim();
        // Splits at the first space: "Ada  Mary Lovelace" gives firstName "Ada" and lastName "Mary
        // Lovelace", because the rest is trimmed. A single word gives an empty last name.
        int space = trimmed.indexOf(' ');
        firstName = space < 0 ? trimmed : trimmed.substring(0, space);
        lastName = space < 0 ? "" : trimmed.substring(space + 1).trim();
        // The email is trimmed but the password is not, so spaces in a password count.
        this.email = email == null ? "" : email.trim();
        this.password = password == null ? "" : password;
        // The whole trimmed name, not the two parts, is matched against NAME_PATTERN; an empty
        // name is invalid whatever the pattern allows.
        isFormValid = !trimmed.isEmpty() && ValidationUtil.NAME_PATTERN.matcher(trimmed).matches()
                && ValidationUtil.isValidEmail(this.email) && ValidationUtil.isValidPassword(this.password);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
