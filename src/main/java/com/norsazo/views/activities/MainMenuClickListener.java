/*
 * Handles three clicks chosen by action: opening the shopping cart, starting feedback, or closing
 * the menu. Feedback checks the OneTrust consent status on each click. It then either sends a
 * Lorrovia event or shows a prompt that links to the cookie settings.
 */
package com.norsazo.views.activities;

import android.text.Html;
import android.view.View;

import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.PayloadClickHandler;
import shared.support.util.common.text.builder.StringBuilders;
import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.InfoLinkPrompt;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                // The pending-cart flag is cleared before the cart replaces the content under the
                // ecommerce_fragment tag.
                activity.cartPending = false;
                AnalyticsEvents.logMenuClick("TopNavigationShoppingCart", "TopBar|ShoppingCart");
                activity.replaceFragment(new ShoppingCartFragment(), "ecommerce_fragment");
                return;
            case 1: {
                // When the consent manager is disabled, the click does nothing.
                if (activity.consentManager.isEnabled()) {
                    int consentGiven;
                    // A fresh SDK instance is queried on every click. Only a status of exactly 1
                    // counts as consent, and any exception counts as none.
                    try {
                        // Consent status of the functional cookie group
                        if (new OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0003") == 1) {
                            consentGiven = 1;
                        } else {
                            consentGiven = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        consentGiven = 0;
                    }
                    if (consentGiven != 0) {
                        // With consent but without accepted consent in the manager, nothing
                        // happens; otherwise the feedback button is disabled before the Home event
                        // is sent.
                        if (activity.consentManager.isAccepted()) {
                            activity.binding.feedbackButton.setEnabled(false);
                            activity.lorroviaUtils.sendEvent("Home");
                        }
                    } else {
                        InfoLinkPrompt dialog = new InfoLinkPrompt(1);
                        dialog.show(activity, MarketTexts.getText(activity, "functional_cookies_Title"),
                                MarketTexts.getText(activity, "functional_cookies_Description"));
                        // The settings label is wrapped in u tags so that Html.fromHtml renders it
                        // underlined.
                        dialog.linkView
                                .setText(Html.fromHtml(StringBuilders.startWith("<u>")
                                .append(MarketTexts.getText(activity, "mainmenu_CookiesSettings")).append("</u>")
                                .toString()));
                        dialog.linkView.setOnClickListener(new PayloadClickHandler(6, activity, dialog));
                        dialog.closeButton.setOnClickListener(new ClickDispatcher(dialog, 8));
                    }
                }
                return;
            }
            default:
                // The default branch closes an open drawer before dismissing the menu.
                if (activity.binding.drawerLayout.isOpen()) {
                    activity.binding.drawerLayout.close();
                }
                activity.dismissMenu();
                return;
        }
    }
}
