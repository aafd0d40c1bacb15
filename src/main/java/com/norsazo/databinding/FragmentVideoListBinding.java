/*
 * Exposes the single RecyclerView of the video list layout, found by id on the root once in the
 * constructor and kept in a final field.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_video_list. */
public class FragmentVideoListBinding extends BaseBinding {
  public final RecyclerView videoList;

  public FragmentVideoListBinding(View root, DataBindingComponent component) {
    super(root, component);
    videoList = root.findViewById(R.id.video_list);
  }
}
