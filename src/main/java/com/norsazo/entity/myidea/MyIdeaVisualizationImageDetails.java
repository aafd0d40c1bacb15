/*
 * Room row with a generated id that holds an ideaId and a name, and can also be passed between
 * components as a Parcelable.
 */
package com.norsazo.entity.myidea;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved visualisation image of an idea.
 */
@Entity(tableName = "my_idea_visualization_images")
public class MyIdeaVisualizationImageDetails implements Parcelable {
    public static final Parcelable.Creator<MyIdeaVisualizationImageDetails> CREATOR = new Parcelable.Creator<MyIdeaVisualizationImageDetails>() {
        @Override
        public MyIdeaVisualizationImageDetails createFromParcel(Parcel parcel) {
            return new MyIdeaVisualizationImageDetails(parcel);
        }

        @Override
        public MyIdeaVisualizationImageDetails[] newArray(int size) {
            return new MyIdeaVisualizationImageDetails[size];
        }
    };

    /**
     * An object made with the no-argument constructor has id 0, which Room treats as unset and
     * replaces with a generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    // idea this visualization belongs to
    public int ideaId;
    public String name;

    public MyIdeaVisualizationImageDetails() {
    }

    /**
     * Reads id, ideaId, then name, exactly as writeToParcel writes them; swapping the two int
     * reads would quietly exchange id and ideaId.
     */
    private MyIdeaVisualizationImageDetails(Parcel parcel) {
        id = parcel.readInt();
        ideaId = parcel.readInt();
        name = parcel.readString();
    }

    public int getId() {
        return id;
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
