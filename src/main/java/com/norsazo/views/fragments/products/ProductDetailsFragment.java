/*
 * Shows one product's details and lets the user pick a colour, save the product to an idea, look
 * up online retailers or the store locator, and add a pack to the cart. onCreate reads the launch
 * arguments and preferences and builds the shared Retrofit client, and onActivityCreated creates
 * the view models and starts the detail load. RxJava chains run repository and network work on the
 * io scheduler and hand results to small consumer and observer classes on the main thread. The
 * colour palette and new-idea screens are opened as target fragments and report back through
 * onActivityResult, which stores the chosen colour or saves into the chosen idea. Fields such as
 * colorUid, collectionId, ideaId and articleIndex carry the current selection between calls, and
 * most subscriptions sit in compositeDisposable, which onStop clears.
 */
package com.norsazo.views.fragments.products;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.HazardIconAdapter;
import com.norsazo.adapters.ProductDetailsAdapter;
import com.norsazo.adapters.RetailerListAdapter;
import com.norsazo.analytics.EventTracker;
import com.norsazo.ar.views.fragments.SaveResultConsumer;
import com.norsazo.ar.views.fragments.StreamErrorConsumer;
import com.norsazo.databinding.ProductDetailsPageMarketSectionLayoutBinding;
import com.norsazo.databinding.FragmentProductDetailsPageBinding;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding2;
import com.norsazo.databinding.ProductColorSectionProductDetailPageBinding;
import com.norsazo.databinding.ProductDetailsPageProductInfoSectionBinding;
import com.norsazo.databinding.ProductHazardDetailsProductDetailsPageSectionBinding;
import com.norsazo.databinding.ProductImageNameLayoutBinding;
import com.norsazo.databinding.ProductDetailsPageSizeSectionLayoutBinding;
import com.norsazo.databinding.ProductDetailPageIdeasShareSectionBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Document;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.entity.sku.Article;
import com.norsazo.entity.sku.GhsHazardIcons;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.model.ProductToColourModel;
import com.norsazo.model.fbevent.AddToCartFBEvent;
import com.norsazo.model.hatchmodel.HatchResponse;
import com.norsazo.model.hatchmodel.IceleadsInterface;
import com.norsazo.model.hatchmodel.Retailer;
import com.norsazo.model.hatchmodel.Tags;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.network.HatchApi;
import com.norsazo.network.HatchApiClient;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository;
import com.norsazo.utils.AppConfig;
import com.norsazo.utils.AppSettingsHelper;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;
import com.norsazo.utils.UserManager;
import com.norsazo.viewmodels.fragmentviewmodel.IdeasViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.ProductDetailMapper;
import com.norsazo.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Serves as the listener for the idea picker sheet, the collection sheet and
 * ProductDetailsAdapter, and answers the FragmentActions and FragmentEvents hooks such as
 * showFeatureTips, updateBottomNav and loadArColors. The static helpers below take the fragment as
 * a parameter and reach its public fields directly.
 */
public class ProductDetailsFragment extends Fragment implements com.norsazo.views.MyIdeaNameBottomSheet.MyIdeaNameSheetListener,
        com.norsazo.views.CollectionBottomSheet.CollectionListener, com.norsazo.framework.base.FragmentActions,
        com.norsazo.framework.base.FragmentEvents, ProductDetailsAdapter.Listener {

    public static final String TAG = ProductDetailsFragment.class.getName();
    /**
     * Argument keys read in onCreate; callers of newInstance must use these exact strings, since a
     * missing key leaves null strings, false booleans and 0 for ARG_IDEA_KEY, which
     * onActivityResult also uses to read a returned idea.
     */
    private static final String ARG_PRODUCT_KEY = "product_key";
    private static final String ARG_COLOR_KEY = "color_key";
    private static final String ARG_IDEA_KEY = "idea_key";
    private static final String ARG_IDEA_SPACE_KEY = "idea_space_key";
    private static final String ARG_IDEA_NAME_KEY = "idea_name_key";
    /**
     * Extra key under which a REQUEST_CODE_NEW_IDEA_WITH_SPACE result carries its MyIdeaName.
     */
    private static final String ARG_IS_MY_LOGGED_IN_IDEA_COLOR_PRODUCT = "my_logged_in_idea_color_product";
    private static final String ARG_PRODUCT_NAME = "product_name";
    private static final String ARGS_FROM_PRODUCT_DETAILS = "args_from_product_details";
    /**
     * Keys shared with the colour palette: they are sent in the picker bundle and read back from
     * its result.
     */
    private static final String ARG_SELECTED_HUE_BAR_INDEX = "selected_hue_bar_index";
    private static final String ARG_SELECTED_PALETTE_POSITION = "selected_pallete_position";
    /**
     * Request codes passed to setTargetFragment; onActivityResult switches on them, and any code
     * other than 101 or 501, including 100, is handled as a colour picker result.
     */
    private static final int REQUEST_CODE_NEW_IDEA = 101;
    private static final int REQUEST_CODE_NEW_IDEA_WITH_SPACE = 501;
    private static final int REQUEST_CODE_COLOR_PICKER = 100;
    /**
     * Used only by onCollectionSelected to pass the current colour; openColourPicker sends it
     * under selected_color_uid instead.
     */
    private static final String ARG_COLOR_UID_KEY = "color_uid_key";

    /**
     * marketSectionBinding holds buyOnlineContainer and storeLocatorBinding holds
     * storeLocatorButton; both must be set before checkOnlineStock or showStoreLocator runs.
     */
    public ProductDetailsPageMarketSectionLayoutBinding marketSectionBinding;
    public ProductDetailsPageMarketSectionLayoutBinding storeLocatorBinding;
    public com.norsazo.views.MyIdeaNameBottomSheet ideaPickerSheet;
    /**
     * Read once in onCreate with a default of false; buyOnlineEnabled decides in checkOnlineStock
     * between the retailer lookup and the store locator.
     */
    public boolean buyOnlineEnabled;
    public LayoutInflater layoutInflater;
    public String ideaName;
    public String spaceId;
    public boolean canSaveToIdea;
    /**
     * Read from the PreferenceStore key affHatchID and sent as the first argument of getRetailers;
     * it stays null when nothing is stored.
     */
    public String affHatchId;
    public HatchApi apiService;
    public boolean ecommerceSupported;
    public shared.support.util.common.ui.prefs.PreferenceStore preferenceHelper;
    public List<Article> articles;
    public AppConfig appConfig;
    public SharedPreferenceManager preferences;
    public String pendingArticleNumber;
    /**
     * These cart observers live in fields rather than in compositeDisposable, so onStop leaves
     * them running and only onDestroyView disposes them.
     */
    public AddToCartFallbackObserver newCartObserver;
    public AddToCartSuccessObserver addToCartObserver;
    public Products product;
    public CartStateObserver cartStateObserver;
    public CartConfirmObserver cartConfirmObserver;
    public String selectedColorName;
    /**
     * Made once in onCreate and reused by showCartError, showAddedToCartDialog and the default
     * addToCartListener.
     */
    public com.norsazo.framework.base.ErrorDialogHelper errorView;
    public String colorUid;
    public String selectedSize;
    public String collectionId;
    /**
     * showHazardDetails reads its size and first family, so it must be set before that method
     * runs.
     */
    public List<ProductsToColorFamily> colorFamilies;
    public int colorRgbHex;
    public AddToCartFBEvent fbAddToCartEvent;
    /**
     * hueBarIndex and palettePosition come back in the palette result and are sent to the palette
     * again on the next openColourPicker call.
     */
    public int hueBarIndex;
    public int palettePosition;
    public boolean isViewActive;
    public String selectedColorId;
    public boolean isFromColorDetail;
    public com.norsazo.viewmodels.fragmentviewmodel.ProductDetailsViewModel productDetailViewModel;
    public boolean isLaunchedFromRecentlyViewed;
    public IdeasViewModel ideaViewModel;
    /**
     * assetResponse and pendingSpaceId are read when a REQUEST_CODE_NEW_IDEA_WITH_SPACE result
     * arrives, to decide whether the save carries a space and its assets.
     */
    public AssetResponse assetResponse;
    public com.norsazo.viewmodels.fragmentviewmodel.CartViewModel cartViewModel;
    public String pendingSpaceId;
    public AppSettingsHelper settingsHelper;
    public FragmentProductDetailsPageBinding binding;
    public ProductDetailsAdapter adapter;
    public ProductColorSectionProductDetailPageBinding colourSectionBinding;
    public ProductDetailsPageSizeSectionLayoutBinding sizeSectionBinding;
    public ProductImageNameLayoutBinding headerBinding;
    public ProductDetailPageIdeasShareSectionBinding shareBinding;
    /**
     * Index into the article list used by checkOnlineStock; openColourPicker puts it back to 0,
     * and it must stay below the list size.
     */
    public int articleIndex = 0;
    public String productKey = null;
    public String productName = null;
    /**
     * The -1 default stays only when the fragment has no arguments, because onCreate's getInt
     * gives 0 for a missing key. saveProduct treats null, 0 and any negative value alike as no
     * idea chosen.
     */
    public Integer ideaId = -1;
    public int pageIndex = 1;
    /**
     * Used as the base URL only when the hatchBaseUrl preference is missing; Retrofit requires a
     * base URL that ends with a slash.
     */
    public String hatchBaseUrl = "https://gethatch.com/";
    /**
     * clear in onStop disposes the subscriptions held here but leaves the container usable, so
     * later calls can still add to it.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by saveProduct and openStoreFinder once they have started their work.
     */
    public boolean shouldRefresh = false;
    public boolean isFirstLoad = true;
    /**
     * Null until the info section is inflated; showHazardDetails dereferences it, so it must be
     * set first.
     */
    public ProductDetailsPageProductInfoSectionBinding contentLayoutBinding = null;
    public ProductHazardDetailsProductDetailsPageSectionBinding hazardSectionBinding = null;
    public List<Document> documents = new ArrayList<>();
    /**
     * Read by updateShowMoreButton, which does not change it; the caller flips it before asking
     * for the label.
     */
    public boolean isExpanded = false;

    /**
     * Logs an add-to-cart analytics event only when fbAddToCartEvent was filled beforehand;
     * otherwise nothing happens. The content list, product name and price come from that stored
     * event, while the currency comes from the cart the server returned.
     */
    public static void logAddToCart(ProductDetailsFragment fragment, ShoppingCart response) {
        if (fragment.fbAddToCartEvent != null) {
            String currency = response.getCurrency();
            com.norsazo.analytics.FacebookAnalytics facebookAnalytics = com.norsazo.analytics.FacebookAnalytics.getInstance(fragment.getContext());
            Context context = fragment.getContext();
            List<com.norsazo.analytics.FacebookAnalytics.ContentItem> data = fragment.fbAddToCartEvent.getFbContentList();
            String name = fragment.fbAddToCartEvent.getProductName();
            double price = fragment.fbAddToCartEvent.getPrice();
            facebookAnalytics.getClass();
            com.norsazo.analytics.FacebookAnalytics.logAddToCart(context, data, name, price, currency);
        }
    }

    /**
     * Shows errorView with the title and gives both buttons the same listener, so that listener
     * must check the clicked view to tell OK from the other button.
     */
    public static void showAddedToCartDialog(ProductDetailsFragment fragment, String title, String positiveText, String negativeText, View.OnClickListener onClickListener) {
        fragment.errorView.show(fragment.getContext(), title);
        fragment.errorView.positiveButton.setOnClickListener(onClickListener);
        fragment.errorView.negativeButton.setOnClickListener(onClickListener);
        fragment.errorView.positiveButton.setText(positiveText);
        fragment.errorView.negativeButton.setText(negativeText);
    }

    /**
     * Returns a new instance shaped by the configuration.
     */
    public static ProductDetailsFragment newInstance(Bundle configuration) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        // onCreate reads these arguments, so they must be set here before the fragment is added.
        fragment.setArguments(configuration);
        return fragment;
    }

    /**
     * Builds one heading and value row. With a null root the attach flag has no effect and the
     * inflated row comes back unattached, so the caller must add it to a container, which is also
     * when the row gets its layout params.
     */
    public static View createDescriptionView(LayoutInflater inflater, String heading, String value) {
        View view = inflater.inflate(R.layout.product_details_page_other_desc, null, true);
        TextView headingView = (SimpleTextView) view.findViewById(R.id.product_desc_heading_textview);
        TextView valueView = (SimpleTextView) view.findViewById(R.id.product_desc_value_text_view);
        headingView.setText(heading);
        valueView.setText(value);
        return view;
    }

    /**
     * Builds the analytics content type as Product| followed by the category name; for example, a
     * category named Interior gives Product|Interior.
     */
    public static String productCategoryTag(Products product) {
        return shared.support.util.common.text.builder.StringBuilders.startWith("Product|").append(product.getCategoryName()).toString();
    }

    /**
     * Same steps as createDescriptionView, plus the icon set from the given drawable resource id.
     */
    public static View createSpecialSectionView(LayoutInflater inflater, int iconRes, String heading, String value) {
        View view = inflater.inflate(R.layout.special_section_row_layout, null, true);
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_special_section_layout);
        TextView headingView = (SimpleTextView) view.findViewById(R.id.tv_heading_special_section);
        TextView valueView = (SimpleTextView) view.findViewById(R.id.tv_value_special_section);
        headingView.setText(heading);
        valueView.setText(value);
        iconView.setImageResource(iconRes);
        return view;
    }

    @Override
    public final void showFeatureTips() {
        // Needs both an attached activity and the feature-tips flag; onProductSaved later marks
        // the saveProduct tip as shown.
        if (getActivity() != null && appConfig.isFeatureTipsEnabled()) {
            ArrayList<String> list = new ArrayList<>();
            list.add("saveProduct");
            list.add("addToCart");
            ((MainActivity) getActivity()).tooltipManager.showTooltips(list);
        }
    }

    /**
     * Chooses one of three paths from ideaId and spaceId. With an idea id above 0 and a non-empty
     * spaceId, a logged-in user goes through checkDuplicateAndSave, while a logged-out user gets
     * no save at all. With an idea id above 0 and no spaceId, the product is saved straight into
     * that idea. Otherwise the idea list is loaded and handed to ProductsConsumer kind 1. For
     * example, arguments without an idea key give ideaId 0, which takes the last path.
     * shouldRefresh is set on every path.
     */
    public final void saveProduct(Products products) {
        Integer currentIdeaId = ideaId;
        if (currentIdeaId != null && currentIdeaId.intValue() > 0) {
            if (!StringUtils.isNullOrEmpty(spaceId)) {
                if (UserManager.getInstance(getContext()).isLoggedIn()) {
                    MyIdeaName myIdeaName = new MyIdeaName();
                    myIdeaName.setIdeaName(ideaName);
                    myIdeaName.setIdeaId(ideaId);
                    myIdeaName.setSpaceId(spaceId);
                    checkDuplicateAndSave(myIdeaName);
                }
            } else {
                IdeasViewModel viewModel = this.ideaViewModel;
                int id = ideaId;
                String productId = products.getProductId();
                int categoryId = products.getCategoryId();
                String selectedColorUid = this.colorUid;
                String collectionId = this.collectionId;
                // This direct save sends products.getProductId(), whereas saveToIdea and
                // checkDuplicateAndSave send productKey. The work runs on the io scheduler and its
                // result arrives on the main thread.
                io.reactivex.Observable observable = viewModel.ideaRepository.saveProductToIdea(id, productId,
                        categoryId, selectedColorUid, collectionId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                SaveResultConsumer saveResultConsumer = new SaveResultConsumer(4, this, products);
                Consumer<Object> defaultConsumer = Functions.emptyConsumer();
                Action defaultAction = Functions.EMPTY_ACTION;
                // ObservableDoOnEach takes onNext, onError, onComplete and onAfterTerminate in
                // that order, so only emitted results reach SaveResultConsumer kind 4, and the
                // other three slots are no-ops.
                io.reactivex.disposables.Disposable disposable = new ObservableDoOnEach<>(observable, saveResultConsumer, defaultConsumer, defaultAction, defaultAction)
                        .subscribe();
                compositeDisposable.add(disposable);
            }
        } else {
            // With no idea chosen, each emitted idea list goes to ProductsConsumer kind 1; this
            // chain adds no schedulers of its own.
            io.reactivex.Observable observable = this.ideaViewModel.getIdeas();
            ProductsConsumer productsConsumer = new ProductsConsumer(this, 1);
            Consumer<Object> defaultConsumer = Functions.emptyConsumer();
            Action defaultAction = Functions.EMPTY_ACTION;
            io.reactivex.disposables.Disposable disposable = new ObservableDoOnEach<>(observable, productsConsumer, defaultConsumer, defaultAction, defaultAction).subscribe();
            compositeDisposable.add(disposable);
        }
        shouldRefresh = true;
    }

    /**
     * With a stored cart number, the item goes straight into that cart. Without one, a cart is
     * created first and AddToCartMapper adds the item to it. cartToken may be null and is passed
     * on as it is. cartViewModel is set only when the cart is enabled, so calling this otherwise
     * dereferences null.
     */
    public final void addProductToCart(int quantity, String articleNumber, String colourUid) {
        // Both values come from the preferences file opened in onCreate; a missing cart number
        // means no cart has been stored yet.
        String cartNumber = this.preferences.getString("cart_number", null);
        String cartToken = this.preferences.getString("cart_token", null);

        if (cartNumber != null && !cartNumber.isEmpty()) {
            this.addToCartObserver = new AddToCartSuccessObserver(this);
            // This branch adds no scheduler of its own, so threading comes from
            // cartViewModel.addToCart. FragmentResultConsumer kind 8 runs when the Single is
            // subscribed, and DeepLinkCompletionAction kind 2 runs once, after the observer has
            // received success or error or after disposal.
            io.reactivex.Single addToCartSingle = this.cartViewModel.addToCart(quantity, cartNumber, cartToken, articleNumber, colourUid);
            com.norsazo.ar.views.fragments.FragmentResultConsumer successConsumer = new com.norsazo.ar.views.fragments.FragmentResultConsumer(this, 8);
            SingleDoOnSubscribe successSingle = new SingleDoOnSubscribe<>(addToCartSingle, successConsumer);
            com.norsazo.views.activities.DeepLinkCompletionAction errorConsumer = new com.norsazo.views.activities.DeepLinkCompletionAction(this, 2);
            new SingleDoFinally<>(successSingle, errorConsumer).subscribe(this.addToCartObserver);
        } else {
            this.newCartObserver = new AddToCartFallbackObserver(this);
            com.norsazo.viewmodels.fragmentviewmodel.CartViewModel viewModel = this.cartViewModel;
            io.reactivex.Single source = viewModel.createCart();
            com.norsazo.viewmodels.fragmentviewmodel.AddToCartMapper mapper = new com.norsazo.viewmodels.fragmentviewmodel.AddToCartMapper(viewModel, articleNumber,
                    colourUid, quantity);
            // createCart runs on the io scheduler, AddToCartMapper turns the new cart into the add
            // request, and SingleObserveOn moves the final result to the main thread before
            // newCartObserver receives it.
            io.reactivex.Single mappedSingle = source.flatMap(mapper)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            SingleObserveOn observedSingle = new SingleObserveOn<>(mappedSingle, mainThread);
            com.norsazo.ar.views.fragments.FragmentResultConsumer successConsumer = new com.norsazo.ar.views.fragments.FragmentResultConsumer(this, 8);
            SingleDoOnSubscribe successSingle = new SingleDoOnSubscribe<>(observedSingle, successConsumer);
            com.norsazo.views.activities.DeepLinkCompletionAction errorConsumer = new com.norsazo.views.activities.DeepLinkCompletionAction(this, 2);
            new SingleDoFinally<>(successSingle, errorConsumer).subscribe(this.newCartObserver);
        }
    }

    /**
     * The article at articleIndex decides the lookup code from its type, compared ignoring case.
     * ReadyMix, Ready Mixed or General send its EAN code. Basepaint or Mixed send the article
     * number, a dash and the colour uid, so article 5123 with colour uid ABC gives 5123-ABC. Any
     * other type, or an empty or null list, sends null. getTintedOrReadyMix must not return null.
     */
    public final void checkOnlineStock(List<Article> list) {
        if (buyOnlineEnabled) {
            String countryCode = StringUtils.getCountryCode();
            String selectedItemsEanCode = null;
            if (list != null && list.size() > 0) {
                if (list.get(articleIndex).getTintedOrReadyMix().equalsIgnoreCase("ReadyMix") ||
                        list.get(articleIndex).getTintedOrReadyMix().equalsIgnoreCase("Ready Mixed")
                        || list.get(articleIndex).getTintedOrReadyMix().equalsIgnoreCase("General")) {
                    selectedItemsEanCode = list.get(articleIndex).getEan_code();
                } else if (list.get(articleIndex).getTintedOrReadyMix().equalsIgnoreCase("Basepaint")
                        || list.get(articleIndex).getTintedOrReadyMix().equalsIgnoreCase("Mixed")) {
                    selectedItemsEanCode = list.get(articleIndex).getArticleNumber() + "-" + colorUid;
                }
            }

            // Response with status 500, emitted in place of the request's result when it fails
            IceleadsInterface icelead = new IceleadsInterface();
            icelead.setStatus(500);
            HatchResponse fallbackResponse = new HatchResponse();
            fallbackResponse.setIceleadsInterface(icelead);
            fallbackResponse.setIceleadsInterface(icelead);
            // The spinner is shown and the buy-online block is hidden before the request;
            // doFinally runs DeepLinkCompletionAction kind 2 once the stream ends or is disposed.
            this.binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
            marketSectionBinding.buyOnlineContainer.setVisibility(View.GONE);

            // Arguments are the affiliate id, a fixed second value, the lookup code and the code
            // from StringUtils.getCountryCode. The call runs on io and its result is delivered on
            // the main thread.
            io.reactivex.Observable observable = apiService.getRetailers(affHatchId, "de", selectedItemsEanCode, countryCode)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            DetailConsumer detailConsumer = new DetailConsumer(this, 1);
            Consumer<Object> defaultConsumer = Functions.emptyConsumer();
            Action defaultAction = Functions.EMPTY_ACTION;
            // onErrorReturnItem sits after the DetailConsumer kind 1 step. A failed request is
            // therefore replaced by fallbackResponse, which DetailConsumer never receives, and no
            // error reaches StreamErrorConsumer kind 5. The stream then completes normally and
            // doFinally still runs.
            io.reactivex.Observable withFallback = new ObservableDoOnEach<>(observable,
                    detailConsumer, defaultConsumer, defaultAction, defaultAction).onErrorReturnItem(fallbackResponse);
            StreamErrorConsumer errorConsumer = new StreamErrorConsumer(5);
            ObservableDoOnEach withErrorHandler = new ObservableDoOnEach<>(withFallback,
                    defaultConsumer, errorConsumer, defaultAction, defaultAction);
            com.norsazo.views.activities.DeepLinkCompletionAction hideLoaderAction = new com.norsazo.views.activities.DeepLinkCompletionAction(this, 2);
            io.reactivex.disposables.Disposable disposable = withErrorHandler.doFinally(hideLoaderAction).subscribe();
            compositeDisposable.add(disposable);
        } else {
            showStoreLocator();
        }
    }

    /**
     * With a stored cart number, the cart details are fetched first. CartStateObserver keeps the
     * quantity, article and colour so the add can go on from there. TextUtils.isEmpty treats null and
     * "" alike, which matches the check in addProductToCart.
     */
    public final void addToCartFlow(int quantity, String articleNumber, String colourUid) {
        String cartNumber = this.preferences.getString("cart_number", null);
        String cartToken = this.preferences.getString("cart_token", null);

        if (!TextUtils.isEmpty(cartNumber)) {
            this.cartStateObserver = new CartStateObserver(this, articleNumber, colourUid, quantity);
            io.reactivex.Single source = this.cartViewModel.getCartDetails(cartNumber, cartToken);
            ProductsConsumer productsConsumer = new ProductsConsumer(this, 0);
            // ProductsConsumer kind 0 runs when the details request is subscribed. The observer is
            // kept in a field so that onDestroyView can dispose it.
            new SingleDoOnSubscribe<>(source, productsConsumer).subscribe(this.cartStateObserver);
        } else {
            // With no cart number stored, addProductToCart takes its create-cart branch.
            addProductToCart(quantity, articleNumber, colourUid);
        }
    }

    /**
     * Uses the show-less text with an up arrow on the left when expanded, and the show-more text
     * with a down arrow when collapsed.
     */
    public final void updateShowMoreButton(SimpleTextView view) {
        if (isExpanded) {
            view.setText(MarketTexts.getText(getContext(), "akzo_products_productdetails_showlessbutton"));
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_up_24, 0, 0, 0);
        } else {
            view.setText(MarketTexts.getText(getContext(), "akzo_products_productdetails_showmorebutton"));
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_24, 0, 0, 0);
        }
    }

    /**
     * Reads the "norsazo_configurations" file and returns an empty set when the key is missing.
     */
    public final Set<String> getColourPaletteCollections() {
        Context context = getContext();
        return new SharedPreferenceManager(context, "norsazo_configurations", Context.MODE_PRIVATE)
                .getStringSet("colourPaletteCollections", new HashSet<>());
    }

    /**
     * articleIndex restarts at 0 each time the picker opens. The palette reports back through
     * onActivityResult with REQUEST_CODE_COLOR_PICKER, because it is registered as this fragment's
     * target. Without a parent fragment the palette goes over this page through the activity;
     * otherwise the parent must hold child_fragment_container.
     */
    public final void openColourPicker(List<ProductsToColorFamily> list, ProductToColourModel productToColourModel) {
        this.articleIndex = 0;

        new SharedPreferenceManager(getContext(), "norsazo_configurations", Context.MODE_PRIVATE).getString("onboarding_collection_id", null);
        new SharedPreferenceManager(getContext(), "norsazo_configurations", Context.MODE_PRIVATE).getString("onboarding_collection_type_id", null);

        // Without a chosen colour the palette gets only the families, product and collection. With
        // one it also gets the hue bar and palette positions and the chosen colour uid.
        if (!hasSelectedColor()) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("product_colors", (ArrayList) list);
            bundle.putString("product_id", this.product.getProductId());
            bundle.putBoolean(ARGS_FROM_PRODUCT_DETAILS, true);
            bundle.putString("collectionId", this.collectionId);
            bundle.putString("collection_type_id", null);
            bundle.putString("product_id", this.productKey);
            Fragment paletteFragment = new com.norsazo.views.fragments.colours.ColourPaletteFragment();
            paletteFragment.setArguments(bundle);
            paletteFragment.setTargetFragment(this, REQUEST_CODE_COLOR_PICKER);
            if (getParentFragment() == null) {
                // Opened on its own (deep link, store card): the palette goes over it, beside it.
                ((MainActivity) getActivity()).addFragment(paletteFragment);
                return;
            }
            // The palette replaces whatever sits in the parent's child_fragment_container, and
            // addToBackStack(null) lets back return to this page.
            FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.child_fragment_container, paletteFragment, com.norsazo.views.fragments.colours.ColourPaletteFragment.class.getName());
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            Bundle bundle = new Bundle();
            if (productToColourModel != null) {
                String selectedColorFamilyName = productToColourModel.getName();

                // Finds the hue bar of the family the user came from, ignoring case. The loop does
                // not stop at a match, so the last match wins: families Reds, Blues and reds with
                // the name Reds give 2. With no match, hueBarIndex keeps its earlier value.
                // getName must not return null.
                for (int i = 0; i < list.size(); i++) {
                    if (selectedColorFamilyName.equalsIgnoreCase(list.get(i).getName())) {
                        hueBarIndex = i;
                    }
                }
            }

            bundle.putParcelableArrayList("product_colors", (ArrayList) list);
            bundle.putBoolean(ARGS_FROM_PRODUCT_DETAILS, true);
            bundle.putInt(ARG_SELECTED_HUE_BAR_INDEX, hueBarIndex);
            bundle.putInt(ARG_SELECTED_PALETTE_POSITION, palettePosition);

            // True only when the stored set of palette collections is non-empty and contains the
            // current collectionId.
            boolean isColourPaletteGuideEnabled = !StringUtils.isEmptyCollection(getColourPaletteCollections())
                    && getColourPaletteCollections().contains(this.collectionId);

            if (!isColourPaletteGuideEnabled && !StringUtils.isEmptyCollection(null)) {
                throw null;
            }
            bundle.putString("collection_type_id", null);

            bundle.putString("collectionId", this.collectionId);
            bundle.putString("product_id", this.productKey);
            if (this.colorUid != null) {
                bundle.putString("selected_color_uid", this.colorUid);
            }
            Fragment paletteFragment = new com.norsazo.views.fragments.colours.ColourPaletteFragment();
            paletteFragment.setArguments(bundle);
            paletteFragment.setTargetFragment(this, REQUEST_CODE_COLOR_PICKER);
            if (getParentFragment() == null) {
                ((MainActivity) getActivity()).addFragment(paletteFragment);
                return;
            }
            FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.child_fragment_container, paletteFragment, com.norsazo.views.fragments.colours.ColourPaletteFragment.class.getName());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Both null and the empty string mean no colour has been chosen.
     */
    public final boolean hasSelectedColor() {
        String selectedColorUid = this.colorUid;
        return !(selectedColorUid == null || selectedColorUid.isEmpty());
    }

    /**
     * Sets the favourite flag to 1 for the current colour in collectionId. A null colorUid skips
     * the call, while an empty string still goes through. EmptyCompletableObserver is itself a
     * Disposable, so adding it to compositeDisposable lets onStop cancel the update.
     */
    public final void markColourAsFavourite() {
        String selectedColorUid = this.colorUid;
        if (selectedColorUid != null) {
            IdeasViewModel viewModel = this.ideaViewModel;
            String collectionId = this.collectionId;
            io.reactivex.Completable favouriteUpdate = viewModel.colourRepository.updateFavoritesForColor(selectedColorUid, collectionId, 1)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            io.reactivex.Completable completable = favouriteUpdate.observeOn(mainThread);
            io.reactivex.internal.observers.EmptyCompletableObserver observer = new io.reactivex.internal.observers.EmptyCompletableObserver();
            completable.subscribe(observer);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Records the store_finder screen and opens the store finder through MainActivity, so
     * getActivity must return a MainActivity.
     */
    public final void openStoreFinder() {
        com.norsazo.analytics.AnalyticsBridge.getInstance().trackScreen(ProductDetailsFragment.class, "store_finder");
        ((MainActivity) getActivity()).openFragment(new com.norsazo.views.fragments.stores.StoreFinderFragment());
        shouldRefresh = true;
    }

    /**
     * Saves into the given idea without a duplicate check; onBottomSheetClicked and the new-idea
     * result use it for logged-out users. The result goes to IdeaSavedConsumer kind 1 together
     * with the idea. product must be set, because its category id is read.
     */
    public final void saveToIdea(MyIdeaName myIdeaName) {
        IdeasViewModel viewModel = this.ideaViewModel;
        int id = myIdeaName.getIdeaId();
        String productKey = this.productKey;
        int categoryId = this.product.getCategoryId();
        String selectedColorUid = this.colorUid;
        String collectionId = this.collectionId;
        io.reactivex.Observable observable = viewModel.ideaRepository.saveProductToIdea(id, productKey, categoryId, selectedColorUid, collectionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        com.norsazo.views.fragments.colours.IdeaSavedConsumer ideaSavedConsumer = new com.norsazo.views.fragments.colours.IdeaSavedConsumer(this, myIdeaName, 1);
        Consumer<Object> defaultConsumer = Functions.emptyConsumer();
        Action defaultAction = Functions.EMPTY_ACTION;
        io.reactivex.disposables.Disposable disposable = new ObservableDoOnEach<>(observable, ideaSavedConsumer, defaultConsumer, defaultAction, defaultAction).subscribe();
        compositeDisposable.add(disposable);
    }

    /**
     * Rebuilds the health and safety section for the given article. It runs only when
     * healthSafetySectionEnabled is on and either a colour is chosen or the product has exactly
     * one family with exactly one colour. Each call removes the section added by the previous call
     * and adds a freshly inflated one, so repeated calls keep a single section on the page.
     * colorFamilies and contentLayoutBinding must be set.
     */
    public final void showHazardDetails(Article article) {
        if (appConfig.preferences.getBoolean("healthSafetySectionEnabled", false)) {
            boolean colorSelected = hasSelectedColor();
            List<ProductsToColorFamily> families = this.colorFamilies;
            if (colorSelected | (families.size() == 1 && families.get(0).getColours().size() == 1)) {
                // The lookup searches the whole view tree for an existing section. The removal
                // uses the previous hazardSectionBinding, which is still in place at this point
                // because the new one is only inflated below.
                if (contentLayoutBinding.sectionContainer.getRootView().findViewById(R.id.product_hazard_details_section) != null) {
                    contentLayoutBinding.sectionContainer.removeView(hazardSectionBinding.getRoot());
                }
                ViewGroup container = contentLayoutBinding.sectionContainer;
                LayoutInflater inflater = layoutInflater;
                LinearLayout parent = binding.contentLayout;
                List<GhsHazardIcons> icons = null;
                // binding.contentLayout only supplies layout params; with attachToRoot false, the
                // section is added to sectionContainer at the end of the method.
                hazardSectionBinding = (ProductHazardDetailsProductDetailsPageSectionBinding) DataBindingUtil.inflate(inflater,
                        R.layout.product_hazard_details_product_details_page_section, parent, false);
                ((LinearLayout) hazardSectionBinding.getRoot()
                        .findViewById(R.id.product_hazard_details_section)).setVisibility(View.VISIBLE);
                // A null or empty icon list leaves icons null, which hides both the heading and
                // the grid.
                if (article.getGhs_hazard_icons() != null && article.getGhs_hazard_icons().size() > 0) {
                    icons = article.getGhs_hazard_icons();
                }
                if (icons != null && icons.size() > 0) {
                    // The grid holds four icons per row, so six icons take two rows, one of four
                    // and one of two.
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
                    hazardSectionBinding.hazardIconsHeading.setVisibility(View.VISIBLE);
                    hazardSectionBinding.hazardIconsRecyclerView.setVisibility(View.VISIBLE);
                    hazardSectionBinding.hazardIconsRecyclerView.setLayoutManager(manager);
                    RecyclerView iconsRecyclerView = hazardSectionBinding.hazardIconsRecyclerView;
                    Context context = getContext();
                    iconsRecyclerView.setAdapter(new HazardIconAdapter(context, icons));
                } else {
                    hazardSectionBinding.hazardIconsHeading.setVisibility(View.GONE);
                    hazardSectionBinding.hazardIconsRecyclerView.setVisibility(View.GONE);
                }
                TextView warningHeading = (SimpleTextView) hazardSectionBinding.getRoot().findViewById(R.id.warning_heading_textview);
                TextView warningValue = (SimpleTextView) hazardSectionBinding.getRoot().findViewById(R.id.warning_value_text_view);
                View warningLayout = (LinearLayout) hazardSectionBinding.getRoot().findViewById(R.id.warning_linear);
                // Each text row here and below is shown only when its statement is non-null and
                // non-empty; otherwise the row keeps the visibility set in the layout.
                if (article.getGhs_hazard_statements() != null && !article.getGhs_hazard_statements().isEmpty()) {
                    warningLayout.setVisibility(View.VISIBLE);
                    warningHeading.setText(MarketTexts.getText(getActivity(), "health_warning_text"));
                    warningValue.setText(article.getGhs_hazard_statements());
                }
                TextView precautionsHeading = (SimpleTextView) hazardSectionBinding.getRoot().findViewById(R.id.precautions_heading_textview);
                TextView precautionsValue = (SimpleTextView) hazardSectionBinding.getRoot().findViewById(R.id.precautions_value_text_view);
                View precautionsLayout = (LinearLayout) hazardSectionBinding.getRoot().findViewById(R.id.precautions_linear);
                if (article.getGhs_precautionary_statements() != null
                        && !article.getGhs_precautionary_statements().isEmpty()) {
                    precautionsLayout.setVisibility(View.VISIBLE);
                    precautionsHeading.setText(MarketTexts.getText(getActivity(), "health_precautions_text"));
                    precautionsValue.setText(article.getGhs_precautionary_statements());
                }
                TextView ingredientHeading = (SimpleTextView) hazardSectionBinding.getRoot().findViewById(R.id.ingredient_heading_textview);
                TextView ingredientValue = (SimpleTextView) hazardSectionBinding.getRoot().findViewById(R.id.ingredient_value_text_view);
                View ingredientLayout = (LinearLayout) hazardSectionBinding.getRoot().findViewById(R.id.ingredient_linear);
                if (article.getGhs_hazard_ingredients() != null && !article.getGhs_hazard_ingredients().isEmpty()) {
                    ingredientLayout.setVisibility(View.VISIBLE);
                    ingredientHeading.setText(MarketTexts.getText(getActivity(), "health_hazard_ingredients"));
                    ingredientValue.setText(article.getGhs_hazard_ingredients());
                }
                container.addView(hazardSectionBinding.getRoot());
            }
        }
    }

    // Dark text on light colours, white text otherwise
    public final void updateTextColors(int color) {
        if (shared.support.util.common.ui.colour.ColourBrightness.isLight(color)) {
            colourSectionBinding.colorNameTextView.setTextColor(Color.BLACK);
            colourSectionBinding.colorCodeTextView.setTextColor(Color.BLACK);
        } else {
            colourSectionBinding.colorNameTextView.setTextColor(Color.WHITE);
            colourSectionBinding.colorCodeTextView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Shows a single-button error: the negative button is hidden, OK uses ErrorDialogClickListener
     * kind 1, and the close button uses ButtonClickDispatcher kind 14.
     */
    public final void showCartError() {
        errorView.show(getContext(), MarketTexts.getText(getActivity(), "ecommerce_generic_error_msg"));
        errorView.positiveButton.setText(MarketTexts.getText(getActivity(), "workspace_ok"));
        errorView.negativeButton.setVisibility(View.GONE);
        errorView.positiveButton.setOnClickListener(new ErrorDialogClickListener(this, 1));
        errorView.closeButton.setOnClickListener(new app.ui.callbacks.ButtonClickDispatcher(this, 14));
    }

    /**
     * The buy-online block is hidden on every call. The store locator button is shown with
     * StoreLocatorClickListener kind 1 only when storeLocatorEnabled is on in a newly built
     * AppConfig; otherwise it is hidden.
     */
    public final void showStoreLocator() {
        this.marketSectionBinding.buyOnlineContainer.setVisibility(View.GONE);
        AppConfig configuration = new AppConfig(getContext());

        if (configuration.preferences.getBoolean("storeLocatorEnabled", false)) {
            this.storeLocatorBinding.storeLocatorButton.setVisibility(View.VISIBLE);
            this.storeLocatorBinding.storeLocatorButton.setOnClickListener(new StoreLocatorClickListener(this, 1));
        } else {
            this.storeLocatorBinding.storeLocatorButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void updateBottomNav() {
        // Does nothing while detached. With a chosen colour, the bottom container gets a 200 pixel
        // bottom margin, since layout param margins are in pixels, and the add-to-cart bar is
        // shown; without one, the bottom layout is reset. The cast needs the container's params to
        // be FrameLayout.LayoutParams.
        if (this.getActivity() != null) {
            if (hasSelectedColor()) {
                MainActivity mainActivity = (MainActivity) requireActivity();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainActivity.binding.bottomContainer.getLayoutParams();
                layoutParams.bottomMargin = 200;
                mainActivity.binding.bottomContainer.setLayoutParams(layoutParams);
                mainActivity.showAddToCartBar();
            } else {
                ((MainActivity) requireActivity()).resetBottomLayout();
            }
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do nothing. The cross icon
     * dismisses it, and item clicks go to RetailerClickListener with the same list.
     */
    public final void showRetailersDialog(List<Retailer> list, Tags tags) {
        EventTracker.trackEvent("Find Retailer", "Click", productName);
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.retailers_dialog_list_view);
        ListView listView = (ListView) dialog.findViewById(R.id.dialog_list_view);
        View closeView = (ImageView) dialog.findViewById(R.id.iv_cross_hatch_dialog);
        listView.setAdapter(new RetailerListAdapter(getContext(), list, tags));
        dialog.setCancelable(false);
        listView.setOnItemClickListener(new RetailerClickListener(this, list));
        closeView.setOnClickListener(new com.norsazo.views.fragments.myorders.DialogDismissListener(dialog, 1));
        dialog.show();
        DialogRegistry.getInstance().register(dialog);
    }

    /**
     * Reports the outcome of a save. A null selectedColor picks the product-only text, and any
     * other value picks the product-and-colour text. A successful save shows a message with the
     * title quoted after the text, so Saved to and Kitchen give Saved to 'Kitchen', and marks the
     * saveProduct tip as shown. A duplicate shows an alert that reuses the delete-ideas layout
     * with only OK visible. Analytics fire in both cases and need product to be set.
     */
    public final void onProductSaved(String ideaTitle, String selectedColor, boolean isSaved) {
        if (isSaved) {
            String messageKey = selectedColor == null ? "workspace_projects_product_save" : "workspace_productAndColour_SaveIdea";
            String message = String.format("%s '%s'", MarketTexts.getText(getContext(), messageKey), ideaTitle);
            if (getActivity() != null) {
                new com.norsazo.framework.base.SavedMessageDialog(getActivity(), message).show();
            }
            if (getActivity() != null && appConfig.isFeatureTipsEnabled()) {
                ((MainActivity) getActivity()).tooltipManager.markTooltipShown("saveProduct");
            }
        } else {
            String messageKey = selectedColor == null ? "workspace_products_exists" : "workspace_productAndColour_exists";
            String message = MarketTexts.getText(getContext(), messageKey);
            LayoutAlertDialogDeleteIdeasBinding2 dialogBinding = (LayoutAlertDialogDeleteIdeasBinding2) DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                    R.layout.layout_alert_dialog_delete_ideas, null, false);
            dialogBinding.cancelButton.setVisibility(View.GONE);
            dialogBinding.deleteButton.setVisibility(View.GONE);
            dialogBinding.okButton.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialogBinding.getRoot());
            AlertDialog dialog = builder.create();
            dialog.show();
            DialogRegistry.getInstance().register(dialog);
            dialogBinding.messageTextView.setText(String.format("%s '%s'", message, ideaTitle));
            dialogBinding.okButton.setOnClickListener(new com.norsazo.views.fragments.myideas.DialogDismissClickListener(dialog, 2));
            dialogBinding.closeButton.setOnClickListener(new com.norsazo.views.fragments.myideas.DialogDismissClickListener(dialog, 1));
        }
        Products savedProduct = product;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", savedProduct.getProductId());
        bundle.putString("content_type", "Product|Save");
        com.norsazo.analytics.AnalyticsBridge.getInstance().trackEvent(bundle, "tracking_saved_product");
        EventTracker.trackEvent("Product to Idea", "Click", productName);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes these view models to this fragment, so they live as long
        // as the fragment does.
        this.productDetailViewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.norsazo.viewmodels.fragmentviewmodel.ProductDetailsViewModel.class);
        this.ideaViewModel = new androidx.lifecycle.ViewModelProvider(this).get(IdeasViewModel.class);
        // cartViewModel stays null unless the cart is enabled. The cart methods rely on it being
        // set.
        if (com.norsazo.viewmodels.fragmentviewmodel.CartViewModel.isCartEnabled(getContext())) {
            this.cartViewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.norsazo.viewmodels.fragmentviewmodel.CartViewModel.class);
            this.cartViewModel.activity = ((MainActivity) this.getActivity());
        }
        // productKey and colorUid come from onCreate's arguments. The detail is fetched and
        // flatMapped through ProductDetailMapper with a new ProductDetailJoiner, the product id
        // and the colour uid. Results reach DetailConsumer kind 0 on the main thread, and the
        // outer wrapper sends errors to StreamErrorConsumer kind 4. onStop clears this
        // subscription, and in this class only refreshViews subscribes again.
        String productId = this.productKey;
        String selectedColorUid = this.colorUid;
        com.norsazo.viewmodels.fragmentviewmodel.ProductDetailsViewModel viewModel = this.productDetailViewModel;
        viewModel.getClass();
        ProductDetailJoiner detailJoiner = new ProductDetailJoiner();
        io.reactivex.Observable observable = ProductRepository.getInstance(viewModel.getAppContext()).getProductDetail(productId)
                .flatMap(new ProductDetailMapper(viewModel, detailJoiner, productId, selectedColorUid)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        DetailConsumer detailConsumer = new DetailConsumer(this, 0);
        Consumer<Object> defaultConsumer = Functions.emptyConsumer();
        Action defaultAction = Functions.EMPTY_ACTION;
        ObservableDoOnEach withConsumer = new ObservableDoOnEach<>(observable, detailConsumer,
                defaultConsumer, defaultAction, defaultAction);
        StreamErrorConsumer errorConsumer = new StreamErrorConsumer(4);
        io.reactivex.disposables.Disposable disposable = new ObservableDoOnEach<>(withConsumer, defaultConsumer, errorConsumer, defaultAction, defaultAction).subscribe();
        compositeDisposable.add(disposable);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry extras are handled; a cancelled screen or missing
        // data leaves every field unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();

            if (bundle != null) {
                switch (requestCode) {
                    case REQUEST_CODE_NEW_IDEA_WITH_SPACE:
                        MyIdeaName myIdeaName = data.getParcelableExtra(ARG_IS_MY_LOGGED_IN_IDEA_COLOR_PRODUCT);
                        String space = "";
                        List<Assets> assetsList = null;
                        // The space and assets are attached only when assetResponse, the returned
                        // idea and pendingSpaceId are all present, and spaceId is then set to
                        // pendingSpaceId as well. Otherwise the product is saved with an empty
                        // space string and null assets.
                        if (assetResponse != null && myIdeaName != null && !StringUtils.isNullOrEmpty(this.pendingSpaceId)) {
                            space = this.spaceId = this.pendingSpaceId;
                            assetsList = assetResponse.getAssetsList();
                        }
                        if (myIdeaName != null) {
                            IdeasViewModel viewModel = this.ideaViewModel;
                            int id = myIdeaName.getIdeaId();
                            String productKey = this.productKey;
                            int categoryId = this.product.getCategoryId();
                            String selectedColorUid = this.colorUid;
                            String collectionId = this.collectionId;
                            // This overload also takes the space and the asset list; its result
                            // goes to IdeaSavedConsumer kind 1, as in saveToIdea.
                            io.reactivex.Observable observable = viewModel.ideaRepository.saveProductToIdea(id, space,
                                    assetsList, productKey, categoryId, selectedColorUid, collectionId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                            com.norsazo.views.fragments.colours.IdeaSavedConsumer ideaSaveConsumer = new com.norsazo.views.fragments.colours.IdeaSavedConsumer(this, myIdeaName, 1);
                            Consumer<Object> defaultConsumer = Functions.emptyConsumer();
                            Action defaultAction = Functions.EMPTY_ACTION;
                            io.reactivex.disposables.Disposable disposable = new ObservableDoOnEach<>(observable,
                                    ideaSaveConsumer, defaultConsumer, defaultAction, defaultAction).subscribe();
                            compositeDisposable.add(disposable);
                        }
                        break;
                    case REQUEST_CODE_NEW_IDEA:
                        // Logged-in users go through the duplicate check first and others save
                        // directly, as in onBottomSheetClicked.
                        MyIdeaName myIdeaNameBundle = bundle.getParcelable(ARG_IDEA_KEY);
                        if (UserManager.getInstance(requireContext()).isLoggedIn()) {
                            checkDuplicateAndSave(myIdeaNameBundle);
                        } else {
                            saveToIdea(myIdeaNameBundle);
                        }
                        break;
                    default: {
                        // Result of the colour picker
                        String color = bundle.getString("selected_color");
                        String colorKey = bundle.getString("selected_color_uid");
                        String colorId = bundle.getString("selected_color_id");
                        String selectedCollectionId = bundle.getString("collectionId");
                        // getInt gives 0 for any missing int key, so a result without these extras
                        // sets the colour value and both positions to 0.
                        int colorRgbHexCode = bundle.getInt("color_rgb_hex_code");
                        int selectedHueBarIndex = bundle.getInt(ARG_SELECTED_HUE_BAR_INDEX);
                        this.palettePosition = bundle.getInt(ARG_SELECTED_PALETTE_POSITION);

                        // Only the fields change here and nothing is reloaded; the new colour
                        // takes effect when the page next reads them, for example in refreshViews.
                        this.selectedColorName = color;
                        this.colorRgbHex = colorRgbHexCode;
                        this.colorUid = colorKey;
                        this.hueBarIndex = selectedHueBarIndex;
                        this.selectedColorId = colorId;
                        this.collectionId = selectedCollectionId;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void onBottomSheetClicked(MyIdeaName myIdeaName) {
        // Logged-in users go through checkDuplicateAndSave, which also dismisses the sheet.
        // Logged-out users save at once through saveToIdea, which leaves the sheet open.
        if (UserManager.getInstance(getContext()).isLoggedIn()) {
            checkDuplicateAndSave(myIdeaName);
        } else {
            saveToIdea(myIdeaName);
        }
    }

    @Override
    public final void onCollectionSelected(Collection selectedCollection) {
        // Opens the palette for the picked collection together with its collection type id. There
        // is no fallback to the activity here, so a parent fragment holding
        // child_fragment_container is required, and getLayout must not return null.
        Bundle bundle = new Bundle();
        bundle.putString("collectionId", selectedCollection.getCollectionId());
        bundle.putString("product_id", productKey);
        bundle.putString(ARG_COLOR_UID_KEY, colorUid);
        bundle.putString("collection_type_id", selectedCollection.getLayout().getCollectionTypeId());
        Fragment paletteFragment = new com.norsazo.views.fragments.colours.ColourPaletteFragment();

        paletteFragment.setArguments(bundle);
        paletteFragment.setTargetFragment(this, REQUEST_CODE_COLOR_PICKER);

        FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.child_fragment_container, paletteFragment, com.norsazo.views.fragments.colours.ColourPaletteFragment.class.getName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a context nothing below runs, which leaves apiService, appConfig, preferences
        // and errorView null.
        if (getContext() == null) return;

        if (getArguments() != null) {
            productKey = getArguments().getString(ARG_PRODUCT_KEY);
            productName = getArguments().getString(ARG_PRODUCT_NAME);
            colorUid = getArguments().getString(ARG_COLOR_KEY);
            // getInt returns 0 when the key is absent, which replaces the -1 default.
            ideaId = getArguments().getInt(ARG_IDEA_KEY);
            ideaName = getArguments().getString(ARG_IDEA_NAME_KEY);
            // spaceId is read only for logged-in users, so the space path in saveProduct can only
            // apply to them.
            if (UserManager.getInstance(requireContext()).isLoggedIn()) {
                spaceId = getArguments().getString(ARG_IDEA_SPACE_KEY);
            }
            selectedSize = getArguments().getString("selected_size");
            collectionId = getArguments().getString("collectionId");
            isFromColorDetail = getArguments().getBoolean("isFromColorDetail");
            getArguments().getBoolean("IS_FROM_RECENTLY_VIEWED_ITEM");
            isLaunchedFromRecentlyViewed = getArguments().getBoolean("is_launch_recently_viewed_item");
        }

        preferenceHelper = new shared.support.util.common.ui.prefs.PreferenceStore(getContext(), 3);
        appConfig = new AppConfig(getContext());
        settingsHelper = AppSettingsHelper.getInstance(getContext());
        buyOnlineEnabled = appConfig.preferences.getBoolean("buyOnlineEnabled", false);
        ecommerceSupported = appConfig.preferences.getBoolean("ecommerceSupported", false);
        affHatchId = preferenceHelper.preferences.getString("affHatchID", null);
        Context context = getContext();

        // The preference overrides the hatchBaseUrl field, but only the client that is built first
        // uses it.
        String baseUrl = appConfig.preferences.getString("hatchBaseUrl", hatchBaseUrl);

        // HatchApiClient.retrofit is shared and static. The first fragment to get here builds it
        // with 30 second connect, read and write timeouts, Gson conversion and RxJava 2 call
        // adapters, and later instances reuse it. A changed base URL preference therefore has no
        // effect until that field is reset.
        if (HatchApiClient.retrofit == null) {
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();

            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(30, unit);
            clientBuilder.readTimeout(30, unit);
            clientBuilder.writeTimeout(30, unit);

            okhttp3.OkHttpClient client = clientBuilder.build();

            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
            retrofit2.converter.gson.GsonConverterFactory gsonFactory = retrofit2.converter.gson.GsonConverterFactory.create();
            retrofitBuilder.addConverterFactory(gsonFactory);
            retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.client(client);

            HatchApiClient.retrofit = retrofitBuilder.build();
        }
        // Each fragment creates its own HatchApi proxy from the shared client.
        HatchApi apiService = HatchApiClient.retrofit.create(HatchApi.class);
        this.apiService = apiService;
        this.errorView = new com.norsazo.framework.base.ErrorDialogHelper();
        // Holds the cart_number and cart_token values that the cart methods read.
        this.preferences = new SharedPreferenceManager(getContext(), "norsazo_preferences", Context.MODE_PRIVATE);
        getColourPaletteCollections();
    }

    @Override
    public final void onCreateNewIdeaClicked() {
        // The sheet is closed before the new-idea screen replaces the container.
        dismissIdeaPickerSheet();
        Fragment fragment = new com.norsazo.views.fragments.myideas.NewIdeaFragment();
        // NewIdeaFragment reports to onActivityResult with REQUEST_CODE_NEW_IDEA. It replaces
        // child_fragment_container in the manager that holds this fragment, and the back stack
        // entry named after this class lets back return here.
        fragment.setTargetFragment(this, REQUEST_CODE_NEW_IDEA);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.child_fragment_container, fragment, null);
        transaction.addToBackStack(ProductDetailsFragment.class.getName());
        transaction.commit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflater is kept because showHazardDetails inflates sections later, after this
        // method has returned.
        this.layoutInflater = inflater;
        this.binding = (FragmentProductDetailsPageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_product_details_page, container, false);

        // The screen is tracked on every view creation, including returns from the back stack.
        com.norsazo.analytics.AnalyticsBridge.getInstance().trackScreen(ProductDetailsFragment.class, "product_detail");

        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (isFromColorDetail && getActivity() != null) {
            ((MainActivity) getActivity()).getClass();
        }
        // Disposes the three cart observers that live outside compositeDisposable, so a reply that
        // arrives after the view is gone is not delivered to them.
        DisposableSingleObserver createCartObserver = this.newCartObserver;
        if (createCartObserver != null && !createCartObserver.isDisposed()) {
            this.newCartObserver.dispose();
        }
        DisposableSingleObserver cartObserver = this.addToCartObserver;
        if (cartObserver != null && !cartObserver.isDisposed()) {
            this.addToCartObserver.dispose();
        }
        DisposableSingleObserver detailsObserver = this.cartStateObserver;
        if (detailsObserver != null && !detailsObserver.isDisposed()) {
            this.cartStateObserver.dispose();
        }
        isViewActive = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void loadArColors() {
        // Shows the spinner, then loads the AR colour set for colorUid and productKey on io and
        // hands each result to ScreenActionConsumer kind 8 on the main thread.
        binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
        String productId = this.productKey;
        String selectedColorUid = this.colorUid;
        io.reactivex.Observable observable = ProductsToColorFamilyRepository.getInstance(productDetailViewModel.getAppContext())
                .getAllProductToColorModelForArSet(selectedColorUid, productId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        com.norsazo.utils.ScreenActionConsumer arColourConsumer = new com.norsazo.utils.ScreenActionConsumer(this, 8);
        Consumer<Object> defaultConsumer = Functions.emptyConsumer();
        Action defaultAction = Functions.EMPTY_ACTION;
        io.reactivex.disposables.Disposable disposable = new ObservableDoOnEach<>(observable, arColourConsumer, defaultConsumer, defaultAction, defaultAction).subscribe();
        compositeDisposable.add(disposable);
    }

    public final void dismissIdeaPickerSheet() {
        Fragment fragment = ideaPickerSheet;
        // Only a visible sheet is dismissed and unregistered; a null or hidden sheet is left as it
        // is.
        if (fragment != null && fragment.isVisible()) {
            ideaPickerSheet.dismiss();
            DialogRegistry.getInstance().unregisterDialogFragment(ideaPickerSheet);
        }
    }

    /**
     * Dismisses the sheet, then asks the idea repository whether this product and colour are
     * already in the idea. The answer reaches SaveResultConsumer kind 3 with the idea, and errors
     * go to StreamErrorConsumer kind 6. product must be set, because its category id is read.
     */
    public final void checkDuplicateAndSave(MyIdeaName myIdeaName) {
        dismissIdeaPickerSheet();
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        IdeasViewModel viewModel = this.ideaViewModel;
        int id = myIdeaName.getIdeaId();
        String productKey = this.productKey;
        int categoryId = this.product.getCategoryId();
        String selectedColorUid = this.colorUid;
        String collectionId = this.collectionId;
        io.reactivex.Observable observable = viewModel.ideaRepository.checkDuplicateProductInIdea(id, productKey, categoryId, selectedColorUid, collectionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SaveResultConsumer saveResultConsumer = new SaveResultConsumer(3, this, myIdeaName);
        Consumer<Object> defaultConsumer = Functions.emptyConsumer();
        Action defaultAction = Functions.EMPTY_ACTION;
        ObservableDoOnEach withConsumer = new ObservableDoOnEach<>(observable, saveResultConsumer,
                defaultConsumer, defaultAction, defaultAction);
        StreamErrorConsumer errorConsumer = new StreamErrorConsumer(6);
        compositeDisposable.add(new ObservableDoOnEach<>(withConsumer, defaultConsumer, errorConsumer, defaultAction, defaultAction).subscribe());
    }

    /**
     * What the add-to-cart error's OK button does: by default it closes the error view.
     */
    public interface AddToCartListener {
        void onSuccess();
    }

    /**
     * The default lambda hides errorView; the field is public and not final, so another handler
     * can be assigned.
     */
    public AddToCartListener addToCartListener = () -> errorView.hide();

    // Colour of the chosen colour, as set by a colour emission (ActionConsumer kind 6)
    public int colorInt;

    /**
     * Paints the chosen colour's swatch and picks readable text on it.
     */
    public final void applyColorTint(int color) {
        // Skipped while the colour section binding has not been inflated yet.
        if (colourSectionBinding != null) {
            colourSectionBinding.colorSwatch.setBackgroundColor(color);
            updateTextColors(color);
        }
    }

    /**
     * Loads the page again for the current colour: its packs, price and hazards follow the colour.
     */
    public final void refreshViews() {
        // productDetailViewModel is set in onActivityCreated, so a call made before that does
        // nothing.
        if (productDetailViewModel == null) {
            return;
        }
        // Same chain as the first load, but subscribe takes DetailConsumer kind 0 and
        // StreamErrorConsumer kind 4 directly as the success and error handlers.
        compositeDisposable.add(ProductRepository.getInstance(productDetailViewModel.getAppContext()).getProductDetail(productKey)
                .flatMap(new ProductDetailMapper(productDetailViewModel, new ProductDetailJoiner(), productKey, colorUid))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DetailConsumer(this, 0), new StreamErrorConsumer(4)));
    }
}
