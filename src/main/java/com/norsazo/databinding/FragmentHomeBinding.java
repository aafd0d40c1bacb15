/*
 * Exposes the home screen views, each found once by id under the root: an image, a welcome block
 * with its text, a container for recently viewed items, the main list and a loading view.
 */
package com.norsazo.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_home. */
public class FragmentHomeBinding extends BaseBinding {
  public final ImageView nixOptionImage;
  public final View welcomeContainer;
  public final TextView welcomeText;
  /**
   * Typed as ViewGroup, so callers can add or remove children without a cast.
   */
  public final ViewGroup recentlyViewedContainer;
  public final RecyclerView homeRecyclerView;
  /**
   * A plain View, unlike the ProgressBar loading views in other bindings, so only generic View
   * methods such as setVisibility apply.
   */
  public final View loadingView;

  public FragmentHomeBinding(View root, DataBindingComponent component) {
    super(root, component);
    nixOptionImage = root.findViewById(R.id.nix_option_image);
    welcomeContainer = root.findViewById(R.id.welcome_container);
    welcomeText = root.findViewById(R.id.welcome_text);
    recentlyViewedContainer = root.findViewById(R.id.recently_viewed_container);
    homeRecyclerView = root.findViewById(R.id.home_recycler_view);
    loadingView = root.findViewById(R.id.loading_view);
  }
}
