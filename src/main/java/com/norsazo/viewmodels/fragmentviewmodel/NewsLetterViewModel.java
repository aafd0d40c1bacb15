/*
 * Sends one newsletter subscription request whose JSON body is built from the email and two flags.
 * The request runs on the io scheduler and reports to a Listener on the main thread. The API
 * client is created once, on first use, and each request goes into a CompositeDisposable that is
 * disposed with the view model.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.network.NewsletterApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Newsletter subscription on the newsletter server (newsletterBaseUrl).
 */
public class NewsLetterViewModel extends AndroidViewModel {

    /**
     * Told how a subscription ended (main thread).
     */
    public interface Listener {
        /**
         * Both methods default to doing nothing, so a listener can override only the case it
         * needs.
         */
        default void onSubscribed(String userId) {
        }

        default void onSubscribeFailed(Throwable throwable) {
        }
    }

    public final CompositeDisposable disposables = new CompositeDisposable();
    private NewsletterApi api;

    public NewsLetterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Synchronized so concurrent first calls cannot create two clients.
     */
    public synchronized NewsletterApi getApi() {
        if (api == null) {
            api = ApiServiceFactory.create(getApplication(), ApiServiceFactory.NEWSLETTER_BASE_URL, NewsletterApi.class);
        }
        return api;
    }

    /**
     * Subscribes the email, with the marketing consent and terms accepted as given.
     */
    public void subscribe(String email, Boolean consent, Boolean terms, Listener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        // Boolean.TRUE.equals turns a null flag into false, so the body always carries a JSON
        // boolean.
        body.addProperty("consent", Boolean.TRUE.equals(consent));
        body.addProperty("terms", Boolean.TRUE.equals(terms));
        disposables.add(getApi().subscribe(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onSubscribed(result.has("userId") && !result.get("userId").isJsonNull()
                        ? result.get("userId").getAsString() : null), listener::onSubscribeFailed));
    }

    @Override
    protected void onCleared() {
        // Disposing cancels a pending request, so the listener is not called after the view model
        // is cleared.
        disposables.dispose();
        super.onCleared();
    }
}
