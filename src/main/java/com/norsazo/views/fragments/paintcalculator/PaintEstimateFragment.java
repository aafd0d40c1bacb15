/*
 * Shows a paint estimate for one product and an area passed in the fragment arguments: the litres
 * needed, the chosen colour's packs, and actions to change colour or add packs to the shopping
 * cart. onCreate reads the arguments, onCreateView creates the binding and the disposables
 * container, and onViewCreated fills the area, coat and litre texts. After that, onActivityCreated
 * creates the view model and calls loadColorData, which needs all of them. ColourPickerFlow is
 * opened with this fragment as its target and request code 100, and onActivityResult stores the
 * returned choice, reloads colour data and forwards the result to this fragment's own target. Each
 * Rx subscription made here is held in disposables and cleared in onDestroyView.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.ar.views.fragments.CartReadyConsumer;
import com.norsazo.databinding.FragmentPaintEstimateBinding2;
import com.norsazo.datamigrators.ThrowableConsumer;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.entity.sku.Article;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.framework.base.BaseCallback;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseSheet;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ArticleRepository;
import com.norsazo.utils.ActionConsumer;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.NumberAndShareUtils;
import com.norsazo.views.activities.DeepLinkCompletionAction;
import com.norsazo.utils.ResultConsumer;
import com.norsazo.utils.ScreenActionConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.PaintCalculatorViewModel;
import com.norsazo.views.CollectionBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColourPickerFlow;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.ui.callbacks.FragmentActionClickListener;
import app.ui.callbacks.PaintEstimateCartClickListener;
import app.ui.colors.ColorLuminance;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class PaintEstimateFragment extends BaseFragment implements BaseCallback, CollectionBottomSheet.CollectionListener {

    public static final int DEFAULT_POSITION = 0;
    public FragmentPaintEstimateBinding2 binding;
    public Products product;
    /**
     * Colour families offered for this product; loadColorData uses their count to either load a
     * lone colour directly or show the colour chooser.
     */
    public ArrayList<ProductsToColorFamily> productToColorFamilies;
    public String productToColorModel;
    public String totalArea;
    public AlertDialog alertDialog;
    public List<Article> productArticles;
    public SharedPreferenceManager preferenceManager;
    public Color selectedColor;
    /**
     * Central selection state: a non-empty value makes loadColorData fetch that colour's articles,
     * and it is the colour id sent with cart items. It starts from the selected_color argument and
     * is overwritten by each colour picker result.
     */
    public String selectedColorUid;

    public String productId;
    public String collectionId;
    public String collectionTypeId;
    /**
     * Index of the colour family the picker opens at; openColourPicker may recompute it from a
     * family name.
     */
    public int selectedHueBarIndex;
    public String selectedColorName;
    public String selectedColorId;
    public int colorRgbHexCode;
    public int selectedPalettePosition;
    public ArrayList productColors;
    /**
     * Created in onViewCreated only when the cart is enabled, otherwise null; addToCart and
     * addColoursToCart dereference it without a check.
     */
    public CartViewModel cartViewModel;
    public CompositeDisposable disposables;
    /**
     * Set to true once a picker result carries a non-empty colour uid and never reset in this
     * class; it stops openColourPicker from recomputing selectedHueBarIndex by name.
     */
    public boolean colourSelectedByUser = false;
    public BaseSheet errorDialogHolder;
    public PaintCalculatorViewModel viewModel;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paint_estimate, container, false);
        AnalyticsBridge.getInstance().trackScreen(PaintEstimateFragment.class, "calculator");
        // Created with the view because onDestroyView clears it. Every subscription below is
        // added here.
        disposables = new CompositeDisposable();
        return binding.getRoot();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so showAddToCartError can use it whenever a failure
        // arrives.
        errorDialogHolder = new BaseSheet();
        Bundle args = this.getArguments();
        // getArguments() must be non-null here. The product, and the "Total Area" string read
        // below, are dereferenced later in onViewCreated without null checks.
        product = args.getParcelable("product");
        selectedColor = args.getParcelable("selected_color");
        if (selectedColor != null) {
            // Seeds the uid from the argument colour so that the first loadColorData call fetches
            // its articles right away.
            selectedColorUid = selectedColor.getUid();
        }
        productToColorFamilies = args.getParcelableArrayList("product_to_color_family");
        productArticles = args.getParcelableArrayList("product_articles");
        productToColorModel = args.getString("product_to_color_model");
        args.getParcelableArrayList("product_collection_list");
        collectionId = args.getString("collectionId");
        collectionTypeId = args.getString("collection_type_id");
        totalArea = args.getString("Total Area");
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so the binding and disposables already
        // exist. The view model must be created before loadColorData because that method reads it.
        viewModel = new ViewModelProvider(this).get(PaintCalculatorViewModel.class);
        loadColorData();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null. A result without extras is ignored entirely, including the
        // forwarding below.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // This local shadows the field. It is copied into the field below even when null or
            // empty, so such a result clears the selection and loadColorData then takes its
            // no-colour branch.
            String selectedColorUid = bundle.getString("selected_color_uid");
            if (null != selectedColorUid && !selectedColorUid.isEmpty()) {
                colourSelectedByUser = true;
            }
            selectedPalettePosition = bundle.getInt("selected_pallete_position");
            selectedColorName = bundle.getString("selected_color");
            colorRgbHexCode = bundle.getInt("color_rgb_hex_code");
            this.selectedColorUid = selectedColorUid;
            selectedHueBarIndex = bundle.getInt("selected_hue_bar_index");
            selectedColorId = bundle.getString("selected_color_id");
            productId = bundle.getString("product_id");
            collectionId = bundle.getString("collectionId");
            collectionTypeId = bundle.getString("collection_type_id");
            // The packs of the chosen colour are shown
            loadColorData();

            // The same extras are forwarded to this fragment's own target with its target request
            // code and RESULT_OK, whatever resultCode arrived; getTargetFragment() must be set.
            Intent intent = new Intent().putExtras(bundle);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear() disposes every held subscription, so no article or cart callback reaches the
        // binding after the view is gone.
        disposables.clear();
    }

    /**
     * Litres = area / spreading rate × coats. For an area of 30, a spreading rate of 10 and 2
     * coats: 30 / 10 × 2 = 6. The area is trimmed before parsing with the context's number format.
     */
    public final double calculateLitresNeeded(String areaInSqMt, Products product) {
        areaInSqMt = areaInSqMt.trim();
        return (NumberAndShareUtils.parseNumber(getContext(), areaInSqMt) / product.getSpreadingRate()) * product.getNumberOfCoats();
    }

    /**
     * Returns a map with at most one entry: the price mapped to the friendly price of the first
     * article whose pack size exactly equals packSizeInLitres. The loop stops at that first match
     * even when its prices are blank, so a later article of the same size is never used and the
     * map stays empty. No match also gives an empty map.
     */
    public static HashMap buildPriceMap(Double packSizeInLitres, List<Article> articleList) {
        HashMap<String, String> prices = new HashMap<>();
        for (Article article : articleList) {
            if (Double.compare(packSizeInLitres, article.getPackSizeInLitres()) == 0) {
                if (!article.getPrice().trim().isEmpty() && !article.getFriendlyPrice().trim().isEmpty()) {
                    prices.put(article.getPrice(), article.getFriendlyPrice());
                }
                break;
            }
        }
        return prices;
    }

    /**
     * With a colour uid, this fetches the product's articles in that colour on the io scheduler
     * and hands each emission, on the main thread, to PaintEstimateConsumer; the subscription is
     * kept in disposables. Without a uid, the colour family list decides between loading a lone
     * colour and showing the chooser.
     */
    public final void loadColorData() {
        if (null != selectedColorUid && !selectedColorUid.isEmpty()) {
            PaintCalculatorViewModel calculatorViewModel = viewModel;
            String productId = product.getProductId();
            io.reactivex.Observable articleObservable;
            if (null != selectedColorUid) {
                articleObservable = ArticleRepository.getInstance(calculatorViewModel.getAppContext())
                        .getArticlesForGivenProductAndColor(selectedColorUid, productId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            } else {
                articleObservable = ArticleRepository.getInstance(calculatorViewModel.getAppContext()).getArticlesForGivenProduct(productId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
            Disposable articlesDisposable = new ObservableDoOnEach<>(
                    articleObservable, new PaintEstimateConsumer(this, 0),
                    Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();

            disposables.add(articlesDisposable);
        } else {
            // Without a uid there is no colour to show, so the swatch and the article list are
            // hidden first.
            binding.selectedColorView.setVisibility(View.GONE);
            binding.articlesIndicator.setVisibility(View.GONE);
            binding.articlesView.setVisibility(View.GONE);

            if (null != productToColorFamilies && productToColorFamilies.size() > 0) {
                // If there is just one colour family and one element, load it
                if (productToColorFamilies.size() == 1 && productToColorFamilies.get(0).getColours().size() == 1) {
                    // The id is the only colour of the only family; viewModel.getColour loads it
                    // and ActionConsumer receives it on the main thread.
                    String selectedColorId = productToColorFamilies.get(0).getColours().get(0);
                    io.reactivex.Observable colourList = viewModel.getColour(selectedColorId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

                    Disposable disposable = new ObservableDoOnEach<>(
                            colourList, new ActionConsumer(this, 5),
                            Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();

                    disposables.add(disposable);

                    // Otherwise ask the user to select a colour
                } else {
                    // Enable image and click listener
                    binding.chooseColorView.setVisibility(View.VISIBLE);
                    binding.chooseColorView.setOnClickListener(new FragmentActionClickListener(this, 6));
                }

                //There are no colour families, so let's make sure that the selector is hidden
            } else {
                binding.chooseColorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ColorLuminance decides: black text for light colours and white for dark ones, applied to
     * both the name and the info labels.
     */
    public final void updateTextColor(int ARGBCode) {
        if (ColorLuminance.isLightColor(ARGBCode)) {
            binding.colorNameText.setTextColor(android.graphics.Color.BLACK);
            binding.colorInfoText.setTextColor(android.graphics.Color.BLACK);
        } else {
            binding.colorNameText.setTextColor(android.graphics.Color.WHITE);
            binding.colorInfoText.setTextColor(android.graphics.Color.WHITE);
        }
    }

    /**
     * Without a selected uid, the picker gets only the families, the product id and the
     * from-product-details flag. Otherwise it also gets the hue bar index, the palette position,
     * the uid and both collection ids.
     */
    public final void openColourPicker(String selectedColorName, ArrayList<ProductsToColorFamily> allColours) {
        Bundle bundle = new Bundle();

        // Check whether a colour has been selected
        if (null == selectedColorUid || selectedColorUid.isEmpty()) {
            bundle.putParcelableArrayList("product_colors", allColours);
            bundle.putString("product_id", product.getProductId());
            bundle.putBoolean("args_from_product_details", true);
            showColourFragment(bundle);
        } else {
            // Find the colour family matching the given name, unless the user picked a colour
            if (null != selectedColorName && !colourSelectedByUser) {
                // Scans every family without breaking, so the last case-insensitive name match
                // wins; with no match selectedHueBarIndex keeps its earlier value. For the
                // families Whites, Greys and WHITES and the name "whites", the index becomes 2.
                for (int i = 0; i < allColours.size(); i++) {
                    if (allColours.get(i).getName().equalsIgnoreCase(selectedColorName)) {
                        selectedHueBarIndex = i;
                    }
                }
            }

            bundle.putParcelableArrayList("product_colors", allColours);
            bundle.putBoolean("args_from_product_details", true);
            bundle.putInt("selected_hue_bar_index", selectedHueBarIndex);
            bundle.putInt("selected_pallete_position", selectedPalettePosition);
            bundle.putString("product_id", product.getProductId());
            if (null != selectedColorUid && !selectedColorUid.isEmpty()) {
                bundle.putString("selected_color_uid", selectedColorUid);
            } else {
                if (null != selectedColor && selectedColor.getUid() != null) {
                    bundle.putString("selected_color_uid", selectedColor.getUid());
                }
            }
            bundle.putString("collectionId", collectionId);
            bundle.putString("collection_type_id", collectionTypeId);
            showColourFragment(bundle);
        }
    }

    /**
     * Uses the same request code 100 as onCollectionSelected, so both pickers report to this
     * fragment under one code. The cast requires the host activity to be MainActivity.
     */
    public final void showColourFragment(Bundle bundle) {
        Fragment colourPickerFlow = new ColourPickerFlow();
        colourPickerFlow.setArguments(bundle);
        colourPickerFlow.setTargetFragment(this, 100);
        ((MainActivity) getActivity()).addFragment(colourPickerFlow, ColourPickerFlow.class.getName());
    }

    /**
     * Opens ColourPickerFlow for the chosen collection inside the parent fragment's child
     * container and adds it to the back stack, so a parent fragment is required. The colour uid
     * goes under color_uid_key, not the selected_color_uid key used by openColourPicker.
     */
    @Override
    public final void onCollectionSelected(Collection collection) {
        Bundle args = new Bundle();
        args.putString("collectionId", collection.getCollectionId());
        args.putString("product_id", product.getProductId());
        args.putString("color_uid_key", selectedColorUid);
        String collectionTypeId = collection.getLayout().getCollectionTypeId();
        args.putString("collection_type_id", collectionTypeId);
        Fragment fragment = new ColourPickerFlow();
        fragment.setArguments(args);
        fragment.setTargetFragment(this, 100);
        FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.child_fragment_container, fragment, ColourPickerFlow.class.getName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // addToCart reads the stored cart number and token from these preferences.
        preferenceManager = new SharedPreferenceManager(getContext(), "norsazo_preferences", Context.MODE_PRIVATE);

        if (CartViewModel.isCartEnabled(getContext())) {
            cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
            cartViewModel.activity = (MainActivity) getActivity();
        }

        binding.productNameText.setText(product.getName());

        // The area is shown rounded to two decimals and then converted to the context's decimal
        // form.
        String totalArea = this.totalArea.trim();
        String areaValue = NumberAndShareUtils.roundToTwoDecimals(NumberAndShareUtils.parseNumber(view.getContext(), totalArea));
        areaValue = NumberAndShareUtils.toLocaleDecimal(getContext(), areaValue);
        binding.areaValueText.setText(areaValue);
        binding.areaUnitText.setText(MarketTexts.getText(getContext(), "paintcalculator_result_paint_unit3"));
        binding.changeColorText.setPaintFlags(binding.changeColorText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.primaryActionView.setOnClickListener(new PaintEstimateCartClickListener(this, 19));

        binding.secondaryActionView.setOnClickListener(new MeasureAgainClickListener(this));

        int numberOfCoats = product.getNumberOfCoats();
        // One coat uses a fixed subtitle. Any other count passes subtitle2 through String.format
        // with the coat count as its only argument.
        if (numberOfCoats == 1) {
            String subTitle = MarketTexts.getText(getContext(), "paintcalculator_estimatedamountsubtitle1");
            binding.coatsSubtitleText.setText(subTitle);
        } else {
            String subTitle = MarketTexts.getText(getContext(), "paintcalculator_estimatedamountsubtitle2");
            binding.coatsSubtitleText.setText(String.format(subTitle, product.getNumberOfCoats()));
        }

        // Uses the untrimmed field because calculateLitresNeeded trims it itself; the 30, 10,
        // 2-coat example gives 6 before rounding and locale formatting.
        double totalLitres = calculateLitresNeeded(this.totalArea, product);
        String totalAmount = NumberAndShareUtils.roundToTwoDecimals(totalLitres);
        totalAmount = NumberAndShareUtils.toLocaleDecimal(getContext(), totalAmount);
        binding.litresAmountText.setText(totalAmount);
        binding.changeColorText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreenProductDetails));
        binding.changeColorIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.colour_add_icon_green));
        binding.changeColorText.setOnClickListener(new PaintCalculatorClickListener(this, DEFAULT_POSITION));
    }

    /**
     * quantities maps a pack size in litres to an (article id, count) pair. With a stored
     * non-empty cart number, the items go straight to addColoursToCart. Otherwise a cart is
     * created first, and CartReadyConsumer gets the new cart together with the colour uid and the
     * quantities. The cart token may be null and is passed on as is.
     */
    public final void addToCart(HashMap<Double, Pair<String, Integer>> quantities) {
        String cartId = preferenceManager.getString("cart_number", null);
        String cartToken = preferenceManager.getString("cart_token", null);

        if (null != cartId && !cartId.isEmpty()) {
            addColoursToCart(cartId, cartToken, selectedColorUid, quantities);
        } else {

            // The uid is captured now, so the cart-ready consumer gets the colour chosen at the
            // tap even if a picker result changes the field before the cart exists.
            String finalSelectedColorUid = selectedColorUid;

            // Listen for cart creation events
            io.reactivex.disposables.Disposable createCartEventsObserver =
                    ReactiveBus.getInstance().createCartEvents.subscribe(new ScreenActionConsumer(this, 7));

            // Once the cart was created, add the colours to it
            io.reactivex.Single<ShoppingCart> createCartResult = ReactiveBus.getInstance().createCartResult;
            // doOnSubscribe runs ResultConsumer when this Single is subscribed two lines below,
            // and doFinally runs DeepLinkCompletionAction after success, error or disposal.
            io.reactivex.Single<ShoppingCart> mappedResult = createCartResult.doOnSubscribe(new ResultConsumer(this, 6));
            io.reactivex.Single<ShoppingCart> cartCreated = mappedResult.doFinally(new DeepLinkCompletionAction(this, 1));
            io.reactivex.disposables.Disposable cartCreatedObserver = cartCreated.subscribe(
                    new CartReadyConsumer(this, finalSelectedColorUid, quantities), new ScreenActionConsumer(this, 7));

            // Create the cart
            CartViewModel cartViewModel = this.cartViewModel;
            // The bus listeners above are subscribed before this subscribe call starts the cart
            // creation.
            io.reactivex.Single<ShoppingCart> createCart = cartViewModel.createCart();
            io.reactivex.disposables.Disposable createCartObserver = createCart.subscribe(
                    new ActionConsumer(cartViewModel, 1), new ThrowableConsumer(5));

            // All three subscriptions are held in disposables, which onDestroyView clears.
            disposables.addAll(createCartEventsObserver, cartCreatedObserver, createCartObserver);

        }

    }

    /**
     * Sends one add-items request covering every pack size, all in the same colorId, after
     * subscribing to the bus streams for add-item events, status and result. The result Single is
     * wrapped the same way as the create-cart result in addToCart and ends in AddToCartObserver,
     * which is itself added to disposables.
     */
    public final void addColoursToCart(String cartId, String cartToken, String colorId, HashMap<Double, Pair<String, Integer>> quantities) {
        PublishSubject addItemsEvents = ReactiveBus.getInstance().addItemsEvents;
        Disposable addItemsEventsDisposable = new ObservableDoOnEach<>(
                addItemsEvents, new PaintEstimateConsumer(this, 1),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();

        PublishSubject addItemsStatus = ReactiveBus.getInstance().addItemsStatus;
        Disposable addItemsStatusDisposable = new ObservableDoOnEach<>(
                addItemsStatus, new ScreenActionConsumer(this, 7),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();

        io.reactivex.Single<ShoppingCart> addItemsResult = ReactiveBus.getInstance().addItemsResult;
        io.reactivex.Single<ShoppingCart> mappedResult = addItemsResult.doOnSubscribe(new ResultConsumer(this, 6));
        io.reactivex.Single<ShoppingCart> addItems = mappedResult.doFinally(new DeepLinkCompletionAction(this, 1));
        AddToCartObserver addToCartObserver = new AddToCartObserver(this);
        addItems.subscribe(addToCartObserver);

        // Build one cart item per selected pack size
        CartViewModel cartViewModel = this.cartViewModel;
        ArrayList items = new ArrayList<>();
        // Each entry becomes an item with its count of that article; the pack-size key is not
        // sent. For {2.5 → (A1, 2), 5.0 → (A2, 1)} the request holds 2 × A1 and 1 × A2. HashMap
        // order is unspecified, so item order may vary.
        for (Map.Entry<Double, Pair<String, Integer>> entry : quantities.entrySet()) {
            String articleId = entry.getValue().first;
            items.add(CartViewModel.createCartItem(entry.getValue().second.intValue(), articleId, colorId));
        }
        io.reactivex.disposables.Disposable addItemsDisposable;
        // An empty map sends no request. Disposables.empty() gives addAll a non-null entry, while
        // the bus subscriptions above stay active until onDestroyView.
        if (!items.isEmpty()) {
            addItemsDisposable = cartViewModel.addItemsToCart(cartId, cartToken, items);
        } else {
            addItemsDisposable = io.reactivex.disposables.Disposables.empty();
        }

        disposables.addAll(addItemsEventsDisposable, addItemsStatusDisposable, addToCartObserver, addItemsDisposable);

    }

    /**
     * Hides the add-to-cart progress view and shows the failure message with only the positive
     * button, labelled with the market's OK text; the throwable's details are not shown to the
     * user.
     */
    public final void showAddToCartError(Throwable throwable) {
        binding.addToCartLayout.progressView.setVisibility(View.GONE);

        throwable.getMessage();

        errorDialogHolder.showDialog(getContext(), MarketTexts.getText(getActivity(), "ecommerce_product_add_to_cart_failed_msg"));
        errorDialogHolder.positiveButton.setOnClickListener(new PaintCalculatorClickListener(this, 1));
        errorDialogHolder.positiveButton.setText(MarketTexts.getText(getContext(), "workspace_ok"));
        errorDialogHolder.negativeButton.setVisibility(View.GONE);

    }

}
