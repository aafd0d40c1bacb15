/*
 * Result callback for a message dialog that keeps the dialog's activity and kind. onResult ignores
 * its argument, so true, false and null all end the same way, with nothing done here.
 */
package com.norsazo.views.fragments.myideas;

import com.norsazo.utils.ApiHelper;

/**
 * The result callback of a message dialog; activity is the dialog's activity (DispatchConsumer kind
 * 1 reads it as the MainActivity). Kind 5: the sign-in prompt of My Ideas; its action button signs
 * in (ProductClickListener), so the dialog's own result needs nothing more.
 */
public final class SignInPromptCallback implements ApiHelper.ResultCallback {
    public final Object activity;
    public final int kind;

    public SignInPromptCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Boolean success) {
    }
}
