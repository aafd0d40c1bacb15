/*
 * Binds the recent colours bottom sheet: title and clear texts, a close icon, a no-recent text and
 * a RecyclerView of colours. The ids here use the same camel-case names as the fields, unlike the
 * snake_case ids of most other bindings, so the layout must keep those exact ids.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_recent_colours_bottom_sheet. */
public class FragmentRecentColoursBottomSheetBinding extends BaseBinding {
  public final TextView tvRecentTitle;
  public final TextView tvClearRecent;
  public final ImageView ivCloseRecent;
  public final TextView tvNoRecent;
  public final RecyclerView rvRecentColours;

  public FragmentRecentColoursBottomSheetBinding(View root, DataBindingComponent component) {
    super(root, component);
    tvRecentTitle = root.findViewById(R.id.tvRecentTitle);
    tvClearRecent = root.findViewById(R.id.tvClearRecent);
    ivCloseRecent = root.findViewById(R.id.ivCloseRecent);
    tvNoRecent = root.findViewById(R.id.tvNoRecent);
    rvRecentColours = root.findViewById(R.id.rvRecentColours);
  }
}
