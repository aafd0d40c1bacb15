package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.norsazo.model.goldenquestions.GoldenQuestion;
import com.norsazo.model.goldenquestions.QuestionsForm;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.network.NewsletterApi;
import com.norsazo.utils.StringUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The newsletter questionnaire ("golden questions"): its questions are loaded when the view model
 * is made; submit sends the chosen answers for userId (new registrations) or email.
 */
public class GoldenQuestionsViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final QuestionsForm questionsForm = new QuestionsForm();
    public String userId;
    public String email;
    private NewsletterApi api;

    public GoldenQuestionsViewModel(@NonNull Application application) {
        super(application);
        loadQuestions();
    }

    private synchronized NewsletterApi api() {
        if (api == null) {
            api = ApiServiceFactory.create(getApplication(), ApiServiceFactory.NEWSLETTER_BASE_URL, NewsletterApi.class);
        }
        return api;
    }

    private void loadQuestions() {
        disposables.add(api().getQuestions(StringUtils.getLocale())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<GoldenQuestion> questions = new Gson().fromJson(result.get("formData"),
                            new TypeToken<List<GoldenQuestion>>() { }.getType());
                    if (questions != null) {
                        questionsForm.formData.clear();
                        questionsForm.formData.addAll(questions);
                    }
                }, error -> { }));
    }

    /** Sends the chosen answer of each answered question; callback hears the outcome. */
    public void submitAnswers(List<GoldenQuestion> questions, SubmitCallback callback) {
        JsonObject body = new JsonObject();
        if (userId != null) {
            body.addProperty("userId", userId);
        } else {
            body.addProperty("email", email);
        }
        JsonArray answers = new JsonArray();
        for (GoldenQuestion question : questions) {
            if (question.getSelected() != null) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", question.getId());
                answer.addProperty("answer", question.getSelected());
                answers.add(answer);
            }
        }
        body.add("answers", answers);
        disposables.add(api().submitAnswers(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSubmitSuccess(), error -> callback.showSubmitError()));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    /** Hears the outcome of submitAnswers. */
    public interface SubmitCallback {
        void onSubmitSuccess();

        void showSubmitError();
    }
}
