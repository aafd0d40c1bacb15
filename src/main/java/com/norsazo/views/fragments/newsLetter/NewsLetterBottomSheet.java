/*
 * Runs the newsletter sign-up bottom sheet. onCreateView inflates the data binding, and
 * onViewCreated reads the caller's origin argument, gets the view model and fills every label from
 * MarketTexts. It then builds the terms sentence with two tappable links and registers the
 * listeners. The email watcher and both checkbox listeners call updateSubscribeButton, which keeps
 * the button's look in step with the form. The binding, icons and show-more/less labels are public
 * fields, so the listener objects that receive this sheet can read and change them.
 */
package com.norsazo.views.fragments.newsLetter;

import app.ui.callbacks.ButtonClickDispatcher;
import app.ui.callbacks.ClickHandler;
import app.ui.forms.listeners.NewsletterConsentCheckListener;
import app.ui.helpers.SettingsHelper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.databinding.FragmentNewsLetterBottomSheetBinding2;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;
import com.norsazo.viewmodels.fragmentviewmodel.NewsLetterViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NewsLetterBottomSheet extends BottomSheetDialogFragment {

    public FragmentNewsLetterBottomSheetBinding2 binding;
    public NewsLetterViewModel viewModel;
    public String newsletterFrom = "";
    public Drawable addIcon, removeIcon;
    public String showMoreText, showLessText;

    /**
     * Turns the theme colour resource into an ARGB int by formatting it as hex and parsing it
     * back. It is used to tint the icons and to colour both link spans.
     */
    public final int getThemeColor() {
        return Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(requireContext(), R.color.appThemeColor)));
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is stored in a field because onViewCreated, updateSubscribeButton and the
        // listener classes all reach the views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_letter_bottom_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Disposes the view model's subscriptions before the fragment is torn down, so no pending
        // result keeps reaching the sheet afterwards.
        viewModel.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public SettingsHelper urlProvider;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        urlProvider = new SettingsHelper(requireContext(), 3);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString returns null when the key is absent, so the field can become null
            // here. It stays "" only when there are no arguments at all.
            newsletterFrom = args.getString("newsletter_from");
        }
        // The view model is scoped to this fragment and is created only after the view exists,
        // which onDestroy relies on when it disposes.
        viewModel = new ViewModelProvider(this).get(NewsLetterViewModel.class);

        binding.titleText.setText(MarketTexts.getText(getContext(), "newsletter_join"));
        binding.emailInput.setHint(MarketTexts.getText(getContext(), "newsletter_type_email"));
        binding.subtitleText.setText(MarketTexts.getText(getContext(), "newsletter_join_home"));
        binding.subscribeButton.setText(MarketTexts.getText(getContext(), "newsletter_subscribe_text"));
        binding.requiredMessageText.setText(MarketTexts.getText(getContext(), "newsletter_required_msg"));
        binding.termsRequiredText.setText(MarketTexts.getText(getContext(), "newsletter_required_msg"));
        binding.consentText.setText(MarketTexts.getText(getContext(), "newsletter_subscribe_consent"));

        // Assembles "<privacy text> <terms link> <and> <privacy link>." The plain pieces are grey
        // and the two links use the theme colour, with a single space between pieces and a full
        // stop at the end.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString privacyText = new SpannableString(MarketTexts.getText(getContext(), "newsletter_privacy_policy"));
        privacyText.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, privacyText.length(), 0);
        builder.append(privacyText);
        builder.append(" ");
        SpannableString termsLink = new SpannableString(MarketTexts.getText(getContext(), "account_register_acceptterms_terms"));
        termsLink.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default underline and link colour so the links show as plain
                // theme-coloured words.
                ds.setUnderlineText(false);
                ds.setColor(getThemeColor());
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the terms URL stored in preferences. If the key is missing, null is passed
                // to openUrl.
                StringUtils.openUrl(requireContext(),
                        urlProvider.preferenceManager.getString("termsAndConditionsURL", null));
            }
        }, 0, termsLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(termsLink);
        builder.append(" ");
        SpannableString andText = new SpannableString(MarketTexts.getText(getContext(), "account_register_acceptterms_and"));
        andText.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, andText.length(), 0);
        builder.append(andText);
        builder.append(" ");
        SpannableString privacyLink = new SpannableString(MarketTexts.getText(getContext(), "account_register_acceptterms_privacy"));
        privacyLink.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getThemeColor());
            }

            @Override
            public void onClick(@NonNull View widget) {
                StringUtils.openUrl(requireContext(), urlProvider.getPrivacyPolicyUrl());
            }
        }, 0, privacyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(privacyLink);
        builder.append(".");
        // LinkMovementMethod is what routes taps to the ClickableSpans. Without it the links would
        // draw but do nothing.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.termsText.setText(builder, TextView.BufferType.SPANNABLE);

        addIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_add);
        removeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_remove);
        // Both icons share the theme tint, so swapping between them does not change the colour.
        addIcon.setTint(getThemeColor());
        removeIcon.setTint(getThemeColor());

        showMoreText = MarketTexts.getText(getContext(), "akzo_products_productdetails_showmorebutton");
        showLessText = MarketTexts.getText(getContext(), "akzo_products_productdetails_showlessbutton");

        // The tag and the label both start as the show-more text, with the add icon placed at the
        // end (right) position.
        binding.showMoreButton.setTag(showMoreText);
        binding.showMoreButton.setText(showMoreText);
        binding.showMoreButton.setCompoundDrawablesWithIntrinsicBounds(null, null, addIcon, null);

        binding.closeButton.setOnClickListener(v -> dismiss());

        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is hidden as soon as the user edits the email, and the button look is
                // recomputed on every keystroke.
                if (binding.emailErrorText.getVisibility() == View.VISIBLE) {
                    binding.emailErrorText.setVisibility(View.GONE);
                }
                updateSubscribeButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.termsCheckBox.setOnCheckedChangeListener(
                new NewsLetterCheckListener(this));
        binding.consentCheckBox.setOnCheckedChangeListener(new NewsletterConsentCheckListener(this, 2));

        binding.showMoreButton.setOnClickListener(new ClickHandler(this, 12));

        binding.subscribeButton.setOnClickListener(new ButtonClickDispatcher(this, 11));

    }

    public final void updateSubscribeButton() {
        String emailText = binding.emailInput.getText().toString();
        boolean termsChecked = binding.termsCheckBox.isChecked();
        boolean consentChecked = binding.consentCheckBox.isChecked();
        if (!emailText.isEmpty() && termsChecked && consentChecked) {
            binding.subscribeButton.setBackgroundResource(R.drawable.bg_button);
        } else {
            binding.subscribeButton.setBackgroundResource(R.drawable.bg_grey);
        }
    }


}
