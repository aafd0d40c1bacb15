/*
 * Binds the user profile screen. Its views are a profile image, a change-photo text, a title, an
 * included personal details card, and edit, save and cancel controls for the name. The rest are
 * the email text, change-password and delete-account texts, and a progress overlay made of a
 * FrameLayout and a ProgressBar. Only the card is bound through DataBindingUtil; all other views
 * are found directly under root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_user_profile. */
public class FragmentUserProfileBinding extends BaseBinding {
  public final ImageView profileImage;
  public final TextView changePhotoButton;
  public final TextView titleText;
  public final PersonalDetailsCardBinding nameLayout;
  public final TextView editNameButton;
  public final Button saveNameButton;
  public final TextView cancelEditButton;
  public final TextView emailText;
  public final TextView changePasswordButton;
  public final TextView deleteAccountButton;
  public final FrameLayout progressView;
  public final ProgressBar progressBar;

  public FragmentUserProfileBinding(View root, DataBindingComponent component) {
    super(root, component);
    profileImage = root.findViewById(R.id.profile_image);
    changePhotoButton = root.findViewById(R.id.change_photo_button);
    titleText = root.findViewById(R.id.title_text);
    // nameLayout is a PersonalDetailsCardBinding, so views inside the card are reached through its
    // fields, not through this class.
    nameLayout = DataBindingUtil.bind(root.findViewById(R.id.name_layout), component);
    editNameButton = root.findViewById(R.id.edit_name_button);
    saveNameButton = root.findViewById(R.id.save_name_button);
    cancelEditButton = root.findViewById(R.id.cancel_edit_button);
    emailText = root.findViewById(R.id.email_text);
    changePasswordButton = root.findViewById(R.id.change_password_button);
    deleteAccountButton = root.findViewById(R.id.delete_account_button);
    progressView = root.findViewById(R.id.progress_view);
    progressBar = root.findViewById(R.id.progress_bar);
  }
}
