/*
 * Shows one news article from the "article_model" parcelable argument. The description gets a
 * bold, tappable "read more" link when the article has a URL. The thumbnail is the tablet image on
 * tablets, falling back to the standard one, loaded through ImageUtils.
 */
package com.norsazo.views.fragments.newsarticle;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norsazo.databinding.FragmentArticleDetailsBinding2;
import com.norsazo.de.dulux.R;
import com.norsazo.model.IdeasArticlesBySequenceModel;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.utils.ImageUtils;
import com.norsazo.utils.MarketTexts;

public class ArticleDetailsFragment extends Fragment {

    public FragmentArticleDetailsBinding2 binding;
    public IdeasArticlesBySequenceModel article;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // article stays null when there are no arguments, and onViewCreated reads it without a
            // check.
            article = getArguments().getParcelable("article_model");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleText.setText(article.getNewsArticleTitle());
        if (article.getNewsArticleUrl() != null) {
            String linkText = MarketTexts.getText(requireContext(), "read_more_text");
            // Example: description "Fresh colours" with link text "Read more" gives "Fresh colours
            // Read more". Here start is 14 and end is 23, so only the last two words become the
            // link.
            String descriptionWithLink = article.getNewsArticleDescription() + " " + linkText;
            TextView descriptionView = binding.descriptionText;
            String articleUrl = article.getNewsArticleUrl();
            SpannableString spannableText = new SpannableString(descriptionWithLink);
            // lastIndexOf finds the appended link text, even when the description holds the same
            // word.
            int start = descriptionWithLink.lastIndexOf(linkText);
            int end = start + linkText.length();
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableText.setSpan(new ArticleLinkSpan(this, articleUrl), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            descriptionView.setText(spannableText);
            binding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.descriptionText.setText(article.getNewsArticleDescription());
        }

        String imageName = null;
        // Tablets try the tablet thumbnail first. When it is null, or on phones, the standard
        // thumbnail is used.
        if (DeviceUtils.isTablet(binding.thumbnailImage.getContext())) {
            imageName = article.getNewsArticleThumbnailIpadTablet();
        }

        if (imageName == null) {
            imageName = article.getNewsArticleThumbnail();
        }

        if (imageName != null) {
            // Slashes become dashes to form the image name, so "ideas/room.jpg" is looked up as
            // "ideas-room.jpg".
            imageName = imageName.replaceAll("/", "-");
            BitmapDrawable drawable = ImageUtils.getDrawable(getContext(), imageName);
            // If no drawable is found, the image view keeps whatever the layout gives it.
            if (drawable != null) {
                binding.thumbnailImage.setImageDrawable(drawable);
            }
        }
    }

}
