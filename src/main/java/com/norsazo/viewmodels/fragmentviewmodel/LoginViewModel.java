package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.AccountRepository;
import com.norsazo.utils.ValidationUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model of the account screens (sign-in, registration, password reset, profile, delete
 * account). Requests go through repository; their subscriptions are kept in disposables until the
 * screen is gone.
 */
public class LoginViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AccountRepository repository;
    /** Told when a sign-in request starts (a LoginCallback of the sign-in screen). */
    public Object listener;
    /** Told about a failed sign-in (a LoginResultHandler of the sign-in screen). */
    public LoginResultHandler resultHandler;

    // Registration form, set from the first registration step.
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String password = "";

    public LoginViewModel(@NonNull Application application) {
        super(application);
        repository = AccountRepository.getInstance(application);
    }

    /** Keeps the registration form; the name is split into first and last name at its first space. */
    public void setRegistration(String name, String email, String password) {
        String trimmed = name == null ? "" : name.trim();
        int space = trimmed.indexOf(' ');
        firstName = space < 0 ? trimmed : trimmed.substring(0, space);
        lastName = space < 0 ? "" : trimmed.substring(space + 1).trim();
        this.email = email == null ? "" : email.trim();
        this.password = password == null ? "" : password;
    }

    /** The registration form holds a valid name, email and password. */
    public boolean isFormValid() {
        return !firstName.isEmpty() && ValidationUtil.NAME_PATTERN.matcher((firstName + " " + lastName).trim()).matches()
                && ValidationUtil.isValidEmail(email) && ValidationUtil.isValidPassword(password);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
