/*
 * Binds the store search screen: a search-this-area button, a search EditText, a results
 * RecyclerView and an empty-state layout with its message text. Only search_this_area uses
 * snake_case; the other ids match their field names exactly.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_search_store. */
public class FragmentSearchStoreBinding extends BaseBinding {
  public final Button searchThisArea;
  public final EditText edStoreSearch;
  public final RecyclerView rvSearchResults;
  public final LinearLayout llEmptyView;
  public final TextView tvEmptyMessage;

  public FragmentSearchStoreBinding(View root, DataBindingComponent component) {
    super(root, component);
    searchThisArea = root.findViewById(R.id.search_this_area);
    edStoreSearch = root.findViewById(R.id.edStoreSearch);
    rvSearchResults = root.findViewById(R.id.rvSearchResults);
    llEmptyView = root.findViewById(R.id.llEmptyView);
    tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
  }
}
