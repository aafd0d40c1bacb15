/*
 * Shows the product tab of a colour detail page. onCreate reads the colour and idea fields from
 * the arguments, and onCreateView inflates the binding. onViewCreated fills the tester texts and
 * swatch, records the view, and wires the two buttons. onActivityCreated runs after onViewCreated;
 * it looks up products for the colour through the view model and shows or hides the product
 * section and button. Both click handlers read the shared color and products fields, so products
 * is only set once onActivityCreated has found a match.
 */
package com.norsazo.views.fragments.colours;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.ui.helpers.RgbColors;

import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.databinding.FragmentColorDetailPageProductTabBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.RecentlyViewedItemColor;
import com.norsazo.model.RecentlyViewedItemModel;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.RecentlyViewedUtils;
import com.norsazo.viewmodels.fragmentviewmodel.ColorProductsViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class ColorDetailProductTabFragment extends Fragment {

    /**
     * Read from the "color_model" argument in onCreate; onViewCreated and onActivityCreated
     * dereference it, so that argument must be present.
     */
    public Color color;
    public int ideaId;
    public String ideaName;
    /**
     * Null until onActivityCreated finds products for the colour, and stays null when none are
     * found.
     */
    public Products products;
    public String ideaSpace;
    /**
     * Guards the recently-viewed save and the analytics log so they run once per fragment
     * instance, even when the view is recreated. It is not written to the saved state, so a newly
     * created instance starts false again.
     */
    public boolean recordedView;
    public boolean fromRecentlyViewed;
    public CompositeDisposable disposables = new CompositeDisposable();
    public FragmentColorDetailPageProductTabBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup is keyed by the colour uid. A non-null result is kept for both click
        // handlers, while null hides the section and the button that would open its URL.
        Products productFromDB = new ViewModelProvider(this).get(ColorProductsViewModel.class).getProductsForColor(color.getUid());
        if (productFromDB != null) {
            products = productFromDB;
            binding.productSection.setVisibility(View.VISIBLE);
            binding.productButton.setVisibility(View.VISIBLE);
        } else {
            binding.productSection.setVisibility(View.GONE);
            binding.productButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ideaId = this.getArguments().getInt("idea_id");
            ideaName = this.getArguments().getString("idea_name");
            ideaSpace = this.getArguments().getString("idea_space");
            color = this.getArguments().getParcelable("color_model");
            fromRecentlyViewed = this.getArguments().getBoolean("is_from_recently_viewed_item");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentColorDetailPageProductTabBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_color_detail_page_product_tab, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes the held subscriptions but leaves the container usable for later
        // additions, unlike dispose().
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.buyTesterText.setText(MarketTexts.getText(getContext(), "key_colour_buyTester"));
        binding.buyTesterColourText.setText(MarketTexts.getText(getContext(), "key_colour_buyTesterColour"));
        // When toColorString returns null, the swatch keeps the background from the layout.
        String colorCode = RgbColors.toColorString(color.getRgb());
        if (colorCode != null) {
            binding.colourSwatch.setBackgroundColor(android.graphics.Color.parseColor(colorCode));
        }
        if (!color.getProductAvailable()) {
            // Only dims the button; its click listener is still attached below, so the dialog
            // still opens.
            binding.buyTesterButton.setAlpha(0.5f);
        }
        if (!recordedView && getContext() != null && color != null) {
            recordedView = true;
            RecentlyViewedUtils.saveRecentlyViewedItem(getContext(), fromRecentlyViewed, new RecentlyViewedItemModel(0, new RecentlyViewedItemColor(color.getUid(), color.getPrimaryLabel(), color.getSecondaryLabel(), color.getRgb())));
            AnalyticsEvents.logViewItem("Color", color.getUid());
        }
        binding.buyTesterButton.setOnClickListener(v -> onBuyNowClicked());
        binding.productButton.setOnClickListener(v -> onOrderAmazonClicked());
    }

    public void onBuyNowClicked() {
        // products is passed as is and may still be null if no products matched the colour.
        ColorBuyNowProductDialogFragment buyProductDialogFragment = ColorBuyNowProductDialogFragment.newInstance(color, products);
        buyProductDialogFragment.show(getFragmentManager(), ColorBuyNowProductDialogFragment.TAG);
    }

    public void onOrderAmazonClicked() {
        // Reached only through productButton, which is visible only when products was found;
        // startActivity throws ActivityNotFoundException if no installed app handles the URI.
        Uri webpage = Uri.parse(products.getProductUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }
}
