package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/product_image_name_layout. */
public class ProductImageNameLayoutBinding extends BaseBinding {
  public final ImageView productImage;
  public final TextView productName;
  public final TextView categoryName;
  public final LinearLayout orderTesterLayout;
  public final Button orderTesterButton;

  public ProductImageNameLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
    productImage = root.findViewById(R.id.product_image);
    productName = root.findViewById(R.id.product_name);
    categoryName = root.findViewById(R.id.category_name);
    orderTesterLayout = root.findViewById(R.id.order_tester_layout);
    orderTesterButton = root.findViewById(R.id.order_tester_button);
  }
}
