/*
 * Collects the product details page: a content layout, the selected colour views and texts, two
 * progress bindings, and seven included sections, each bound to its own binding class. The
 * constructor first finds the plain views, then binds the progress layouts. It then binds the
 * sections in page order from header to share, and finally the product info section under
 * content_layout_binding. Callers reach a section's views through its binding field rather than
 * through this class.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norsazo.de.dulux.R;

/**
 * Binding of layout/fragment_product_details_page. The sections are included layouts; loadingLayout
 * sits inside the content section, so its progressView is contentLayoutBinding.loadingView.
 */
public class FragmentProductDetailsPageBinding extends BaseBinding {
  public final LinearLayout contentLayout;
  public final View selectedColorView;
  public final TextView selectedColorLabel;
  public final TextView colorHintText;
  public final FullScreenProgressBarBinding progressLayout;
  public final FullScreenProgressBarBinding loadingLayout;
  public final ProductImageNameLayoutBinding headerSection;
  public final ProductColorSectionProductDetailPageBinding colourSection;
  public final ProductDetailsPageSizeSectionLayoutBinding sizeSection;
  public final FragmentProductQuantityPaintcalcSectionBinding paintcalcSection;
  public final ProductDetailsPageMarketSectionLayoutBinding marketSection;
  public final ProductDetailPageIdeasShareSectionBinding shareSection;
  /**
   * contentLayoutBinding is a section binding, not the LinearLayout held in contentLayout; the two
   * share a prefix but come from different ids.
   */
  public final ProductDetailsPageProductInfoSectionBinding contentLayoutBinding;

  public FragmentProductDetailsPageBinding(View root, DataBindingComponent component) {
    super(root, component);
    contentLayout = root.findViewById(R.id.content_layout);
    selectedColorView = root.findViewById(R.id.selected_color_view);
    selectedColorLabel = root.findViewById(R.id.selected_color_label);
    colorHintText = root.findViewById(R.id.color_hint_text);
    progressLayout = DataBindingUtil.bind(root.findViewById(R.id.progress_layout), component);
    // findViewById searches every descendant of root, so a layout nested inside an included
    // section is still found from here.
    loadingLayout = DataBindingUtil.bind(root.findViewById(R.id.loading_layout), component);
    headerSection = DataBindingUtil.bind(root.findViewById(R.id.header_section), component);
    colourSection = DataBindingUtil.bind(root.findViewById(R.id.colour_section), component);
    sizeSection = DataBindingUtil.bind(root.findViewById(R.id.size_section), component);
    paintcalcSection = DataBindingUtil.bind(root.findViewById(R.id.paintcalc_section), component);
    marketSection = DataBindingUtil.bind(root.findViewById(R.id.market_section), component);
    shareSection = DataBindingUtil.bind(root.findViewById(R.id.share_section), component);
    contentLayoutBinding = DataBindingUtil.bind(root.findViewById(R.id.content_layout_binding), component);
  }
}
