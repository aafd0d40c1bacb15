/*
 * Shows one colour. The colour comes either from the constructor or from a lookup by uid in
 * onActivityCreated. bindColorDetails then paints the swatch, labels, favourite and share icons,
 * and builds the tab pager. Saving to an idea branches on ideaId and spaceId: no idea loads all
 * ideas for a sheet, a space id takes the remote path, and otherwise the local path runs. Each
 * save first checks whether the idea already holds the colour. The idea sheet and the new-idea
 * screen feed back into the same save methods through onBottomSheetClicked and onActivityResult.
 */
package com.norsazo.views.fragments.colours;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.analytics.EcommerceTracker;
import com.norsazo.analytics.EventTracker;
import com.norsazo.ar.views.fragments.IdeaSheetConsumer;
import com.norsazo.ar.views.fragments.ScreenValueConsumer;
import com.norsazo.ar.views.fragments.SilentErrorConsumer;
import com.norsazo.adapters.ColourPagerAdapter;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding2;
import com.norsazo.databinding.FragmentColorDetailPageBinding2;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.BaseCallback;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.ReloadableFragment;
import com.norsazo.framework.base.ScreenCallback;
import com.norsazo.network.ColourPillarMapper;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.AppEventCounter;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.NumberAndShareUtils;
import com.norsazo.utils.RgbColorUtils;
import com.norsazo.utils.SheetDismissConsumer;
import com.norsazo.utils.StringUtils;
import com.norsazo.viewmodels.fragmentviewmodel.ColourDetailViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.MyIdeaNameBottomSheet;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.norsazo.views.fragments.newsLetter.NewsLetterItemViews;
import com.google.android.material.tabs.TabLayout;

import app.core.util.BundleFactory;
import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.FragmentActionClickListener;
import app.ui.callbacks.ScreenClickListener;

import java.util.Collections;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybePeek;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Shows one colour with a products tab, plus a combinations tab when the colour has scheme
 * combinations. Also saves the colour into an idea, either locally or through the remote space.
 */
public class ColourDetailPageFragment extends BaseFragment implements
        TabLayout.OnTabSelectedListener, MyIdeaNameBottomSheet.MyIdeaNameSheetListener, BaseCallback,
        ReloadableFragment, ScreenCallback {

    public FragmentColorDetailPageBinding2 binding;
    public AppPreferences appPreferences;
    public AccountManager accountManager;
    /**
     * Index passed to the sharing check in bindColorDetails.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * A non-empty spaceId selects the remote save in checkIdeaAndSave. collectionId goes to the
     * details lookup.
     */
    public String ideaName, colourUid, spaceId, collectionId;
    public boolean isEditMode;
    /**
     * Set by the constructors that take a Color; otherwise null until a lookup supplies it.
     */
    public Color color;
    public ColourDetailViewModel colourViewModel;
    /**
     * -1 means no idea is chosen. checkIdeaAndSave treats any value of 0 or below the same way and
     * loads all ideas.
     */
    public int ideaId = -1;
    /**
     * Set only by the (String, int) constructor, and handed to the pager adapter.
     */
    public boolean isPreview;
    public IdeaViewModel ideaViewModel;
    /**
     * Used without a null check in onBottomSheetClicked and onCreateNewIdeaClicked, so it must be
     * set before those callbacks run.
     */
    public MyIdeaNameBottomSheet bottomSheet;
    /**
     * Holds the idea returned from the new-idea screen.
     */
    public MyIdeaName selectedIdea;
    /**
     * Shared by every subscription in this fragment; onStop clears it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Leaves every field at its default: no colour, no uid, and ideaId -1. Android recreates
     * fragments through this constructor, so values given to the other constructors are not
     * restored after recreation.
     */
    public ColourDetailPageFragment() {
    }

    /**
     * Constructors that take a Color bind it directly in onActivityCreated. Those that take only a
     * uid fetch the details first.
     */
    public ColourDetailPageFragment(Color color, int ideaId, String ideaName, String spaceId) {
        // Requires a non-null colour, since its uid and collection id are read at once.
        this.color = color;
        this.colourUid = color.getUid();
        this.collectionId = color.getCollectionId();
        // Edit mode only controls the back button in bindColorDetails. It is true only for the two
        // constructors that take a space id.
        isEditMode = true;
        this.ideaId = ideaId;
        this.ideaName = ideaName;
        this.spaceId = spaceId;
    }

    /**
     * Takes a uid rather than a Color, so the colour is looked up in onActivityCreated while edit
     * mode shows the back button.
     */
    public ColourDetailPageFragment(String colourUid, String collectionId, int ideaId, String ideaName, String spaceId) {
        this.colourUid = colourUid;
        this.collectionId = collectionId;
        isEditMode = true;
        this.ideaId = ideaId;
        this.ideaName = ideaName;
        this.spaceId = spaceId;
    }

    public ColourDetailPageFragment(Color color) {
        this.color = color;
        this.colourUid = color.getUid();
        this.collectionId = color.getCollectionId();
        isEditMode = false;
    }

    public ColourDetailPageFragment(String colourUid, String collectionId) {
        this.colourUid = colourUid;
        this.collectionId = collectionId;
        isEditMode = false;
    }

    /**
     * collectionId stays null here, so the details lookup runs with a null collection id.
     */
    public ColourDetailPageFragment(String colourUid, int ideaId, String ideaName) {
        this.colourUid = colourUid;
        this.ideaId = ideaId;
        this.ideaName = ideaName;
    }

    /**
     * ideaId stays -1 and edit mode stays false, so a later save first loads all ideas.
     */
    public ColourDetailPageFragment(String colourUid) {
        this.colourUid = colourUid;
    }

    /**
     * The type argument is never read. Any value marks the screen as preview, which is passed on
     * to the pager adapter.
     */
    public ColourDetailPageFragment(String colourUid, int type) {
        this.colourUid = colourUid;
        this.isPreview = true;
    }

    /**
     * Gives idea context without a space id, so checkIdeaAndSave takes the local path when ideaId
     * is positive. Edit mode stays false.
     */
    public ColourDetailPageFragment(int ideaId, String colourUid, String collectionId, String ideaName) {
        this.colourUid = colourUid;
        this.collectionId = collectionId;
        this.ideaId = ideaId;
        this.ideaName = ideaName;
    }

    /**
     * With a space id, a positive ideaId takes the remote path. Edit mode still stays false, so
     * the back button is hidden.
     */
    public ColourDetailPageFragment(int ideaId, String colourUid, String collectionId, String ideaName, String spaceId) {
        this.colourUid = colourUid;
        this.collectionId = collectionId;
        this.ideaId = ideaId;
        this.ideaName = ideaName;
        this.spaceId = spaceId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Two screen names are logged on every view creation.
        AnalyticsBridge.getInstance().logScreen(ColourDetailPageFragment.class, "colour_detail");
        AnalyticsBridge.getInstance().logScreen(ColourDetailPageFragment.class, "colour_full_screen");
        binding = (FragmentColorDetailPageBinding2) DataBindingUtil.inflate(inflater,
                R.layout.fragment_color_detail_page, container, false);
        // The instance is not kept; only its construction runs.
        new SharedPreferenceManager(getContext(), "norsazo_preferences", Context.MODE_PRIVATE);
        return binding.getRoot();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (disposables != null) {
            // clear() disposes pending work but leaves the composite usable if the fragment starts
            // again.
            disposables.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // item_id is the uid known at construction. For uid-only screens this event is logged
        // before the details lookup in onActivityCreated starts.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", colourUid);
        bundle.putString("content_type", "colour_pick");
        AnalyticsBridge.getInstance().logEvent(bundle, "choosen_color");
        ViewGroup.LayoutParams params = binding.myScrollview.getLayoutParams();
        // Stretch the scroll view to the full display height
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The scroll view is sized to the display height in pixels. The cast above requires the
        // host context to be an Activity.
        params.height = metrics.heightPixels;
        binding.myScrollview.setLayoutParams(params);
        appPreferences = new AppPreferences(view.getContext());
        // When the preference is off, the newsletter view keeps whatever visibility the layout
        // gives it.
        if (appPreferences.isNewsletterEnabled()) {
            // newsletterView can be null when the inflated layout does not contain it.
            if (binding.newsletterView != null) {
                binding.newsletterView.getRoot().setVisibility(View.VISIBLE);
                NewsLetterItemViews.bindItemViews(view, "ColorDetails");
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both view models are scoped to this fragment. onActivityCreated creates the view model
        // used by onAssetResponse and the save paths.
        colourViewModel = new ViewModelProvider(this).get(ColourDetailViewModel.class);
        ideaViewModel = new ViewModelProvider(this).get(IdeaViewModel.class);

        // This replaces the instance created in onViewCreated.
        appPreferences = new AppPreferences(getContext());
        new SharedPreferenceManager(getContext(), "norsazo_configurations", Context.MODE_PRIVATE);
        // Its login state decides which branch onBottomSheetClicked takes.
        accountManager = AccountManager.getInstance(getContext());

        // A colour given at construction is bound immediately. Otherwise the details are looked up
        // by uid and collection id and observed for the view's lifecycle.
        if (color != null) {
            bindColorDetails();
        } else {
            // ColourDetailsObserver with code 5 receives the result. Observing with the view
            // lifecycle owner stops delivery once the view is destroyed.
            colourViewModel.repository.getColorDetails(colourUid, this.collectionId)
                    .observe(getViewLifecycleOwner(), new ColourDetailsObserver(this, 5));
        }
    }

    /**
     * Reuses the delete-ideas dialog layout with only the confirm title shown. For example, with
     * the text "Already in" and the idea "Kitchen", the message reads "Already in 'Kitchen'".
     */
    public final void showColourExistsDialog(String ideaName) {
        // getActivity() must be non-null here, or the inflate throws.
        LayoutAlertDialogDeleteIdeasBinding2 layoutAlertDialogDeleteIdeasBinding =
                (LayoutAlertDialogDeleteIdeasBinding2) DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                        R.layout.layout_alert_dialog_delete_ideas, null, false);
        layoutAlertDialogDeleteIdeasBinding.stickyNotesTitle.setVisibility(View.GONE);
        layoutAlertDialogDeleteIdeasBinding.warningTitle.setVisibility(View.GONE);
        layoutAlertDialogDeleteIdeasBinding.confirmTitle.setVisibility(View.VISIBLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layoutAlertDialogDeleteIdeasBinding.getRoot());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        DialogRegistry.getInstance().register(alertDialog);

        String alreadyExists = MarketTexts.getText(getContext(), "workspace_colour_exists");
        String dialogMessage = String.format("%s '%s'", alreadyExists, ideaName);

        layoutAlertDialogDeleteIdeasBinding.confirmDialogMessage.setText(dialogMessage);
        // Both click handlers get the dialog itself rather than this fragment.
        layoutAlertDialogDeleteIdeasBinding.confirmTitle.setOnClickListener(new FragmentActionClickListener(alertDialog, 3));
        layoutAlertDialogDeleteIdeasBinding.confirmCancel.setOnClickListener(new DialogDismissClickListener(alertDialog, 5));
    }

    @Override
    public final void saveColor() {
        // The guide is shown only while attached and when coach marks are enabled. The cast
        // requires the host to be MainActivity.
        if (getActivity() != null && appPreferences.isCoachMarkEnabled()) {
            ((MainActivity) getActivity()).featureGuide.show("saveColor");
        }
    }

    /**
     * Requires color to be non-null and binding to be inflated.
     */
    public final void bindColorDetails() {
        if (isEditMode) {
            binding.backButton.setVisibility(View.VISIBLE);
        } else {
            binding.backButton.setVisibility(View.GONE);
        }
        binding.backToPicker.setVisibility(View.GONE);
        binding.colourDetailLayout.setVisibility(View.VISIBLE);
        binding.colorPlaceholder.setVisibility(View.VISIBLE);
        binding.colourTabLayout.setVisibility(View.VISIBLE);
        binding.addToWorkspaceLayout.setVisibility(View.VISIBLE);

        Bundle bundle = BundleFactory.create("colour_name", color.getPrimaryLabel(), "color_id", color.getUid());

        AnalyticsBridge.getInstance().logEvent(bundle, "colour_picker_to_colour_detail");

        AnalyticsEvents.logViewItemDetail("Color", color.getUid(),
                color.getPrimaryLabel(), "");


        String rgb = color.getRgb();
        // parseColor throws IllegalArgumentException if the converted string is not a valid
        // colour.
        String colourAsHex = RgbColorUtils.toHexColor(rgb);

        // The cast requires colorPlaceholder's background to be a GradientDrawable, so the
        // layout's shape is kept and only its fill colour changes.
        GradientDrawable shape = (GradientDrawable) binding.colorPlaceholder.getBackground();
        shape.setColor(android.graphics.Color.parseColor(colourAsHex));

        // The full-screen listener gets the raw rgb string, not the hex form.
        binding.colorPlaceholder.setOnClickListener(new FullScreenColourListener(8, this, rgb));

        // The same rgb check decides the favourite and share icons. Keep all three in step so text
        // and icons contrast with the swatch.
        if (RgbColorUtils.isLightColor(color.getRgb())) {
            binding.colorName.setTextColor(android.graphics.Color.BLACK);
            binding.colorRalCode.setTextColor(android.graphics.Color.BLACK);
            binding.colorEcxCode.setTextColor(android.graphics.Color.BLACK);
            binding.favouriteImg.setImageResource(R.drawable.heart_image_radio_button_bg_black);
        } else {
            binding.colorName.setTextColor(android.graphics.Color.WHITE);
            binding.colorRalCode.setTextColor(android.graphics.Color.WHITE);
            binding.colorEcxCode.setTextColor(android.graphics.Color.WHITE);
            binding.favouriteImg.setImageResource(R.drawable.heart_image_radio_button_bg_white);
        }

        // A favourite colour replaces the outline heart set just above with a filled one. This
        // must come after the light/dark check, or the outline would overwrite it.
        if (color.isFavourite()) {
            updateFavouriteIcon();
        }

        binding.colorName.setText(color.getPrimaryLabel());
        binding.colorRalCode.setText(color.getSecondaryLabel());

        // setOnClickListener replaces any earlier listener, so binding again does not stack these
        // handlers.
        binding.backButton.setOnClickListener(new ScreenClickListener(this, 10));
        binding.addToWorkspaceBtn.setOnClickListener(new AddToIdeaClickListener(this, 15));
        binding.favouriteImg.setOnClickListener(new ClickDispatcher(this, 11));

        // Tabs are added only once, so binding again does not duplicate them.
        if (binding.colourTabLayout.getTabCount() == 0) {
            TabLayout tabLayout = binding.colourTabLayout;
            TabLayout.Tab productsTab = tabLayout.newTab();
            productsTab.setText(MarketTexts.getText(getContext(), "search_includeproducts"));
            // The second argument is evaluated before the add, so it is true only for the first
            // tab and Products starts selected.
            tabLayout.addTab(productsTab, tabLayout.getTabCount() == 0);
            // The combinations tab exists only if at least one of the three scheme lists is
            // non-empty. The check further down repeats this condition and must stay identical.
            if (color.getSchemesTonalCombinations() != null && color.getSchemesTonalCombinations().size() > 0 || color.getSchemesNeutralCombinations() != null && color.getSchemesNeutralCombinations().size() > 0 || color.getSchemesDesignerCombinations() != null && color.getSchemesDesignerCombinations().size() > 0) {
                TabLayout.Tab combinationsTab = tabLayout.newTab();
                combinationsTab.setText(MarketTexts.getText(getContext(), "key_colour_combinations"));
                // The tab count is already 1 here, so the combinations tab is added unselected.
                tabLayout.addTab(combinationsTab, tabLayout.getTabCount() == 0);
            }
        }

        binding.colourTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter's page count comes from the tab count, so it must be created after the tabs
        // are added.
        ColourPagerAdapter adapter = new ColourPagerAdapter(getChildFragmentManager(), binding.colourTabLayout.getTabCount(), color, ideaId, ideaName, spaceId, isPreview);
        binding.colourPager.setAdapter(adapter);
        binding.colourTabLayout.addOnTabSelectedListener(this);
        // This listener moves the tab indicator when the pager is swiped, while onTabSelected
        // moves the pager when a tab is tapped. Together they keep the two in step.
        binding.colourPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.colourTabLayout));

        // Two pages are kept offscreen when the combinations tab exists, and one otherwise.
        if (color.getSchemesTonalCombinations() != null && color.getSchemesTonalCombinations().size() > 0 || color.getSchemesNeutralCombinations() != null && color.getSchemesNeutralCombinations().size() > 0 || color.getSchemesDesignerCombinations() != null && color.getSchemesDesignerCombinations().size() > 0)
            binding.colourPager.setOffscreenPageLimit(2);
        else
            binding.colourPager.setOffscreenPageLimit(1);

        // When sharing is off, the button keeps the visibility the layout gives it.
        if (NumberAndShareUtils.isSharingEnabled(getContext(), DEFAULT_INDEX)) {
            binding.shareButton.setVisibility(View.VISIBLE);

            if (RgbColorUtils.isLightColor(color.getRgb())) {
                binding.shareButton.setImageResource(R.drawable.ic_black_share_icon);
            } else {
                binding.shareButton.setImageResource(R.drawable.ic_white_share_icon);
            }
        }

        // The listener is set even when the share button stays hidden.
        binding.shareButton.setOnClickListener(new ClickDispatcher(this, 34));
    }

    /**
     * An ideaId of 0 or below loads all ideas. With a space id, the save is remote and only
     * happens when sync is enabled; with sync off nothing is saved. Without a space id, the save
     * is local.
     */
    public final void checkIdeaAndSave() {
        if (ideaId <= 0) {
            // IdeaSheetConsumer with code 4 receives each emission of the idea list.
            io.reactivex.Observable ideas = ideaViewModel.getAllIdeas();
            IdeaSheetConsumer onIdeas = new IdeaSheetConsumer(this, 4);
            // This wrapper with only an onNext consumer behaves like doOnNext, and no scheduler is
            // applied here.
            Disposable disposable = new ObservableDoOnEach<>(ideas,
                    onIdeas, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
            disposables.add(disposable);
        } else if (!StringUtils.isEmpty(spaceId)) {
            if (ApiHelper.getInstance(requireContext()).isSyncEnabled()) {
                // The colour's own collection id is used here, not the fragment's collectionId
                // field.
                saveColorToIdeaRemote(spaceId, ideaId, color.getUid(), color.getPrimaryLabel(), color.getCollectionId(), ideaName);
            }
        } else {
            // Only the id and name are set on this MyIdeaName; its space id stays unset.
            MyIdeaName myIdea = new MyIdeaName();
            myIdea.setIdeaId(ideaId);
            myIdea.setIdeaName(ideaName);
            saveColorToIdeaLocal(myIdea, color.getUid(), color.getCollectionId());
        }
    }


    /**
     * Stores the colour as a favourite (ClickDispatcher 11, after its sign-in gate) and shows the
     * filled heart once stored.
     */
    public final void addToFavourites() {
        // Without a colour, for example while a uid lookup is still pending, the tap does nothing.
        if (color == null) {
            return;
        }
        // The flag is set before the write, so the colour reads as a favourite at once. The error
        // handler resets it, and the icon changes only on success.
        color.favourite = true;
        disposables.add(ColorRepository.getInstance(requireContext())
                .updateFavoritesForColor(color.getUid(), color.getCollectionId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateFavouriteIcon, throwable -> color.favourite = false));
    }

    public final void updateFavouriteIcon() {
        // Uses the same light/dark test as the outline heart in bindColorDetails, so the filled
        // heart contrasts with the swatch.
        if (RgbColorUtils.isLightColor(color.getRgb())) {
            binding.favouriteImg.setImageResource(R.drawable.ic_like_black);
        } else {
            binding.favouriteImg.setImageResource(R.drawable.ic_like_states);
        }
    }

    /**
     * A null idea is ignored. Analytics and the event counter run before the save is subscribed.
     */
    public final void postColorToIdea(MyIdeaName myIdeaName, String colorId, String collectionId, MyIdeaColors myIdeaColor) {
        if (myIdeaName == null) {
            return;
        }
        AnalyticsEvents.logAddToWishlist("Color", colorId, color.getPrimaryLabel(),
                myIdeaName.getIdeaName(), "", 0, MarketTexts.getText(getContext(), "firebase_currency_text"));
        AppEventCounter.increment();

        // The wishlist event is logged only while attached, since getContext() can be null after
        // detaching.
        if (checkIfFragmentAttached(getContext())) {
            // The collection name is looked up by colour id, not taken from the collectionId
            // argument.
            String colourCollectionName = EcommerceTracker.getCollectionName(getContext(), colorId);
            // One item with quantity 1, named by the colour's collection.
            List<EcommerceTracker.Item> products = Collections.singletonList(
                    new EcommerceTracker.Item(
                            colourCollectionName,
                            1
                    )
            );
            EcommerceTracker.getInstance(getContext()).logAddToWishlist(getContext(), products, color.getPrimaryLabel(), myIdeaName.getIdeaName());
        }

        EventTracker.trackEvent("Color to Idea", "Click", color.getPrimaryLabel());

        // The idea id comes from the MyIdeaName, while colorId and collectionId come from the
        // arguments.
        io.reactivex.Observable saved = ideaViewModel.saveIdeaColour(myIdeaName.getIdeaId(),
                colorId, collectionId, myIdeaColor);
        IdeaColourHandler onSaved = new IdeaColourHandler(this, myIdeaName, 1);
        Disposable disposable = new ObservableDoOnEach<>(saved,
                onSaved, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
        disposables.add(disposable);
    }


    public final void saveColorToIdeaLocal(MyIdeaName idea, String colorId, String collectionId) {
        if (idea == null) return;
        // The lookup uses the passed idea's id, not the ideaId field, so ideas chosen in the sheet
        // or the new-idea screen are the ones checked.
        io.reactivex.Maybe ideaColour = colourViewModel.findIdeaColour(idea.getIdeaId(), colorId, collectionId);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        // A colour already stored in the idea is handled on success; saving runs on completion
        MaybePeek existingCheck = new MaybePeek<>(ideaColour, emptyConsumer,
                new ExistingColourConsumer(this, idea, 0), emptyConsumer,
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        // Runs only when the lookup completes without finding the colour.
        LocalColourSaver onComplete = new LocalColourSaver(this, idea, colorId, collectionId);
        // A Maybe ends in exactly one of success, completion or error. So a found colour reaches
        // ExistingColourConsumer, an empty lookup reaches LocalColourSaver, and an error reaches
        // neither.
        Disposable disposable = new MaybePeek<>(existingCheck,
                emptyConsumer, emptyConsumer, emptyConsumer, onComplete, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
        disposables.add(disposable);
    }

    /**
     * spaceName receives a space id from every caller. The saver runs only when the lookup
     * completes without finding the colour.
     */
    public final void saveColorToIdeaRemote(String spaceName, int ideaId, String colorId, String colorName, String collectionId, String ideaName) {
        // The same lookup as the local path, but with explicit ids instead of a MyIdeaName.
        io.reactivex.Maybe ideaColour = colourViewModel.findIdeaColour(ideaId, colorId, collectionId);
        IdeaColourHandler existingCheck = new IdeaColourHandler(this, ideaName, 0);
        // Maybe.filter passes a found colour on only when the handler's test returns true. When
        // the test returns false, the Maybe completes instead, and the saver below runs just as it
        // would for a missing colour.
        io.reactivex.Maybe checkedColour =
                ideaColour.filter(existingCheck);
        // spaceName is handed to the saver as the space for the colour.
        RemoteColourSaver onComplete = new RemoteColourSaver(this, ideaId, spaceName, colorId,
                colorName, collectionId);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Disposable disposable = new MaybePeek<>(checkedColour,
                emptyConsumer, emptyConsumer, emptyConsumer, onComplete, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
        disposables.add(disposable);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager on the same position as the selected tab.
        binding.colourPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onBottomSheetClicked(MyIdeaName idea) {
        // ideaName is updated before saving, so later handlers see the chosen idea.
        ideaName = idea.getIdeaName();
        // A logged-in user's choice goes straight to the remote path using the idea's space id,
        // with no sync check.
        if (accountManager.isLoggedIn()) {
            saveColorToIdeaRemote(idea.getSpaceId(), idea.getIdeaId(), color.getUid(), color.getPrimaryLabel(), color.getCollectionId(), idea.getIdeaName());
        } else {
            // When logged out, saving waits for the sheet's dismiss event. The subscription must
            // exist before dismiss() below, or an event emitted on dismissal could be missed.
            PublishSubject dismissSubject = bottomSheet.dismissSubject;
            // SheetDismissConsumer with code 2 receives the chosen idea and each dismiss emission.
            SheetDismissConsumer onDismiss = new SheetDismissConsumer(2, this, idea);
            Disposable disposable = new ObservableDoOnEach<>(
                    dismissSubject, onDismiss, Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
            disposables.add(disposable);
        }
        // Runs on both branches, after the save or the subscription is set up.
        bottomSheet.dismiss();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sheet is dismissed for any result, whatever the request code.
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            DialogRegistry.getInstance().unregisterDialogFragment(bottomSheet);
        }
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // 101 matches the target request code set in onCreateNewIdeaClicked.
                if (requestCode == 101) {
                    // Requires the result extras to contain an idea under "idea_key".
                    MyIdeaName idea = bundle.getParcelable("idea_key");
                    // The returned idea replaces any earlier one, and ideaName follows it so later
                    // handlers use the new idea's name.
                    this.selectedIdea = idea;
                    ideaName = selectedIdea.getIdeaName();

                    // Here the sync setting picks between remote and local. In checkIdeaAndSave,
                    // sync off with a space id skips the save instead.
                    if (ApiHelper.getInstance(requireContext()).isSyncEnabled()) {
                        saveColorToIdeaRemote(idea.getSpaceId(), idea.getIdeaId(), color.getUid(), color.getPrimaryLabel(), color.getCollectionId(), idea.getIdeaName());
                    } else {
                        saveColorToIdeaLocal(idea, color.getUid(), color.getCollectionId());
                    }
                }
            }
        }
    }

    @Override
    public final void adjustLayoutForSheet() {
        // The cast requires MainActivity as host.
        MainActivity activity = (MainActivity) requireActivity();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.binding.contentContainer.getLayoutParams();
        // The margin is in pixels and leaves room for the sheet at the bottom of the content
        // container.
        layoutParams.bottomMargin = 200;
        activity.binding.contentContainer.setLayoutParams(layoutParams);
        activity.refreshBottomNavigation();
    }

    @Override
    public final void onCreateNewIdeaClicked() {
        bottomSheet.dismiss();
        Fragment fragment = new NewIdeaFragment();
        // The new idea is returned through onActivityResult with request code 101.
        fragment.setTargetFragment(this, 101);
        // setTargetFragment needs the target and the new fragment to share a FragmentManager,
        // which is why this fragment's own manager runs the transaction.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction aFrgTransaction = fragmentManager.beginTransaction();
        aFrgTransaction.replace(R.id.child_fragment_container, fragment, null);
        // Added to the back stack under this class name, so Back returns to this screen.
        aFrgTransaction.addToBackStack(ColourDetailPageFragment.class.getName());
        aFrgTransaction.commit();
    }

    @Override
    public final void loadPillarNumber() {
        ColourDetailViewModel viewModel = colourViewModel;
        // The uid is read once here, so the mapper uses the value current at call time.
        String uid = this.colourUid;
        io.reactivex.Observable pillarNumber = viewModel.repository.getColourPillarNumber(uid)
                .toObservable()
                .map(new ColourPillarMapper(uid, 1, viewModel));
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        // The inner wrapper sends each mapped value to ScreenValueConsumer code 3, and the outer
        // one sends errors to SilentErrorConsumer code 8. Together they act as doOnNext followed
        // by doOnError.
        ObservableDoOnEach withResult = new ObservableDoOnEach<>(
                pillarNumber, new ScreenValueConsumer(this, 3), emptyConsumer, emptyAction, emptyAction);
        SilentErrorConsumer onError = new SilentErrorConsumer(8);
        // subscribeOn puts the lookup and mapping on the IO scheduler, and the final subscription
        // has no handlers of its own.
        Disposable disposable = new ObservableDoOnEach<>(withResult,
                emptyConsumer, onError, emptyAction, emptyAction)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        disposables.add(disposable);
    }

    /**
     * Show and hide need no handling on this screen.
     */
    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    /** Whether this fragment is attached, with the context it was given. */
    public boolean checkIfFragmentAttached(Context context) {
        return context != null && isAdded();
    }
}
