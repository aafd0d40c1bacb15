/*
 * Holds the colour search screen's result list and its empty-state view, each found by id once
 * under the root.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_colour_search. */
public class FragmentColourSearchBinding extends BaseBinding {
  public final RecyclerView searchResultsList;
  /**
   * A plain View, so it can be shown or hidden whatever its layout type; nothing in this binding
   * toggles it against the list.
   */
  public final View noResultsView;

  public FragmentColourSearchBinding(View root, DataBindingComponent component) {
    super(root, component);
    searchResultsList = root.findViewById(R.id.search_results_list);
    noResultsView = root.findViewById(R.id.no_results_view);
  }
}
