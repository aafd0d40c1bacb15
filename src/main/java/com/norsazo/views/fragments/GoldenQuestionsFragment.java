/*
 * Dialog that lists questions from GoldenQuestionsViewModel's form data and submits them.
 * onViewCreated copies the arguments into the view model and the email field, labels the texts and
 * gives the adapter to the list. The submit button gets a ConfirmClickListener holding that
 * adapter, and close and skip share one ActionClickListener kind. onStart widens the dialog to the
 * display width, and handleSubscription, called after a successful submit, either notifies
 * MainActivity or shows a confirmation message. onDestroy disposes the view model's subscriptions.
 */
package com.norsazo.views.fragments;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.GoldenQuestionsAdapter;
import com.norsazo.databinding.FragmentGoldenQuestionsBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.GoldenQuestionsViewModel;
import com.norsazo.views.activities.MainActivity;

import app.ui.callbacks.ActionClickListener;

public final class GoldenQuestionsFragment extends DialogFragment {
    public FragmentGoldenQuestionsBinding binding;
    public GoldenQuestionsViewModel viewModel;
    /**
     * Starts as the empty string so the equals checks work without arguments. getString with a
     * default also returns that default when the key is missing or mapped to null, so the field
     * stays non-null.
     */
    public String newsletterFrom = "";
    public String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentGoldenQuestionsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_golden_questions, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GoldenQuestionsViewModel.class);
        final Bundle args = getArguments();
        if (args != null) {
            // In the new registration flow the view model gets the userId and only the fragment
            // keeps the email; otherwise the email itself goes to the view model.
            if (args.getBoolean("new_registration_flow")) {
                email = args.getString("emailAddress");
                viewModel.userId = args.getString("userId");
            } else {
                email = args.getString("emailAddress");
                viewModel.email = email;
            }
            newsletterFrom = args.getString("newsletter_from", "");
        }

        // A dialog opened from the newsletter signup is made non-cancelable, so back presses and
        // touches outside no longer close it.
        if (newsletterFrom.equals("newsletter_signup")) {
            setCancelable(false);
        }
        binding.skipButton.setText(MarketTexts.getText(getContext(), "newsletter_skip_text"));
        binding.submitButton.setText(MarketTexts.getText(getContext(), "newsletter_submit_text"));
        binding.infoText1.setText(MarketTexts.getText(getContext(), "newsletter_questions_info1"));
        binding.infoText2.setText(MarketTexts.getText(getContext(), "newsletter_questions_info2"));

        // The adapter wraps the view model's form data, and this same adapter instance is handed
        // to the submit button's listener.
        final GoldenQuestionsAdapter adapter = new GoldenQuestionsAdapter(viewModel.questionsForm.formData);
        binding.questionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.questionList.setAdapter(adapter);
        binding.closeButton.setOnClickListener(new ActionClickListener(this, 5));
        binding.skipButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.submitButton.setOnClickListener(new ConfirmClickListener(8, this, adapter));
        binding.skipButton.setOnClickListener(new ActionClickListener(this, 5));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window != null) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            final Activity activity = getActivity();
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            //noinspection SuspiciousNameCombination
            layoutParams.width = metrics.widthPixels;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onStop() {
        viewModel.getClass();
        super.onStop();
    }

    public void handleSubscription() {
        // From the newsletter signup, the host is told the email instead of showing a message; the
        // cast requires the host to be MainActivity.
        if (newsletterFrom.equals("newsletter_signup")) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onNewsletterSignupCompleted(email);
            }
        } else {
            final String thankYouMessage = MarketTexts.getText(getContext(), "newsletter_thankyou_msg2");
            final String subscribeMessage = MarketTexts.getText(getContext(), "newsletter_subscribe_msg");

            // Builds subscribe text, a space, the email in bold, then the thank-you text. No space
            // is added before the thank-you text, so any separator must come from that text.
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(subscribeMessage).append(" ");
            final SpannableString boldEmail = new SpannableString(email);
            boldEmail.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEmail.length(), 0);
            builder.append(boldEmail);
            builder.append(thankYouMessage);

            ConsentStateUtils.showFormattedMessage(requireContext(), builder,false);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here, rather than in onStop, keeps the view model's requests running while the
        // dialog is only stopped.
        viewModel.disposables.dispose();
        super.onDestroy();
    }
}
