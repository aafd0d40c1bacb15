/*
 * The common type of list entries; each gives a date and an IdeaType and can be parcelled.
 */
package com.norsazo.model;

import android.os.Parcelable;

import com.norsazo.IdeaType;

/**
 * An entry of the My Ideas list: an idea, or the tile that adds a new one.
 */
public interface IdeaItem extends Parcelable {
    long getIdeaDate();

    IdeaType getType();
}
