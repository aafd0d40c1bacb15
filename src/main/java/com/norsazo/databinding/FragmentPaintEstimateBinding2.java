/*
 * Holds the paint estimate screen's views, each found once under root in the constructor. They are
 * texts for product, area, coats and litres, the colour choice views, the article and action
 * views, and one included progress layout. That included layout is bound through DataBindingUtil
 * with the same component. Three fields share that single binding, so code using any of them acts
 * on the same views.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_paint_estimate. */
public class FragmentPaintEstimateBinding2 extends BaseBinding {
  public final TextView productNameText;
  public final TextView areaValueText;
  public final TextView areaUnitText;
  public final TextView coatsSubtitleText;
  public final TextView litresAmountText;
  public final View selectedColorView;
  public final TextView colorNameText;
  public final TextView colorInfoText;
  public final View chooseColorView;
  public final ImageView changeColorIcon;
  public final TextView changeColorText;
  public final View articlesIndicator;
  public final View articlesView;
  public final View primaryActionView;
  public final View secondaryActionView;
  public final FullScreenProgressBarBinding progressLayout;
  public final FullScreenProgressBarBinding loadingLayout;
  public final FullScreenProgressBarBinding addToCartLayout;

  public FragmentPaintEstimateBinding2(View root, DataBindingComponent component) {
    super(root, component);
    productNameText = root.findViewById(R.id.product_name_text);
    areaValueText = root.findViewById(R.id.area_value_text);
    areaUnitText = root.findViewById(R.id.area_unit_text);
    coatsSubtitleText = root.findViewById(R.id.coats_subtitle_text);
    litresAmountText = root.findViewById(R.id.litres_amount_text);
    selectedColorView = root.findViewById(R.id.selected_color_view);
    colorNameText = root.findViewById(R.id.color_name_text);
    colorInfoText = root.findViewById(R.id.color_info_text);
    chooseColorView = root.findViewById(R.id.choose_color_view);
    changeColorIcon = root.findViewById(R.id.change_color_icon);
    changeColorText = root.findViewById(R.id.change_color_text);
    articlesIndicator = root.findViewById(R.id.articles_indicator);
    articlesView = root.findViewById(R.id.articles_view);
    primaryActionView = root.findViewById(R.id.primary_action_view);
    secondaryActionView = root.findViewById(R.id.secondary_action_view);
    // DataBindingUtil.bind turns the included progress_layout view into its
    // FullScreenProgressBarBinding, passing on component so the child uses the same binding
    // adapters as this screen.
    progressLayout = DataBindingUtil.bind(root.findViewById(R.id.progress_layout), component);
    // loadingLayout is not bound separately; it is the same object as progressLayout, and so is
    // addToCartLayout below.
    loadingLayout = progressLayout;
    addToCartLayout = progressLayout;
  }
}
