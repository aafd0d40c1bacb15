package com.norsazo.views.fragments.newsLetter;

import com.norsazo.viewmodels.fragmentviewmodel.NewsLetterViewModel;

/**
 * Keeps a reference to the sheet for view-model callbacks.
 */
public class NewsLetterViewModelListener implements NewsLetterViewModel.Listener {
   public final NewsLetterBottomSheet sheet;

   public NewsLetterViewModelListener(final NewsLetterBottomSheet sheet) {
      super();
      this.sheet = sheet;
   }
}
