package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.AccountRepository;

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
    public boolean isFormValid;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        repository = AccountRepository.getInstance(application);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
