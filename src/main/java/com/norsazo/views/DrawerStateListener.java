/*
 * Drawer listener that refreshes the account section of the controller's menu each time the drawer
 * finishes opening. If the account feature is enabled, it shows the account title and account item
 * and labels the item by whether a customer is signed in. It also shows the orders item when the
 * stored ecommerceSupported flag is true. Nothing is hidden here, so items made visible stay
 * visible on later openings.
 */
package com.norsazo.views;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norsazo.utils.AccountManager;
import com.norsazo.utils.MarketTexts;

/**
 * Only onDrawerOpened reacts to anything. The other callbacks are empty.
 */
public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
    }

    @Override
    public final void onDrawerOpened(View drawerView) {

        // When accounts are disabled nothing is touched, so the views keep the visibility they
        // already have.
        if (AccountManager.getInstance(drawerView.getContext()).isAccountEnabled()) {
            this.menuController.accountTitle.setVisibility(View.VISIBLE);
            this.menuController.myAccountItem.setVisibility(View.VISIBLE);
            this.menuController.accountTitle.setText(MarketTexts.getText(this.menuController.activity, "mainmenu_accounttitle"));
            // A non-null customer gets the my-account label; otherwise the item offers sign-in.
            if (AccountManager.getInstance(drawerView.getContext()).getCustomer() != null) {
                this.menuController.myAccountItem.setText(MarketTexts.getText(this.menuController.activity, "login_my_account_text"));
            } else {
                this.menuController.myAccountItem.setText(MarketTexts.getText(this.menuController.activity, "account_signinbutton"));
            }
            // A missing preference counts as false and leaves the orders item as it was.
            boolean ecommerceSupported = this.menuController.consentManager.preferences.getBoolean("ecommerceSupported", false);
            if (ecommerceSupported) {
                this.menuController.myOrdersItem.setVisibility(View.VISIBLE);
                this.menuController.myOrdersItem.setText(MarketTexts.getText(this.menuController.activity, "login_my_orders_text"));
            }
        }
    }

    public DrawerStateListener(NavigationMenuController menuController) {
        this.menuController = menuController;
    }

    public final NavigationMenuController menuController;
}
