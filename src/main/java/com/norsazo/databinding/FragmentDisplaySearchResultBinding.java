/*
 * Holds the search result screen's views: an active and a disabled search text, a loading
 * indicator, the results list and a no-results message. Each is resolved once by id from the root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_display_search_result. */
public class FragmentDisplaySearchResultBinding extends BaseBinding {
  public final TextView search;
  public final TextView searchDisabled;
  public final ProgressBar loadingView;
  public final RecyclerView resultsView;
  public final TextView noResultsText;

  public FragmentDisplaySearchResultBinding(View root, DataBindingComponent component) {
    super(root, component);
    search = root.findViewById(R.id.search);
    // Found independently of search; the two are distinct views, not two states of one view.
    searchDisabled = root.findViewById(R.id.search_disabled);
    loadingView = root.findViewById(R.id.loading_view);
    resultsView = root.findViewById(R.id.results_view);
    noResultsText = root.findViewById(R.id.no_results_text);
  }
}
