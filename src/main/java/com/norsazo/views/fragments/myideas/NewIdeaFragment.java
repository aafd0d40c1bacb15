/*
 * Shows a form for naming and describing a new idea, plus an optional pop-up dialog for entering a
 * name. onViewCreated wires the close and add buttons, the hints and a watcher that enables the
 * add button only while the name field holds text. onActivityCreated creates the IdeaViewModel,
 * and the lookups started in onClick and onIdeaSaved use it, so those calls depend on it being set
 * first. Lookup results go to consumer objects. onIdeaSaved loads the stored idea, hands it to the
 * target fragment and closes the screen. Every RxJava subscription is held in one
 * CompositeDisposable that onStop clears.
 */
package com.norsazo.views.fragments.myideas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.ar.views.fragments.IdeaCreateConsumer;
import com.norsazo.ar.views.fragments.NewIdeaBottomSheetClickListners;
import com.norsazo.databinding.FragmentNewIdeaBinding;
import com.norsazo.databinding.LayoutEnterIdeaBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseCallback;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.utils.ActionConsumer;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class NewIdeaFragment extends BaseFragment implements View.OnClickListener,
        ChipGroup.OnCheckedChangeListener, BaseCallback {

    public FragmentNewIdeaBinding binding;
    public SimpleEditText ideaNameEdit;
    public SimpleButton addButton;
    public SimpleTextView titleText;
    /**
     * Null until showEnterIdeaDialog runs, and replaced on each call. The close-button case in
     * onClick dereferences it, and onDestroy checks it for null first.
     */
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    public String selectedName;
    public ChipGroup chipGroup;
    /**
     * Created empty in onViewCreated. Within this class it is only cleared, in onDestroy, and only
     * when a dialog was ever created.
     */
    public ArrayList<Chip> chips;
    /**
     * Set in onActivityCreated from a provider scoped to this fragment. The view model is null
     * before that, so the click paths that query it must run afterwards.
     */
    public IdeaViewModel viewModel;
    /**
     * Chooses how the screen closes. When set, its onCloseDialog is called; when null, as with the
     * no-argument constructor, the fragment pops its own back stack entry.
     */
    public NewIdeaBottomSheetClickListners clickListener;
    /**
     * Created once per instance. onStop uses clear rather than dispose, so the same container
     * still accepts new subscriptions after the fragment restarts.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public NewIdeaFragment(NewIdeaBottomSheetClickListners clickListener) {
        this.clickListener = clickListener;
    }

    public NewIdeaFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_new_idea, container, false);
        AnalyticsBridge.getInstance().setScreenName(NewIdeaFragment.class, "new_project");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chip group is built in code and added to the chipGroupArea container. Single
        // selection allows at most one checked chip at a time.
        chipGroup = new ChipGroup(getActivity(), null);
        chipGroup.setSingleSelection(true);
        chips = new ArrayList<>();
        binding.chipGroupArea.addView(chipGroup);
        binding.buttonAddIdea.setOnClickListener(this);
        binding.newIdeaCloseImageView.setOnClickListener(this);
        binding.ideaDescEdit.setHint(MarketTexts.getText(getActivity(), "workspace_ideas_ideaDescription"));
        binding.ideaDescEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Set as the raw type so the keyboard can offer the Done action set just above.
        binding.ideaDescEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.ideaNameEdit.setHint(MarketTexts.getText(getActivity(), "workspace_ideas_ideaName"));
        chipGroup.setOnCheckedChangeListener(this);
        chipGroup.setChipSpacingVertical(20);
        chipGroup.setChipSpacingHorizontal(20);
        // The add button's state changes only on a text change. Until the first keystroke it keeps
        // whatever state the layout gives it.
        binding.ideaNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check is on the untrimmed text. A single space counts as non-empty and
                // enables the button, but the btn_done branch trims it to an empty string and then
                // starts no lookup.
                if (s.toString().isEmpty()) {
                    binding.buttonAddIdea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_idea_disabled_button));
                    binding.buttonAddIdea.setEnabled(false);
                } else {
                    binding.buttonAddIdea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_button_background_green_new_ideas));
                    binding.buttonAddIdea.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
    }

    @Override
    public void onClick(View view) {
        // One listener serves the views of both the screen and the enter-idea dialog, so the
        // branch is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.new_idea_close_image_view:
                // Closing reports RESULT_CANCELED to the target fragment only when both a parent
                // and a target fragment exist. The screen closes in the manager that holds it.
                if (clickListener != null) {
                    clickListener.onCloseDialog();
                } else {
                    if (getParentFragment() != null && getTargetFragment() != null) {
                        Intent intent = new Intent();
                        getTargetFragment()
                                .onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, intent);
                    }
                    getParentFragmentManager().popBackStack();
                }
                break;
            case R.id.closeButton_dialog:
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
                break;
            case R.id.btn_done:
                String ideaName = binding.ideaNameEdit.getText().toString().trim();
                String ideaDescription = binding.ideaDescEdit.getText().toString().trim();
                if (ideaName.trim().length() > 0) {
                    // Looks up an idea by the trimmed name and passes each emitted value to an
                    // IdeaCreateConsumer built with the name, the description and 1. The
                    // subscription is kept in disposables, so onStop cancels it.
                    disposables.add(viewModel.findIdeaByName(ideaName)
                            .doOnNext(new IdeaCreateConsumer(this, ideaName, ideaDescription, 1))
                            .subscribe());
                }
                break;
            case R.id.btn_add_this_idea:
                // ideaNameEdit is the field from the enter-idea dialog and is set only by
                // showEnterIdeaDialog. The name is passed on untrimmed: "  Hall " is looked up
                // with its spaces, and only the emptiness test trims it.
                String ideaSpaceName = ideaNameEdit.getText().toString();
                if (ideaSpaceName != null && ideaSpaceName.trim().length() > 0) {
                    disposables.add(viewModel.findIdeasByName(ideaSpaceName)
                            .doOnNext(new IdeaNameConsumer(this, ideaSpaceName, 1))
                            .subscribe());
                }

                break;
        }
    }

    /**
     * The new idea is stored under ideaId (FragmentEventConsumer 6 locally, LoadResultConsumer 6 after the
     * space was created): the screen that asked for it gets it under "idea_key" (RESULT_OK to the
     * target fragment), and this screen closes.
     */
    public void onIdeaSaved(long ideaId) {
        // The long id is narrowed to int, so an id above Integer.MAX_VALUE wraps; for example,
        // 2147483648 becomes -2147483648. The lookup runs on the io scheduler and its result is
        // handled on the main thread. The error handler is empty, so a failed load leaves the
        // screen open.
        disposables.add(viewModel.repository.getIdea((int) ideaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(idea -> {
                    if (getTargetFragment() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("idea_key", idea);
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    }
                    if (clickListener != null) {
                        clickListener.onCloseDialog();
                    } else if (isAdded()) {
                        getParentFragmentManager().popBackStack();
                    }
                }, throwable -> { }));
    }

    /**
     * Takes a raw list and casts each element to Chip, so any other element type throws
     * ClassCastException. A null list returns at once, and an empty list does nothing. A stroke
     * width of 0 removes the outline.
     */
    public static void clearChipStrokes(ArrayList ideaChips) {
        if (ideaChips == null) {
            return;
        }
        for (int i = 0; i < ideaChips.size(); i++) {
            ((Chip) ideaChips.get(i)).setChipStrokeWidth(0.0f);
        }
    }

    /**
     * Each call builds a new builder and dialog and overwrites the dialog, ideaNameEdit, addButton
     * and titleText fields. The add and close buttons report to this fragment's onClick, where the
     * btn_add_this_idea branch reads ideaNameEdit.
     */
    public final void showEnterIdeaDialog() {
        dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutEnterIdeaBinding alertDialogBinding =
                DataBindingUtil
                        .inflate(getActivity().getLayoutInflater(), R.layout.layout_enter_idea,
                                null, false);
        dialogBuilder.setView(alertDialogBinding.getRoot());
        ideaNameEdit = alertDialogBinding.ideaNameEdit;
        addButton = alertDialogBinding.btnAddThisIdea;
        ideaNameEdit.setHint(MarketTexts.getText(getActivity(), "workspace_projects_project_nameprojecttitle"));
        titleText = alertDialogBinding.tvTitle;
        alertDialogBinding.btnAddThisIdea.setOnClickListener(this);
        alertDialogBinding.closeButtonDialog.setOnClickListener(this);
        dialog = dialogBuilder.create();
        dialog.show();
        DialogRegistry.getInstance().unregister(dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        // Room types are fetched on the io scheduler and delivered on the main thread to an
        // ActionConsumer built with this fragment and 4.
        disposables.add(viewModel.repository.getIdeaRoomTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ActionConsumer(this, 4))
                .subscribe());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard using the token of whichever view in the activity still has
        // focus. Without a focused view there is no window token to pass, so the step is skipped.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            if (chips != null) {
                chips.clear();
            }
            // Dismisses and unregisters the dialog only while it is showing. A dialog that was
            // already closed is left as it is.
            if (dialog.isShowing()) {
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
            }
        }
    }
}
