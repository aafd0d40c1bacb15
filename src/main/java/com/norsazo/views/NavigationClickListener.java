/*
 * Handles clicks on navigation drawer items, choosing the action by the clicked view's id. Cookie
 * settings opens the preference center when the SDK-initialized flag is set, and otherwise shows a
 * one-button error dialog. The newsletter item opens its sheet only after the subscription check
 * and both consent checks pass. Social, buy-now and painter items open URLs read from preferences,
 * and other items open fragments or web pages. The survey item is gated by feature flags and
 * functional-cookie consent. After the switch, the drawer is closed if it is open.
 */
package com.norsazo.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.PayloadClickHandler;
import com.norsazo.utils.onetrust.DialogClickListener;
import app.ui.helpers.SettingsHelper;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.de.dulux.R;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;
import com.norsazo.utils.onetrust.AlertDialogClickListener;
import com.norsazo.utils.onetrust.OneTrustConsentChecker;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.AboutFragment;
import com.norsazo.views.fragments.ColourAccuracyFragment;
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet;
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment;
import com.google.android.material.navigation.NavigationView;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class NavigationClickListener implements View.OnClickListener {

    public MainActivity activity;
    public NavigationView navigationView;
    /**
     * Taken by the constructor as the navigation view's direct parent.
     */
    public DrawerLayout drawerLayout;
    /**
     * Answers whether the survey is enabled and available.
     */
    public AppPreferences featureGate;
    public SharedPreferenceManager preferences;
    /**
     * Source of the social, buy-now and find-painter URLs and the privacy policy URL.
     */
    public SettingsHelper settingsHelper;

    /**
     * Reuses a fragment already held under the tag PreferenceCenter, or creates one if there is
     * none. It then shows it under that same tag and registers it with DialogRegistry.
     */
    public final void showPreferenceCenter() {
        PreferenceCenterFragment preferenceCenter = (PreferenceCenterFragment) this.activity.getSupportFragmentManager().findFragmentByTag("PreferenceCenter");
        if (preferenceCenter == null) {
            preferenceCenter = new PreferenceCenterFragment();
        }
        preferenceCenter.show(this.activity.getSupportFragmentManager(), "PreferenceCenter");
        DialogRegistry.getInstance().registerDialogFragment(preferenceCenter);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_cookie_setting:
                AnalyticsEvents.logMenuClick("HamMenuCookiesSettings", "Hamburger|Cookies Settings");

                Bundle cookieSetting = new Bundle();
                cookieSetting.putInt("choice", 1);
                AnalyticsBridge.getInstance().logEvent(cookieSetting, "revisit_categories");
                // The stored flag alone chooses between the real preference center and the
                // fallback error dialog below; a missing flag counts as false.
                if (preferences.getBoolean("onetrustSDKInitialized", false)) {
                    showPreferenceCenter();
                } else {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // setCancelable(false) stops back press and outside taps from dismissing it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.layout_custom_alert_dialog);

                    ImageView closeButton = (ImageView) dialog.findViewById(R.id.close);
                    TextView messageText = (TextView) dialog.findViewById(R.id.txt_dia);
                    Button yesButton = (Button) dialog.findViewById(R.id.btn_yes);
                    dialog.findViewById(R.id.btn_no).setVisibility(View.GONE);
                    // Both texts are fixed strings, not looked up through MarketTexts.
                    yesButton.setText("Error Occured");
                    messageText.setText("Something went wrong, please try again later.");

                    closeButton.setOnClickListener(new DialogClickListener(dialog, 12));
                    yesButton.setOnClickListener(new AlertDialogClickListener(dialog, 0));

                    //Add margins to text within alert
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so these gaps do not scale with screen density.
                    textParams.setMargins(10, 20, 10, 0);
                    messageText.setLayoutParams(textParams);

                    //Drop the end alignment of the yes button
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) yesButton.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    yesButton.setLayoutParams(layoutParams);
                    dialog.show();
                    DialogRegistry.getInstance().register(dialog);
                    // This break leaves the switch from the fallback path; the break below serves
                    // the initialized path.
                    break;
                }
                break;
            case R.id.join_our_newsLetter:
                // First gate: if ConsentStateUtils says subscribing is not possible, only the
                // newsletter error message is shown.
                if (ConsentStateUtils.canSubscribe(view.getContext())) {
                    Context context = view.getContext();
                    boolean functionalConsent;
                    try {
                        // Group C0003 counts as consented only when the SDK reports status 1; any
                        // exception from the SDK is treated as no consent.
                        functionalConsent = new OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0003") == 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                        functionalConsent = false;
                    }

                    // Both checks must pass to open the sheet; otherwise a consent info message
                    // with the newsletter_subscribe_info text is shown.
                    if (functionalConsent && OneTrustConsentChecker.hasConsent(context)) {
                        NewsLetterBottomSheet bottomSheet = new NewsLetterBottomSheet();
                        Bundle args = new Bundle();
                        args.putString("newsletter_from", "HamburgerMenu");
                        bottomSheet.setArguments(args);

                        bottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
                        // Shown under an empty tag, so it cannot be found again by tag.
                        bottomSheet.show(activity.getSupportFragmentManager(), "");
                    } else {
                        OneTrustConsentChecker.showConsentInfo(view.getContext(), MarketTexts.getText(view.getContext(), "newsletter_subscribe_info"));
                    }
                } else {
                    ConsentStateUtils.showMessage(view.getContext(), MarketTexts.getText(view.getContext(), "newsletter_error_msg"), null);
                }
                break;
            case R.id.nav_facebook:
                // Each social case reads its key with a null default and passes the value straight
                // to openExternalLink; the twitter case reads the key twitterId.
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("facebookUrl", null));
                break;
            case R.id.nav_instagram:
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("instagramUrl", null));
                break;
            case R.id.nav_line:
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("lineUrl", null));
                break;
            case R.id.nav_mail:
                this.activity.sendMail();
                break;
            case R.id.nav_pinterest:
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("pinterestUrl", null));
                break;
            case R.id.nav_twitter:
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("twitterId", null));
                break;
            case R.id.nav_wechat:
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("weChatUrl", null));
                break;
            case R.id.nav_weibo:
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("weiboUrl", null));
                break;
            case R.id.nav_youtube:
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("youtubeUrl", null));
                break;
            case R.id.navigation_item_accuracy:
                AnalyticsEvents.logMenuClick("HamMenuColourAccuracy", "Hamburger|Colour Accuracy");
                this.activity.openFragment(new ColourAccuracyFragment());
                break;
            case R.id.navigation_item_buy_now:
                // Requires a stored buy_now value, since trim() is applied to the result and the
                // null default would throw. The same holds for find_painter below.
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("buy_now", null).trim());
                break;
            case R.id.navigation_item_find_painter:
                StringUtils.openExternalLink(this.activity, this.settingsHelper.preferenceManager.getString("find_painter", null).trim());
                break;

            case R.id.navigation_item_policy:
                AnalyticsEvents.logMenuClick("HamMenuPrivacyPolicy", "Hamburger|Privacy Policy");
                StringUtils.openWebLink(this.activity, this.settingsHelper.getPrivacyPolicyUrl());
                break;

            case R.id.navigation_item_sitelink:
                // The site link comes from the private norsazo_configurations preferences file,
                // not from settingsHelper.
                SharedPreferenceManager configPreferences = new SharedPreferenceManager(this.activity, "norsazo_configurations", Context.MODE_PRIVATE);
                String websiteUrl = configPreferences.getString("brandWebsite", null);
                if (!websiteUrl.startsWith("http://") && !websiteUrl.startsWith("https://")) {
                    websiteUrl = "http://" + websiteUrl;
                }
                StringUtils.openWebLink(this.activity, websiteUrl);
                break;
            case R.id.tv_about:
                // Both a screen-click and a navigation event are logged before the fragment opens.
                AnalyticsEvents.logMenuScreenClick("about", "HamMenuAbout", "Hamburger|About");
                AnalyticsEvents.logMenuNavigation("about", "HamMenuAbout", "Hamburger|About");
                AboutFragment fragment = new AboutFragment();
                this.activity.openFragment(fragment);
                break;
            case R.id.tv_survey:
                AnalyticsEvents.logMenuScreenClick("feedback", "HamMenuFeedback", "Hamburger|Feedback");
                AnalyticsEvents.logMenuNavigation("feedback", "HamMenuFeedback", "Hamburger|Feedback");
                // When either flag is false, the click only logs the two analytics events and
                // closes the drawer.
                if (featureGate.isSurveyEnabled() && featureGate.isSurveyAvailable()) {
                    if (activity != null) {
                        boolean consentGiven = false;
                        try {
                            // Consent is read fresh from a new SDK instance; status 1 means
                            // consented, and an exception leaves consentGiven false.
                            if (new OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0003") == 1) {
                                consentGiven = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (consentGiven) {
                            // With consent, the event Menu is sent through activity.lorroviaUtils.
                            activity.lorroviaUtils.sendEvent("Menu");
                        } else {
                            // Without consent, a prompt with the functional-cookies title and
                            // description is shown. Its link and close views are then wired below.
                            InfoLinkPrompt dialogHelper = new InfoLinkPrompt(1);
                            dialogHelper.show(this.activity, MarketTexts.getText(this.activity, "functional_cookies_Title"), MarketTexts.getText(this.activity, "functional_cookies_Description"));

                            // The <u> tags underline the link text.
                            dialogHelper.linkView.setText(Html.fromHtml("<u>" + MarketTexts.getText(this.activity, "mainmenu_CookiesSettings") + "</u>"));
                            dialogHelper.linkView.setOnClickListener(new PayloadClickHandler(6, this.activity, dialogHelper));
                            dialogHelper.closeButton.setOnClickListener(new ClickDispatcher(dialogHelper, 8));
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Close the drawer if it is still open
        if (this.drawerLayout.isOpen()) {
            this.drawerLayout.close();
        }
    }


    /**
     * The drawer is the navigation view's parent cast to DrawerLayout, so the view must already be
     * attached directly inside one.
     */
    public NavigationClickListener(NavigationView navigationView, MainActivity activity) {
        this.activity = activity;
        this.navigationView = navigationView;
        this.drawerLayout = (DrawerLayout) navigationView.getParent();
        this.featureGate = new AppPreferences(this.activity);
        this.settingsHelper = new SettingsHelper(this.activity, 3);
        new OTPublishersHeadlessSDK(activity);
    }
}
