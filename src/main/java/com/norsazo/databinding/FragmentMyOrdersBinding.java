/*
 * Exposes the order history screen: a title, the list, an empty-state view, a progress bar and a
 * toolbar. The toolbar's own view is found in a second step by the nested ToolBar holder. That
 * step searches inside the toolbar container only.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_my_orders. */
public class FragmentMyOrdersBinding extends BaseBinding {
  public final TextView myOrdersTitleText;
  public final RecyclerView myOrdersRecyclerview;
  public final View emptyScreenLayout;
  public final ProgressBar progressBar;
  public final ToolBar toolBarContainer;

  /** The toolbar row; its icon leaves the order history. */
  public static final class ToolBar {
    /**
     * Found under the container passed to ToolBar, not under the whole screen, so an
     * image_view_search elsewhere in the layout is never picked.
     */
    public final View imageViewSearch;

    /**
     * Package-private, so only code in this package builds it; it calls findViewById on the given
     * view, which throws NullPointerException if that view is null.
     */
    ToolBar(View root) {
      imageViewSearch = root.findViewById(R.id.image_view_search);
    }
  }

  public FragmentMyOrdersBinding(View root, DataBindingComponent component) {
    super(root, component);
    myOrdersTitleText = root.findViewById(R.id.my_orders_title_text);
    myOrdersRecyclerview = root.findViewById(R.id.my_orders_recyclerview);
    emptyScreenLayout = root.findViewById(R.id.empty_screen_layout);
    progressBar = root.findViewById(R.id.progress_bar);
    // If tool_bar_container is missing, the lookup gives null and the ToolBar constructor throws,
    // so the layout must contain that id.
    toolBarContainer = new ToolBar(root.findViewById(R.id.tool_bar_container));
  }
}
