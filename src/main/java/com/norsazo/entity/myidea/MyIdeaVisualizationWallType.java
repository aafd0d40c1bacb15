/*
 * Room row for a wall type saved with an idea, holding a generated id, the idea's ideaId and a
 * name. It is also Parcelable and has no getters, so callers read its public fields directly.
 */
package com.norsazo.entity.myidea;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The wall type chosen for a saved visualisation of an idea.
 */
@Entity(tableName = "my_idea_visualization_wall_types")
public class MyIdeaVisualizationWallType implements Parcelable {
    public static final Parcelable.Creator<MyIdeaVisualizationWallType> CREATOR = new Parcelable.Creator<MyIdeaVisualizationWallType>() {
        @Override
        public MyIdeaVisualizationWallType createFromParcel(Parcel parcel) {
            return new MyIdeaVisualizationWallType(parcel);
        }

        @Override
        public MyIdeaVisualizationWallType[] newArray(int size) {
            return new MyIdeaVisualizationWallType[size];
        }
    };

    /**
     * When left at 0, id is replaced by a generated key as Room inserts the row.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    // idea this visualization belongs to
    public int ideaId;
    public String name;

    public MyIdeaVisualizationWallType() {
    }

    /**
     * The two ints come first, in the same order as in writeToParcel; swapping them would exchange
     * id and ideaId without any error.
     */
    private MyIdeaVisualizationWallType(Parcel parcel) {
        id = parcel.readInt();
        ideaId = parcel.readInt();
        name = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeInt(ideaId);
        parcel.writeString(name);
    }
}
