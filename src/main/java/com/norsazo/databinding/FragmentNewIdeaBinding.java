/*
 * Exposes the new-idea form: a close icon, name and description inputs, an area for chips and the
 * confirm button. Each is found once by id.
 */
package com.norsazo.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_new_idea. */
public class FragmentNewIdeaBinding extends BaseBinding {
  public final ImageView newIdeaCloseImageView;
  public final EditText ideaNameEdit;
  public final EditText ideaDescEdit;
  /**
   * Typed as ViewGroup, so chips can be added to it or cleared from it directly.
   */
  public final ViewGroup chipGroupArea;
  public final Button buttonAddIdea;

  public FragmentNewIdeaBinding(View root, DataBindingComponent component) {
    super(root, component);
    newIdeaCloseImageView = root.findViewById(R.id.new_idea_close_image_view);
    ideaNameEdit = root.findViewById(R.id.idea_name_edit);
    ideaDescEdit = root.findViewById(R.id.idea_desc_edit);
    chipGroupArea = root.findViewById(R.id.chip_group_area);
    // The field name does not match its id: this lookup uses btn_done, so renaming that id in the
    // layout means changing this line.
    buttonAddIdea = root.findViewById(R.id.btn_done);
  }
}
