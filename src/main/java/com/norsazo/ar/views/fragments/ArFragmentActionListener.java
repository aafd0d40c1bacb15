/*
 * Routes a click to one of two static ArFragment handlers, chosen by the kind code fixed at
 * construction, so one class serves both the tips and back buttons.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class ArFragmentActionListener implements View.OnClickListener {
    public final int kind;
    public final ArFragment fragment;

    public ArFragmentActionListener(ArFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ArFragment.onTipsClick(this.fragment, view);
                return;
            // Any kind other than 0 goes to the back handler, so kind 1 and an unexpected kind
            // such as 7 behave the same.
            default:
                ArFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
