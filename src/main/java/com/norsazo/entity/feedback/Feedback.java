/*
 * Room row pairing a screen name with a form id; the generated id is the only key, so the same
 * screen name can appear in several rows.
 */
package com.norsazo.entity.feedback;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Which feedback form is shown on which screen.
 */
@Entity(tableName = "feedback")
public class Feedback {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String screenName;
    public String passiveFormId;

    public String getScreenName() {
        return screenName;
    }

    public String getPassiveFormId() {
        return passiveFormId;
    }
}
