package com.norsazo.views.fragments.newsarticle;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.norsazo.utils.StringUtils;

/**
 * Used to provide text span on a word in the longer text
 */
public class ArticleLinkSpan extends ClickableSpan {

    /**
     * Held so the activity can be looked up at tap time.
     */
    public final ArticleDetailsFragment fragment;
    public final String url;

    /**
     * url must be non-null because onClick calls startsWith on it. The scheme check is
     * case-sensitive.
     */
    public ArticleLinkSpan(final ArticleDetailsFragment fragment, final String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull final View widget) {
        // Links without a scheme are opened over https
        String link = !url.startsWith("http://") && !url.startsWith("https://") ? "https://" + url : url;
        StringUtils.openWebPage(fragment.getActivity(), link);
    }
}
