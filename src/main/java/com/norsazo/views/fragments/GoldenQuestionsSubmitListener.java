/*
 * Receives the result of the questions submission for a GoldenQuestionsFragment. On success it
 * hides the progress bar, lets the fragment handle the subscription, logs an analytics event
 * tagged with newsletterFrom and dismisses the dialog. On failure it hides the progress bar and
 * shows an error text.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.norsazo.adapters.GoldenQuestionsAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.GoldenQuestionsViewModel;
import app.core.util.BundleFactory;

public final class GoldenQuestionsSubmitListener implements GoldenQuestionsViewModel.SubmitCallback {
    public final GoldenQuestionsFragment fragment;
    public final GoldenQuestionsAdapter adapter;

    public GoldenQuestionsSubmitListener(GoldenQuestionsFragment fragment, GoldenQuestionsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onSubmitSuccess() {
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.handleSubscription();
        final Bundle bundle = BundleFactory.create("newsletter_from", fragment.newsletterFrom);
        AnalyticsBridge.getInstance().logEvent(bundle, "golden_questions_submission_successful");
        // Dismissing comes last, after handleSubscription has used the fragment's context for its
        // texts and message.
        fragment.dismiss();
    }

    @Override
    public void showSubmitError() {
        fragment.binding.progressBar.setVisibility(View.GONE);
        // The builder only wraps the text and is turned straight back into a plain String, so no
        // styling reaches the message.
        final SpannableStringBuilder builder = new SpannableStringBuilder(MarketTexts.getText(fragment.getContext(), "golden_questionnaire_error_msg2"));
        ConsentStateUtils.showMessage(fragment.requireContext(), builder.toString(),false);
    }

}
