/*
 * Holds direct references to the title, empty-state text and list of the video guide fragment
 * layout, each resolved once by id from the root view when the binding is built.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_video_guide. */
public class FragmentVideoGuideBinding extends BaseBinding {
  public final TextView titleText;
  public final TextView emptyText;
  public final RecyclerView guideList;

  /**
   * An id missing from the inflated layout leaves its final field null for the binding's whole
   * life.
   */
  public FragmentVideoGuideBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    emptyText = root.findViewById(R.id.empty_text);
    guideList = root.findViewById(R.id.guide_list);
  }
}
