/*
 * Adds the profile photo and account deletion to the account screen. onCreate registers the camera
 * result handler; onViewCreated shows the stored photo URI, builds the photo options dialog once
 * per view and wires the buttons. Once all permissions are granted, onRequestPermissionsResult
 * shows that dialog, and onPhotoTaken stores the captured URI in preferences and redraws the
 * image. photoOptionsDialog and permissionDialog hold the same Dialog, which onDestroyView
 * dismisses before the view goes.
 */
package com.norsazo.views.fragments.userprofile;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsazo.de.dulux.R;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.PhotoCaptureHelper;

/**
 * The signed-in user's profile: photo, name, email, password change and account deletion. The
 * photo button checks the camera permissions (ScreenClickListener kind 19) and then shows the
 * photo options, whose "take photo" starts the camera (FragmentActionClickListener default kind); the
 * delete button opens DeleteAccountFragment (ButtonClickDispatcher kind 17).
 */
public class ProfilePhotoFragment extends MyAccFragment {
    /** Preference ("norsazo_preferences") holding the content URI of the profile photo. */
    public static final String KEY_PROFILE_PHOTO = "profilePhotoUri";
    /**
     * The request code matched in onRequestPermissionsResult; results with any other code are
     * ignored there.
     */
    public static final int PERMISSION_REQUEST_CODE = 101;

    /**
     * Read from AccountManager each time the view is created.
     */
    public String userId;
    public PhotoCaptureHelper photoCaptureHelper;
    public Dialog photoOptionsDialog;
    /** Shown once the permissions are granted: the photo options. */
    public Dialog permissionDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because registerForActivityResult must be called before the
        // fragment is started; PhotoCaptureHelper keeps the launcher, and onPhotoTaken receives
        // its result.
        photoCaptureHelper = new PhotoCaptureHelper(requireActivity(),
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoTaken));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AccountManager accountManager = AccountManager.getInstance(requireContext());
        userId = accountManager.getUserId();
        binding.changePhotoButton.setText(getTranslation("login_change_photo"));
        binding.deleteAccountButton.setText(getTranslation("delete_account_title"));
        // With no stored URI the image keeps the drawable the layout gives it.
        String photo = accountManager.preferences.getString(KEY_PROFILE_PHOTO, null);
        if (photo != null) {
            binding.profileImage.setImageURI(Uri.parse(photo));
        }
        // A new dialog is built for every view, tied to the current activity; the previous one was
        // dismissed in onDestroyView.
        photoOptionsDialog = buildPhotoOptionsDialog();
        // Same instance, so dismissing photoOptionsDialog in onDestroyView covers both fields.
        permissionDialog = photoOptionsDialog;
        binding.changePhotoButton.setOnClickListener(new app.ui.callbacks.ScreenClickListener(this, 19));
        binding.profileImage.setOnClickListener(new app.ui.callbacks.ScreenClickListener(this, 19));
        binding.deleteAccountButton.setOnClickListener(new app.ui.callbacks.ButtonClickDispatcher(this, 17));
    }

    /** The photo options: "take photo" (its listener is the camera start) and cancel. */
    private Dialog buildPhotoOptionsDialog() {
        Dialog dialog = new Dialog(requireActivity());
        // The title bar is removed so the custom layout fills the dialog window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_custom_alert_dialog);
        ((TextView) dialog.findViewById(R.id.txt_dia)).setText(getTranslation("login_profile_photo_options"));
        ((Button) dialog.findViewById(R.id.btn_yes)).setText(getTranslation("login_take_photo"));
        // FragmentActionClickListener's default branch (any kind outside 0..14) takes the photo.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new app.ui.callbacks.FragmentActionClickListener(this, 15));
        Button cancel = dialog.findViewById(R.id.btn_no);
        cancel.setText(getTranslation("web_canceleditcancelbutton"));
        // Cancel and the close icon only dismiss; the same dialog is shown again on the next
        // grant.
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /** The camera has written the photo to photoCaptureHelper.photoUri: it becomes the profile photo. */
    public void onPhotoTaken(ActivityResult result) {
        // A cancelled camera, or a helper with no target URI, leaves the stored photo unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || photoCaptureHelper.photoUri == null) {
            return;
        }
        // The URI is saved even when the view is gone, so the next onViewCreated shows it.
        AccountManager.getInstance(requireContext()).preferences
                .setString(KEY_PROFILE_PHOTO, photoCaptureHelper.photoUri.toString());
        if (binding != null) {
            // Clearing first forces a reload: ImageView skips setImageURI when the URI equals the
            // one it already shows, which is the case when a new photo comes back under the same
            // URI.
            binding.profileImage.setImageURI(null);
            binding.profileImage.setImageURI(photoCaptureHelper.photoUri);
        }
    }

    /** Result of the permission request of the photo button (code 101): all granted shows the options. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // A single denial ends the request: grants {GRANTED, DENIED} return here and no dialog
        // shows.
        for (int grant : grantResults) {
            if (grant != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty grantResults, as when the request is interrupted, gets through the loop above,
        // so the length check keeps the dialog hidden in that case.
        if (permissionDialog != null && grantResults.length > 0) {
            permissionDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super so the dialog's window does not stay attached while the view
        // hierarchy goes away.
        if (photoOptionsDialog != null && photoOptionsDialog.isShowing()) {
            photoOptionsDialog.dismiss();
        }
        super.onDestroyView();
    }
}
