/*
 * Shows one saved idea, either as a dialog or as a back-stack screen, and lets its name be
 * changed. onCreate copies the arguments into fields. onViewCreated fills the views and starts
 * updateIdeas, which fetches all ideas through ApiHelper and keeps the one whose id matches. A
 * rename runs in two steps: renameIdea checks the text and looks up ideas with that name, then
 * onIdeaNamesLoaded either shows the name-exists dialog or writes the new name, first to the
 * server space when there is one and then locally.
 */
package com.norsazo.views.fragments.myideas;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.FragmentActionClickListener;
import app.ui.callbacks.ScreenClickListener;

import com.norsazo.adapters.ColourAdapter;
import com.norsazo.adapters.IdeaItemListener;
import com.norsazo.adapters.IdeaListAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.databinding.FragmentIdeaDetailsBinding;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding2;
import com.norsazo.datamigrators.DispatchConsumer;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaColourDetails;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.BaseDialogFragment;
import com.norsazo.model.IdeaItem;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.ResultConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.activities.MainActivityConsumer;
import com.norsazo.views.fragments.ViewImagesFragment;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One idea of My Ideas: its name (editable), description, date and colours. The arguments come
 * from MyIdeasFragment.onIdeaSelected: "idea_key" (id), "idea_name_key", "idea_desc_key",
 * "idea_date_key" and, with spaces enabled, "idea_space_key". A renamed idea must keep a name no
 * other idea has.
 */
public class IdeaDialogFragment extends BaseDialogFragment implements IdeaItemListener,
        ColourAdapter.ColourSelectionListener {

    public FragmentIdeaDetailsBinding binding;
    /** The "name exists" dialog while it is shown (ScreenClickListener 14 closes it). */
    public AlertDialog dialog;
    public IdeaListAdapter adapter;
    /**
     * Refilled by every updateIdeas with the loaded ideas whose id is ideaId.
     */
    public ArrayList<IdeaItem> ideaList = new ArrayList<>();
    public IdeaViewModel viewModel;
    /**
     * Owned by this fragment; every load and rename subscription is added here.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Matched against MyIdeaName ids when loading and when checking namesakes; 0 when no arguments
     * were given.
     */
    public int ideaId;
    public String ideaName;
    public String ideaDescription;
    public long ideaDate;
    /**
     * Null without the space argument; only a non-empty value with spaces enabled makes a rename
     * update the server space.
     */
    public String spaceId;
    /**
     * The last loaded idea with this id; stays null if the load failed or found none.
     */
    public MyIdeaCustomClass idea;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the fields are ready before any view is built.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ideaId = arguments.getInt("idea_key");
            ideaName = arguments.getString("idea_name_key");
            ideaDescription = arguments.getString("idea_desc_key");
            ideaDate = arguments.getLong("idea_date_key");
            spaceId = arguments.getString("idea_space_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_idea_details, container, false);
        AnalyticsBridge.getInstance().setScreenName(IdeaDialogFragment.class, "idea_detail");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        // Closing tells MyIdeasFragment (request 100, result 0) to load the ideas again.
        notifyParentOnDismiss = true;
        binding.closeButton.setImageResource(R.drawable.ic_close_black_colour_detail);
        binding.closeButton.setOnClickListener(new FragmentActionClickListener(this, 2));
        binding.nameInput.setText(ideaName);
        binding.editNameButton.setOnClickListener(new ClickDispatcher(this, 13));
        // Only the keyboard's Done action renames; returning false leaves the action unconsumed,
        // so the default handling still runs.
        binding.nameInput.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The text is trimmed here, so " x " is checked and saved as "x".
                renameIdea(textView.getText().toString().trim());
            }
            return false;
        });
        binding.descriptionText.setText(ideaDescription);
        // Hidden for both null and empty descriptions, so no blank line stays.
        binding.descriptionText.setVisibility(ideaDescription == null || ideaDescription.isEmpty() ? View.GONE : View.VISIBLE);
        // getLong gives 0 for a missing key, so an idea without a date leaves the date text
        // untouched.
        if (ideaDate > 0) {
            // Formatted with the device's short date format for its locale.
            binding.dateText.setText(DateFormat.getDateFormat(requireContext()).format(new Date(ideaDate)));
        }
        binding.colourTitle.setText(MarketTexts.getText(getContext(), "workspace_projects_colours"));
        // Five swatches per row: 12 colours take three rows of 5, 5 and 2.
        binding.colourList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new IdeaListAdapter(this);
        binding.ideaList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ideaList.setAdapter(adapter);
        updateIdeas();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every load or rename still running, so their callbacks never run after the screen
        // stops; clear, unlike dispose, keeps the container usable for later requests.
        disposables.clear();
    }

    /**
     * Shown as a screen (MainActivity.addFragment puts it on the back stack), closing goes back:
     * My ideas, on top again, loads the ideas again.
     */
    @Override
    public void dismiss() {
        if (!getShowsDialog() && isAdded()) {
            getParentFragmentManager().popBackStack();
            return;
        }
        super.dismiss();
    }

    /**
     * Loads the ideas and shows this one: its tile and its colours. The loading view stays until
     * the answer arrives.
     */
    public void updateIdeas() {
        binding.loadingView.setVisibility(View.VISIBLE);
        disposables.add(ApiHelper.getInstance(requireContext()).getIdeas(new ApiHelper.IdeasCallback() {
            @Override
            public void onSuccess(List<MyIdeaCustomClass> ideas) {
                // Emptied first so repeated loads don't stack entries.
                ideaList.clear();
                for (MyIdeaCustomClass each : ideas) {
                    // Ideas without a name object are skipped. If several share the id, all go
                    // into ideaList and idea ends as the last one: ids 3, 7, 7 with ideaId 7 keep
                    // both 7s.
                    if (each.getMyIdeaName() != null && each.getMyIdeaName().getIdeaId() == ideaId) {
                        idea = each;
                        ideaList.add(each);
                    }
                }
                new ResultConsumer(IdeaDialogFragment.this, 5).accept(Boolean.TRUE);
                showColours();
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                // On failure idea, ideaList and the colours stay as they were.
                binding.loadingView.setVisibility(View.GONE);
            }
        }));
    }

    /** The idea's colours as a grid of swatches; a tap opens the colour. */
    public void showColours() {
        ArrayList<Color> colours = new ArrayList<>();
        // With no idea loaded or no colour list, the grid gets an empty list and the title is
        // hidden.
        if (idea != null && idea.getMyIdeaColourDetailsList() != null) {
            for (MyIdeaColourDetails details : idea.getMyIdeaColourDetailsList()) {
                // Entries without a colour are left out of the grid.
                if (details.color != null) {
                    colours.add(details.color);
                }
            }
        }
        binding.colourTitle.setVisibility(colours.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter per call, so each load redraws the grid from scratch.
        binding.colourList.setAdapter(new ColourAdapter(this, ideaName, colours));
    }

    /**
     * A new, non-empty name is checked against the other ideas first; onIdeaNamesLoaded goes on.
     */
    public void renameIdea(String newName) {
        binding.nameError.setVisibility(View.GONE);
        // Checked after the caller's trim, so a name of only spaces is refused as empty.
        if (newName.isEmpty()) {
            binding.nameError.setText(MarketTexts.getText(getContext(), "newsletter_required_msg"));
            binding.nameError.setVisibility(View.VISIBLE);
            return;
        }
        // An unchanged name needs no lookup or save and leaves the view as it is.
        if (newName.equals(ideaName)) {
            return;
        }
        // The lookup runs on an io thread and its result comes back on the main thread, where the
        // views can be changed; a failed lookup shows the save error.
        disposables.add(viewModel.findIdeasByName(newName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainActivityConsumer(1, this, newName), throwable -> showSaveError()));
    }

    /**
     * The ideas named newName: another idea with that name shows the "exists" dialog; otherwise
     * the idea is stored under the new name and shown again.
     */
    public void onIdeaNamesLoaded(String newName, List<MyIdeaName> namesakes) {
        for (MyIdeaName namesake : namesakes) {
            // Matches with this idea's own id are ignored: namesakes with ids [7] for ideaId 7 let
            // the rename go on, [7, 9] stop it. An empty list goes on too.
            if (namesake.getIdeaId() != ideaId) {
                showNameExistsDialog(newName);
                return;
            }
        }
        // The loaded idea's own name object is changed in place; a fresh one is made only when no
        // idea was loaded.
        MyIdeaName renamed = idea != null ? idea.getMyIdeaName() : new MyIdeaName();
        renamed.setIdeaId(ideaId);
        renamed.setIdeaName(newName);
        binding.loadingView.setVisibility(View.VISIBLE);
        // fromCallable defers the local write until subscription, so it runs on the io thread
        // chosen below.
        Observable<Boolean> localUpdate = Observable.fromCallable(() -> viewModel.repository.updateIdea(renamed));
        Observable<Boolean> update = localUpdate;
        ApiHelper apiHelper = ApiHelper.getInstance(requireContext());
        if (spaceId != null && !spaceId.isEmpty() && apiHelper.isSpaceEnabled()) {
            // The idea's space is renamed on the server first; otherwise the next sync of the
            // spaces would bring the old name back.
            com.norsazo.model.spacemodel.Spaces space = new com.norsazo.model.spacemodel.Spaces();
            space.setName(newName);
            space.setDescription(ideaDescription);
            com.norsazo.model.spacemodel.CreateSpaceModel model = new com.norsazo.model.spacemodel.CreateSpaceModel();
            model.setSpaces(new ArrayList<>(java.util.Collections.singletonList(space)));
            // flatMap starts the local write only after the server answers; a server failure skips
            // it and ends in showSaveError.
            update = apiHelper.spacesRepository.updateSpace(spaceId, model).toObservable().flatMap(response -> localUpdate);
        }
        // Each emitted result reaches MainActivityConsumer kind 2 before DispatchConsumer kind 2.
        disposables.add(update
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MainActivityConsumer(2, this, renamed))
                .subscribe(new DispatchConsumer(this, 2), throwable -> showSaveError()));
    }

    public void showNameExistsDialog(String newName) {
        // Reuses the delete-ideas alert layout, with cancel and delete hidden and only OK shown.
        LayoutAlertDialogDeleteIdeasBinding2 dialogBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_alert_dialog_delete_ideas, null, false);
        dialogBinding.cancelButton.setVisibility(View.GONE);
        dialogBinding.deleteButton.setVisibility(View.GONE);
        dialogBinding.okButton.setVisibility(View.VISIBLE);
        dialogBinding.okButton.setText(MarketTexts.getText(getContext(), "workspace_ok"));
        // The new name is appended in single quotes after the localized text, e.g. x becomes 'x'.
        dialogBinding.messageTextView.setText(MarketTexts.getText(getContext(), "workspace_idea_exists")
                + " '" + newName + "'");
        dialog = new AlertDialog.Builder(requireActivity()).setView(dialogBinding.getRoot()).create();
        dialog.show();
        DialogRegistry.getInstance().register(dialog);
        dialogBinding.okButton.setOnClickListener(new ScreenClickListener(this, 14));
        dialogBinding.closeButton.setOnClickListener(new ScreenClickListener(this, 14));
        // The input goes back to the current name, so the refused name is not left in the field.
        binding.nameInput.setText(ideaName);
    }

    public void showSaveError() {
        // Also ends the loading view that a failed save started.
        binding.loadingView.setVisibility(View.GONE);
        binding.nameError.setText(MarketTexts.getText(getContext(), "errormessages_error_savefailure"));
        binding.nameError.setVisibility(View.VISIBLE);
    }

    /**
     * The activity must be a MainActivity, or the cast throws ClassCastException; the colour page
     * gets this idea's id, name and space along with the colour.
     */
    @Override
    public void onColorSelected(Color color, String title) {
        ((MainActivity) requireActivity()).openFragment(new ColourDetailPageFragment(ideaId, color.getUid(),
                color.getCollectionId(), ideaName, spaceId));
    }

    /**
     * Opens the colour page from its uid alone, without collection or space.
     */
    @Override
    public void onColourIdSelected(String colourUid) {
        ((MainActivity) requireActivity()).openFragment(new ColourDetailPageFragment(colourUid, ideaId, ideaName));
    }

    @Override
    public void openColourDetail(String colourUid, String collectionId) {
        ((MainActivity) requireActivity()).openFragment(new ColourDetailPageFragment(ideaId, colourUid, collectionId,
                ideaName, spaceId));
    }

    @Override
    public void onImagesSelected(List<String> imagePaths) {
        // The paths are copied into an ArrayList because putStringArrayList takes only that type.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("image_paths", new ArrayList<>(imagePaths));
        ViewImagesFragment fragment = new ViewImagesFragment();
        fragment.setArguments(bundle);
        ((MainActivity) requireActivity()).openFragment(fragment);
    }

    @Override
    public void onIdeaSelected(IdeaItem ideaItem, boolean isNewIdea) {
        // This screen already shows the idea.
    }

    /**
     * Focusing the name input lets the user type a new name and confirm it with Done, which calls
     * renameIdea.
     */
    @Override
    public void onIdeaEdit(IdeaItem ideaItem) {
        binding.nameInput.requestFocus();
    }

    @Override
    public void onIdeaShare(IdeaItem ideaItem) {
    }

    @Override
    public void onDeleteClicked(IdeaItem ideaItem) {
        // Deleting is offered on the My Ideas list.
    }
}
