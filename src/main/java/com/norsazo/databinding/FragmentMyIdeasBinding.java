/*
 * Wraps the my-ideas screen: a header, a search field, the ideas layout with its list, an
 * empty-state group, and the included newsletter section. The newsletter section is bound as a
 * nested binding with the same component.
 */
package com.norsazo.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_my_ideas. */
public class FragmentMyIdeasBinding extends BaseBinding {
  public final View headerView;
  public final EditText searchEditText;
  public final View ideasLayout;
  public final RecyclerView ideasRecyclerView;
  /**
   * A ViewGroup, so children can be added to it; it and ideasLayout are separate views, and their
   * visibility is left to the caller.
   */
  public final ViewGroup noIdeasLayout;
  public final NewsLetterLayoutBinding newsLetterBinding;

  public FragmentMyIdeasBinding(View root, DataBindingComponent component) {
    super(root, component);
    headerView = root.findViewById(R.id.header_view);
    searchEditText = root.findViewById(R.id.search_edit_text);
    ideasLayout = root.findViewById(R.id.ideas_layout);
    ideasRecyclerView = root.findViewById(R.id.ideas_recycler_view);
    noIdeasLayout = root.findViewById(R.id.no_ideas_layout);
    // Binds the include at news_letter_binding to its generated binding type, so newsletter views
    // are reached through newsLetterBinding rather than through this class.
    newsLetterBinding = DataBindingUtil.bind(root.findViewById(R.id.news_letter_binding), component);
  }
}
