/*
 * Static helpers used across the screens: null-or-empty checks, the locale code sent to the
 * servers, keyboard hiding, opening links with an ACTION_VIEW intent, and starting a screen's
 * how-to video. Every link helper ends in openUrl, which does nothing for a null context or a
 * blank url.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * String, locale and link helpers shared by the screens.
 */
public final class StringUtils {
    /** The market of this app. */
    public static final String COUNTRY_CODE = "DE";

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Unlike isEmpty, text of only whitespace such as "  " counts as blank, because it is trimmed
     * first.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Same check as isEmpty(String): null and "" both give true.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Two-letter language of the device, e.g. "de". */
    public static String getLanguageCode() {
        // Read from the device setting at each call, so a language change shows up in the next
        // locale code.
        return Locale.getDefault().getLanguage();
    }

    public static String getCountryCode() {
        return COUNTRY_CODE;
    }

    /** Language and market, e.g. "de_DE". */
    public static String getLocale() {
        // The country half is always COUNTRY_CODE, never the device's country: a French-language
        // device gives "fr_DE".
        return getLanguageCode() + "_" + COUNTRY_CODE;
    }

    /** Same as {@link #getLocale()}. */
    public static String getLocaleCode() {
        return getLocale();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens the url in the browser. */
    public static void openUrl(Context context, String url) {
        if (context == null || isBlank(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. If no app handles the url, ActivityNotFoundException from
        // startActivity goes to the caller.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens a social or partner link (an app that handles it, or the browser). */
    public static void openExternalLink(Activity activity, String url) {
        // The three link helpers below all just hand the activity to openUrl.
        openUrl(activity, url);
    }

    public static void openWebLink(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void openWebPage(Activity activity, String url) {
        openUrl(activity, url);
    }

    /**
     * How-to video of a screen (My Ideas): the first video guide whose code is the screen opens in
     * the YouTube player dialog, once, with consent; the screen's "played" preference is then set.
     */
    public static io.reactivex.disposables.Disposable showHowToVideo(
            com.norsazo.viewmodels.fragmentviewmodel.VideoListViewModel viewModel,
            androidx.fragment.app.FragmentManager fragmentManager, String screen,
            androidx.fragment.app.FragmentActivity activity,
            com.norsazo.persistance.SharedPreferenceManager preferences, boolean showNextMessage) {
        // Loads the screen's videos on the io scheduler and handles them on the main thread,
        // because showing the dialog needs it. The empty error handler drops failures. The caller
        // owns the returned Disposable.
        return viewModel.getScreenVideos(screen)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(videos -> {
                    // Nothing is shown, and the preference stays unset, when there is no video, no
                    // activity or no consent.
                    if (videos.isEmpty() || activity == null || !ConsentStateUtils.hasConsent(activity)) {
                        return;
                    }
                    android.os.Bundle bundle = new android.os.Bundle();
                    // Only the first video's code is passed, together with the flag for showing
                    // the next message.
                    bundle.putString("Youtube_Video_Id", videos.get(0).getCode());
                    bundle.putBoolean("next_msg_to_be_displayed", showNextMessage);
                    com.norsazo.framework.base.YoutubePlayerDialog dialog = new com.norsazo.framework.base.YoutubePlayerDialog();
                    dialog.setArguments(bundle);
                    dialog.show(fragmentManager, com.norsazo.framework.base.YoutubePlayerDialog.class.getName());
                    DialogRegistry.getInstance().registerDialogFragment(dialog);
                    // The My Ideas screen has its own key; any other screen gets
                    // "howToVideoPlayed_" plus its name, e.g. screen "colourfinder" sets
                    // "howToVideoPlayed_colourfinder".
                    preferences.setBoolean("myideas".equals(screen) ? "howToVideoPlayedMyIdea" : "howToVideoPlayed_" + screen, true);
                }, throwable -> { });
    }

    /** The colour finder's how-to video: as showHowToVideo, for the colour finder screen. */
    public static io.reactivex.disposables.Disposable loadColorFinder(
            com.norsazo.viewmodels.fragmentviewmodel.VideoListViewModel viewModel,
            androidx.fragment.app.FragmentManager fragmentManager, String screen,
            androidx.fragment.app.FragmentActivity activity,
            com.norsazo.persistance.SharedPreferenceManager preferences, boolean showNextMessage) {
        // Passes every argument through unchanged, so the screen name given decides both the video
        // and the preference key.
        return showHowToVideo(viewModel, fragmentManager, screen, activity, preferences, showNextMessage);
    }
}
