/*
 * Resolves the delete-account warning screen's views once at construction: back, confirm and
 * cancel controls, two texts, and a progress view with its bar. The tablet binding extends this
 * class and reuses this constructor. A field added here is therefore filled in both layouts only
 * if both layouts contain its id.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_delete_account_warning. */
public class FragmentDeleteAccountWarningBinding extends BaseBinding {
  /**
   * Typed as TextView, so the view at back_button must be a TextView or a subclass in every layout
   * that uses this binding, or the implicit cast throws ClassCastException.
   */
  public final TextView backButton;
  public final TextView titleText;
  public final TextView messageText;
  public final Button deleteButton;
  public final TextView cancelButton;
  public final FrameLayout progressView;
  public final ProgressBar progressBar;

  public FragmentDeleteAccountWarningBinding(View root, DataBindingComponent component) {
    super(root, component);
    backButton = root.findViewById(R.id.back_button);
    titleText = root.findViewById(R.id.title_text);
    messageText = root.findViewById(R.id.message_text);
    deleteButton = root.findViewById(R.id.delete_button);
    cancelButton = root.findViewById(R.id.cancel_button);
    // The container and the bar are looked up separately, so each field can be shown or hidden on
    // its own.
    progressView = root.findViewById(R.id.progress_view);
    progressBar = root.findViewById(R.id.progress_bar);
  }
}
