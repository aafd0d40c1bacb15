/*
 * Holds the Nix connection screen's icon, title and message views, each resolved once by id from
 * the given root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/**
 * Binding of layout/fragment_nix_connection. The mapper does not know this layout, so
 * NixConnectionFragment builds the binding itself from the inflated view.
 */
public class FragmentNixConnectionBinding extends BaseBinding {
  public final ImageView connectionIcon;
  public final TextView titleText;
  public final TextView messageText;

  /**
   * Public, so any code holding an inflated view can build it; a root without these ids leaves the
   * matching fields null.
   */
  public FragmentNixConnectionBinding(View root, DataBindingComponent component) {
    super(root, component);
    connectionIcon = root.findViewById(R.id.connection_icon);
    titleText = root.findViewById(R.id.title_text);
    messageText = root.findViewById(R.id.message_text);
  }
}
