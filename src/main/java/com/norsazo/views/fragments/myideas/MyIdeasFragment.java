/*
 * Shows the user's saved ideas in a two-column staggered grid led by an add tile, with a name
 * search, a delete confirmation dialog and sign-in gating. onViewCreated either starts the sync
 * path chosen by MainActivity.shouldSyncIdeas or asks ApiHelper for the ideas. A successful load
 * replaces ideas, sorts it newest first and copies it into the adapter through updateIdeaList, and
 * filterIdeas then narrows the adapter to names that start with the search text. Rx subscriptions
 * collect in disposables and syncDisposable, and onStop releases both. accountManager is assigned
 * only in onViewCreated, so isSessionReady and the delete flow depend on that method having run.
 */
package com.norsazo.views.fragments.myideas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.core.ui.common.dialog.listeners.DeleteConfirmClickListener;

import com.norsazo.adapters.IdeaItemListener;
import com.norsazo.adapters.IdeaListAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.analytics.EventTracker;
import com.norsazo.databinding.FragmentMyIdeasBinding;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding2;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.BaseAction;
import com.norsazo.framework.base.BaseDialogFragment;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.model.AddIdeaItem;
import com.norsazo.model.IdeaItem;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.ActionConsumer;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.FavouritesRepository;
import com.norsazo.utils.ProductClickListener;
import com.norsazo.utils.StringUtils;
import com.norsazo.utils.SyncIdeasCallback;
import com.norsazo.utils.SyncResultHandler;
import com.norsazo.utils.DisposableResponseObserver;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaSyncCallback;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.VideoListViewModel;
import com.norsazo.views.Refreshable;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.ViewImagesFragment;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;
import com.norsazo.views.fragments.newsLetter.NewsLetterItemViews;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class MyIdeasFragment extends BaseFragment implements Refreshable, IdeaViewModel.Listener, IdeaItemListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Mode passed to IdeaSortComparator; 0 selects the date ordering, which casts each element to
     * IdeaItem.
     */
    public static final int DEFAULT_SORT = 0;
    /**
     * Set in onCreate; the newsletter code null-checks it before use.
     */
    public AppPreferences appPreferences;
    /**
     * Assigned in onViewCreated and shown by DeleteIdeaCallback.onError when a delete request
     * fails.
     */
    public String errorMessage;
    /**
     * Assigned in onViewCreated; onDeleteClicked reads it without a null check.
     */
    public ApiHelper apiHelper;
    public AccountManager accountManager;
    /**
     * Created in onCreateView. loadIdeas returns early while it is null, and refresh passes it to
     * StringUtils.showHowToVideo.
     */
    public VideoListViewModel ideasViewModel;
    public FragmentMyIdeasBinding binding;
    /**
     * Fragment-scoped view model read by DeleteIdeaCallback and loadFavouriteColors.
     */
    public IdeaViewModel viewModel;
    public SharedPreferenceManager preferenceManager;
    /**
     * Created in onViewCreated; while it is null, updateIdeaList takes the empty-state branch.
     */
    public IdeaListAdapter adapter;
    /**
     * Holds the subscription returned by showHowToVideo so that onStop can dispose it.
     */
    public Disposable syncDisposable;
    /**
     * The full loaded list, sorted newest first, with the add tile at index 0 after
     * updateIdeaList. filterIdeas reads it but only changes adapter.items.
     */
    public ArrayList<IdeaItem> ideas = new ArrayList<>();
    /**
     * Collects the Rx subscriptions of this fragment and of its callbacks. clear() disposes them
     * but leaves the container usable for later adds.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Logs a select_content event for deleting an idea, with the idea id sent as text: id 42 is
     * sent as item_id "42".
     */
    public static void logDeleteEvent(MyIdeaCustomClass myIdeaCustomClass) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", String.valueOf(myIdeaCustomClass.getMyIdeaName().getIdeaId()));
        bundle.putString("content_type", "project_delete");
        AnalyticsBridge.getInstance().logEvent(bundle, "select_content");
    }

    /**
     * Opens the colour detail page through MainActivity; the cast throws ClassCastException if
     * another activity hosts this fragment.
     */
    @Override
    public void openColourDetail(String colourUid, String collectionId) {
        ((MainActivity) getActivity()).addFragmentWithTag(new ColourDetailPageFragment(colourUid, collectionId), "tag_color_detail_page_fragment");
    }

    /**
     * False until onViewCreated sets accountManager. After that, true when login is disabled or the
     * user is logged in.
     */
    public boolean isSessionReady() {
        AccountManager accountManager = this.accountManager;
        return accountManager != null && (!accountManager.isLoginEnabled() || this.accountManager.isLoginEnabled() && this.accountManager.isLoggedIn());
    }

    /**
     * Replaces ideas with the new list, sorts it newest first and redraws. Sorting before
     * updateIdeaList keeps the add tile, which that method inserts, at the front.
     */
    public void onIdeasLoaded(List<MyIdeaCustomClass> list) {
        this.ideas.clear();
        this.ideas.addAll(list);
        Collections.sort(this.ideas, new IdeaSortComparator(DEFAULT_SORT));
        updateIdeaList();
        // When search text is present, the adapter is narrowed again, so a reload does not discard
        // the user's filter.
        if (binding.searchEditText.getText().toString().length() > 0) {
            filterIdeas(binding.searchEditText.getText().toString());
        }
        this.disposables.clear();
    }

    /**
     * Copies ideas into the adapter and shows the grid, or shows the empty state. Each call
     * inserts one more AddIdeaItem into ideas, so callers refill ideas first, as onIdeasLoaded
     * does.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateIdeaList() {
        this.ideas.size();
        binding.searchEditText.setVisibility(View.GONE);
        AddIdeaItem addIdeaItem = new AddIdeaItem();
        this.ideas.add(0, addIdeaItem);
        // The add tile was just inserted, so the list is not empty here and this branch is taken
        // when adapter is still null. The empty-state views are filled only for a ready session.
        if (this.ideas == null || this.ideas.isEmpty() || this.adapter == null) {
            binding.ideasLayout.setVisibility(View.GONE);
            if (isSessionReady()) {
                binding.noIdeasLayout.setVisibility(View.VISIBLE);
                SimpleTextView titleTextView = binding.noIdeasLayout.findViewById(R.id.no_idea_title_text_view);
                SimpleTextView contentTextView = binding.noIdeasLayout.findViewById(R.id.no_idea_content_text_view);
                ImageView imageView = binding.noIdeasLayout.findViewById(R.id.no_idea_image_view);
                Context context = getContext();
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_data_image));
                titleTextView.setText(MarketTexts.getText(getContext(), "workspace_projects_blank_title1"));
                contentTextView.setText(MarketTexts.getText(getContext(), "workspace_projects_blank_title2"));
                // In the empty state, the newsletter block is also shown when the newsletter is
                // enabled, bound with the "Projects" tag.
                if (this.appPreferences != null && this.appPreferences.isNewsLetterEnabled()) {
                    View newsLetterView = binding.noIdeasLayout.findViewById(R.id.newsLetter);
                    newsLetterView.setVisibility(View.VISIBLE);
                    NewsLetterItemViews.bindItemViews(newsLetterView, "Projects");
                    return;
                }
                return;
            }
            return;
        }
        // Replacing adapter.items as a whole also undoes any earlier filterIdeas result, and
        // notifyDataSetChanged then redraws every cell.
        this.adapter.items.clear();
        this.adapter.items.addAll(this.ideas);
        binding.ideasLayout.setVisibility(View.VISIBLE);
        binding.noIdeasLayout.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Shows the delete confirmation for one idea. The dialog is registered with DialogRegistry
     * right after show. Cancel (action 1) and close (action 0) both dismiss and unregister it, and
     * the delete button is handed to DeleteConfirmClickListener together with the idea and the
     * dialog.
     */
    public void showDeleteDialog(MyIdeaCustomClass myIdeaCustomClass) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutAlertDialogDeleteIdeasBinding2 layoutAlertDialogDeleteIdeasBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.layout_alert_dialog_delete_ideas, null, false);
        layoutAlertDialogDeleteIdeasBinding.messageTextView.setTextByTextId("workspace_projects_deleteIdea");
        builder.setView(layoutAlertDialogDeleteIdeasBinding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogRegistry.getInstance().register(dialog);
        layoutAlertDialogDeleteIdeasBinding.cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 1));
        layoutAlertDialogDeleteIdeasBinding.closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 0));
        layoutAlertDialogDeleteIdeasBinding.deleteButton.setOnClickListener(new DeleteConfirmClickListener(this, myIdeaCustomClass, dialog, 1));
    }

    /**
     * Shows the newsletter section only when appPreferences exists, the newsletter is enabled, the
     * binding has a newsletter view and the session is ready. The items are bound under the given
     * view with the "Ideas" tag.
     */
    public void showIdeasNewsLetter(View view) {
        if (this.appPreferences != null && this.appPreferences.isNewsLetterEnabled() && this.binding.newsLetterBinding != null && isSessionReady()) {
            this.binding.newsLetterBinding.getRoot().setVisibility(View.VISIBLE);
            NewsLetterItemViews.bindItemViews(view, "Ideas");
        }
    }

    /**
     * Shows the localized save-failure message with its action button hidden, leaving only the
     * message. IdeaLoadCallback calls this when loading fails.
     */
    public void showSaveError() {
        BaseAction action = new BaseAction();
        String message = MarketTexts.getText(requireContext(), "errormessages_error_savefailure");
        action.show(getContext(), true, message, null);
        action.actionButton.setVisibility(View.GONE);
    }

    /**
     * Subscribes to the "myideas" stream of ideasViewModel and passes each emitted value to
     * ActionConsumer with action 3. Nothing happens before onCreateView has created the view
     * model, and the subscription joins disposables so that onStop cancels it.
     */
    public void loadIdeas() {
        if (this.ideasViewModel == null) {
            return;
        }
        io.reactivex.Observable ideasObservable = this.ideasViewModel
                .getScreenVideos("myideas");
        Disposable disposable = new ObservableDoOnEach(ideasObservable, new ActionConsumer(this, 3), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
        this.disposables.add(disposable);
    }

    /**
     * Edit requests from the adapter are ignored on this screen.
     */
    @Override
    public void onIdeaEdit(IdeaItem ideaItem) {
    }

    @Override
    public void onIdeaSelected(IdeaItem ideaItem, boolean isNewIdea) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            // Cleared before either navigation; onViewCreated reads this flag to choose between
            // the sync path and a plain ideas load.
            mainActivity.shouldSyncIdeas = false;
            // isNewIdea selects the create-new-idea flow, and ideaItem is ignored. Otherwise ideaItem must
            // be a MyIdeaCustomClass or the cast below throws.
            if (isNewIdea) {
                AnalyticsBridge.getInstance().logEvent(null, "idea_creation_initiated");
                ((MainActivity) getActivity()).addFragmentWithTag(new NewIdeaFragment(), "WITHOUT_NEW_IDEA_CREATION");
                EventTracker.trackEvent("Idea Started", "Click", null);
                return;
            }
            MyIdeaName myIdeaName = ((MyIdeaCustomClass) ideaItem).getMyIdeaName();
            Bundle bundle = new Bundle();
            bundle.putInt("idea_key", myIdeaName.getIdeaId());
            bundle.putString("idea_name_key", myIdeaName.getIdeaName());
            bundle.putString("idea_desc_key", myIdeaName.getIdeaDesc());
            bundle.putLong("idea_date_key", myIdeaName.getTimeStamp());
            // The space id is added only when spaces are enabled, so otherwise the dialog gets no
            // idea_space_key.
            if (ApiHelper.getInstance(requireContext()).isSpaceEnabled()) {
                bundle.putString("idea_space_key", myIdeaName.getSpaceId());
            }
            IdeaDialogFragment ideaDialogFragment = new IdeaDialogFragment();
            ideaDialogFragment.setArguments(bundle);
            ((MainActivity) getActivity()).addFragment(ideaDialogFragment);
        }
    }

    /**
     * Asks the repository to update favourite colours on an io thread. Every callback is empty, so
     * only the call's own side effects matter, and the subscription joins disposables so that
     * onStop cancels it.
     */
    public void loadFavouriteColors() {
        EmptyAction emptyAction = new EmptyAction();
        Disposable disposable = new ObservableDoOnEach(this.viewModel.repository.updateFavouriteColors()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), Functions.emptyConsumer(), Functions.emptyConsumer(), emptyAction, emptyAction).subscribe();
        this.disposables.add(disposable);
    }

    /**
     * Shows in the adapter only the saved ideas whose name starts with filter, ignoring case, or
     * else a no-results state. A null filter throws NullPointerException. The full ideas list is
     * left unchanged, so clearing the text brings every idea back, because the empty string is a
     * prefix of every name.
     */
    public void filterIdeas(String filter) {
        Objects.requireNonNull(filter);
        // Puts the search icon at the start and a close icon at the end, and sets a new
        // SearchClearTouchListener on every call.
        this.binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_project_search, 0, R.drawable.ic_close_black_colour_detail, 0);
        this.binding.searchEditText.setOnTouchListener(new SearchClearTouchListener(this));
        ArrayList matches = new ArrayList();
        Iterator<IdeaItem> it = this.ideas.iterator();
        while (it.hasNext()) {
            IdeaItem item = it.next();
            // The instanceof test skips the AddIdeaItem, so the add tile is missing from filtered
            // results, even for an empty filter.
            if (item instanceof MyIdeaCustomClass) {
                MyIdeaCustomClass myIdeaCustomClass = (MyIdeaCustomClass) item;
                // Prefix match: "kit" matches "Kitchen plan" but not "My kitchen".
                if (myIdeaCustomClass.getMyIdeaName().getIdeaName().toLowerCase().startsWith(filter.toLowerCase())) {
                    matches.add(myIdeaCustomClass);
                }
            }
        }
        if (matches.size() > 0) {
            this.adapter.items.clear();
            this.adapter.items.addAll(matches);
            this.binding.ideasLayout.setVisibility(View.VISIBLE);
            this.binding.noIdeasLayout.setVisibility(View.GONE);
            this.adapter.notifyDataSetChanged();
            return;
        }
        // With no match, the grid is hidden. For a ready session, the empty-state views then show
        // a search-specific image and texts instead of the blank-list ones.
        this.binding.ideasLayout.setVisibility(View.GONE);
        if (isSessionReady()) {
            this.binding.noIdeasLayout.setVisibility(View.VISIBLE);
            SimpleTextView titleTextView = this.binding.noIdeasLayout.findViewById(R.id.no_idea_title_text_view);
            SimpleTextView contentTextView = this.binding.noIdeasLayout.findViewById(R.id.no_idea_content_text_view);
            ImageView imageView = this.binding.noIdeasLayout.findViewById(R.id.no_idea_image_view);
            Context context = getContext();
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_project_search_img));
            titleTextView.setText(MarketTexts.getText(getActivity(), "search_noresults"));
            contentTextView.setText(MarketTexts.getText(getActivity(), "search_noresults_matching"));
        }
    }

    /** The ideas changed: they are loaded again. */
    @Override
    public void onIdeasChanged() {
        // The result goes to IdeaLoadCallback, whose success path clears disposables and so also
        // disposes this subscription.
        disposables.add(ApiHelper.getInstance(requireContext()).getIdeas(new IdeaLoadCallback(this)));
    }

    /**
     * Share requests from the adapter are ignored.
     */
    @Override
    public void onIdeaShare(IdeaItem ideaItem) {
    }

    @Override
    public void onImagesSelected(List<String> list) {
        Bundle bundle = new Bundle();
        // putStringArrayList needs an ArrayList, so the incoming list is copied into one under
        // image_paths for ViewImagesFragment.
        bundle.putStringArrayList("image_paths", new ArrayList<>(list));
        MainActivity mainActivity = (MainActivity) getActivity();
        Fragment fragment = new ViewImagesFragment();
        fragment.setArguments(bundle);
        mainActivity.addFragment(fragment);
    }

    /**
     * Starts the how-to video for "myideas" when an activity is attached and the video feature is
     * enabled; otherwise it does nothing. The returned disposable is kept in syncDisposable so
     * that onStop can stop it.
     */
    @Override
    public void refresh() {
        if (getActivity() == null) {
            return;
        }
        AppPreferences appPreferences = new AppPreferences(getActivity());
        if (!appPreferences.isHowToVideoEnabled()) {
            return;
        }
        this.syncDisposable = StringUtils.showHowToVideo(this.ideasViewModel, getChildFragmentManager(), "myideas", getActivity(), this.preferenceManager, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        View view = BaseDialogFragment.rootView;
        // Request code 100 ending in RESULT_CANCELED reloads the ideas stream; other results
        // change nothing here.
        if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            loadIdeas();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Private preferences file that holds the howToVideoPlayedMyIdea flag read in
        // onViewCreated.
        this.preferenceManager = new SharedPreferenceManager(getActivity(), "norsazo_preferences", Context.MODE_PRIVATE);
        if (getArguments() != null) {
            getArguments().getBoolean("hideButtomSheet");
        }
        this.appPreferences = new AppPreferences(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_ideas, container, false);
        EventTracker.trackEvent("Screen View", "View", "myideas");
        // ViewModelProvider(this) returns the same instances until this fragment is finally
        // destroyed, so a recreated view reuses both view models.
        this.viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        this.ideasViewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
        return this.binding.getRoot();
    }

    /**
     * Tells MainActivity the view is gone; the cast assumes MainActivity hosts this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).onFragmentViewDestroyed();
    }

    /**
     * Uses the window height left outside the visible display frame to judge whether the soft
     * keyboard is open, and hides or shows MainActivity's bottom navigation to match.
     */
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        if (getView() != null) {
            getView().getWindowVisibleDisplayFrame(rect);
            // Height hidden by the soft keyboard
            int height = getView().getRootView().getHeight() - (rect.bottom - rect.top);
            MainActivity mainActivity = (MainActivity) getActivity();
            // The threshold is in pixels. A root of 2000 with a visible frame from 0 to 1200 gives
            // 800, so navigation hides; a frame from 0 to 1950 gives 50, so it shows.
            if (height > 300) {
                mainActivity.hideBottomNavigation();
            } else {
                mainActivity.binding.bottomNavigationView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops work tied to the visible screen: the how-to video subscription is disposed if still
     * live, and clear() disposes all collected subscriptions while keeping disposables usable
     * after a restart.
     */
    @Override
    public void onStop() {
        super.onStop();
        Disposable disposable = this.syncDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.syncDisposable.dispose();
        }
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Wires the screen: it picks how the ideas first arrive, builds the grid and search, and uses
     * the login state to decide whether the grid gets an adapter. It returns before
     * super.onViewCreated when no MainActivity is attached.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // If the how-to video has already played, the ideas stream loads at once; otherwise
        // refresh may show the video first.
        if (this.preferenceManager.getBoolean("howToVideoPlayedMyIdea", false)) {
            loadIdeas();
        } else {
            refresh();
        }
        AnalyticsBridge.getInstance().setScreenName(MyIdeasFragment.class, "all_Projects");
        // accountManager is set only here, so isSessionReady is false for anything that runs before
        // this point.
        this.accountManager = AccountManager.getInstance(requireContext());
        this.apiHelper = ApiHelper.getInstance(requireContext());
        AnalyticsEvents.logEventWithValue("get_all_space_triggered_from", "ideas");
        // Sync path. With login enabled, a logged-in user who is online gets a favourites sync
        // under a progress dialog without buttons, and a logged-out user gets a sign-in prompt.
        // With login disabled, the ideas are fetched through SyncIdeasCallback. The sync and fetch
        // results reach an IdeaSyncCallback for this fragment.
        if (mainActivity.shouldSyncIdeas) {
            IdeaViewModel ideaViewModel = this.viewModel;
            FragmentActivity requireActivity = requireActivity();
            CompositeDisposable compositeDisposable = this.disposables;
            // Throws NullPointerException if viewModel is null.
            ideaViewModel.getClass();
            ApiHelper apiHelper = ApiHelper.getInstance(requireActivity);
            IdeaSyncCallback syncCallback = new IdeaSyncCallback(this);
            if (AccountManager.getInstance(apiHelper.context).isLoginEnabled()) {
                if (AccountManager.getInstance(apiHelper.context).isLoggedIn()) {
                    if (apiHelper.checkConnection(requireActivity, true)) {
                        apiHelper.progressDialog.show(requireActivity, apiHelper.getText("login_sync_favourite_msg"));
                        apiHelper.progressDialog.positiveButton.setVisibility(View.GONE);
                        apiHelper.progressDialog.negativeButton.setVisibility(View.GONE);
                        FavouritesRepository repository = apiHelper.syncRepository;
                        SyncResultHandler resultHandler = new SyncResultHandler(apiHelper, requireActivity, syncCallback, compositeDisposable);
                        // The sync request runs on an io thread, and its result is observed on the
                        // main thread by a DisposableResponseObserver that forwards it to
                        // SyncResultHandler. The observer joins disposables so that onStop can
                        // cancel the request.
                        Single syncSingle = repository.service.syncFavourites(repository.getToken(), repository.getUserId(), "ededlx", StringUtils.getLocale(), true).subscribeOn(Schedulers.io());
                        io.reactivex.Scheduler mainScheduler = AndroidSchedulers.mainThread();
                        Single single = new SingleObserveOn(syncSingle, mainScheduler);
                        DisposableResponseObserver observer = new DisposableResponseObserver(resultHandler);
                        single.subscribe(observer);
                        compositeDisposable.add(observer);
                    }
                } else {
                    // Logged out: a message dialog asks the user to sign in, and its action button
                    // is relabelled and given a ProductClickListener carrying the network-error
                    // and cookie texts.
                    String signInText = apiHelper.getText("account_signinbutton");
                    String networkErrorText = apiHelper.getText("login_error_network_status");
                    String cookieText = apiHelper.getText("login_function_cookie_desc");
                    String promptText = apiHelper.getText("account_signinbutton") + " " + apiHelper.getText("login_access_saved_products");
                    BaseAction messageDialog = apiHelper.messageDialog;
                    Objects.requireNonNull(requireActivity);
                    messageDialog.show(requireActivity, true, promptText, new SignInPromptCallback(requireActivity, 5));
                    apiHelper.messageDialog.actionButton.setText(signInText);
                    apiHelper.messageDialog.actionButton.setOnClickListener(new ProductClickListener(apiHelper, requireActivity, "myideas", networkErrorText, cookieText, 0));
                }
            } else {
                compositeDisposable.add(apiHelper.getIdeas(new SyncIdeasCallback(syncCallback)));
            }
        } else {
            // Without the sync flag, the ideas are fetched straight into IdeaLoadCallback and the
            // flag stays false.
            this.apiHelper.getIdeas(new IdeaLoadCallback(this));
            mainActivity.shouldSyncIdeas = false;
        }
        // DeleteIdeaCallback.onError shows this text when a delete request fails.
        this.errorMessage = MarketTexts.getText(getActivity(), "golden_questionnaire_error_msg2");
        // Two columns laid out vertically; setHasFixedSize tells RecyclerView that changes to the
        // adapter's items do not change its own size.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.binding.ideasRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        this.binding.ideasRecyclerView.setHasFixedSize(true);
        // The adapter field is set before the search TextWatcher is added, so filterIdeas
        // triggered by typing always finds it, even when the grid itself gets no adapter.
        this.adapter = new IdeaListAdapter(this);
        AccountManager accountManager = this.accountManager;
        // With login enabled and the user logged out, the grid gets no adapter and shows no ideas;
        // otherwise the adapter is attached and the newsletter may show.
        if (accountManager != null && accountManager.isLoginEnabled()) {
            // When logged in, the flag is set so that the next onViewCreated takes the sync path,
            // unless onIdeaSelected clears it first.
            if (this.accountManager.isLoggedIn()) {
                ((MainActivity) getActivity()).shouldSyncIdeas = true;
                this.binding.ideasRecyclerView.setAdapter(this.adapter);
                showIdeasNewsLetter(view);
            } else {
                this.binding.ideasRecyclerView.setAdapter(null);
            }
        } else {
            this.binding.ideasRecyclerView.setAdapter(this.adapter);
            showIdeasNewsLetter(view);
        }
        this.binding.headerView.setVisibility(View.GONE);
        // Every text change, including clearing the field, reruns filterIdeas over the full ideas
        // list.
        this.binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                MyIdeasFragment.this.filterIdeas(text.toString());
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }

            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }
        });
    }

    /**
     * Offers deletion only where it is allowed. With login enabled, a logged-in user also needs a
     * passing connection check, and a logged-out user gets the login dialog instead; with login
     * disabled, the dialog shows at once. accountManager must already be set by onViewCreated, and
     * ideaItem must be a MyIdeaCustomClass or the cast throws.
     */
    @Override
    public void onDeleteClicked(IdeaItem ideaItem) {
        MyIdeaCustomClass myIdeaCustomClass = (MyIdeaCustomClass) ideaItem;
        if (this.accountManager.isLoginEnabled()) {
            if (this.accountManager.isLoggedIn()) {
                if (this.apiHelper.checkConnection(requireActivity(), false)) {
                    showDeleteDialog(myIdeaCustomClass);
                    return;
                }
                return;
            }
            // The prompt texts are localized through MarketTexts and passed to the login dialog
            // with the "myideas" source.
            String networkErrorText = MarketTexts.getText(requireContext(), "login_error_network_status");
            String cookieText = MarketTexts.getText(requireContext(), "login_function_cookie_desc");
            String promptText = MarketTexts.getText(requireContext(), "account_signinbutton") + " " + MarketTexts.getText(requireContext(), "login_access_saved_products");
            this.accountManager.showLoginDialog(requireContext(), promptText, networkErrorText, cookieText, "myideas", null);
            return;
        }
        showDeleteDialog(myIdeaCustomClass);
    }
}
