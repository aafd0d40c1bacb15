/*
 * Shows the signed-in account's name and email with an edit, save and cancel flow. onViewCreated
 * reads the saved first name, last name and email from AccountManager's preferences into
 * profileData, fills the texts, starts read-only and wires the buttons. setEditTextEditable then
 * switches between the input and the button sets, and ProfileUpdateCallback replaces profileData
 * after a save and locks the field again. onCreateView must run first because every other method
 * reads the binding it inflates.
 */
package com.norsazo.views.fragments.userprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.databinding.FragmentUserProfileBinding;
import com.norsazo.databinding.PersonalDetailsCardBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.MarketTexts;
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;

/**
 * The account's name: read-only until its edit button is tapped; the save button sends it to
 * the account service (ClickDispatcher action 43), whose result comes back through
 * ProfileUpdateCallback.
 */
public class EditNameFragment extends AccountFragment {
    /**
     * Set in onCreateView and read by every other method, including ProfileUpdateCallback and the
     * subclasses.
     */
    public FragmentUserProfileBinding binding;
    public PersonalDetailsCardBinding nameLayoutBinding;
    public LoginViewModel viewModel;
    /** The profile as last saved. */
    public ProfileRegistrationData profileData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The owner is this fragment, so the view model lasts as long as this screen and is not
        // shared with the activity.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        nameLayoutBinding = binding.nameLayout;
        AccountManager accountManager = AccountManager.getInstance(requireContext());
        // Missing keys read as empty strings, so a profile with nothing saved shows blank fields
        // rather than null.
        profileData = new ProfileRegistrationData();
        profileData.setFirstName(accountManager.preferences.getString(AccountManager.KEY_FIRST_NAMES, ""));
        profileData.setLastName(accountManager.preferences.getString(AccountManager.KEY_LAST_NAME, ""));
        profileData.setEmail(accountManager.preferences.getString(AccountManager.KEY_EMAIL, ""));
        binding.titleText.setText(getTranslation("login_my_account_text"));
        binding.emailText.setText(profileData.getEmail());
        nameLayoutBinding.nameLabel.setText(getTranslation("login_name_hint"));
        binding.editNameButton.setText(getTranslation("login_edit_name"));
        binding.saveNameButton.setText(getTranslation("login_save_yes_text"));
        binding.cancelEditButton.setText(getTranslation("web_canceleditcancelbutton"));
        // The edit button only unlocks the field; nothing is sent until the save button is tapped.
        binding.editNameButton.setOnClickListener(v -> setEditTextEditable(true));
        // Runs before the save and cancel listeners are set, so the screen opens read-only with
        // the saved values bound and the error hidden.
        setEditTextEditable(false);
        binding.saveNameButton.setOnClickListener(new app.ui.callbacks.ClickDispatcher(this, 43));
        binding.cancelEditButton.setOnClickListener(new app.ui.callbacks.ClickHandler(this, 18));
    }

    public String getTranslation(String key) {
        return MarketTexts.getText(getContext(), key);
    }

    @Override
    public void setEditTextEditable(boolean editable) {
        // Leaving edit mode discards what was typed: the layout gets a fresh copy of profileData,
        // so cancelling after typing restores the last saved first and last name.
        if (!editable) {
            // Read-only always shows the saved name.
            binding.nameLayout.setRegistrationData(copy(profileData));
            // A leftover validation error is hidden as well, so it is not still showing the next
            // time the field is unlocked.
            binding.nameLayout.nameError.setVisibility(View.GONE);
        }
        // The input is enabled before focus is requested below, because a disabled view can't take
        // focus.
        binding.nameLayout.nameInput.setEnabled(editable);
        // Edit mode shows save and cancel and hides edit, and read-only does the reverse, so only
        // one set of buttons is visible at a time.
        binding.editNameButton.setVisibility(editable ? View.GONE : View.VISIBLE);
        binding.saveNameButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.cancelEditButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (editable) {
            binding.nameLayout.nameInput.requestFocus();
        }
    }

    /** Shows or hides the progress while a request runs. */
    public void showLoading(boolean loading) {
        // The overlay and the bar are switched together, so neither is left showing without the
        // other.
        binding.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Only first name, last name and email are carried into a new object, so the layout never
     * holds the same instance as profileData.
     */
    private static ProfileRegistrationData copy(ProfileRegistrationData data) {
        ProfileRegistrationData copy = new ProfileRegistrationData();
        copy.setFirstName(data.getFirstName());
        copy.setLastName(data.getLastName());
        copy.setEmail(data.getEmail());
        return copy;
    }
}
