/*
 * Reacts to the terms checkbox on the newsletter sheet: checking it hides the "required" message,
 * and any change refreshes the subscribe button's background.
 */
package com.norsazo.views.fragments.newsLetter;

import android.view.View;
import android.widget.CompoundButton;

public class NewsLetterCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final NewsLetterBottomSheet sheet;

   public NewsLetterCheckListener(final NewsLetterBottomSheet sheet) {
      super();
      this.sheet = sheet;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      NewsLetterBottomSheet sheet = this.sheet;
      if (isChecked) {
         // On uncheck the message is left as it is. Only a check clears a message that is showing.
         if (sheet.binding.termsRequiredText.getVisibility() == View.VISIBLE) {
            sheet.binding.termsRequiredText.setVisibility(View.GONE);
         }
      }

      // Runs for both check and uncheck, so unchecking turns the button back to grey.
      sheet.updateSubscribeButton();
   }
}
