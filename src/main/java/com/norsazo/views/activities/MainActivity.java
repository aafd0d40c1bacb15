/*
 * Hosts every screen of the app in one fragment container and keeps the drawer, toolbar, bars and
 * bottom tabs in step with it. onCreate sets up the views and helpers, records any deep link
 * through onNewIntent and starts loading the market data; when that finishes, onMarketDataLoaded
 * fills the drawer's brands, shows the home section, starts the consent SDK and queues the
 * deep-link handlers. Screens open in three ways: replacing the activity container, added on top
 * of it, or loaded into the current tab's child container, and back unwinds a tab's child stack
 * before the activity's own. The many small public methods are aliases into these few paths.
 */
package com.norsazo.views.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import app.ui.helpers.SettingsHelper;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.ProductDetailsViewModel;
import com.norsazo.views.NavigationMenuController;
import com.norsazo.views.fragments.HomeFragment;
import com.norsazo.views.fragments.colours.ColourPickerFlow;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;
import com.norsazo.views.fragments.myorders.MyOrdersFragment;
import com.norsazo.views.fragments.products.ProductsTabs;
import com.onetrust.otpublishers.headless.Public.DataModel.OTCache;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.databinding.ActivityMainBinding;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.ContainerFragment;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.LorroviaUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.VisualizerColorViewModel;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment;
import com.norsazo.views.fragments.userprofile.ProfilePhotoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The app's single activity: a drawer with the navigation menu, a toolbar, bottom tabs and the
 * fragment container that every screen is opened in.
 */
public class MainActivity extends AppCompatActivity implements ContainerFragment.NavigatorCallback {

    // Bottom tabs by index: 0 home, 1 products, 2 colours, 3 my ideas.
    private static final int[] TAB_ITEMS = {R.id.navigation_home, R.id.navigation_products,
            R.id.navigation_colours, R.id.navigation_my_ideas};

    /** A deep link is being routed; cleared by DeepLinkHandler. */
    public static boolean isDeepLinkHandling;

    public ActivityMainBinding binding;
    /**
     * Collects the subscriptions started in onCreate, onMarketDataLoaded and startConsent;
     * onDestroy disposes them all so no result reaches a destroyed activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read by startConsent: isEnabled decides whether the consent SDK starts at all, isAccepted
     * whether lorroviaUtils is initialized after it.
     */
    public AppPreferences consentManager;
    public AccountManager accountManager;
    public VisualizerColorViewModel colourDetailViewModel;
    /** The drawer: opened and closed by the toolbar's menu button. */
    public Navigator navigator;
    /**
     * Kept in step with the drawer's lock mode by toggleDrawerIndicator.
     */
    public boolean drawerEnabled = true;
    /** The root screen of the bottom tab that is shown. */
    public ContainerFragment currentFragment;
    /**
     * Null until onCreateOptionsMenu runs.
     */
    public Menu optionsMenu;
    public LorroviaUtils lorroviaUtils;
    /**
     * onNewIntent sets this and pendingIntent to the same intent and resets the two flags below
     * for every intent that carries data.
     */
    public Intent deepLinkIntent;
    public Intent pendingIntent;
    public boolean deepLinkHandled;
    public boolean deepLinkConsumed;
    public boolean cartPending;
    /** My ideas syncs (or, signed out, prompts the sign-in) when it opens; cleared while an idea is open. */
    public boolean shouldSyncIdeas = true;
    public boolean isNavigatingFromColourDetail;

    public ProductDetailsViewModel productViewModel;
    /** Refreshes the cart state (count, badge) after an idea or cart change. */
    public CartViewModel cartViewModel;
    public NavigationMenuController navigationMenuController;
    /** The configuration: settings such as the shop's base URL. */
    public final PreferenceHolder preferenceHolder = new PreferenceHolder();
    public final Tracker screenTracker = new Tracker();
    /**
     * Another name for screenTracker; both refer to one Tracker.
     */
    public final Tracker eventTracker = screenTracker;
    public Tooltips tooltipManager;
    /**
     * Set to the same Tooltips instance as tooltipManager in onCreate, so both share one set of
     * shown flags.
     */
    public Tooltips featureGuide;
    /** The drawer overlays the screen while it is open. */
    public Navigator overlayState;
    public final ConnectionStatus connectionStatus = new ConnectionStatus();

    /** Marks the holder of the colour scanner's connection screen. */
    public interface NixConnectionListener {
    }

    /** Holds the drawer that the toolbar's menu button toggles. */
    public static final class Navigator {
        public final DrawerLayout drawer;

        Navigator(DrawerLayout drawer) {
            this.drawer = drawer;
        }

        public boolean isShowing() {
            // Reads the drawer's open state on each call; nothing is cached.
            return drawer.isOpen();
        }
    }

    public final class PreferenceHolder {
        /**
         * Untyped; onCreate puts a SharedPreferenceManager over "norsazo_configurations" in it, so
         * readers must cast it.
         */
        public Object manager;
    }

    /** Screens and events for analytics. */
    public final class Tracker {
        /**
         * The screen name is recorded against the MainActivity class, whatever fragment is
         * showing.
         */
        public void trackScreenStart(String screen) {
            AnalyticsBridge.getInstance().setScreenName(MainActivity.class, screen);
        }

        public void trackScreenEnd(String screen) {
            // The event name gets "_closed" appended and an empty bundle: screen "colours" logs
            // "colours_closed".
            AnalyticsBridge.getInstance().logEvent(new Bundle(), screen + "_closed");
        }

        public void trackEvent(String event) {
            AnalyticsBridge.getInstance().logEvent(new Bundle(), event);
        }
    }

    /** Tips on a feature, each shown once (kept in norsazo_preferences). */
    public final class Tooltips {
        public void showTooltips(ArrayList<String> keys) {
            for (String key : keys) {
                show(key);
            }
        }

        public void show(String key) {
            SharedPreferences shown = getSharedPreferences("norsazo_preferences", MODE_PRIVATE);
            // Flag and text share the key "tooltip_" + key: key "scan" reads the flag
            // "tooltip_scan" and shows the market text "tooltip_scan". The flag is written right
            // after the toast, so a later show of the same key does nothing.
            if (!shown.getBoolean("tooltip_" + key, false)) {
                Toast.makeText(MainActivity.this, MarketTexts.getText(MainActivity.this, "tooltip_" + key), Toast.LENGTH_LONG).show();
                markTooltipShown(key);
            }
        }

        public void markTooltipShown(String key) {
            getSharedPreferences("norsazo_preferences", MODE_PRIVATE).edit().putBoolean("tooltip_" + key, true).apply();
        }
    }

    /** Whether the colour scanner is connected; new observers get the last state. */
    public static final class ConnectionStatus {
        /**
         * Starts at false, and a BehaviorSubject hands its latest value to each new subscriber, so
         * a late observer still learns the current state.
         */
        public final BehaviorSubject<Boolean> connected = BehaviorSubject.createDefault(false);

        public void register(Observer observer) {
            // The observer receives the current value at once and then every change.
            connected.subscribe(observer);
        }
    }

    /** The root screen of a bottom tab: 1 home, 2 colours, 3 products, 4 my ideas. */
    public static class Section extends ContainerFragment {
        @Override
        protected Fragment createRootFragment() {
            // Without arguments the "section" key is missing and defaults to 1, so the home screen
            // is built.
            Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
            Fragment root;
            // Any value other than 2, 3 or 4, such as 0 or 5, also falls to HomeFragment.
            switch (arguments.getInt("section", 1)) {
                case 2:
                    root = new ColourPickerFlow();
                    break;
                case 3:
                    root = new ProductsTabs();
                    break;
                case 4:
                    root = new MyIdeasFragment();
                    break;
                default:
                    root = new HomeFragment();
            }
            // The root gets the whole bundle, so arguments passed to showSection reach it along
            // with the "section" key.
            root.setArguments(arguments);
            return root;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes first: every later step reaches the views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        AnalyticsBridge.initialize(this);
        consentManager = new AppPreferences(this);
        accountManager = AccountManager.getInstance(this);
        // Scoped to this activity through ViewModelProvider(this), so these instances outlive
        // configuration changes and are shared with fragments that ask the activity's provider.
        colourDetailViewModel = new ViewModelProvider(this).get(VisualizerColorViewModel.class);
        productViewModel = new ViewModelProvider(this).get(ProductDetailsViewModel.class);
        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        cartViewModel.activity = this;
        preferenceHolder.manager = new SharedPreferenceManager(this, "norsazo_configurations", MODE_PRIVATE);
        tooltipManager = new Tooltips();
        featureGuide = tooltipManager;
        navigator = new Navigator(binding.drawerLayout);
        overlayState = navigator;
        lorroviaUtils = new LorroviaUtils(this);

        setSupportActionBar(binding.toolbar);
        // The toggle shows the drawer indicator on the toolbar and opens and closes the drawer;
        // syncState after registering it matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        binding.drawerLayout.addDrawerListener(new DrawerOpenListener());
        toggle.syncState();
        binding.bottomNavigationView.setOnItemSelectedListener(this::onTabSelected);
        binding.feedbackButton.setOnClickListener(new MainMenuClickListener(this, 1));
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeListener(this));
        // Screens added on top of another one cover it: a screen without a background gets the window's.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                // Only fragments placed directly in the activity's container match; the opening
                // animation in android.R.id.content has another id. A clickable view takes the
                // touches, so taps don't reach the screen left below an added one. The final false
                // keeps the callback off child fragment managers.
                if (view.getBackground() == null && fragment.getId() == binding.fragmentContainer.getId()) {
                    view.setBackgroundColor(getColor(R.color.white_bg_color));
                    view.setClickable(true);
                }
            }
        }, false);
        // The opening animation covers the window at start and takes itself away at its end.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores its own fragments, so a second animation
            // isn't added.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.norsazo.views.fragments.OpeningAnimationFragment()).commit();
        }
        // The launch intent goes through the same path as later intents, so a deep link that
        // started the app is recorded too.
        onNewIntent(getIntent());

        // The market data reaches the database and the configuration at first start.
        disposables.add(MarketDataProcessor.process(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMarketDataLoaded, MarketDataProcessor::handleLoadError));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without data leave the previous deep-link state untouched.
        if (intent != null && intent.getData() != null) {
            isDeepLinkHandling = true;
            deepLinkIntent = intent;
            pendingIntent = intent;
            deepLinkHandled = false;
            deepLinkConsumed = false;
        }
    }

    /** The market data is in place: the drawer and the first screen can be built from it. */
    private void onMarketDataLoaded() {
        // Brands load on an IO thread and reach the navigation view on the main thread.
        disposables.add(ProductRepository.getInstance(this).getBrands()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainActivityConsumer(0, this, binding.navigationView), MarketDataProcessor::handleLoadError));
        // A section already shown, such as a tab picked before the data arrived, isn't replaced.
        if (currentFragment == null) {
            showSection(1, null);
        }
        startConsent();
        // Deep links are routed once the home screen is there.
        new DeepLinkNavigationHandler(this, Looper.getMainLooper()).sendEmptyMessage(0);
        new DeepLinkHandler(this, Looper.getMainLooper()).sendEmptyMessage(0);
    }

    @Override
    public void onBackPressed() {
        // A tab root or a screen with its own child screens goes back among those first.
        Fragment top = getSupportFragmentManager().findFragmentById(binding.fragmentContainer.getId());
        // A tab with two child screens loses the top one and stays shown; with none, the
        // activity's back stack is popped or the activity finishes.
        if (top != null && top.isAdded() && top.getChildFragmentManager().getBackStackEntryCount() > 0) {
            top.getChildFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The profile asks for the camera through the activity (code 101).
        Fragment profile = getSupportFragmentManager().findFragmentByTag(ProfilePhotoFragment.class.getName());
        // Only request code 101 is forwarded, and only to a profile found under the tag openSignIn
        // gives it; other results stop at super.
        if (requestCode == 101 && profile != null) {
            profile.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** My account: the profile when signed in, else the sign-in screen. */
    public void openSignIn(String entryPoint, Object unused) {
        if (accountManager.isLoggedIn()) {
            openFragmentWithTag(new ProfilePhotoFragment(), ProfilePhotoFragment.class.getName());
        } else {
            openLogin(entryPoint);
        }
    }

    public void openLogin(String flowInitiator) {
        LoginFragment login = new LoginFragment();
        Bundle arguments = new Bundle();
        // LoginFragment gets the caller's entry point under "FLOW_INITIATOR".
        arguments.putString("FLOW_INITIATOR", flowInitiator);
        login.setArguments(arguments);
        openFragmentWithTag(login, LoginFragment.class.getName());
    }

    /** The cookie settings, where the user gives or withdraws consent per group. */
    public void showConsentDialog() {
        // The tag check stops repeated taps from stacking a second settings dialog.
        if (getSupportFragmentManager().findFragmentByTag("PreferenceCenter") == null) {
            new PreferenceCenterFragment().show(getSupportFragmentManager(), "PreferenceCenter");
        }
    }

    /** The cookie prompt's settings link was followed. */
    public void onPromptDismissed() {
        showConsentDialog();
    }

    /**
     * Starts the consent SDK with the data subject id (read off the main thread); once it runs,
     * the drawer offers the cookie settings and the feedback tool starts when consent is given.
     */
    private void startConsent() {
        // With consent disabled the SDK never starts and lorroviaUtils is never initialized from
        // here.
        if (!consentManager.isEnabled()) {
            return;
        }
        // The callable runs on an IO thread; its result, a cache builder, is built into the SDK
        // parameters back on the main thread.
        disposables.add(Single.fromCallable(new OneTrustUuidCallable(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(cache -> {
                    OTSdkParams params = OTSdkParams.SdkParamsBuilder.newInstance()
                            .setOTCache(cache.build()).build();
                    new OTPublishersHeadlessSDK(this).startSDK("", "", "de", params, new OTCallback() {
                        @Override
                        public void onSuccess(OTResponse response) {
                            // The flag in norsazo_preferences is set only on success; a failed
                            // start leaves it as it was.
                            new SharedPreferenceManager(MainActivity.this, "norsazo_preferences", MODE_PRIVATE)
                                    .setBoolean("onetrustSDKInitialized", true);
                            // lorroviaUtils starts only when consent was already accepted at this
                            // point.
                            if (consentManager.isAccepted()) {
                                lorroviaUtils.initialize();
                            }
                        }

                        @Override
                        public void onFailure(OTResponse response) {
                        }
                    });
                }, error -> android.util.Log.e("MainActivity", "consent SDK start failed", error)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_options, menu);
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending results from reaching views as the activity goes away.
        disposables.dispose();
        super.onDestroy();
    }

    private boolean onTabSelected(MenuItem item) {
        int id = item.getItemId();
        // Tab ids map to section numbers, which differ from TAB_ITEMS indexes: products is index 1
        // but section 3, colours index 2 and section 2; any other id, home included, gives 1.
        int section = id == R.id.navigation_products ? 3 : id == R.id.navigation_colours ? 2
                : id == R.id.navigation_my_ideas ? 4 : 1;
        // Picking the tab already shown rebuilds nothing: with section 3 shown, choosing products
        // leaves the screen and its child stack as they are.
        if (!(currentFragment instanceof Section) || currentFragment.getArguments() == null
                || currentFragment.getArguments().getInt("section") != section) {
            showSection(section, null);
        }
        // Returning true lets the tab show as selected.
        return true;
    }

    /** Shows the root screen of a section (1 home, 2 colours, 3 products, 4 my ideas). */
    public void showSection(int section, Bundle arguments) {
        // A copy is changed, so the caller's bundle doesn't get the "section" key.
        Bundle sectionArguments = arguments != null ? new Bundle(arguments) : new Bundle();
        sectionArguments.putInt("section", section);
        Section fragment = new Section();
        fragment.setArguments(sectionArguments);
        currentFragment = fragment;
        // The whole activity back stack is popped first, so the new root is alone and screens from
        // the previous tab can't come back with back.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // No back-stack entry is added, so back from a tab root finds the activity stack empty.
        // The tag ends in the section number, e.g. MainActivity$Section3 for products.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), fragment, Section.class.getName() + section)
                .commit();
    }

    public void openSection(int section, Bundle arguments) {
        showSection(section, arguments);
    }

    public void openHome() {
        // Index 0 selects the home item; the selection listener then runs onTabSelected, which
        // shows section 1 unless it is already shown.
        selectTab(0);
    }

    public void openColourCollections() {
        selectTab(2);
    }

    public void onHomeResumed() {
        showBottomNavigation();
    }

    public void onFragmentViewDestroyed() {
        showBottomNavigation();
    }

    public void onChildViewDestroyed() {
        showToolbar();
    }

    public void showAddToCartBar() {
        binding.bottomContainer.setVisibility(View.VISIBLE);
    }

    /** A page of the account (e.g. "my_orders") after the sign-in check. */
    public void openPage(String page, String offlineMessage) {
        if ("my_orders".equals(page)) {
            openFragmentWithTag(new MyOrdersFragment(), MyOrdersFragment.class.getName());
        } else {
            openSignIn(page, null);
        }
    }

    /** A mail to the brand's contact address. */
    public void sendMail() {
        String address = new SettingsHelper(this, 3).getContactEmail();
        // A missing address gives a bare "mailto:" with no recipient.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (address != null ? address : ""))));
    }

    public void logout() {
        accountManager.clearSession();
        // Back to the home screen from any screen on top of it.
        showSection(1, null);
        // showSection(1) already cleared the stack and showed home; selecting the home tab then
        // only moves the highlight, since onTabSelected finds section 1 shown and rebuilds
        // nothing.
        openHome();
    }

    /** The questionnaire after a newsletter sign-up is done. */
    public void onNewsletterSignupCompleted(String email) {
        // Only the top back-stack entry is popped, before the toast.
        getSupportFragmentManager().popBackStack();
        Toast.makeText(this, MarketTexts.getText(this, "newsletter_subscribe_info"), Toast.LENGTH_LONG).show();
    }

    /** Selects the bottom tab at the given index. */
    public void selectTab(int index) {
        // An index outside 0 to 3, such as 4 or -1, is ignored.
        if (index >= 0 && index < TAB_ITEMS.length) {
            binding.bottomNavigationView.setSelectedItemId(TAB_ITEMS[index]);
        }
    }

    public void setCurrentTab(int index) {
        selectTab(index);
    }

    public void selectBottomNavigationItem(int index) {
        selectTab(index);
    }

    public void selectNavigationItem(int index) {
        selectTab(index);
    }

    @Override
    public void navigateTo(int destination, Bundle arguments) {
        showSection(destination, arguments);
    }

    /** Shows the fragment in the container, above the one shown before it. */
    public void openFragment(Fragment fragment) {
        openFragmentWithTag(fragment, fragment.getClass().getName());
    }

    public void openFragmentWithTag(Fragment fragment, String tag) {
        // A screen answering a screen of the current tab opens in the tab (a target shares its manager).
        Fragment target = fragment.getTargetFragment();
        if (target != null && target.isAdded() && currentFragment != null && currentFragment.isAdded()
                && currentFragment.binding != null
                && target.getParentFragmentManager() == currentFragment.getChildFragmentManager()) {
            loadFragment(fragment, tag);
            return;
        }
        // The drawer closes before the screen changes, so a screen opened from the menu isn't left
        // under it.
        closeDrawer();
        // replace removes the current container screen, tab root included; the back-stack entry
        // under the tag brings it back on back.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void replaceFragment(Fragment fragment) {
        openFragment(fragment);
    }

    public void replaceFragment(Fragment fragment, String tag) {
        openFragmentWithTag(fragment, tag);
    }

    public void replaceFragmentWithTag(Fragment fragment, String tag) {
        openFragmentWithTag(fragment, tag);
    }

    /** Shows the fragment on top of the one shown, which stays below it. */
    public void addFragment(Fragment fragment) {
        addFragment(fragment, fragment.getClass().getName());
    }

    public void addFragment(Fragment fragment, String tag) {
        closeDrawer();
        // add keeps the screen below in place; the lifecycle callback in onCreate gives the new
        // view a background and makes it clickable, so the lower one doesn't show through or take
        // touches.
        getSupportFragmentManager().beginTransaction()
                .add(binding.fragmentContainer.getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void addFragmentWithTag(Fragment fragment, String tag) {
        addFragment(fragment, tag);
    }

    /** Shows the fragment inside the current tab, on the tab's own back stack. */
    public void loadFragment(Fragment fragment) {
        loadFragment(fragment, fragment.getClass().getName());
    }

    public void loadFragment(Fragment fragment, String tag) {
        ContainerFragment tab = currentFragment;
        // Falls back to the activity container when no tab is attached or its view isn't built.
        if (tab == null || !tab.isAdded() || tab.binding == null) {
            openFragmentWithTag(fragment, tag);
            return;
        }
        // The entry goes on the tab's child back stack, which onBackPressed pops before the
        // activity's.
        tab.getChildFragmentManager().beginTransaction()
                .replace(tab.binding.childContainer.getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void showFragment(Fragment fragment) {
        loadFragment(fragment);
    }

    public void pushFragment(Fragment fragment) {
        loadFragment(fragment);
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showErrorMessage(String message) {
        showError(message);
    }

    public void showToolbar() {
        binding.toolbarContainer.setVisibility(View.VISIBLE);
    }

    public void setUpToolbar() {
        showToolbar();
    }

    public void restoreToolbar() {
        showToolbar();
    }

    public void refreshToolbar() {
        showToolbar();
    }

    public void setUpToolbarIcon() {
        toggleDrawerIndicator(true);
    }

    public void setUpNavBar() {
        binding.navBarContainer.setVisibility(View.VISIBLE);
    }

    public void restoreNavBar() {
        binding.navBarContainer.setVisibility(View.VISIBLE);
        showBottomNavigation();
    }

    /** The screen takes the whole window: no toolbar, bars or bottom tabs. */
    public void setUpFullScreen() {
        // Hides the footer too; restoreNavBar brings back only the nav bar and bottom tabs, and
        // the toolbar needs one of the toolbar calls.
        binding.toolbarContainer.setVisibility(View.GONE);
        binding.navBarContainer.setVisibility(View.GONE);
        binding.footer.setVisibility(View.GONE);
        hideBottomNavigation();
    }

    public void showBottomNavigation() {
        binding.bottomContainer.setVisibility(View.VISIBLE);
    }

    public void hideBottomNavigation() {
        binding.bottomContainer.setVisibility(View.GONE);
    }

    public void refreshBottomNavigation() {
        showBottomNavigation();
    }

    public void resetBottomLayout() {
        showBottomNavigation();
    }

    /** The toolbar's action: back when the drawer is off. */
    public void onToolbarAction() {
        onBackPressed();
    }

    public void dismissMenu() {
        closeDrawer();
    }

    public void onFeedbackClosed() {
        binding.feedbackButton.setEnabled(true);
    }

    private void toggleDrawerIndicator(boolean enabled) {
        drawerEnabled = enabled;
        // Disabled means locked closed, so a swipe can't open the drawer either.
        binding.drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED
                : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void closeDrawer() {
        // Only the start-side drawer is checked and closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }
}
