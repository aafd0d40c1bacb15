/*
 * Fetches the newsletter questions for the device locale as soon as the view model is created. It
 * decodes the formData array into Question objects on the main thread and replaces the contents of
 * questionsForm.formData in place. The screen writes each choice into a Question's selected field.
 * submit then reads that same list, builds a JSON body with the subscriber identifier and the
 * answered questions, and reports the outcome through a SubmitCallback. All requests share one
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.network.NewsletterApi;
import com.norsazo.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The newsletter's golden questions: loaded from the newsletter server into questionsForm and the
 * chosen answers sent back for the subscriber (userId in the new registration flow, else email).
 */
public class GoldenQuestionsViewModel extends AndroidViewModel {

    /**
     * Told how the submission ended (main thread).
     */
    public interface SubmitCallback {
        void onSubmitSuccess();

        void showSubmitError();
    }

    /**
     * One question with its possible answers and the chosen one (null until chosen).
     */
    public static class Question {
        /**
         * The field names must match the keys of each formData element, because Gson fills them by
         * name.
         */
        public String id;
        public String question;
        public List<String> answers = new ArrayList<>();
        public String selected;
    }

    /**
     * The questions; formData is filled in place when they arrive (questionsLoaded turns true).
     * It is observable, so lists showing it follow its changes.
     */
    public static class QuestionsForm {
        public final List<Question> formData = new ObservableArrayList<>();
    }

    /**
     * Set by the screen before submit; when non-null it is sent instead of email.
     */
    public String userId;
    public String email;
    public final QuestionsForm questionsForm = new QuestionsForm();
    /**
     * Starts false, becomes true after a successful load, and is set back to false on a load
     * error.
     */
    public final MutableLiveData<Boolean> questionsLoaded = new MutableLiveData<>(false);
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created on first use by getApi; the method is synchronized so two threads cannot build two
     * clients.
     */
    private NewsletterApi api;

    public GoldenQuestionsViewModel(@NonNull Application application) {
        super(application);
        // The request starts before userId or email can be set, so it depends only on the locale.
        loadQuestions();
    }

    public synchronized NewsletterApi getApi() {
        if (api == null) {
            api = ApiServiceFactory.create(getApplication(), ApiServiceFactory.NEWSLETTER_BASE_URL, NewsletterApi.class);
        }
        return api;
    }

    public void loadQuestions() {
        disposables.add(getApi().getQuestions(StringUtils.getLocaleCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A response without formData gives an empty list, which still clears old
                    // questions and marks loading as done.
                    List<Question> questions = result.has("formData")
                            ? new Gson().fromJson(result.get("formData"), new TypeToken<List<Question>>() {
                    }.getType()) : new ArrayList<>();
                    // Uses clear and addAll on the same instance rather than a new list, because
                    // bindings keep a reference to this list.
                    questionsForm.formData.clear();
                    questionsForm.formData.addAll(questions);
                    questionsLoaded.setValue(true);
                }, throwable -> questionsLoaded.setValue(false)));
    }

    /**
     * Sends the chosen answers (questions without an answer are left out).
     */
    public void submit(SubmitCallback callback) {
        JsonObject body = new JsonObject();
        // Exactly one identifier is sent; when userId is null, email is sent even if it is null
        // too, which Gson writes as a JSON null.
        if (userId != null) {
            body.addProperty("userId", userId);
        } else {
            body.addProperty("email", email);
        }
        JsonArray answers = new JsonArray();
        for (Question question : questionsForm.formData) {
            // Unanswered questions are left out: three questions with one answered give an answers
            // array of one {id, answer} object. When none are answered, an empty array is still
            // sent.
            if (question.selected != null) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", question.id);
                answer.addProperty("answer", question.selected);
                answers.add(answer);
            }
        }
        body.add("answers", answers);
        disposables.add(getApi().submitAnswers(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSubmitSuccess(), throwable -> callback.showSubmitError()));
    }

    @Override
    protected void onCleared() {
        // Disposing cancels pending requests, so their callbacks no longer run after the view
        // model is cleared.
        disposables.dispose();
        super.onCleared();
    }
}
