/*
 * Binds the newsletter layout; it declares no child views and only hands the root on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/news_letter_layout. */
public class NewsLetterLayoutBinding extends BaseBinding {
  public NewsLetterLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
