/*
 * Holds the title, close icon, name input and add button of the enter-idea dialog, each resolved
 * by id on the root at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;

/** Binding of layout/layout_enter_idea. */
public class LayoutEnterIdeaBinding extends BaseBinding {
  public final SimpleTextView tvTitle;
  public final ImageView closeButtonDialog;
  /**
   * The name input and add button use the project's SimpleEditText and SimpleButton types; views
   * of another class at these ids make the assignments throw ClassCastException.
   */
  public final SimpleEditText ideaNameEdit;
  public final SimpleButton btnAddThisIdea;

  public LayoutEnterIdeaBinding(View root, DataBindingComponent component) {
    super(root, component);
    tvTitle = root.findViewById(R.id.tv_title);
    closeButtonDialog = root.findViewById(R.id.closeButton_dialog);
    ideaNameEdit = root.findViewById(R.id.idea_name_edit);
    btnAddThisIdea = root.findViewById(R.id.btn_add_this_idea);
  }
}
