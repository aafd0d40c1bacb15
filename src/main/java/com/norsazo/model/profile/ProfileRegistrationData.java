package com.norsazo.model.profile;

/**
 * The profile data the user edits and sends in a profile update.
 */
public class ProfileRegistrationData {
}
