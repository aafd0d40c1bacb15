/*
 * Exposes the empty search result screen's heading and description text, each looked up by id once
 * when the binding is built.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_empty_search_result. */
public class FragmentEmptySearchResultBinding extends BaseBinding {
  public final TextView headingText;
  public final TextView descriptionText;

  public FragmentEmptySearchResultBinding(View root, DataBindingComponent component) {
    super(root, component);
    headingText = root.findViewById(R.id.heading_text);
    // Other layouts also use description_text, but lookups are scoped to this root, so the
    // bindings never share a view.
    descriptionText = root.findViewById(R.id.description_text);
  }
}
