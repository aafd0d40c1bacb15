/*
 * Holds the idea details screen: a close button, an editable name with an edit toggle and an error
 * text, description and date texts, a title text and two lists. All of them are resolved by id
 * once in the constructor and stored in final fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_idea_details. */
public class FragmentIdeaDetailsBinding extends BaseBinding {
  public final ImageView closeButton;
  /**
   * An EditText rather than a TextView, so the name can be typed in place; nameError is a separate
   * view whose visibility is independent of the input.
   */
  public final EditText nameInput;
  public final ImageView editNameButton;
  public final TextView nameError;
  public final TextView descriptionText;
  public final TextView dateText;
  public final TextView colourTitle;
  /**
   * The two RecyclerViews are held apart, and each needs its own adapter and layout manager, which
   * this binding does not set.
   */
  public final RecyclerView colourList;
  public final RecyclerView ideaList;
  public final ProgressBar loadingView;

  public FragmentIdeaDetailsBinding(View root, DataBindingComponent component) {
    super(root, component);
    closeButton = root.findViewById(R.id.close_button);
    nameInput = root.findViewById(R.id.name_input);
    editNameButton = root.findViewById(R.id.edit_name_button);
    nameError = root.findViewById(R.id.name_error);
    descriptionText = root.findViewById(R.id.description_text);
    dateText = root.findViewById(R.id.date_text);
    colourTitle = root.findViewById(R.id.colour_title);
    colourList = root.findViewById(R.id.colour_list);
    ideaList = root.findViewById(R.id.idea_list);
    // A ProgressBar here, so progress-specific calls work without a cast.
    loadingView = root.findViewById(R.id.loading_view);
  }
}
