/*
 * Holds the more-colours panel's title, close icon and the frame that receives its content, found
 * once when the binding is created.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_all_colours_visualizer_base. */
public class FragmentAllColoursVisualizerBaseBinding extends BaseBinding {
  public final TextView tvMoreColoursTitle;
  public final ImageView ivCloseMoreColours;
  public final FrameLayout moreColoursContent;

  /**
   * moreColoursContent is a FrameLayout, so the panel's body is added into it by code rather than
   * bound here.
   */
  public FragmentAllColoursVisualizerBaseBinding(View root, DataBindingComponent component) {
    super(root, component);
    tvMoreColoursTitle = root.findViewById(R.id.tvMoreColoursTitle);
    ivCloseMoreColours = root.findViewById(R.id.ivCloseMoreColours);
    moreColoursContent = root.findViewById(R.id.more_colours_content);
  }
}
