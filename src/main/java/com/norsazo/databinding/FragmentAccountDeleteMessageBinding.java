/*
 * Holds the account deletion message's title, message and close button, found once when the
 * binding is created.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_account_delete_message. */
public class FragmentAccountDeleteMessageBinding extends BaseBinding {
  public final TextView titleText;
  public final TextView messageText;
  public final Button closeButton;

  /**
   * Each lookup searches the root's tree; an absent id leaves its field null.
   */
  public FragmentAccountDeleteMessageBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    messageText = root.findViewById(R.id.message_text);
    closeButton = root.findViewById(R.id.close_button);
  }
}
