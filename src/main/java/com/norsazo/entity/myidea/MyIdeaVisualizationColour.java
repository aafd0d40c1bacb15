/*
 * Room row holding one colour uid for an idea, so an idea with several colours has one row per
 * colour.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One colour used in a saved visualisation of an idea.
 */
@Entity(tableName = "my_idea_visualization_colours")
public class MyIdeaVisualizationColour {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int ideaId;
    public String colorUid;
}
