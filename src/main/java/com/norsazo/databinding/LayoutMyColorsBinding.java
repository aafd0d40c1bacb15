/*
 * Holds the title, progress spinner, empty text and colour list of the my-colours layout, each
 * looked up by id on the root once.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_my_colors. */
public class LayoutMyColorsBinding extends BaseBinding {
  public final TextView titleText;
  /**
   * Here this id holds a ProgressBar, whereas the full-screen progress binding reads it as a
   * FrameLayout; each binding casts according to its own layout.
   */
  public final ProgressBar progressView;
  public final TextView emptyText;
  public final RecyclerView colorList;

  public LayoutMyColorsBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    progressView = root.findViewById(R.id.progress_view);
    emptyText = root.findViewById(R.id.empty_text);
    colorList = root.findViewById(R.id.color_list);
  }
}
