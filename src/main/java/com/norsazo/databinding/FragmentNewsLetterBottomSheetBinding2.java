/*
 * Resolves the newsletter sign-up sheet once. It holds a title, a close control, a subtitle, an
 * email input with error and required texts, terms and consent checkboxes with their texts, a
 * show-more toggle, the subscribe button and a progress view. Three fields are aliases copied from
 * earlier lookups rather than found again.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_news_letter_bottom_sheet. */
public class FragmentNewsLetterBottomSheetBinding2 extends BaseBinding {
  public final TextView titleText;
  public final View closeButton;
  public final TextView subtitleText;
  public final EditText emailInput;
  public final TextView emailErrorText;
  public final TextView requiredMessageText;
  /**
   * The terms box, its text and its required message are three separate views, each with its own
   * id.
   */
  public final CheckBox termsCheckBox;
  public final TextView termsText;
  public final TextView termsRequiredText;
  public final CheckBox consentCheckBox;
  public final CheckBox newsletterCheckBox;
  public final TextView consentText;
  public final TextView showMoreButton;
  /** The expandable text and its show more/less button, under the names ClickHandler kind 12 uses. */
  public final TextView tvDescription;
  public final TextView tvShowMoreLess;
  public final Button subscribeButton;
  public final View progressView;

  public FragmentNewsLetterBottomSheetBinding2(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    closeButton = root.findViewById(R.id.close_button);
    subtitleText = root.findViewById(R.id.subtitle_text);
    emailInput = root.findViewById(R.id.email_input);
    emailErrorText = root.findViewById(R.id.email_error_text);
    requiredMessageText = root.findViewById(R.id.required_message_text);
    termsCheckBox = root.findViewById(R.id.terms_check_box);
    termsText = root.findViewById(R.id.terms_text);
    termsRequiredText = root.findViewById(R.id.terms_required_text);
    consentCheckBox = root.findViewById(R.id.consent_check_box);
    // The same CheckBox as consentCheckBox, so checking or reading either name acts on one view.
    newsletterCheckBox = consentCheckBox;
    consentText = root.findViewById(R.id.consent_text);
    showMoreButton = root.findViewById(R.id.show_more_button);
    // Both aliases copy fields set just above; Java rejects reading consentText or showMoreButton
    // before they are assigned, so these lines must stay after those lookups.
    tvDescription = consentText;
    tvShowMoreLess = showMoreButton;
    subscribeButton = root.findViewById(R.id.subscribe_button);
    progressView = root.findViewById(R.id.progress_view);
  }
}
