package com.norsazo.views.fragments.products;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ActionClickListener;
import com.norsazo.adapters.ProductDetailsAdapter;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.sku.Article;
import com.norsazo.model.ProductDetail;
import com.norsazo.model.hatchmodel.HatchResponse;
import com.norsazo.model.hatchmodel.IceleadsInterface;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.ImageUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.NumberAndShareUtils;
import com.norsazo.utils.ProductClickListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of the product screen's loads. Mode 0 receives the ProductDetail and builds the page:
 * header, colour, packs and price with add to cart, buy online or store locator, save / share /
 * visualize, the description rows and the health and safety section. Mode 1 receives the retailer
 * service's answer: with retailers the buy-online button opens them, otherwise the store locator
 * is offered.
 */
public final class DetailConsumer implements Consumer<Object> {
    public final ProductDetailsFragment fragment;
    public final int mode;

    public DetailConsumer(ProductDetailsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void accept(Object result) {
        if (mode == 0) {
            showDetail((ProductDetail) result);
        } else {
            showRetailers((HatchResponse) result);
        }
    }

    private void showRetailers(HatchResponse response) {
        ProductDetailsFragment pdf = fragment;
        pdf.binding.progressLayout.progressBar.setVisibility(View.GONE);
        IceleadsInterface answer = response.getIceleadsInterface();
        if (answer != null && answer.getStatus() == 200 && answer.getRetailers() != null && !answer.getRetailers().isEmpty()) {
            pdf.marketSectionBinding.buyOnlineContainer.setVisibility(View.VISIBLE);
            pdf.marketSectionBinding.buyOnlineButton.setText(MarketTexts.getText(pdf.getContext(), "buy_now"));
            pdf.marketSectionBinding.buyOnlineButton.setOnClickListener(view -> pdf.showRetailersDialog(answer.getRetailers(), answer.getTags()));
        } else {
            pdf.showStoreLocator();
        }
    }

    // Opens the calculator over the page with the product, its packs, its colours and the colour shown
    private void openPaintCalculator(ProductDetail detail) {
        ProductDetailsFragment pdf = fragment;
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("product", detail.product);
        args.putParcelableArrayList("product_articles", new ArrayList<>(detail.articles));
        args.putParcelableArrayList("product_to_color_family", new ArrayList<>(detail.colorFamilies));
        args.putParcelable("selected_color", detail.color);
        args.putString("collectionId", pdf.collectionId);
        com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment calculator =
                new com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment();
        calculator.setArguments(args);
        // A colour chosen in the estimate comes back to the screen holding the product page
        androidx.fragment.app.Fragment host = pdf;
        while (host.getParentFragment() != null) {
            host = host.getParentFragment();
        }
        calculator.setTargetFragment(host, 100);
        ((com.norsazo.views.activities.MainActivity) pdf.requireActivity()).addFragment(calculator);
    }

    private void showDetail(ProductDetail detail) {
        ProductDetailsFragment pdf = fragment;
        Context context = pdf.getContext();
        if (context == null || pdf.binding == null) {
            return;
        }
        Products product = detail.product;
        pdf.product = product;
        pdf.articles = detail.articles;
        pdf.colorFamilies = detail.colorFamilies;
        if (pdf.productName == null) {
            pdf.productName = product.getName();
        }
        if (pdf.articleIndex >= detail.articles.size()) {
            pdf.articleIndex = 0;
        }
        pdf.headerBinding = pdf.binding.headerSection;
        pdf.colourSectionBinding = pdf.binding.colourSection;
        pdf.sizeSectionBinding = pdf.binding.sizeSection;
        pdf.marketSectionBinding = pdf.binding.marketSection;
        pdf.storeLocatorBinding = pdf.binding.marketSection;
        pdf.shareBinding = pdf.binding.shareSection;
        pdf.contentLayoutBinding = pdf.binding.contentLayoutBinding;
        pdf.canSaveToIdea = true;

        // Header: pack shot, name and category
        pdf.headerBinding.productName.setText(product.getName());
        pdf.headerBinding.categoryName.setText(product.getCategoryName());
        BitmapDrawable packshot = ImageUtils.loadDrawable(context, product.getPackshotFilepath());
        pdf.headerBinding.productImage.setImageDrawable(packshot);
        pdf.headerBinding.productImage.setVisibility(packshot == null ? View.GONE : View.VISIBLE);

        showColour(detail.color);
        showPacks(detail);

        // Buy online asks the retailer service; without it only the store locator is offered
        pdf.marketSectionBinding.storeLocatorButton.setText(MarketTexts.getText(context, "mainmenu_searchTitle_Stores"));
        pdf.checkOnlineStock(pdf.articles);

        // Save to an idea (sign-in first where accounts are on), share, see it on a wall
        pdf.shareBinding.saveButton.setText(MarketTexts.getText(context, "productdetail_save_to_idea"));
        pdf.shareBinding.saveButton.setOnClickListener(view -> saveToIdea(product));
        pdf.shareBinding.shareButton.setText(MarketTexts.getText(context, "productdetail_share"));
        pdf.shareBinding.shareButton.setOnClickListener(new ActionClickListener(4, pdf, product));
        pdf.shareBinding.shareButton.setVisibility(NumberAndShareUtils.isSharingEnabled(context, 1) ? View.VISIBLE : View.GONE);
        pdf.shareBinding.visualizeButton.setText(MarketTexts.getText(context, "mainmenu_bottomNavBar_Visualizer"));
        pdf.shareBinding.visualizeButton.setOnClickListener(view -> pdf.loadArColors());
        pdf.shareBinding.visualizeButton.setVisibility(pdf.hasSelectedColor() ? View.VISIBLE : View.GONE);

        // The paint calculator: the area to paint gives the litres and packs of this product
        pdf.binding.paintcalcSection.paintCalculatorButton.setText(MarketTexts.getText(context, "paintcalculator_title"));
        pdf.binding.paintcalcSection.paintCalculatorButton.setOnClickListener(view -> openPaintCalculator(detail));

        showDescription(product);
        if (!pdf.articles.isEmpty()) {
            pdf.showHazardDetails(pdf.articles.get(pdf.articleIndex));
        }

        pdf.contentLayoutBinding.loadingView.setVisibility(View.GONE);
        pdf.binding.progressLayout.progressBar.setVisibility(View.GONE);
        pdf.isViewActive = true;
        pdf.isFirstLoad = false;
        pdf.updateBottomNav();
        pdf.showFeatureTips();
    }

    // The chosen colour on its swatch, or a prompt to choose one for tinted products
    private void showColour(Color color) {
        ProductDetailsFragment pdf = fragment;
        Context context = pdf.getContext();
        boolean hasColours = !pdf.colorFamilies.isEmpty();
        pdf.colourSectionBinding.getRoot().setVisibility(hasColours || color != null ? View.VISIBLE : View.GONE);
        if (color != null) {
            pdf.selectedColorName = color.getPrimaryLabel();
            pdf.selectedColorId = color.getColorId();
            if (pdf.collectionId == null) {
                pdf.collectionId = color.getCollectionId();
            }
            String rgb = color.getRgb() == null ? "FFFFFF" : color.getRgb();
            pdf.colorRgbHex = android.graphics.Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb);
            pdf.colourSectionBinding.colorSwatch.setVisibility(View.VISIBLE);
            pdf.colourSectionBinding.colorNameTextView.setText(color.getPrimaryLabel());
            pdf.colourSectionBinding.colorCodeTextView.setText(color.getColorId());
            pdf.applyColorTint(pdf.colorRgbHex);
        } else {
            pdf.colourSectionBinding.colorSwatch.setVisibility(View.GONE);
        }
        pdf.colourSectionBinding.chooseColourButton.setText(MarketTexts.getText(context, "akzo_letscolour_select_colour_collection"));
        pdf.colourSectionBinding.chooseColourButton.setVisibility(hasColours ? View.VISIBLE : View.GONE);
        pdf.colourSectionBinding.chooseColourButton.setOnClickListener(view -> pdf.openColourPicker(pdf.colorFamilies, null));
    }

    // One choice per pack size; the chosen pack gives the price, the cart article and the hazards
    private void showPacks(ProductDetail detail) {
        ProductDetailsFragment pdf = fragment;
        Context context = pdf.getContext();
        List<Article> articles = pdf.articles;
        pdf.sizeSectionBinding.getRoot().setVisibility(articles.isEmpty() ? View.GONE : View.VISIBLE);
        pdf.sizeSectionBinding.sizeTitle.setText(MarketTexts.getText(context, "ecommerce_ordersizetitle"));
        pdf.sizeSectionBinding.sizeGroup.setOnCheckedChangeListener(null);
        pdf.sizeSectionBinding.sizeGroup.removeAllViews();
        for (int i = 0; i < articles.size(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(articles.get(i).getFriendlyPackSize());
            pdf.sizeSectionBinding.sizeGroup.addView(button);
            if (i == pdf.articleIndex) {
                button.setChecked(true);
            }
        }
        pdf.sizeSectionBinding.sizeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            if (checked != null) {
                pdf.articleIndex = (Integer) checked.getTag();
                showPrice();
                pdf.showHazardDetails(pdf.articles.get(pdf.articleIndex));
            }
        });
        showPrice();
        boolean cartEnabled = pdf.ecommerceSupported && pdf.arViewModel != null && !articles.isEmpty();
        pdf.sizeSectionBinding.addToCartButton.setVisibility(cartEnabled ? View.VISIBLE : View.GONE);
        pdf.sizeSectionBinding.addToCartButton.setText(MarketTexts.getText(context, "productdetail_add_to_cart"));
        pdf.sizeSectionBinding.addToCartButton.setOnClickListener(new ProductClickListener(pdf, detail.product, articles, null, null, 1));
    }

    private void showPrice() {
        ProductDetailsFragment pdf = fragment;
        String price = pdf.articles.isEmpty() ? null : pdf.articles.get(pdf.articleIndex).getFriendlyPrice();
        pdf.sizeSectionBinding.priceText.setText(price);
        pdf.sizeSectionBinding.priceText.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
    }

    // Category, coverage, coats and where the product is for; collapsed to the first rows
    private void showDescription(Products product) {
        ProductDetailsFragment pdf = fragment;
        Context context = pdf.getContext();
        List<Pair<String, String>> rows = new ArrayList<>();
        addRow(rows, MarketTexts.getText(context, "products_filter_SubCategory"), product.getCategoryName());
        if (product.getSpreadingRate() > 0) {
            addRow(rows, MarketTexts.getText(context, "productdetail_spreadingrate"),
                    String.format(java.util.Locale.GERMANY, "%.1f m²/l", product.getSpreadingRate()));
        }
        if (product.getNumberOfCoats() > 0) {
            addRow(rows, MarketTexts.getText(context, "productdetail_coats"), String.valueOf(product.getNumberOfCoats()));
        }
        addRow(rows, MarketTexts.getText(context, "akzo_products_location"), join(product.locations));
        addRow(rows, MarketTexts.getText(context, "products_roomtype"), join(product.roomTypes));
        addRow(rows, MarketTexts.getText(context, "products_surfacetype"), join(product.surfaces));
        pdf.adapter = new ProductDetailsAdapter(rows, pdf);
        pdf.adapter.expanded = pdf.isExpanded;
        pdf.contentLayoutBinding.descriptionList.setLayoutManager(new LinearLayoutManager(context));
        pdf.contentLayoutBinding.descriptionList.setAdapter(pdf.adapter);
        pdf.contentLayoutBinding.showMoreButton.setVisibility(pdf.adapter.isExpandable() ? View.VISIBLE : View.GONE);
        pdf.updateShowMoreButton(pdf.contentLayoutBinding.showMoreButton);
        pdf.contentLayoutBinding.showMoreButton.setOnClickListener(new ToggleClickListener(pdf, pdf.contentLayoutBinding.showMoreButton));
    }

    private static void addRow(List<Pair<String, String>> rows, String heading, String value) {
        if (!TextUtils.isEmpty(value)) {
            rows.add(new Pair<>(heading, value));
        }
    }

    private static String join(List<String> values) {
        return values == null ? null : TextUtils.join(", ", values);
    }

    // Where accounts are on, a signed-out user is asked to sign in first
    private void saveToIdea(Products product) {
        ProductDetailsFragment pdf = fragment;
        Context context = pdf.requireContext();
        AccountManager accountManager = AccountManager.getInstance(context);
        String offlineMessage = MarketTexts.getText(context, "login_error_go_online_add");
        String cookieMessage = MarketTexts.getText(context, "login_function_cookie_desc");
        ProductActionCallback callback = new ProductActionCallback(pdf, accountManager, offlineMessage, cookieMessage, product);
        if (accountManager.isLoginEnabled() && !accountManager.isLoggedIn()) {
            String message = MarketTexts.getText(context, "account_signinbutton") + " "
                    + MarketTexts.getText(context, "login_save_products_account");
            accountManager.showLoginDialog(context, message, offlineMessage, cookieMessage, "products", callback);
        } else {
            callback.onConfirmed();
        }
    }
}
