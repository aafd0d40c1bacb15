/*
 * Turns the product screen's two loaded results into views on the ProductDetailsFragment given at
 * construction. accept picks the handler by mode and casts the result without a check, so a mode
 * that does not match the result type throws ClassCastException. showDetail first copies product,
 * articles and colour families into the fragment's fields and clamps articleIndex, and the section
 * helpers then read those fields back rather than the ProductDetail. The pack buttons' listener,
 * showPrice and the hazard section all share fragment.articleIndex as the one chosen pack.
 * showRetailers writes through marketSectionBinding, which showDetail assigns, so it expects a
 * detail to have been shown first.
 */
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
    /**
     * Screen whose bindings and state both modes read and write.
     */
    public final ProductDetailsFragment fragment;
    /**
     * 0 selects showDetail; any other value selects showRetailers.
     */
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

    /**
     * Hides the spinner in either outcome. Retailers count only when the answer exists, its status
     * is 200 and the list is non-null and non-empty; a null answer, any other status or an empty
     * list falls back to the store locator.
     */
    private void showRetailers(HatchResponse response) {
        fragment.binding.progressLayout.progressBar.setVisibility(View.GONE);
        IceleadsInterface answer = response.getIceleadsInterface();
        if (answer != null && answer.getStatus() == 200 && answer.getRetailers() != null && !answer.getRetailers().isEmpty()) {
            fragment.marketSectionBinding.buyOnlineContainer.setVisibility(View.VISIBLE);
            fragment.marketSectionBinding.buyOnlineButton.setText(MarketTexts.getText(fragment.getContext(), "buy_now"));
            // The listener captures this answer, so the dialog shows the retailers and tags of the
            // response that set it.
            fragment.marketSectionBinding.buyOnlineButton.setOnClickListener(view -> fragment.showRetailersDialog(answer.getRetailers(), answer.getTags()));
        } else {
            fragment.showStoreLocator();
        }
    }

    // Opens the calculator over the page with the product, its packs, its colours and the colour shown
    private void openPaintCalculator(ProductDetail detail) {
        android.os.Bundle args = new android.os.Bundle();
        // The lists are copied into ArrayList because putParcelableArrayList takes that type;
        // selected_color is null when the load chose no colour.
        args.putParcelable("product", detail.product);
        args.putParcelableArrayList("product_articles", new ArrayList<>(detail.articles));
        args.putParcelableArrayList("product_to_color_family", new ArrayList<>(detail.colorFamilies));
        args.putParcelable("selected_color", detail.color);
        args.putString("collectionId", fragment.collectionId);
        com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment calculator =
                new com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment();
        calculator.setArguments(args);
        // A colour chosen in the estimate comes back to the screen holding the product page
        androidx.fragment.app.Fragment host = fragment;
        // Climbs to the topmost parent fragment; with this screen inside ProductCommonFragment,
        // the loop ends at that container rather than at this fragment.
        while (host.getParentFragment() != null) {
            host = host.getParentFragment();
        }
        calculator.setTargetFragment(host, 100);
        ((com.norsazo.views.activities.MainActivity) fragment.requireActivity()).addFragment(calculator);
    }

    private void showDetail(ProductDetail detail) {
        Context context = fragment.getContext();
        // The result can arrive after the view is gone or the fragment is detached; then nothing
        // is touched, not even the fragment's data fields below.
        if (context == null || fragment.binding == null) {
            return;
        }
        Products product = detail.product;
        fragment.product = product;
        fragment.articles = detail.articles;
        fragment.colorFamilies = detail.colorFamilies;
        // A name the caller passed in is kept; the loaded name fills in only when none was given.
        if (fragment.productName == null) {
            fragment.productName = product.getName();
        }
        // An index kept from an earlier load can exceed the new list, e.g. index 3 with two
        // articles resets to 0; with no articles it also becomes 0, and the isEmpty checks further
        // down guard that case.
        if (fragment.articleIndex >= detail.articles.size()) {
            fragment.articleIndex = 0;
        }
        // The section bindings are cached on the fragment so its other methods and later callbacks
        // can reach them; they must be set before showColour, showPacks and showDescription run.
        fragment.headerBinding = fragment.binding.headerSection;
        fragment.colourSectionBinding = fragment.binding.colourSection;
        fragment.sizeSectionBinding = fragment.binding.sizeSection;
        fragment.marketSectionBinding = fragment.binding.marketSection;
        fragment.storeLocatorBinding = fragment.binding.marketSection;
        fragment.shareBinding = fragment.binding.shareSection;
        fragment.contentLayoutBinding = fragment.binding.contentLayoutBinding;
        fragment.canSaveToIdea = true;

        // Header: pack shot, name and category
        fragment.headerBinding.productName.setText(product.getName());
        fragment.headerBinding.categoryName.setText(product.getCategoryName());
        BitmapDrawable packshot = ImageUtils.loadDrawable(context, product.getPackshotFilepath());
        fragment.headerBinding.productImage.setImageDrawable(packshot);
        // A missing packshot hides the image view instead of leaving an empty frame.
        fragment.headerBinding.productImage.setVisibility(packshot == null ? View.GONE : View.VISIBLE);

        showColour(detail.color);
        showPacks(detail);

        // Buy online asks the retailer service; without it only the store locator is offered
        fragment.marketSectionBinding.storeLocatorButton.setText(MarketTexts.getText(context, "mainmenu_searchTitle_Stores"));
        fragment.checkOnlineStock(fragment.articles);

        // Save to an idea (sign-in first where accounts are on), share, see it on a wall
        fragment.shareBinding.saveButton.setText(MarketTexts.getText(context, "productdetail_save_to_idea"));
        fragment.shareBinding.saveButton.setOnClickListener(view -> saveToIdea(product));
        fragment.shareBinding.shareButton.setText(MarketTexts.getText(context, "productdetail_share"));
        fragment.shareBinding.shareButton.setOnClickListener(new ActionClickListener(4, fragment, product));
        fragment.shareBinding.shareButton.setVisibility(NumberAndShareUtils.isSharingEnabled(context, 1) ? View.VISIBLE : View.GONE);
        fragment.shareBinding.visualizeButton.setText(MarketTexts.getText(context, "mainmenu_bottomNavBar_Visualizer"));
        fragment.shareBinding.visualizeButton.setOnClickListener(view -> fragment.loadArColors());
        fragment.shareBinding.visualizeButton.setVisibility(fragment.hasSelectedColor() ? View.VISIBLE : View.GONE);

        // The paint calculator: the area to paint gives the litres and packs of this product
        fragment.binding.paintcalcSection.paintCalculatorButton.setText(MarketTexts.getText(context, "paintcalculator_title"));
        // The listener captures this detail, so the calculator gets this load's packs and colour.
        fragment.binding.paintcalcSection.paintCalculatorButton.setOnClickListener(view -> openPaintCalculator(detail));

        showDescription(product);
        // articleIndex is in range here because of the clamp at the start.
        if (!fragment.articles.isEmpty()) {
            fragment.showHazardDetails(fragment.articles.get(fragment.articleIndex));
        }

        fragment.contentLayoutBinding.loadingView.setVisibility(View.GONE);
        fragment.binding.progressLayout.progressBar.setVisibility(View.GONE);
        // Marks the view active and the first load done only once every section is filled.
        fragment.isViewActive = true;
        fragment.isFirstLoad = false;
        fragment.updateBottomNav();
        fragment.showFeatureTips();
    }

    // The chosen colour on its swatch, or a prompt to choose one for tinted products
    private void showColour(Color color) {
        Context context = fragment.getContext();
        boolean hasColours = !fragment.colorFamilies.isEmpty();
        // The section shows when colours can be chosen or one is given; the swatch shows only when
        // one is given.
        fragment.colourSectionBinding.getRoot().setVisibility(hasColours || color != null ? View.VISIBLE : View.GONE);
        if (color != null) {
            fragment.selectedColorName = color.getPrimaryLabel();
            fragment.selectedColorId = color.getColorId();
            // A collection id already on the fragment wins over the colour's own.
            if (fragment.collectionId == null) {
                fragment.collectionId = color.getCollectionId();
            }
            // A colour without rgb falls back to FFFFFF. Values with or without a leading # are
            // accepted, e.g. "A1B2C3" becomes "#A1B2C3" before parseColor, which throws
            // IllegalArgumentException on any other malformed string.
            String rgb = color.getRgb() == null ? "FFFFFF" : color.getRgb();
            fragment.colorRgbHex = android.graphics.Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb);
            fragment.colourSectionBinding.colorSwatch.setVisibility(View.VISIBLE);
            fragment.colourSectionBinding.colorNameTextView.setText(color.getPrimaryLabel());
            fragment.colourSectionBinding.colorCodeTextView.setText(color.getColorId());
            fragment.applyColorTint(fragment.colorRgbHex);
        } else {
            fragment.colourSectionBinding.colorSwatch.setVisibility(View.GONE);
        }
        fragment.colourSectionBinding.chooseColourButton.setText(MarketTexts.getText(context, "akzo_letscolour_select_colour_collection"));
        fragment.colourSectionBinding.chooseColourButton.setVisibility(hasColours ? View.VISIBLE : View.GONE);
        // Opens the picker with all of the product's colour families; the second argument is
        // passed as null.
        fragment.colourSectionBinding.chooseColourButton.setOnClickListener(view -> fragment.openColourPicker(fragment.colorFamilies, null));
    }

    // One choice per pack size; the chosen pack gives the price, the cart article and the hazards
    private void showPacks(ProductDetail detail) {
        Context context = fragment.getContext();
        List<Article> articles = fragment.articles;
        fragment.sizeSectionBinding.getRoot().setVisibility(articles.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.sizeSectionBinding.sizeTitle.setText(MarketTexts.getText(context, "ecommerce_ordersizetitle"));
        // The listener is detached before the buttons are rebuilt, so clearing and re-checking
        // them cannot change articleIndex or redraw the price partway through.
        fragment.sizeSectionBinding.sizeGroup.setOnCheckedChangeListener(null);
        fragment.sizeSectionBinding.sizeGroup.removeAllViews();
        for (int i = 0; i < articles.size(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            // The tag is the button's position in articles; the listener reads it because
            // generated ids carry no order.
            button.setTag(i);
            button.setText(articles.get(i).getFriendlyPackSize());
            fragment.sizeSectionBinding.sizeGroup.addView(button);
            // The pre-checked button follows articleIndex, so a reload keeps the chosen pack.
            if (i == fragment.articleIndex) {
                button.setChecked(true);
            }
        }
        // Installed after the initial check, so that check does not fire it.
        fragment.sizeSectionBinding.sizeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            if (checked != null) {
                fragment.articleIndex = (Integer) checked.getTag();
                showPrice();
                fragment.showHazardDetails(fragment.articles.get(fragment.articleIndex));
            }
        });
        showPrice();
        // Add to cart needs ecommerce support, a cart view model and at least one pack.
        boolean cartEnabled = fragment.ecommerceSupported && fragment.cartViewModel != null && !articles.isEmpty();
        fragment.sizeSectionBinding.addToCartButton.setVisibility(cartEnabled ? View.VISIBLE : View.GONE);
        fragment.sizeSectionBinding.addToCartButton.setText(MarketTexts.getText(context, "productdetail_add_to_cart"));
        fragment.sizeSectionBinding.addToCartButton.setOnClickListener(new ProductClickListener(fragment, detail.product, articles, null, null, 1));
    }

    private void showPrice() {
        // Reads the price of the pack at articleIndex; with no packs, or an empty price text, the
        // price line is hidden.
        String price = fragment.articles.isEmpty() ? null : fragment.articles.get(fragment.articleIndex).getFriendlyPrice();
        fragment.sizeSectionBinding.priceText.setText(price);
        fragment.sizeSectionBinding.priceText.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
    }

    // Category, coverage, coats and where the product is for; collapsed to the first rows
    private void showDescription(Products product) {
        Context context = fragment.getContext();
        List<Pair<String, String>> rows = new ArrayList<>();
        addRow(rows, MarketTexts.getText(context, "products_filter_SubCategory"), product.getCategoryName());
        // A zero or negative rate or number of coats leaves that row out.
        if (product.getSpreadingRate() > 0) {
            // The German locale writes a decimal comma, e.g. a rate of 12.5 gives "12,5 m²/l".
            addRow(rows, MarketTexts.getText(context, "productdetail_spreadingrate"),
                    String.format(java.util.Locale.GERMANY, "%.1f m²/l", product.getSpreadingRate()));
        }
        if (product.getNumberOfCoats() > 0) {
            addRow(rows, MarketTexts.getText(context, "productdetail_coats"), String.valueOf(product.getNumberOfCoats()));
        }
        addRow(rows, MarketTexts.getText(context, "akzo_products_location"), join(product.locations));
        addRow(rows, MarketTexts.getText(context, "products_roomtype"), join(product.roomTypes));
        addRow(rows, MarketTexts.getText(context, "products_surfacetype"), join(product.surfaces));
        fragment.adapter = new ProductDetailsAdapter(rows, fragment);
        // The expanded state lives on the fragment, so a rebuilt adapter keeps whether the list
        // was opened.
        fragment.adapter.expanded = fragment.isExpanded;
        fragment.contentLayoutBinding.descriptionList.setLayoutManager(new LinearLayoutManager(context));
        fragment.contentLayoutBinding.descriptionList.setAdapter(fragment.adapter);
        // The toggle appears only when the adapter reports that it can expand.
        fragment.contentLayoutBinding.showMoreButton.setVisibility(fragment.adapter.isExpandable() ? View.VISIBLE : View.GONE);
        fragment.updateShowMoreButton(fragment.contentLayoutBinding.showMoreButton);
        fragment.contentLayoutBinding.showMoreButton.setOnClickListener(new ToggleClickListener(fragment, fragment.contentLayoutBinding.showMoreButton));
    }

    private static void addRow(List<Pair<String, String>> rows, String heading, String value) {
        // A null or empty value drops the row, e.g. a product with no room types gets no room type
        // row.
        if (!TextUtils.isEmpty(value)) {
            rows.add(new Pair<>(heading, value));
        }
    }

    private static String join(List<String> values) {
        // Null stays null and an empty list joins to an empty text; addRow drops both.
        return values == null ? null : TextUtils.join(", ", values);
    }

    // Where accounts are on, a signed-out user is asked to sign in first
    private void saveToIdea(Products product) {
        // The callback is built before the check so the same object runs either after sign-in or
        // straight away.
        Context context = fragment.requireContext();
        AccountManager accountManager = AccountManager.getInstance(context);
        String offlineMessage = MarketTexts.getText(context, "login_error_go_online_add");
        String cookieMessage = MarketTexts.getText(context, "login_function_cookie_desc");
        ProductActionCallback callback = new ProductActionCallback(fragment, accountManager, offlineMessage, cookieMessage, product);
        // With accounts off, or the user already signed in, saving goes ahead at once.
        if (accountManager.isLoginEnabled() && !accountManager.isLoggedIn()) {
            String message = MarketTexts.getText(context, "account_signinbutton") + " "
                    + MarketTexts.getText(context, "login_save_products_account");
            accountManager.showLoginDialog(context, message, offlineMessage, cookieMessage, "products", callback);
        } else {
            callback.onConfirmed();
        }
    }
}
