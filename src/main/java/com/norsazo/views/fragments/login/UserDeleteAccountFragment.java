/*
 * Shows the deletion warning and runs the deletion request itself. doDeleteAccountApiCall
 * subscribes to the repository's deleteAccount with an observer that either clears the account
 * screens from the back stack or shows an error. Progress views go up before the call and come
 * down on both outcomes, and both callbacks return early once the fragment is detached.
 * accountScreenName decides how far back the stack is popped.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.databinding.FragmentDeleteAccountWarningBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Account deletion warning: its delete button asks for confirmation (ClickHandler kind 8), whose
 * OK deletes the account at the account service.
 */
public class UserDeleteAccountFragment extends BaseFragment {
    public FragmentDeleteAccountWarningBinding binding;
    public LoginViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_warning, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment; its disposables hold the deletion request.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.titleText.setText(getLocalizedString("delete_account_title"));
        binding.messageText.setText(getLocalizedString("delete_account_warning_text"));
        binding.deleteButton.setText(getLocalizedString("workspace_projects_project_actionsheet_delete"));
        binding.cancelButton.setText(getLocalizedString("mediapainter_maskingtape_cancelbutton"));
        // Delete and cancel use different listener classes that both take kind 8.
        binding.deleteButton.setOnClickListener(new app.ui.callbacks.ClickHandler(this, 8));
        binding.cancelButton.setOnClickListener(new app.ui.callbacks.ButtonClickDispatcher(this, 8));
    }

    public String getLocalizedString(String key) {
        return MarketTexts.getText(getContext(), key);
    }

    /**
     * Deletes the account (the repository forgets the session). Deleted: the account screens close and the
     * "account deleted" message opens. Failed: the error message shows.
     */
    public void doDeleteAccountApiCall() {
        binding.progressView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The subscription joins the view model's disposables, so its lifetime follows the view
        // model, not this view.
        viewModel.disposables.add(viewModel.repository.deleteAccount(new DisposableSingleObserver<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                // Logged before the isAdded check, so the deletion is counted even if this screen
                // is already gone.
                AnalyticsBridge.getInstance().logEvent(null, "delete_account_successful");
                // A detached fragment has no usable binding or activity, so nothing on screen is
                // updated.
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                FragmentActivity activity = requireActivity();
                FragmentManager manager = activity.getSupportFragmentManager();
                // Back to the screen below the account screens.
                manager.popBackStack(accountScreenName(manager), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Shown on the same manager after the pop, so the dialog is not removed with the
                // popped screens.
                new AccountDeletedDialogFragment().show(manager, AccountDeletedDialogFragment.class.getName());
            }

            @Override
            public void onError(Throwable e) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                ConsentStateUtils.showError(requireContext(), getLocalizedString("login_error_msg"), false);
            }
        }));
    }

    private void hideProgress() {
        binding.progressView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    /** Back-stack name of the first account screen (profile), or of this one. */
    private String accountScreenName(FragmentManager manager) {
        // Example: entries named [A, ProfilePhotoFragment, B, this] make the loop return the
        // profile name, and the inclusive pop removes ProfilePhotoFragment and everything above
        // it.
        String profile = com.norsazo.views.fragments.userprofile.ProfilePhotoFragment.class.getName();
        // Walks from the bottom of the stack up; the first entry with the profile name wins.
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            if (profile.equals(manager.getBackStackEntryAt(i).getName())) {
                return profile;
            }
        }
        // Without a profile entry, only an entry added under this class's name can match the pop.
        return getClass().getName();
    }
}
