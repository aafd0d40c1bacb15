/*
 * Holds the post-login confirmation views: title and message texts, a profile button and a close
 * control, each found by id once.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_login_successful. */
public class FragmentLoginSuccessfulBinding extends BaseBinding {
  public final TextView titleText;
  public final TextView messageText;
  public final Button profileButton;
  /**
   * A TextView rather than a Button; any view at close_button that is not a TextView would throw
   * ClassCastException during construction.
   */
  public final TextView closeButton;

  public FragmentLoginSuccessfulBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    messageText = root.findViewById(R.id.message_text);
    profileButton = root.findViewById(R.id.profile_button);
    closeButton = root.findViewById(R.id.close_button);
  }
}
