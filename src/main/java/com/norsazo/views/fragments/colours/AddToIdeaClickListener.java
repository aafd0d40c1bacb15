/*
 * Click listener for "add to idea": it checks the account state through the fragment's
 * AccountManager and calls the fragment's checkIdeaAndSave when allowed.
 */
package com.norsazo.views.fragments.colours;

import android.view.View;

import com.norsazo.utils.AccountManager;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

/**
 * Kind 15: "add to idea" on the colour detail screen. A signed-in user must be online (the remote
 * save needs the server); then the colour is saved into the idea, or the idea sheet opens.
 */
public final class AddToIdeaClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public AddToIdeaClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ColourDetailPageFragment fragment = (ColourDetailPageFragment) target;
        AccountManager accountManager = fragment.accountManager;
        // ensureOnline runs only for a signed-in user with login enabled, and it is given the
        // go-online message; when it returns false, nothing is saved. Guests, disabled login or a
        // null manager go straight to saving.
        if (accountManager != null && accountManager.isLoginEnabled() && accountManager.isLoggedIn()
                && !accountManager.ensureOnline(fragment.requireActivity(),
                MarketTexts.getText(fragment.getContext(), "login_error_go_online_add"))) {
            return;
        }
        fragment.checkIdeaAndSave();
    }
}
