/*
 * Binds the colour of the year screen. Its views are a ScrollView of content, a colour swatch,
 * primary and secondary labels, favourite and label buttons, an action layout, a save icon, a
 * colour list, a colour container and a loading ProgressBar. Every view is found once under root
 * and stored in a final field typed to its class.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_trends_color_of_the_year. */
public class FragmentTrendsColorOfTheYearBinding extends BaseBinding {
  public final ScrollView contentView;
  /**
   * colourSwatch is kept as a plain View, so any view class in the layout fits; the other fields
   * need their exact class.
   */
  public final View colourSwatch;
  public final TextView primaryLabel;
  public final TextView secondaryLabel;
  public final ImageView favouriteButton;
  public final TextView labelButton;
  public final LinearLayout actionView;
  public final ImageView saveIcon;
  public final LinearLayout colourListView;
  public final LinearLayout colourContainer;
  public final ProgressBar loadingView;

  public FragmentTrendsColorOfTheYearBinding(View root, DataBindingComponent component) {
    super(root, component);
    contentView = root.findViewById(R.id.content_view);
    colourSwatch = root.findViewById(R.id.colour_swatch);
    primaryLabel = root.findViewById(R.id.primary_label);
    secondaryLabel = root.findViewById(R.id.secondary_label);
    favouriteButton = root.findViewById(R.id.favourite_button);
    labelButton = root.findViewById(R.id.label_button);
    actionView = root.findViewById(R.id.action_view);
    saveIcon = root.findViewById(R.id.save_icon);
    colourListView = root.findViewById(R.id.colour_list_view);
    colourContainer = root.findViewById(R.id.colour_container);
    loadingView = root.findViewById(R.id.loading_view);
  }
}
