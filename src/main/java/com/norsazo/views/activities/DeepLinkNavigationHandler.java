/*
 * Routes a pending intent stored on the activity to a screen chosen by its URI path. Depending on
 * the path, it adds fragments, switches tabs and sections, or replaces the content with the
 * shopping cart. The message itself is ignored; each call reads activity.pendingIntent on the
 * looper passed in. Routing needs URI data and a current container fragment. After the switch,
 * deepLinkConsumed is set even for an unknown path, and pendingIntent is not cleared here.
 */
package com.norsazo.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.core.util.BundleFactory;
import com.norsazo.framework.base.ContainerFragment;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.StringUtils;
import com.norsazo.utils.LorroviaUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.VideoListFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColourPickerFlow;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;

public final class DeepLinkNavigationHandler extends Handler {
    public final MainActivity activity;

    public DeepLinkNavigationHandler(MainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent pendingIntent = this.activity.pendingIntent;
        // With no pending intent, the call returns and deepLinkConsumed is left unchanged.
        if (pendingIntent == null) {
            return;
        }
        Uri data = pendingIntent.getData();
        if (data != null) {
            ContainerFragment currentFragment = this.activity.currentFragment;
            if (currentFragment != null) {
                // The reset runs before the drawer is locked and the registered dialogs are
                // dismissed, so routing starts from a cleared screen.
                currentFragment.reset();
                // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut while the link
                // is routed.
                this.activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                DialogRegistry.getInstance().dismissAll();
                // Lorrovia is initialised only when consent is accepted, and shown only if it is
                // then enabled.
                if (this.activity.consentManager.isAccepted()) {
                    this.activity.lorroviaUtils.initialize();
                    LorroviaUtils utils = this.activity.lorroviaUtils;
                    if (utils.isEnabled) {
                        utils.show();
                    }
                }

                // Every slash is removed, not only the leading one. For example, /products/
                // becomes products, while /colors/picker becomes colorspicker, which matches no
                // case.
                String path = data.getPath().replace("/", "");
                switch (path) {
                    case "inspiration":
                        this.activity.addFragment(new InspirationFragment());
                        break;
                    case "colorcollections":
                        this.activity.openColourCollections();
                        break;
                    case "products":
                        // Tabs and sections are paired per case: products uses tab 1 with section
                        // 3, myprojects tab 4 and myideas tab 3 both use section 4, and
                        // colorpicker uses tab 2 with section 2.
                        this.activity.setCurrentTab(1);
                        this.activity.showSection(3, null);
                        break;
                    case "stores":
                    case "findstore":
                        // Stores, videos and cart each depend on a boolean in the consent
                        // manager's preferences that defaults to false. A missing flag therefore
                        // opens nothing, while the link is still consumed.
                        if (this.activity.consentManager.preferences.getBoolean("storeLocatorEnabled", false)) {
                            this.activity.addFragment(new StoreFinderFragment());
                        }
                        break;
                    case "videos":
                        if (this.activity.consentManager.preferences.getBoolean("videoSectionEnabled", false)) {
                            this.activity.addFragment(new VideoListFragment());
                        }
                        break;
                    case "myprojects":
                        this.activity.setCurrentTab(4);
                        this.activity.showSection(4, null);
                        break;
                    case "cart":
                        if (this.activity.consentManager.preferences.getBoolean("ecommerceSupported", false)) {
                            // The cart also needs a non-blank solidusBaseUrl from the preference
                            // holder. It replaces the content under the ecommerce_fragment tag
                            // instead of adding a fragment.
                            String baseUrl = ((SharedPreferenceManager)this.activity.preferenceHolder.manager).getString("solidusBaseUrl", null);
                            if(!StringUtils.isBlank(baseUrl)) {
                                this.activity.replaceFragment(new ShoppingCartFragment(), "ecommerce_fragment");
                            }
                        }
                        break;
                    case "visualizertool":
                        this.activity.addFragment(new VisualizerFragment());
                        break;
                    case "productdetail": {
                        Bundle bundle = new Bundle();
                        // The pid query parameter becomes the product_key argument; when pid is
                        // absent, null is stored.
                        bundle.putString("product_key", data.getQueryParameter("pid"));
                        ProductDetailsFragment productDetails = ProductDetailsFragment.newInstance(bundle);
                        this.activity.addFragment(productDetails);
                        break;
                    }
                    case "myideas":
                        this.activity.setCurrentTab(3);
                        this.activity.showSection(4, null);
                        break;
                    case "colorpicker": {
                        this.activity.setCurrentTab(2);
                        Bundle bundle = new Bundle();
                        // Section 2 receives FLOW_INITIATOR set to home and the localised scanner
                        // title as launch_page.
                        bundle.putString("FLOW_INITIATOR", "home");
                        String launchPageText = MarketTexts.getText(this.activity, "scanner_colour_picker_title");
                        bundle.putString("launch_page", launchPageText);
                        this.activity.showSection(2, bundle);
                        break;
                    }
                    case "colorsensor": {
                        // Unlike colorpicker, colorsensor skips the tab switch and adds
                        // ColourPickerFlow directly with the same two arguments.
                        Fragment fragment = new ColourPickerFlow();
                        Bundle bundle = BundleFactory.create("FLOW_INITIATOR", "home");
                        String launchPageTitle = MarketTexts.getText(this.activity, "scanner_colour_picker_title");
                        bundle.putString("launch_page", launchPageTitle);
                        fragment.setArguments(bundle);
                        this.activity.addFragment(fragment);
                        break;
                    }
                    default:
                        break;
                }

                // Set only when URI data and a current fragment were both present.
                this.activity.deepLinkConsumed = true;
            }
        }
    }
}
