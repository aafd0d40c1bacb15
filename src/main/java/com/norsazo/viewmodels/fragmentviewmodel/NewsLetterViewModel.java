package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.network.NewsletterApi;
import com.norsazo.utils.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Newsletter subscription at the newsletter service (newsletterBaseUrl).
 */
public class NewsLetterViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    private NewsletterApi api;

    public NewsLetterViewModel(@NonNull Application application) {
        super(application);
    }

    private synchronized NewsletterApi api() {
        if (api == null) {
            api = ApiServiceFactory.create(getApplication(), ApiServiceFactory.NEWSLETTER_BASE_URL, NewsletterApi.class);
        }
        return api;
    }

    /**
     * Subscribes email with the newsletter and terms consents; the signed-in user's first name,
     * if any, goes with it. The listener hears the outcome on the main thread.
     */
    public void subscribe(String email, boolean newsletter, boolean terms, Listener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email == null ? "" : email.trim());
        body.addProperty("name", AccountManager.getInstance(getApplication())
                .preferences.getString(AccountManager.KEY_FIRST_NAMES, ""));
        body.addProperty("consent", newsletter);
        body.addProperty("terms", terms);
        disposables.add(api().subscribe(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onSubscribed(email,
                                result.has("userId") && !result.get("userId").isJsonNull() ? result.get("userId").getAsString() : null),
                        listener::onSubscribeFailed));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    /** Hears the outcome of subscribe. */
    public interface Listener {
        default void onSubscribed(String email, String userId) {
        }

        default void onSubscribeFailed(Throwable error) {
        }
    }
}
