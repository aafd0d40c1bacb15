/*
 * Holds the titles, messages, close icon and four buttons of the delete-ideas alert dialog, each
 * resolved once by id from the root when the binding is built.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

/** Binding of layout/layout_alert_dialog_delete_ideas. */
public class LayoutAlertDialogDeleteIdeasBinding2 extends BaseBinding {
  public final TextView titleView;
  public final TextView stickyNotesTitle;
  public final TextView warningTitle;
  public final TextView confirmTitle;
  public final ImageView closeButton;
  /**
   * This field has the project's SimpleTextView type, so the view at this id must be of that
   * class, or the assignment throws ClassCastException.
   */
  public final SimpleTextView messageTextView;
  public final TextView messageView;
  public final TextView confirmDialogMessage;
  public final Button cancelButton;
  public final Button confirmCancel;
  public final Button deleteButton;
  public final Button okButton;

  /**
   * Any id absent from the inflated layout leaves its field null, so callers must check a field
   * for null before using it if the layout may omit that view.
   */
  public LayoutAlertDialogDeleteIdeasBinding2(View root, DataBindingComponent component) {
    super(root, component);
    titleView = root.findViewById(R.id.title_view);
    stickyNotesTitle = root.findViewById(R.id.sticky_notes_title);
    warningTitle = root.findViewById(R.id.warning_title);
    confirmTitle = root.findViewById(R.id.confirm_title);
    closeButton = root.findViewById(R.id.close_button);
    messageTextView = root.findViewById(R.id.message_text_view);
    messageView = root.findViewById(R.id.message_view);
    confirmDialogMessage = root.findViewById(R.id.confirm_dialog_message);
    cancelButton = root.findViewById(R.id.cancel_button);
    confirmCancel = root.findViewById(R.id.confirm_cancel);
    deleteButton = root.findViewById(R.id.delete_button);
    okButton = root.findViewById(R.id.ok_button);
  }
}
