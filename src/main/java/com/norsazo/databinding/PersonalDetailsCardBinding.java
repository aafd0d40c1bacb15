/*
 * Binds the personal details card: its name views are found by id at construction, and a
 * ProfileRegistrationData is kept in step with the name input. The setter pushes the object's full
 * name into the input; the getter copies the input's current text back before returning.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;
import com.norsazo.model.profile.ProfileRegistrationData;

/** Binding of layout/personal_details_card. */
public class PersonalDetailsCardBinding extends BaseBinding {
  public final TextView nameLabel;
  public final EditText nameInput;
  public final TextView nameError;

  public PersonalDetailsCardBinding(View root, DataBindingComponent component) {
    super(root, component);
    nameLabel = root.findViewById(R.id.name_label);
    nameInput = root.findViewById(R.id.name_input);
    nameError = root.findViewById(R.id.name_error);
  }

  private ProfileRegistrationData registrationData;

  /** The layout's two-way bound variable: the input's name is written back on each read. */
  public ProfileRegistrationData getRegistrationData() {
    // With no prior set, a fresh object is created, so the getter never returns null.
    if (registrationData == null) {
      registrationData = new ProfileRegistrationData();
    }
    // Overwrites any full name set elsewhere: typing "abc" then calling the getter yields a full
    // name of "abc".
    registrationData.setFullName(nameInput.getText().toString());
    return registrationData;
  }

  public void setRegistrationData(ProfileRegistrationData data) {
    registrationData = data;
    // A null argument clears the input, and the next get then builds a new object.
    nameInput.setText(data != null ? data.getFullName() : null);
  }
}
