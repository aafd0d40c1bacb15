/*
 * Wraps the colour detail page. After BaseBinding receives the root and component, the constructor
 * looks up each view by id once and stores it in a final field. The included newsletter section is
 * bound as its own binding with the same component. Nothing is looked up again after construction,
 * so views swapped into the hierarchy later are not tracked.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_color_detail_page. */
public class FragmentColorDetailPageBinding2 extends BaseBinding {
  public final ScrollView myScrollview;
  /**
   * Held as a plain View, so layout-specific calls need a cast.
   */
  public final View colourDetailLayout;
  public final View colorPlaceholder;
  public final ImageView backButton;
  public final ImageView backToPicker;
  public final ImageView favouriteImg;
  public final ImageView shareButton;
  public final TextView colorName;
  public final TextView colorRalCode;
  public final TextView colorEcxCode;
  public final TabLayout colourTabLayout;
  public final ViewPager colourPager;
  /**
   * A nested binding rather than a view, so the newsletter section's own views are reached through
   * this object.
   */
  public final NewsLetterLayoutBinding newsletterView;
  public final View addToWorkspaceLayout;
  public final Button addToWorkspaceBtn;

  public FragmentColorDetailPageBinding2(View root, DataBindingComponent component) {
    super(root, component);
    myScrollview = root.findViewById(R.id.my_scrollview);
    colourDetailLayout = root.findViewById(R.id.colour_detail_layout);
    colorPlaceholder = root.findViewById(R.id.color_placeholder);
    backButton = root.findViewById(R.id.back_button);
    backToPicker = root.findViewById(R.id.back_to_picker);
    favouriteImg = root.findViewById(R.id.favourite_img);
    shareButton = root.findViewById(R.id.share_button);
    colorName = root.findViewById(R.id.color_name);
    colorRalCode = root.findViewById(R.id.color_ral_code);
    colorEcxCode = root.findViewById(R.id.color_ecx_code);
    colourTabLayout = root.findViewById(R.id.colour_tab_layout);
    colourPager = root.findViewById(R.id.colour_pager);
    // Binding the include through DataBindingUtil with the caller's component means the nested
    // binding uses the same instance adapters as the outer one.
    newsletterView = DataBindingUtil.bind(root.findViewById(R.id.newsletter_view), component);
    addToWorkspaceLayout = root.findViewById(R.id.add_to_workspace_layout);
    addToWorkspaceBtn = root.findViewById(R.id.add_to_workspace_btn);
  }
}
