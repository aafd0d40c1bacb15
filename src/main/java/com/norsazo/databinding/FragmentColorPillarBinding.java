/*
 * Binds the colour pillar screen's single list and exposes it under two names.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_color_pillar. */
public class FragmentColorPillarBinding extends BaseBinding {
  public final RecyclerView colorPillarList;
  public final RecyclerView colorList;

  public FragmentColorPillarBinding(View root, DataBindingComponent component) {
    super(root, component);
    colorPillarList = root.findViewById(R.id.color_pillar_list);
    // Not a second lookup: colorList is the same RecyclerView object as colorPillarList, so
    // setting an adapter through either name affects both.
    colorList = colorPillarList;
  }
}
