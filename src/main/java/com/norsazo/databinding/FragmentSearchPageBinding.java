/*
 * Holds the four views of the search page, found once under root: the EditText for the query, a
 * ProgressBar, a no-results TextView and a RecyclerView for results. Each is typed to its own
 * class, so the EditText's text can be read without a cast.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_search_page. */
public class FragmentSearchPageBinding extends BaseBinding {
  public final EditText searchInput;
  public final ProgressBar loadingView;
  public final TextView noResultsText;
  public final RecyclerView resultsList;

  public FragmentSearchPageBinding(View root, DataBindingComponent component) {
    super(root, component);
    searchInput = root.findViewById(R.id.search_input);
    loadingView = root.findViewById(R.id.loading_view);
    noResultsText = root.findViewById(R.id.no_results_text);
    resultsList = root.findViewById(R.id.results_list);
  }
}
