/*
 * Passes every change of the consent checkbox to the newsletter sheet, which recomputes its
 * subscribe button. The new checked value is not passed on, and every kind makes the same call.
 */
package app.ui.forms.listeners;

import android.widget.CompoundButton;

import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet;

/**
 * Check-box listener whose behaviour is picked by kind. Kind 2: the newsletter sheet's consent box
 * re-evaluates whether the subscribe button can be used.
 */
public final class NewsletterConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public NewsletterConsentCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ((NewsLetterBottomSheet) target).updateSubscribeButton();
    }
}
