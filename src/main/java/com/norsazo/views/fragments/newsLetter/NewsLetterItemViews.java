/*
 * Fills a newsletter teaser item view with the localised title, subtitle and email hint. A tap on
 * the email field is handed to an ActionClickListener built from the given target, so the item
 * itself takes no input.
 */
package com.norsazo.views.fragments.newsLetter;

import android.view.View;


import app.ui.callbacks.ActionClickListener;

import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.utils.MarketTexts;

public class NewsLetterItemViews {

    public static void bindItemViews(View view, String target) {
        SimpleTextView title = view.findViewById(R.id.news_letter_item_title);
        SimpleTextView subTitle = view.findViewById(R.id.news_letter_item_sub_title);
        SimpleTextView email = view.findViewById(R.id.news_letter_item_email);
        title.setText(MarketTexts.getText(view.getContext(), "newsletter_join"));
        subTitle.setText(MarketTexts.getText(view.getContext(), "newsletter_join_home"));
        email.setHint(MarketTexts.getText(view.getContext(), "newsletter_type_email"));
        // The email view only gets a hint and a click listener here. Any text typed into it is not
        // read anywhere in this method.
        email.setOnClickListener(new ActionClickListener(target, 8));
    }

}
