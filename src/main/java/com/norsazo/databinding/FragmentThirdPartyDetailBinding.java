/*
 * Holds the two TextViews of a third-party detail screen, a title and a license text, found once
 * under root and kept as final fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_third_party_detail. */
public class FragmentThirdPartyDetailBinding extends BaseBinding {
  public final TextView titleText;
  public final TextView licenseText;

  public FragmentThirdPartyDetailBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    licenseText = root.findViewById(R.id.license_text);
  }
}
