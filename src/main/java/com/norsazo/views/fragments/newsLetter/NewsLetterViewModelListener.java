/*
 * Receives the newsletter view model's subscribe result for a sheet. Success hides the progress
 * view, closes the sheet and opens the questionnaire with the email and origin; failure hides the
 * progress view and shows a localised error.
 */
package com.norsazo.views.fragments.newsLetter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.NewsLetterViewModel;
import com.norsazo.views.fragments.GoldenQuestionsFragment;

public class NewsLetterViewModelListener implements NewsLetterViewModel.Listener {
   public final NewsLetterBottomSheet sheet;

   public NewsLetterViewModelListener(final NewsLetterBottomSheet sheet) {
      super();
      this.sheet = sheet;
   }

   /** Subscribed: the sheet closes and the questionnaire opens for the email. */
   @Override
   public void onSubscribed(String userId) {
      // The result can arrive after the sheet is detached, and requireActivity would throw then,
      // so the callback does nothing in that case.
      if (!sheet.isAdded()) {
         return;
      }
      sheet.binding.progressView.setVisibility(View.GONE);
      // The activity and the trimmed email are read before dismiss, while the sheet is still
      // attached.
      FragmentActivity activity = sheet.requireActivity();
      Bundle args = new Bundle();
      args.putString("emailAddress", sheet.binding.emailInput.getText().toString().trim());
      // The origin is forwarded unchanged, so the questionnaire sees the same value the sheet got,
      // which may be "" or null.
      args.putString("newsletter_from", sheet.newsletterFrom);
      GoldenQuestionsFragment questions = new GoldenQuestionsFragment();
      questions.setArguments(args);
      sheet.dismiss();
      questions.show(activity.getSupportFragmentManager(), GoldenQuestionsFragment.class.getName());
   }

   /** Not subscribed: the sheet stays, with the error message. */
   @Override
   public void onSubscribeFailed(Throwable throwable) {
      if (!sheet.isAdded()) {
         return;
      }
      sheet.binding.progressView.setVisibility(View.GONE);
      ConsentStateUtils.showError(sheet.requireContext(),
              MarketTexts.getText(sheet.getContext(), "newsletter_error_msg"), null);
   }
}
