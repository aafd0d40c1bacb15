/*
 * Wires the feedback-form SDK into one FragmentActivity. initialize starts it when the stored
 * configuration enables it, show preloads every passive form listed in the market database, and
 * sendEvent forwards an app event and loads the passive form whose screen name matches it.
 * Database reads run on the io scheduler and land on the main thread, and their subscriptions
 * collect in disposables. This object is the FormCallback for loaded forms. initialize must run
 * first, since show and sendEvent do nothing while lorrovia is null.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.lorrovia.sdk.ubform.Lorrovia;
import com.lorrovia.sdk.ubform.sdk.form.FormCallback;
import com.lorrovia.sdk.ubform.sdk.form.FormClient;
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.database.AppDatabase;
import com.norsazo.viewmodels.LorroviaViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Glue between the app and the feedback-form SDK (Lorrovia): starts it when the configuration
 * enables it, preloads the passive forms of the market data, loads the form of a screen and shows
 * it. Closed forms are handled by MultiObserver kind 3 (observing Lorrovia.closingForm).
 */
public class LorroviaUtils implements FormCallback {
    private static final String TAG = "LorroviaUtils";

    public final Activity activity;
    public final Context context;
    /** Configuration flags (lorroviaEnabled). */
    public final AppPreferences preferences;
    /** Campaign counters ("cancelCampaigns"). */
    public final SharedPreferenceManager prefs;
    public final CampaignPreferences campaignPrefs;
    public final LorroviaViewModel lorroviaViewModel;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Set by initialize() when the SDK is enabled. */
    public Lorrovia lorrovia;
    /** The passive form on screen, null when none. */
    public FormClient passiveForm;
    public boolean campaignShowing;
    public boolean isEnabled;

    /**
     * Every object built here has a FragmentActivity as activity, so the instanceof checks in
     * initialize and formLoadSuccess hold for it.
     */
    public LorroviaUtils(FragmentActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.preferences = new AppPreferences(activity);
        this.prefs = new SharedPreferenceManager(activity, "norsazo_preferences", Context.MODE_PRIVATE);
        this.campaignPrefs = new CampaignPreferences(activity);
        this.lorroviaViewModel = new LorroviaViewModel();
    }

    /** Starts the SDK once, if the configuration enables it. */
    public void initialize() {
        // isEnabled is refreshed on every call, even when the SDK was started before. A flag that
        // later turns off does not stop an SDK that is already started.
        isEnabled = preferences.isLorroviaEnabled();
        if (!isEnabled || lorrovia != null) {
            return;
        }
        lorrovia = new Lorrovia(context);
        // The app id comes from the configuration's raw preferences and is null when
        // "lorroviaAppId" was never stored.
        lorrovia.initialize(preferences.preferences.getString("lorroviaAppId", null));
        if (activity instanceof FragmentActivity) {
            lorrovia.updateFragmentManager(((FragmentActivity) activity).getSupportFragmentManager());
            // Closed forms (sent or not) are handled by MultiObserver kind 3.
            Lorrovia.getClosingForm().observe((FragmentActivity) activity, new app.ui.callbacks.MultiObserver(this, 3));
        }
    }

    /** Preloads the passive forms of the market data. */
    public void show() {
        if (lorrovia == null) {
            return;
        }
        // Same work as ActionConsumer kind 0.
        disposables.add(loadFeedback().subscribe(list -> {
            java.util.ArrayList<String> formIds = new java.util.ArrayList<>();
            for (com.norsazo.entity.feedback.Feedback feedback : list) {
                formIds.add(feedback.getPassiveFormId());
            }
            // The callback runs later on the main thread, so lorrovia is checked again here. An
            // empty list skips the preload.
            if (!formIds.isEmpty() && lorrovia != null) {
                lorrovia.preloadFeedbackForms(formIds);
            }
        }, LorroviaUtils::logError));
    }

    /**
     * Sends an app event: it may start a campaign form, and the passive form of the screen of
     * that name (if any) is loaded and shown.
     */
    public void sendEvent(String event) {
        if (lorrovia == null) {
            return;
        }
        lorrovia.sendEvent(context, event);
        LorroviaTheme theme = new LorroviaTheme();
        // Same work as IdeaCheckConsumer kind 0: the first form of this screen.
        disposables.add(loadFeedback().subscribe(list -> {
            for (com.norsazo.entity.feedback.Feedback feedback : list) {
                // Screen names match ignoring case, so event "Home" loads the form of screen
                // "home". Passing this object routes the load result to formLoadSuccess or
                // formLoadFail.
                if (feedback != null && feedback.getScreenName().equalsIgnoreCase(event)) {
                    lorrovia.loadFeedbackForm(feedback.getPassiveFormId(), null, theme, this);
                    return;
                }
            }
        }, LorroviaUtils::logError));
    }

    /**
     * Single.fromCallable is cold, so each subscription queries the database again on the io
     * scheduler. The list is delivered on the main thread, where the subscribers touch the SDK and
     * fragments.
     */
    private Single<java.util.List<com.norsazo.entity.feedback.Feedback>> loadFeedback() {
        return Single.fromCallable(() -> AppDatabase.getInstance(context).marketDao().getAllFeedback())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static void logError(Throwable throwable) {
        Log.e(TAG, "feedback forms not loaded", throwable);
    }

    /** The passive form is shown over the activity's content. */
    @Override
    public void formLoadSuccess(FormClient form) {
        // While passiveForm is set, forms loaded later are dropped, so several sendEvent calls
        // attach only the first form.
        if (!(activity instanceof FragmentActivity) || passiveForm != null) {
            return;
        }
        // commitAllowingStateLoss below still commits after the activity saved its state, where
        // commit would throw IllegalStateException, as the load result may arrive late. The
        // fragment can then be lost on recreation.
        passiveForm = form;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, form.getFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void formLoadFail() {
        Log.w(TAG, "feedback form not loaded");
    }

    @Override
    public void mainButtonTextUpdated(String text) {
    }

    /** Campaign state ("submitCampaign") kept in its own preferences file. */
    public static final class CampaignPreferences {
        /**
         * A separate preferences file keeps campaign state apart from the file used by prefs.
         */
        public final SharedPreferenceManager storage;

        public CampaignPreferences(Context context) {
            storage = new SharedPreferenceManager(context, "lorrovia_campaigns", Context.MODE_PRIVATE);
        }
    }
}
