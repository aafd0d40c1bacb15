/*
 * The first name, last name and email, mapped by Gson and with setters. It adds a full name that
 * joins the two names and a setter that splits one string back into them.
 */
package com.norsazo.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The profile data the user edits and sends in a profile update.
 */
public class ProfileRegistrationData {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** First and last name joined by one space (either may be empty). */
    public String getFullName() {
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        // Null counts as empty, and trim drops the spare space; a first name of "Ana" with a null
        // last name gives "Ana".
        return (first + " " + last).trim();
    }

    /** Splits a name at its first space: the first word is the first name, the rest the last name. */
    public void setFullName(String name) {
        String trimmed = name == null ? "" : name.trim();
        int space = trimmed.indexOf(' ');
        // For "Mary Ann  Lee" the first space is at index 4, giving "Mary" and "Ann  Lee", with
        // the inner spaces kept. A name without a space goes wholly into firstName with "" as
        // lastName, and null gives "" for both.
        firstName = space < 0 ? trimmed : trimmed.substring(0, space);
        lastName = space < 0 ? "" : trimmed.substring(space + 1).trim();
    }
}
