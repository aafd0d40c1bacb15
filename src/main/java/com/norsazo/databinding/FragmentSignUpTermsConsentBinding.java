/*
 * Binds the sign-up terms consent step. Its views are title and description texts, a text button,
 * a newsletter CheckBox, a validation error text, sign-up and sign-in controls, and a progress
 * overlay made of a FrameLayout and a ProgressBar. Unlike screens that include a
 * FullScreenProgressBarBinding, the progress views here are plain fields found directly under
 * root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_sign_up_terms_consent. */
public class FragmentSignUpTermsConsentBinding extends BaseBinding {
  public final TextView titleText;
  public final TextView signUpDescription;
  public final TextView signUpTextButton;
  /**
   * subscribeNewsLetter is typed as a CheckBox, so its checked state can be read directly from the
   * field.
   */
  public final CheckBox subscribeNewsLetter;
  public final TextView validationError;
  public final Button signUpButton;
  public final TextView signInButton;
  public final FrameLayout progressView;
  public final ProgressBar progressBar;

  public FragmentSignUpTermsConsentBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    signUpDescription = root.findViewById(R.id.sign_up_description);
    signUpTextButton = root.findViewById(R.id.sign_up_text_button);
    subscribeNewsLetter = root.findViewById(R.id.subscribe_news_letter);
    validationError = root.findViewById(R.id.validation_error);
    signUpButton = root.findViewById(R.id.sign_up_button);
    signInButton = root.findViewById(R.id.sign_in_button);
    progressView = root.findViewById(R.id.progress_view);
    progressBar = root.findViewById(R.id.progress_bar);
  }
}
