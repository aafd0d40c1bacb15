/*
 * Shows the colour-of-the-year trend list and saves the current colour into one of the user's
 * ideas. onCreate takes the target idea from the arguments, and onActivityCreated sets up the view
 * models and starts loading the trends, whose results go to ScreenEventConsumer. A save starts in
 * onSaveColourClicked, onBottomSheetClicked or onActivityResult and goes one of two ways: with a
 * logged-in user, checkAvailabilityAndSave asks the repository first, otherwise
 * saveColourToIdeaByName checks the idea locally and ends in addColourToIdea. addColourToIdea logs
 * analytics and stores the colour. The public fields are state read and written by the helper
 * callback classes, and every subscription is held in disposables until onStop.
 */
package com.norsazo.views.fragments.colours;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.ClickHandler;
import app.ui.helpers.RgbColors;
import com.norsazo.adapters.ColourAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.analytics.AnalyticsHelper;
import com.norsazo.analytics.EventTracker;
import com.norsazo.ar.views.fragments.FragmentEventFilter;
import com.norsazo.ar.views.fragments.FragmentResultConsumer;
import com.norsazo.ar.views.fragments.ScreenEventConsumer;
import com.norsazo.databinding.FragmentTrendsColorOfTheYearBinding;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding2;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.ColourOfTheYearSavedConsumer;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;
import com.norsazo.utils.TrackingUtils;
import com.norsazo.viewmodels.fragmentviewmodel.ColourDetailViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.TrendsViewModel;
import com.norsazo.views.MyIdeaNameBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybePeek;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

// This Fragment shows the colour of the year trends
public class ColourOfTheYearFragment extends Fragment implements
        ColourAdapter.ColourSelectionListener, MyIdeaNameBottomSheet.MyIdeaNameSheetListener {

    /**
     * These fields are public so helper classes in this package can use them; AssetColorCallback
     * reads colourViewModel and ideaName and sets idea.
     */
    public TrendsViewModel trendsViewModel;
    public IdeaViewModel ideaViewModel;
    public ColourDetailViewModel colourViewModel;
    public FragmentTrendsColorOfTheYearBinding binding;

    public Color colour;
    public AccountManager accountManager;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public String ideaName;
    /**
     * Values of 0 or below mean no idea is chosen, and onSaveColourClicked then loads the idea
     * list instead of saving. Arguments without an idea_id give 0, which counts the same.
     */
    public int ideaId = -1;
    public MyIdeaNameBottomSheet bottomSheet;
    public String spaceId;
    /**
     * The idea the colour is saved into; replaced by onActivityResult, onBottomSheetClicked and
     * AssetColorCallback.
     */
    public MyIdeaName idea;
    /**
     * primaryLabel, uid and collectionId describe the colour saved on the bottom-sheet and
     * new-idea paths; primaryLabel also feeds addColourToIdea's analytics.
     */
    public String primaryLabel;
    public String uid;
    public String collectionId;

    // Checks the colour availability off the main thread, then saves it
    public final void checkAvailabilityAndSave(final String spaceId, final int ideaId,
                                               final String colourUid, final String primaryLabel,
                                               final String collectionId, final String ideaName) {
        // The repository lookup runs on the io scheduler and its result is observed on the main
        // thread, so the filter and save action below run there.
        io.reactivex.Maybe checkAvailability =
                trendsViewModel.colourRepository.checkColorAvailability(ideaId,
                        colourUid, collectionId).subscribeOn(Schedulers.io());
        MaybeObserveOn observed = new MaybeObserveOn<>(
                checkAvailability, AndroidSchedulers.mainThread());
        io.reactivex.Maybe filtered = observed.filter(
                new FragmentEventFilter(2, this, ideaName));
        Consumer<Object> onError = Functions.emptyConsumer();
        // The save action is the completion callback, so it runs only when the filtered Maybe
        // completes without a value: either the lookup found nothing or FragmentEventFilter
        // rejected what it found. A value that passes the filter goes to an empty consumer and
        // nothing is saved here.
        final Disposable availability = new MaybePeek<>(filtered, Functions.emptyConsumer(),
                onError, onError,
                new AvailabilitySaveAction(this, ideaId, spaceId, colourUid, primaryLabel, collectionId), Functions.EMPTY_ACTION,
                Functions.EMPTY_ACTION).subscribe();
        disposables.add(availability);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Without arguments only the screen view is tracked; with arguments the idea fields are
        // read and no screen view is tracked. Missing string keys leave ideaName or spaceId null.
        if (bundle == null) {
            EventTracker.trackEvent("Screen View", "View",
                    "coloroftheyear");
        } else {
            ideaId = bundle.getInt("idea_id");
            ideaName = bundle.getString("idea_name");
            spaceId = bundle.getString("idea_space");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        binding = (FragmentTrendsColorOfTheYearBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_trends_color_of_the_year, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Init model
        trendsViewModel = new ViewModelProvider(this).get(TrendsViewModel.class);
        ideaViewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        colourViewModel = new ViewModelProvider(this).get(ColourDetailViewModel.class);
        // accountManager is what onBottomSheetClicked uses for its logged-in check.
        accountManager = AccountManager
                .getInstance(getContext());
        trendsViewModel = new ViewModelProvider(this).get(TrendsViewModel.class);
        ideaViewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        AnalyticsBridge.getInstance().setScreenName(ColourOfTheYearFragment.class, "trends");
        final Context context = getContext();
        final SharedPreferenceManager configurations = new SharedPreferenceManager(context,
                "norsazo_configurations", Context.MODE_PRIVATE);
        // The linked collection is null when that preference was never stored, and is passed to
        // the repository as it is.
        final String colourOfYear = configurations.getString("bannerLinkedCollection", null);

        io.reactivex.Observable colourOfTheYear = trendsViewModel
                .trendsRepository.getColourOfTheYearTrends(colourOfYear).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread());


        // Each trend emission goes to ScreenEventConsumer with type 4; the error consumer is
        // empty.
        Disposable disposable = new ObservableDoOnEach<>(
                colourOfTheYear, new ScreenEventConsumer(this, 4),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();

        disposables.add(disposable);
    }

    /**
     * Swaps the loading view for the content, list and action views.
     */
    public final void showContent() {
        binding.loadingView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        binding.colourListView.setVisibility(View.VISIBLE);
        binding.actionView.setVisibility(View.VISIBLE);
    }

    // Opens the colour detail for the selected colour
    @Override
    public final void onColorSelected(final Color color, final String ideaName) {
        // The detail page gets the fragment's own idea id, name and space, so a save from there
        // targets the same idea; the ideaName argument is not passed on.
        final ColourDetailPageFragment colourFragment = new ColourDetailPageFragment(color,
                ideaId, this.ideaName, spaceId);
        ((MainActivity) getActivity()).openFragment(colourFragment);
    }

    @Override
    public final void onColourIdSelected(final String colourUid) {
        // With no current colour the detail page is built without a collection id or space.
        final ColourDetailPageFragment colourFragment = colour != null ?
                new ColourDetailPageFragment(colourUid,
                        colour.getCollectionId(), ideaId, ideaName, spaceId) :
                new ColourDetailPageFragment(colourUid, ideaId, ideaName);
        ((MainActivity) getActivity()).openFragment(colourFragment);
    }

    // Adds the selected colour to the current idea
    public final void onSaveColourClicked() {
        // With no idea chosen, the user's ideas are loaded and each emission goes to
        // FragmentResultConsumer with type 7; nothing is saved in this call.
        if (ideaId <= 0) {
            io.reactivex.Observable ideas = ideaViewModel.loadIdeas();
            final Disposable insertResponse = new ObservableDoOnEach<>(
                    ideas, new FragmentResultConsumer(this, 7),
                    Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
            disposables.add(insertResponse);
        } else {
            if (colour != null) {
                // With a space id the colour is saved only for a logged-in user, through the
                // availability check; a logged-out user with a space gets no save. Without a space
                // id an idea record holding just id and name is built for the local path.
                if (!StringUtils.isEmpty(spaceId)) {
                    if (ApiHelper.getInstance(requireContext())
                            .isLoggedIn()) {
                        checkAvailabilityAndSave(spaceId, ideaId, colour.getUid(),
                                colour.getPrimaryLabel(), colour.getCollectionId(), ideaName);
                    }
                } else {
                    MyIdeaName myIdeaName = new MyIdeaName();
                    myIdeaName.setIdeaId(ideaId);
                    myIdeaName.setIdeaName(ideaName);
                    saveColourToIdeaByName(myIdeaName, colour.getUid(), colour.getCollectionId());
                }
            }
        }
    }

    public final void saveColourToIdeaByName(final MyIdeaName idea,
                                             final String uid,
                                             final String collectionId) {
        // A null idea returns before any lookup, so nothing is saved.
        if (idea == null) {
            return;
        }

        io.reactivex.Maybe ideaColour = colourViewModel
                .getIdeaColour(idea.getIdeaId(), uid, collectionId);

        Consumer<Object> onError = Functions.emptyConsumer();
        // The lookup's outcome picks the next step: a value found for this idea, uid and
        // collection goes to IdeaLookupCallback, while an empty result reaches the completion
        // action of the outer peek, ColourSaveAction, which adds the colour with no asset record.
        MaybePeek lookedUp = new MaybePeek<>(ideaColour,
                Functions.emptyConsumer(), new IdeaLookupCallback(this, idea, 0), onError, Functions.EMPTY_ACTION,
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);

        Action saveColour = new ColourSaveAction(this, idea, uid, collectionId);
        Disposable disposable = new MaybePeek<>(lookedUp,
                Functions.emptyConsumer(), onError, onError, saveColour, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
        disposables.add(disposable);
    }

    // Showing dialog telling that the colour already exists in this idea
    public final void showColourExistsDialog(final String ideaName) {
        // Reuses the delete-ideas dialog layout, hiding its title and delete button and showing
        // only OK.
        LayoutAlertDialogDeleteIdeasBinding2 alertDialogBinding = (LayoutAlertDialogDeleteIdeasBinding2)
                DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                        R.layout.layout_alert_dialog_delete_ideas, null, false);
        alertDialogBinding.titleView.setVisibility(View.GONE);
        alertDialogBinding.deleteButton.setVisibility(View.GONE);
        alertDialogBinding.okButton.setVisibility(View.VISIBLE);
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setView(alertDialogBinding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The dialog is registered with DialogRegistry; the OK listener dismisses and unregisters
        // it.
        DialogRegistry.getInstance().register(dialog);
        final String existsText = MarketTexts.getText(
                getContext(), "workspace_colour_exists");
        // For example, the text X with the idea Kitchen gives X 'Kitchen'.
        alertDialogBinding.messageView.setText(String.format("%s '%s'", existsText, ideaName));
        alertDialogBinding.okButton.setOnClickListener(new DialogDismissClickListener(dialog, 0));
        alertDialogBinding.closeButton.setOnClickListener(new ClickHandler(dialog, 7));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onActivityResult(final int requestCode,
                                       final int resultCode,
                                       final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result first closes and unregisters the bottom sheet, whatever the request code or
        // data.
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            DialogRegistry.getInstance().unregisterDialogFragment(bottomSheet);
        }
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                switch (requestCode) {
                    // 101 is the request code set on NewIdeaFragment in onCreateNewIdeaClicked;
                    // the created idea arrives under idea_key and becomes the current idea.
                    case 101:
                        MyIdeaName idea = bundle.getParcelable("idea_key");
                        this.idea = idea;
                        // Logged-in users go through the availability check with the new idea's
                        // space; others use the local lookup.
                        if (ApiHelper.getInstance(requireContext()).isLoggedIn()) {
                            checkAvailabilityAndSave(idea.getSpaceId(), idea.getIdeaId(), uid,
                                    primaryLabel, collectionId, idea.getIdeaName());
                        } else {
                            saveColourToIdeaByName(idea, uid, collectionId);
                        }
                        break;
                    default:
                }
            }
        }
    }

    @Override
    public final void onBottomSheetClicked(final MyIdeaName selectedIdea) {
        this.ideaName = selectedIdea.getIdeaName();
        idea = selectedIdea;
        // Logged-in users save right away through the availability check.
        if (accountManager.isLoggedIn()) {
            checkAvailabilityAndSave(selectedIdea.getSpaceId(), selectedIdea.getIdeaId(),
                    uid, primaryLabel, collectionId, selectedIdea.getIdeaName());
        } else {
            // Logged-out users wait on the sheet's dismissSubject. The subscription is made before
            // the dismiss call below, so emissions from that point reach IdeaSelectionCallback
            // with type 1.
            final Disposable disposable = new ObservableDoOnEach<>(
                    bottomSheet.dismissSubject,
                    new IdeaSelectionCallback(this, selectedIdea, 1),
                    Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
            disposables.add(disposable);
        }
        bottomSheet.dismiss();
    }

    @Override
    public final void onCreateNewIdeaClicked() {
        bottomSheet.dismiss();
        DialogRegistry.getInstance().unregisterDialogFragment(bottomSheet);
        final Fragment fragment = new NewIdeaFragment();
        // Inside a ColourPickerFlow parent, the parent is made the target for request 101 instead
        // of this fragment.
        if (getParentFragment() instanceof ColourPickerFlow) {
            fragment.setTargetFragment(getParentFragment(), 101);
        } else {
            fragment.setTargetFragment(this, 101);
        }
        ((MainActivity) getActivity()).openFragmentWithTag(fragment, ColourOfTheYearFragment.class.getName());
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (disposables != null) {
            // clear disposes the running subscriptions but keeps the container usable, so later
            // saves can still add to it.
            disposables.clear();
        }
    }

    public final void updateColourIcon() {
        // Dark colours get the white heart; light colours and a null colour get the black one.
        if (colour != null && !RgbColors.isLightColor(colour.getRgb())) {
            binding.saveIcon.setImageResource(R.drawable.heart_image_radio_button_bg_white);
        } else {
            binding.saveIcon.setImageResource(R.drawable.heart_image_radio_button_bg_black);
        }
    }

    public final void addColourToIdea(final MyIdeaName idea,
                                      final String uid,
                                      final String collectionId,
                                      final MyIdeaColors myIdeaColor) {
        // A null idea returns before any analytics or save.
        if (idea == null) {
            return;
        }
        // Logged as a wishlist add with an empty string and 0 in those slots and the market's
        // currency text.
        AnalyticsEvents.logAddToWishlist("Color", uid, primaryLabel,
                idea.getIdeaName(), "", 0,
                MarketTexts.getText(getContext(),
                        "firebase_currency_text"));
        TrackingUtils.refresh();
        // One item with quantity 1, keyed by the id AnalyticsHelper derives from the colour uid.
        final List<AnalyticsHelper.Item> products =
                Collections.singletonList(new AnalyticsHelper.Item(AnalyticsHelper.getItemId(
                        getContext(), uid), 1));
        AnalyticsHelper.getInstance(getContext()).logItemsAddedToIdea(getContext(),
                products, primaryLabel, idea.getIdeaName());
        EventTracker.trackEvent("Color to Idea", "Click", primaryLabel);
        // myIdeaColor is null on the ColourSaveAction path and a full asset record on the
        // AssetColorCallback path.
        io.reactivex.Observable saveResponse = ideaViewModel.addColourToIdea(idea
                .getIdeaId(), uid, collectionId, myIdeaColor);
        // Each save response goes to ColourOfTheYearSavedConsumer with type 3 and the idea.
        Disposable disposable = new ObservableDoOnEach<>(
                saveResponse, new ColourOfTheYearSavedConsumer(3, this, idea),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
        disposables.add(disposable);
    }

    public static final int defaultType;

    static {
        defaultType = 0;
    }
}
