/*
 * Builds and wires the navigation drawer for MainActivity, then turns taps on its screen entries
 * into navigation. The constructor reads flags and URLs from several preference stores, hides
 * entries whose values are blank or whose features are off, and fills labels from MarketTexts. It
 * also writes a version line and attaches two kinds of click handler: a NavigationClickListener
 * for the social, link and legal views, and this controller for the in-app screens. onClick logs
 * analytics and opens the chosen screen through the activity, the navigator callback or
 * ReactiveBus. It then closes the drawer stored in drawerLayout.
 */
package com.norsazo.views;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norsazo.ar.ar_utils.ARGlobals;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.ContainerFragment;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VideoListFragment;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.ProductsAndColoursFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.helpcenter.HelpCenterFragment;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.myorders.MyOrdersFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.ar.core.ArCoreApk;

/**
 * Builds the drawer's contents once, in the constructor. Entries whose configuration values are
 * missing are hidden, and labels are filled from the text returned by MarketTexts.getText for fixed keys. The
 * social, link and legal entries send clicks to NavigationClickListener. The screen entries send
 * clicks to this class's onClick.
 */
public final class NavigationMenuController implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Receives navigateTo calls for the Products and My Ideas entries. The constructor assigns a
     * MainActivity here, so MainActivity is used as the NavigatorCallback.
     */
    public final ContainerFragment.NavigatorCallback navigator;
    public SimpleTextView accountTitle;
    /**
     * Assigned in the constructor from navigation_my_orders. It is visible only when both
     * loginEnabled and ecommerceSupported are true.
     */
    public SimpleTextView myOrdersItem;
    /**
     * Assigned in the constructor from navigation_my_account. It is visible only when loginEnabled
     * is true.
     */
    public SimpleTextView myAccountItem;
    /**
     * Public handle to the drawer's cart count view. This class only assigns it and never changes
     * its text.
     */
    public TextView cartCountBadge;
    /**
     * Parent of the NavigationView, taken by cast in the constructor. onClick closes it after
     * every handled or unhandled screen tap.
     */
    public DrawerLayout drawerLayout;
    public MainActivity activity;
    /**
     * Created in the constructor from the activity. It supplies the store locator, help center,
     * feedback, OneTrust, newsletter, login and ecommerce flags read there.
     */
    public AppPreferences consentManager;

    /**
     * navigationView's parent must be a DrawerLayout, or the cast below throws ClassCastException.
     * brandName is placed at the start of the version line.
     */
    public NavigationMenuController(NavigationView navigationView, MainActivity activity,
                                    MainActivity navigator, String brandName) {
        // activity is set before anything else because the later steps use it for string lookups,
        // preference stores and fragment opening.
        this.activity = activity;
        this.navigator = navigator;
        //Store drawer layout
        drawerLayout = (DrawerLayout) navigationView.getParent();
        new SharedPreferenceManager(this.activity, "norsazo_configurations", Context.MODE_PRIVATE);

        // A single listener instance serves every social, link and legal view. Its navigationView,
        // settingsHelper, featureGate and preferences fields feed the visibility checks below.
        NavigationClickListener navigationClickListener =
                new NavigationClickListener(navigationView, activity);
        //SOCIAL ICON CLICK
        ImageView fbImageView = navigationView.findViewById(R.id.nav_facebook);
        // From here on the lookups go through the listener's navigationView field, while the
        // Facebook icon above was found on the constructor's navigationView.
        ImageView instaImageView = navigationClickListener.navigationView.findViewById(R.id.nav_instagram);
        ImageView twitterImageView = navigationClickListener.navigationView.findViewById(R.id.nav_twitter);
        ImageView youtubeImageView = navigationClickListener.navigationView.findViewById(R.id.nav_youtube);
        ImageView pinterestImageView = navigationClickListener.navigationView.findViewById(R.id.nav_pinterest);
        ImageView lineImageView = navigationClickListener.navigationView.findViewById(R.id.nav_line);
        ImageView wechatImageView = navigationClickListener.navigationView.findViewById(R.id.nav_wechat);
        ImageView weiboImageView = navigationClickListener.navigationView.findViewById(R.id.nav_weibo);
        ImageView mailImageView = navigationClickListener.navigationView.findViewById(R.id.nav_mail);
        SimpleTextView siteLinkItem = navigationClickListener.navigationView.findViewById(R.id.navigation_item_sitelink);
        SimpleTextView buyNowItem = navigationClickListener.navigationView.findViewById(R.id.navigation_item_buy_now);
        SimpleTextView findPainterItem = navigationClickListener.navigationView.findViewById(R.id.navigation_item_find_painter);
        SimpleTextView feedbackItem = navigationClickListener.navigationView.findViewById(R.id.tv_survey);
        SimpleTextView policyItem = navigationClickListener.navigationView.findViewById(R.id.navigation_item_policy);
        SimpleTextView cookieItem = navigationClickListener.navigationView.findViewById(R.id.navigation_cookie_setting);
        SimpleTextView accuracyItem = navigationClickListener.navigationView.findViewById(R.id.navigation_item_accuracy);
        SimpleTextView aboutItem = navigationClickListener.navigationView.findViewById(R.id.tv_about);
        SimpleTextView newsLetterItem = navigationClickListener.navigationView.findViewById(R.id.join_our_newsLetter);
        // preferences is assigned here, before the feedback and cookie checks read
        // onetrustSDKInitialized from it. Moving this line below those checks would make them read
        // whatever the field held earlier.
        navigationClickListener.preferences = new SharedPreferenceManager(navigationClickListener.activity,
                "norsazo_preferences", Context.MODE_PRIVATE);

        // An icon is hidden only for a null or empty value. There is no trim, so a value of spaces
        // keeps it visible. Each social icon below follows the same rule with its own key.
        if (navigationClickListener.settingsHelper.preferenceStore.getString("facebookUrl", null) == null ||
                navigationClickListener.settingsHelper.preferenceStore.getString("facebookUrl", null).isEmpty()) {
            fbImageView.setVisibility(View.GONE);
        }
        if (navigationClickListener.settingsHelper.preferenceStore.getString("instagramUrl", null) == null ||
                navigationClickListener.settingsHelper.preferenceStore.getString("instagramUrl", null).isEmpty()) {
            instaImageView.setVisibility(View.GONE);
        }
        // The Twitter icon depends on the twitterId key rather than a URL key, but the
        // null-or-empty rule is the same.
        if (navigationClickListener.settingsHelper.preferenceStore.getString("twitterId", null) == null ||
                navigationClickListener.settingsHelper.preferenceStore.getString("twitterId", null).isEmpty()) {
            twitterImageView.setVisibility(View.GONE);
        }
        if (navigationClickListener.settingsHelper.preferenceStore.getString("youtubeUrl", null) == null ||
                navigationClickListener.settingsHelper.preferenceStore.getString("youtubeUrl", null).isEmpty()) {
            youtubeImageView.setVisibility(View.GONE);
        }
        if (navigationClickListener.settingsHelper.preferenceStore.getString("pinterestUrl", null) == null ||
                navigationClickListener.settingsHelper.preferenceStore.getString("pinterestUrl", null).isEmpty()) {
            pinterestImageView.setVisibility(View.GONE);
        }
        if (navigationClickListener.settingsHelper.preferenceStore.getString("lineUrl", null) == null ||
                navigationClickListener.settingsHelper.preferenceStore.getString("lineUrl", null).isEmpty()) {
            lineImageView.setVisibility(View.GONE);
        }
        if (navigationClickListener.settingsHelper.preferenceStore.getString("weChatUrl", null) == null ||
                navigationClickListener.settingsHelper.preferenceStore.getString("weChatUrl", null).isEmpty()) {
            wechatImageView.setVisibility(View.GONE);
        }
        if (navigationClickListener.settingsHelper.preferenceStore.getString("weiboUrl", null) == null ||
                navigationClickListener.settingsHelper.preferenceStore.getString("weiboUrl", null).isEmpty()) {
            weiboImageView.setVisibility(View.GONE);
        }
        // Unlike the social keys, brandWebsite is read from "norsazo_configurations" and is
        // trimmed before the empty check, so a value of only spaces hides the link.
        if (new SharedPreferenceManager(navigationClickListener.activity, "norsazo_configurations", Context.MODE_PRIVATE)
                .getString("brandWebsite", null) != null
                && !new SharedPreferenceManager(navigationClickListener.activity, "norsazo_configurations", Context.MODE_PRIVATE)
                .getString("brandWebsite", null).trim().isEmpty()) {
            // The label is the localized mainmenu_connectWithUs text, one space, then the stored
            // brandWebsite value, read again from a new manager.
            String siteLink = MarketTexts.getText(navigationClickListener.activity,
                    "mainmenu_connectWithUs") + " " + new SharedPreferenceManager(navigationClickListener.activity, "norsazo_configurations", Context.MODE_PRIVATE)
                    .getString("brandWebsite", null);
            // A SpannableString is needed because an UnderlineSpan can cover only part of the
            // text, unlike the paint flag used for the buy and painter items.
            SpannableString spannableString = new SpannableString(siteLink);
            String linkPrefix = MarketTexts.getText(navigationClickListener.activity,
                    "mainmenu_connectWithUs") + " ";

            // Only the website part is underlined. The span starts after the prefix and its space.
            // For example, a prefix "Visit" gives linkPrefix "Visit ", so the span runs from
            // index 6 to the end.
            spannableString.setSpan(new UnderlineSpan(), linkPrefix.length(),
                    spannableString.length(), 0);
            // Setting the spannable keeps the underline span on the view's text.
            siteLinkItem.setText(spannableString);
        } else {
            siteLinkItem.setVisibility(View.GONE);
        }
        // The URL comes from the settings store and the label from MarketTexts, both under
        // buy_now. The item is shown only when both are non-blank after trimming. With no else
        // branch, a failed check leaves whatever visibility the layout gives it.
        String buyNowUrl = navigationClickListener.settingsHelper.preferenceStore.getString("buy_now", null);
        String buyNowText = MarketTexts.getText(navigationClickListener.activity, "buy_now");
        if (buyNowUrl != null && !buyNowUrl.trim().isEmpty() && !buyNowText.trim().isEmpty()) {
            buyNowItem.setText(buyNowText.trim());
            // OR-ing UNDERLINE_TEXT_FLAG into the current paint flags keeps any flags already set,
            // such as anti-aliasing.
            buyNowItem.setPaintFlags(buyNowItem.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            buyNowItem.setVisibility(View.VISIBLE);
        }

        //find Painter ahead
        String findPainterUrl = navigationClickListener.settingsHelper.preferenceStore.getString("find_painter", null);
        // Same rule as Buy Now, using the find_painter key for both the URL and the label. Blank
        // text or a blank URL leaves the layout's visibility in place.
        String findPainterText = MarketTexts.getText(navigationClickListener.activity, "find_painter");
        if (findPainterUrl != null && !findPainterUrl.trim().isEmpty() && !findPainterText.trim().isEmpty()) {
            findPainterItem.setText(findPainterText.trim());
            findPainterItem.setPaintFlags(findPainterItem.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            findPainterItem.setVisibility(View.VISIBLE);
        }
        // Feedback is hidden unless feedback is enabled, OneTrust is enabled and
        // onetrustSDKInitialized is true. For example, feedback on, OneTrust on and the SDK flag
        // false hides it. The later consent block only sets text or hides, so it never shows the
        // item again.
        if (!navigationClickListener.featureGate.isFeedbackEnabled()
                || !navigationClickListener.featureGate.isOneTrustEnabled() || !navigationClickListener.preferences.getBoolean(
                "onetrustSDKInitialized", false)) {
            feedbackItem.setVisibility(View.GONE);
        }
        // Cookie settings do not depend on the feedback flag. They use a fresh AppPreferences for
        // the OneTrust check instead of featureGate, then apply the same SDK-initialized flag.
        if (!new AppPreferences(navigationClickListener.activity).isOneTrustEnabled() || !navigationClickListener
                .preferences.getBoolean(
                "onetrustSDKInitialized", false)) {
            cookieItem.setVisibility(View.GONE);
        }
        // getPrivacyPolicyUrl is called twice. The second call runs only when the first returned
        // non-null.
        if (navigationClickListener.settingsHelper.getPrivacyPolicyUrl() == null ||
                navigationClickListener.settingsHelper.getPrivacyPolicyUrl().isEmpty()) {
            policyItem.setVisibility(View.GONE);
        }
        // The mail icon is tied to the contact email setting rather than a URL key. A null or
        // empty address hides it.
        if (navigationClickListener.settingsHelper.getContactEmail() == null ||
                navigationClickListener.settingsHelper.getContactEmail().isEmpty()) {
            mailImageView.setVisibility(View.GONE);
        }
        // First newsletter check, through featureGate. A second check through consentManager
        // follows further down.
        if (!navigationClickListener.featureGate.isNewsletterEnabled()) {
            newsLetterItem.setVisibility(View.GONE);
        }
        // Every view below gets the same listener instance, so the clicked view is what tells it
        // which entry was tapped. Views set to GONE are also registered, but a GONE view receives
        // no taps.
        fbImageView.setOnClickListener(navigationClickListener);
        instaImageView.setOnClickListener(navigationClickListener);
        twitterImageView.setOnClickListener(navigationClickListener);
        youtubeImageView.setOnClickListener(navigationClickListener);
        pinterestImageView.setOnClickListener(navigationClickListener);
        lineImageView.setOnClickListener(navigationClickListener);
        wechatImageView.setOnClickListener(navigationClickListener);
        weiboImageView.setOnClickListener(navigationClickListener);
        mailImageView.setOnClickListener(navigationClickListener);
        siteLinkItem.setOnClickListener(navigationClickListener);
        buyNowItem.setOnClickListener(navigationClickListener);
        findPainterItem.setOnClickListener(navigationClickListener);
        feedbackItem.setOnClickListener(navigationClickListener);
        policyItem.setOnClickListener(navigationClickListener);
        cookieItem.setOnClickListener(navigationClickListener);
        // Accuracy and About are never hidden in this constructor, so they are always clickable
        // unless the layout hides them.
        accuracyItem.setOnClickListener(navigationClickListener);
        aboutItem.setOnClickListener(navigationClickListener);
        newsLetterItem.setOnClickListener(navigationClickListener);


        // App name, country, version and AR support shown at the bottom of the drawer
        String strName = "";
        // Empty defaults mean a failed package lookup still produces a version line with blank
        // name and version parts instead of throwing.
        String strVersion = "";
        String arContext = "";
        TextView appVersionView = (TextView) navigationClickListener.navigationView.findViewById(R.id.tv_appversion);
        try {
            // GET_META_DATA asks for this activity's own ActivityInfo, and loadLabel then gives
            // the label shown for it. versionName comes from a separate package lookup.
            ActivityInfo activityInfo = navigationClickListener.activity.getPackageManager().getActivityInfo(navigationClickListener.activity.getComponentName(), PackageManager.GET_META_DATA);
            strName = activityInfo.loadLabel(navigationClickListener.activity.getPackageManager()).toString();
            strVersion = navigationClickListener.activity.getPackageManager().getPackageInfo(navigationClickListener.activity.getPackageName(), 0).versionName;

        } catch (Exception e) {
            // The failure is only printed. strName keeps any value set before the exception, and
            // strVersion is cleared so the split below works on an empty string.
            e.printStackTrace();
            strVersion = "";
        }
        // This always yields "DE".
        String env = "de".toUpperCase();
        // Only SUPPORTED_INSTALLED counts. Any other ArCoreApk availability, including a check
        // still in progress or a supported device without ARCore installed, leaves the suffix
        // empty.
        boolean arCoreInstalled = ArCoreApk.getInstance().checkAvailability(navigationClickListener.activity) == ArCoreApk.Availability.SUPPORTED_INSTALLED;
        if (ARGlobals.USE_ARCORE && arCoreInstalled) {
            arContext = "-ar";
        }
        String version = strVersion;
        // Only the part before the first dash is kept. For example, "1.2.3-beta" becomes "1.2.3".
        // A name with no dash, or an empty string, stays unchanged because split always returns at
        // least one element.
        version = version.split("-")[0];
        // Example result: "<brandName> Paint DE 1.2.3 (r-507e7e84-ar)". Without AR the text ends in
        // "(r-507e7e84)".
        appVersionView.setText(new StringBuilder().append(brandName).append(" ").append(strName).append(" ").append(env)
                .append(" ").append(version).append(" (").append("r").append("-")
                .append("507e7e84").append(arContext).append(")").toString());
        // consentManager is created here, after the link section, and the rest of the constructor
        // reads its flags and preferences field.
        consentManager = new AppPreferences(activity);
        new SharedPreferenceManager(this.activity, "norsazo_preferences", Context.MODE_PRIVATE);
        // The screen entries and section titles are looked up on the constructor's navigationView
        // directly.
        SimpleTextView designTool = navigationView.findViewById(R.id.nav_item_title);
        SimpleTextView visualizerTextView = navigationView.findViewById(R.id.navigation_item_visualizer);
        SimpleTextView colourPickerTextView = navigationView.findViewById(R.id.navigation_item_colour_picker);
        SimpleTextView productsTextView = navigationView.findViewById(R.id.navigation_item_products);
        SimpleTextView coloursTextView = navigationView.findViewById(R.id.navigation_item_colourselect);
        SimpleTextView ideaTitle = navigationView.findViewById(R.id.navigation_item_idea_title);
        SimpleTextView myIdeasTextView = navigationView.findViewById(R.id.navigation_item_my_ideas);
        SimpleTextView inspirationTextView = navigationView.findViewById(R.id.navigation_item_inspiration);
        SimpleTextView videoTextView = navigationView.findViewById(R.id.navigation_item_video);
        SimpleTextView coloroftheeyearTextView = navigationView.findViewById(R.id.navigation_item_colorofYear);
        SimpleTextView searchTitle = navigationView.findViewById(R.id.navigation_item_search_title);
        SimpleTextView storeTextView = navigationView.findViewById(R.id.navigation_item_store);
        SimpleTextView productsColourTextView = navigationView.findViewById(R.id.navigation_item_product_color);
        SimpleTextView connectTitle = navigationView.findViewById(R.id.navigation_item_connect);
        SimpleTextView contactNumber = navigationView.findViewById(R.id.navigation_item_contactnumber);
        SimpleTextView shoppingTitle = navigationView.findViewById(R.id.navigation_item_shopping_title);
        SimpleTextView shoppingTextView = navigationView.findViewById(R.id.navigation_item_cart);
        SimpleTextView helpCenterTitle = navigationView.findViewById(R.id.navigation_item_help_center_title);
        SimpleTextView videoGuideTextView = navigationView.findViewById(R.id.navigation_item_video_guide);
        View layoutVideoGuide = navigationView.findViewById(R.id.layout_video_guide);
        accountTitle = navigationView.findViewById(R.id.navigation_item_account_title);
        myOrdersItem = navigationView.findViewById(R.id.navigation_my_orders);
        myAccountItem = navigationView.findViewById(R.id.navigation_my_account);
        // These locals are reassigned from navigationView so the consent and label steps below act
        // on the views found through it.
        feedbackItem = navigationView.findViewById(R.id.tv_survey);
        policyItem = navigationView.findViewById(R.id.navigation_item_policy);
        cookieItem = navigationView.findViewById(R.id.navigation_cookie_setting);
        accuracyItem = navigationView.findViewById(R.id.navigation_item_accuracy);
        aboutItem = navigationView.findViewById(R.id.tv_about);
        SimpleTextView copyright = navigationView.findViewById(R.id.navigation_item_copyright);
        SimpleTextView allrightReserved = navigationView.findViewById(R.id.navigation_item_right);
        cartCountBadge = navigationView.findViewById(R.id.tv_cart_count_notification_drawer_main);
        newsLetterItem = navigationView.findViewById(R.id.join_our_newsLetter);

        // get the string from its context
        designTool.setText(MarketTexts.getText(activity, "mainmenu_designToolTitle"));
        // Each label is the MarketTexts value for its key. The keys are fixed strings, so renaming
        // a key in the text source blanks or changes the matching entry.
        visualizerTextView.setText(MarketTexts.getText(activity, "mainmenu_bottomNavBar_Visualizer"));
        colourPickerTextView.setText(MarketTexts.getText(activity, "colour_picker_title"));
        productsTextView.setText(MarketTexts.getText(activity, "mainmenu_productsTitle"));
        coloursTextView.setText(MarketTexts.getText(activity, "mainmenu_Colours"));
        ideaTitle.setText(MarketTexts.getText(activity, "mainmenu_ideasTitle"));
        myIdeasTextView.setText(MarketTexts.getText(activity, "mainmenu_bottomNavBar_MyIdeas"));
        inspirationTextView.setText(MarketTexts.getText(activity, "collections_title"));
        videoTextView.setText(MarketTexts.getText(activity, "akzo_videos_title"));
        coloroftheeyearTextView.setText(MarketTexts.getText(activity, "mainmenu_colourOfTheYear"));
        searchTitle.setText(MarketTexts.getText(activity, "mainmenu_searchTitle"));

        // The drawer listener is given this controller, so it can reach the public fields above
        // while the drawer opens and closes.
        drawerLayout.addDrawerListener(new DrawerStateListener(this));

        // loginEnabled and the other flags below are read from consentManager.preferences with a
        // false default. A missing key hides the entry, as here where the store entry stays GONE.
        if (consentManager.preferences.getBoolean("storeLocatorEnabled", false)) {
            storeTextView.setVisibility(View.VISIBLE);
            storeTextView.setText(MarketTexts.getText(activity, "mainmenu_searchTitle_Stores"));
        } else {
            storeTextView.setVisibility(View.GONE);
        }
        // Products and Colours, Connect, Shopping Cart and Newsletter get their labels whether or
        // not they end up visible.
        productsColourTextView.setText(MarketTexts.getText(activity, "mainmenu_searchTitle_ProductsAndColours"));
        connectTitle.setText(MarketTexts.getText(activity, "mainmenu_manageMyData_connectWithUs"));
        shoppingTextView.setText(MarketTexts.getText(activity, "ecommerce_shoppingcarttitle"));
        shoppingTitle.setText(MarketTexts.getText(activity, "mainmenu_shoppingTitle"));
        newsLetterItem.setText(MarketTexts.getText(activity, "newsletter_join"));
        // The help center title and guide label are set only when the feature is on. Otherwise the
        // whole video guide layout is hidden, so its labels stay as in the layout.
        if (consentManager.isHelpCenterEnabled()) {
            layoutVideoGuide.setVisibility(View.VISIBLE);
            helpCenterTitle.setText(MarketTexts.getText(activity, "help_component"));
            videoGuideTextView.setText(MarketTexts.getText(activity, "help_howtovideo"));
        } else {
            layoutVideoGuide.setVisibility(View.GONE);
        }
        // The phone number is written as stored, with no empty check and no hiding, unlike the
        // other configuration-driven entries.
        contactNumber.setText(new SharedPreferenceManager(activity, "norsazo_configurations", Context.MODE_PRIVATE)
                .getString("brandPhone", null));
        // With feedback and OneTrust on, the label is set if consent is given or the stored
        // onetrust_consent flag is true. Otherwise the item is hidden. For example, no consent and
        // onetrust_consent false hides it, and either switch being off skips this block entirely.
        if (consentManager.isFeedbackEnabled() && consentManager.isOneTrustEnabled()) {
            if (ConsentStateUtils.isConsentGiven(activity)) {
                feedbackItem.setText(MarketTexts.getText(activity, "mainmenu_feedbacktitle"));
            } else if (new SharedPreferenceManager(activity, "norsazo_preferences", Context.MODE_PRIVATE)
                    .getBoolean("onetrust_consent", false)) {
                feedbackItem.setText(MarketTexts.getText(activity, "mainmenu_feedbacktitle"));
            } else {
                feedbackItem.setVisibility(View.GONE);
            }
        }

        // Same two-step consent test as feedback, applied to cookie settings, with OneTrust as the
        // only gating flag.
        if (consentManager.isOneTrustEnabled()) {
            if (ConsentStateUtils.isConsentGiven(activity)) {
                cookieItem.setText(MarketTexts.getText(activity, "mainmenu_CookiesSettings"));
            } else if (new SharedPreferenceManager(activity, "norsazo_preferences", Context.MODE_PRIVATE)
                    .getBoolean("onetrust_consent", false)) {
                cookieItem.setText(MarketTexts.getText(activity, "mainmenu_CookiesSettings"));
            } else {
                cookieItem.setVisibility(View.GONE);
            }
        }
        // Second newsletter gate, through consentManager. Either this one or the featureGate check
        // above is enough to hide the item.
        if (!consentManager.isNewsletterEnabled()) {
            newsLetterItem.setVisibility(View.GONE);
        }
        // Visibility table for the two account entries: loginEnabled false hides both,
        // loginEnabled true with ecommerceSupported false shows only My Account, and both true
        // shows both.
        int registrationVisibility = consentManager.preferences.getBoolean("loginEnabled", false) ?
                View.VISIBLE : View.GONE;
        myAccountItem.setVisibility(registrationVisibility);

        // Show orders if login and ecommerce is enabled
        int ordersVisibility = (consentManager.preferences.getBoolean("loginEnabled", false) &&
                consentManager.preferences.getBoolean("ecommerceSupported", false)) ?
                View.VISIBLE : View.GONE;
        myOrdersItem.setVisibility(ordersVisibility);
        policyItem.setText(MarketTexts.getText(activity, "account_register_acceptterms_privacy"));
        accuracyItem.setText(MarketTexts.getText(activity, "mainmenu_connectWithUs_colourAccuracy"));
        aboutItem.setText(MarketTexts.getText(activity, "mainmenu_aboutbutton"));
        copyright.setText(MarketTexts.getText(activity, "mainmenu_copyright"));
        allrightReserved.setText(MarketTexts.getText(activity, "mainmenu_allrightsreserved"));

        // Screen entries send taps to onClick. The cart entry is registered only in the
        // cart-enabled branch below, so a disabled cart never reaches the cart case.
        visualizerTextView.setOnClickListener(this);
        colourPickerTextView.setOnClickListener(this);
        productsTextView.setOnClickListener(this);
        coloursTextView.setOnClickListener(this);
        myIdeasTextView.setOnClickListener(this);
        inspirationTextView.setOnClickListener(this);
        videoTextView.setOnClickListener(this);
        coloroftheeyearTextView.setOnClickListener(this);
        storeTextView.setOnClickListener(this);
        productsColourTextView.setOnClickListener(this);
        videoGuideTextView.setOnClickListener(this);
        myAccountItem.setOnClickListener(this);
        myOrdersItem.setOnClickListener(this);

        // Cart visibility and its click handler both depend on CartViewModel.isCartEnabled. The
        // section title is shown or hidden together with the entry.
        if (CartViewModel.isCartEnabled(activity)) {
            shoppingTextView.setVisibility(View.VISIBLE);
            shoppingTitle.setVisibility(View.VISIBLE);
            shoppingTextView.setOnClickListener(this);
        } else {
            shoppingTextView.setVisibility(View.GONE);
            shoppingTitle.setVisibility(View.GONE);
        }
        // Menu item selections from the NavigationView's own menu are routed to
        // onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * Returning false tells NavigationView not to mark the item as selected. Drawer navigation
     * happens only through the view click handlers.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer entries are plain views with their own click listeners
        return false;
    }

    /**
     * Handle navigation menu click events
     */
    @Override
    public void onClick(View view) {
        // Every case logs the same three values to both logMenuScreenClick and logMenuNavigation before navigating. Keep
        // the two calls in step when renaming events.
        switch (view.getId()) {
            // Opens a new VisualizerFragment each time, so repeated taps create fresh instances.
            case R.id.navigation_item_visualizer:
                AnalyticsEvents.logMenuScreenClick("visualizer", "HamMenuVisualizer",
                        "Hamburger|Visualizer");
                AnalyticsEvents.logMenuNavigation("visualizer", "HamMenuVisualizer",
                        "Hamburger|Visualizer");
                activity.openFragment(new
                        VisualizerFragment());

                break;
            // The colour picker selects bottom tab 2, then posts a bundle on
            // colourContainerSubject. The bundle carries FLOW_INITIATOR home and, as launch_page,
            // the localized scanner_colour_picker_title text.
            case R.id.navigation_item_colour_picker:
                AnalyticsEvents.logMenuScreenClick("color_container", "HamMenuColourPickerTool",
                        "Hamburger|Colour Picker Tool");
                AnalyticsEvents.logMenuNavigation("color_container", "HamMenuColourPickerTool",
                        "Hamburger|Colour Picker Tool");
                activity.selectBottomNavigationItem(2);
                Bundle bundle = new Bundle();
                bundle.putString("FLOW_INITIATOR", "home");
                bundle.putString("launch_page", MarketTexts.getText(activity, "scanner_colour_picker_title"));
                ReactiveBus.getInstance().colourContainerSubject.onNext(bundle);

                break;
            // Products selects bottom tab 1, then asks the navigator for destination 3 with no
            // arguments.
            case R.id.navigation_item_products:
                AnalyticsEvents.logMenuScreenClick("product_section", "HamMenuProducts",
                        "Hamburger|Products");
                AnalyticsEvents.logMenuNavigation("product_section", "HamMenuProducts",
                        "Hamburger|Products");
                activity.selectBottomNavigationItem(1);
                navigator.navigateTo(
                        3, null);
                break;
            // Uses the same tab and subject as the colour picker. The only difference is an empty
            // launch_page, which is how the receiver can tell the two entries apart.
            case R.id.navigation_item_colourselect:
                AnalyticsEvents.logMenuScreenClick("color_container", "HamMenuColours",
                        "Hamburger|Colours");
                AnalyticsEvents.logMenuNavigation("color_container", "HamMenuColours",
                        "Hamburger|Colours");
                activity.selectBottomNavigationItem(2);
                Bundle coloursBundle = new Bundle();
                coloursBundle.putString("FLOW_INITIATOR", "home");
                coloursBundle.putString("launch_page", "");
                ReactiveBus.getInstance().colourContainerSubject.onNext(coloursBundle);
                break;
            // My Ideas selects bottom tab 3, then asks the navigator for destination 4 with no
            // arguments.
            case R.id.navigation_item_my_ideas:
                AnalyticsEvents.logMenuScreenClick("all_Projects", "HamMenuMyIdeas",
                        "Hamburger|My Ideas");
                AnalyticsEvents.logMenuNavigation("all_Projects", "HamMenuMyIdeas",
                        "Hamburger|My Ideas");
                activity.selectBottomNavigationItem(3);
                navigator.navigateTo(
                        4, null);
                break;
            // The Inspiration, Videos, Colour of the Year, Stores and Products and Colours entries
            // each open a new fragment through openFragment with no arguments.
            case R.id.navigation_item_inspiration:
                AnalyticsEvents.logMenuScreenClick("ideas", "HamMenuInspiration",
                        "Hamburger|Inspiration");
                AnalyticsEvents.logMenuNavigation("ideas", "HamMenuInspiration",
                        "Hamburger|Inspiration");
                activity.openFragment(new InspirationFragment());
                break;
            case R.id.navigation_item_video:
                AnalyticsEvents.logMenuScreenClick("videos_play", "HamMenuVideos",
                        "Hamburger|Videos");
                AnalyticsEvents.logMenuNavigation("videos_play", "HamMenuVideos",
                        "Hamburger|Videos");
                activity.openFragment(new VideoListFragment());
                break;
            case R.id.navigation_item_colorofYear:
                AnalyticsEvents.logMenuScreenClick("trends", "HamMenuColourOfTheYear",
                        "Hamburger|Colour of the year");
                AnalyticsEvents.logMenuNavigation("trends", "HamMenuColourOfTheYear",
                        "Hamburger|Colour of the year");
                activity.openFragment(new ColourOfTheYearFragment());
                break;
            case R.id.navigation_item_store:
                AnalyticsEvents.logMenuScreenClick("stores", "HamMenuStores",
                        "Hamburger|Stores");
                AnalyticsEvents.logMenuNavigation("stores", "HamMenuStores",
                        "Hamburger|Stores");
                activity.openFragment(new StoreFinderFragment());
                break;
            case R.id.navigation_item_product_color:
                AnalyticsEvents.logMenuScreenClick("main_search", "HamMenuProductsAndColours",
                        "Hamburger|Products and Colours");
                AnalyticsEvents.logMenuNavigation("main_search", "HamMenuProductsAndColours",
                        "Hamburger|Products and Colours");
                activity.openFragment(new ProductsAndColoursFragment());
                break;
            // Unlike the plain openFragment entries, the cart fragment is opened with the
            // ecommerce_fragment tag.
            case R.id.navigation_item_cart:
                AnalyticsEvents.logMenuScreenClick("shopping_cart", "HamMenuShoppingCart",
                        "Hamburger|ShoppingCart");
                AnalyticsEvents.logMenuNavigation("shopping_cart", "HamMenuShoppingCart",
                        "Hamburger|ShoppingCart");
                activity.openFragmentWithTag(new ShoppingCartFragment(), "ecommerce_fragment");
                break;
            case R.id.navigation_item_video_guide:
                AnalyticsEvents.logMenuScreenClick("video_tutorial", "HamMenuVideoGuide",
                        "Hamburger|Video Guide");
                AnalyticsEvents.logMenuNavigation("video_tutorial", "HamMenuVideoGuide",
                        "Hamburger|Video Guide");
                activity.openFragment(new HelpCenterFragment());
                break;
            // openSignIn gets " hamburger" with a leading space, the same entry_point string that
            // the My Orders branch logs.
            case R.id.navigation_my_account:
                AnalyticsEvents.logMenuScreenClick("sign-in", "HamMenuAccount",
                        "Hamburger | My Account");
                AnalyticsEvents.logMenuNavigation("sign-in", "HamMenuAccount",
                        "Hamburger | My Account");
                activity.openSignIn(" hamburger",
                        null);
                break;

            // My Orders skips the two AnalyticsEvents calls and logs through AnalyticsBridge
            // instead. When checkAvailability returns false, nothing opens, but the drawer still
            // closes below.
            case R.id.navigation_my_orders:
                if (activity.accountManager.checkAvailability(activity, null)) {
                    // With no current user, a sign-in trigger event is logged and LoginFragment
                    // opens with FLOW_INITIATOR my_orders, so login starts from the orders entry.
                    if (activity.accountManager.getCurrentUser() == null) {
                        Bundle eventParams = new Bundle();
                        eventParams.putString("entry_point", " hamburger");
                        AnalyticsBridge.getInstance().logEvent(eventParams, "successful_sign_in_trigger");
                        LoginFragment loginFragment = new LoginFragment();
                        Bundle loginArguments = new Bundle();
                        loginArguments.putString("FLOW_INITIATOR", "my_orders");
                        loginFragment.setArguments(loginArguments);
                        activity.openFragmentWithTag(loginFragment, LoginFragment.class.getName());
                    } else {
                        // A signed-in user gets an open_order_history event with an empty bundle,
                        // and MyOrdersFragment opens under its class name as tag.
                        Bundle eventParams = new Bundle();
                        AnalyticsBridge.getInstance().logEvent(eventParams, "open_order_history");
                        activity.openFragmentWithTag(new MyOrdersFragment(), MyOrdersFragment.class.getName());
                    }
                }
                break;

        }
        // This runs after every tap, including ids with no matching case. The isOpen check skips
        // close when the drawer is already shut.
        if (drawerLayout.isOpen()) {
            drawerLayout.close();
        }
    }


}
