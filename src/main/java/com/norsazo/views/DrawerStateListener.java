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

        // Account entries change only when accounts are enabled. Nothing here hides them again.
        if (AccountManager.getInstance(drawerView.getContext()).isAccountEnabled()) {
            this.header.accountTitle.setVisibility(View.VISIBLE);
            this.header.myAccountItem.setVisibility(View.VISIBLE);
            this.header.accountTitle.setText(MarketTexts.getText(this.header.activity, "mainmenu_accounttitle"));
            // The label follows the stored customer: the my-account text when one is present, the
            // sign-in text otherwise.
            if (AccountManager.getInstance(drawerView.getContext()).getCustomer() != null) {
                this.header.myAccountItem.setText(MarketTexts.getText(this.header.activity, "login_my_account_text"));
            } else {
                this.header.myAccountItem.setText(MarketTexts.getText(this.header.activity, "account_signinbutton"));
            }
            boolean ecommerceSupported = this.header.consentManager.preferences.getBoolean("ecommerceSupported", false);
            // The orders entry appears only with ecommerce support, and it is not hidden again
            // here.
            if (ecommerceSupported) {
                this.header.myOrdersItem.setVisibility(View.VISIBLE);
                this.header.myOrdersItem.setText(MarketTexts.getText(this.header.activity, "login_my_orders_text"));
            }
        }
    }

    public DrawerStateListener(NavigationMenuController header) {
        this.header = header;
    }

    public final NavigationMenuController header;
}
