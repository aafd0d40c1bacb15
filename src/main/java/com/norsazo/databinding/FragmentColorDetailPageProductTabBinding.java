/*
 * Exposes the product tab of the colour detail page. The constructor resolves each view by id from
 * the root once and stores it in a final field for the fragment to fill in.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_color_detail_page_product_tab. */
public class FragmentColorDetailPageProductTabBinding extends BaseBinding {
  /**
   * Kept as a plain View rather than a Button, so any view type in the layout fits here, but only
   * View methods such as click listeners work without a cast.
   */
  public final View buyTesterButton;
  public final View colourSwatch;
  public final TextView buyTesterText;
  public final TextView buyTesterColourText;
  public final View productSection;
  public final Button productButton;

  public FragmentColorDetailPageProductTabBinding(View root, DataBindingComponent component) {
    super(root, component);
    buyTesterButton = root.findViewById(R.id.buy_tester_button);
    colourSwatch = root.findViewById(R.id.colour_swatch);
    buyTesterText = root.findViewById(R.id.buy_tester_text);
    buyTesterColourText = root.findViewById(R.id.buy_tester_colour_text);
    productSection = root.findViewById(R.id.product_section);
    productButton = root.findViewById(R.id.product_button);
  }
}
