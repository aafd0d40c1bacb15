package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_third_party_list. */
public class FragmentThirdPartyListBinding extends BaseBinding {
  public final TextView titleText;
  public final TextView versionText;
  public final TextView copyrightText;
  public final TextView licensesTitle;
  public final RecyclerView libraryList;

  public FragmentThirdPartyListBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    versionText = root.findViewById(R.id.version_text);
    copyrightText = root.findViewById(R.id.copyright_text);
    licensesTitle = root.findViewById(R.id.licenses_title);
    libraryList = root.findViewById(R.id.library_list);
  }
}
