/*
 * Holds one idea both as a Room row and as a Parcelable. Getters and setters let screens fill or
 * edit an object before it is saved. The space fields hold the remote side as text.
 */
package com.norsazo.entity.myidea;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One idea (project) of the user, locally and as a remote space.
 */
@Entity(tableName = "my_idea_names")
public class MyIdeaName implements Parcelable {
    public static final Parcelable.Creator<MyIdeaName> CREATOR = new Parcelable.Creator<MyIdeaName>() {
        @Override
        public MyIdeaName createFromParcel(Parcel parcel) {
            return new MyIdeaName(parcel);
        }

        @Override
        public MyIdeaName[] newArray(int size) {
            return new MyIdeaName[size];
        }
    };

    /**
     * A new idea keeps ideaId 0 until Room inserts it and assigns a key; setIdeaId lets a caller
     * copy that key back onto the object.
     */
    @PrimaryKey(autoGenerate = true)
    public int ideaId;
    public String ideaName;
    public String ideaDesc;
    public String spaceId;
    public String type;
    public String createdSpaceDate;
    public String modifiedSpaceDate;
    /**
     * The two space dates are free text, while timeStamp is a long; neither is checked or parsed
     * here.
     */
    public long timeStamp;

    public MyIdeaName() {
    }

    /**
     * Reads an int, six strings, then a long, in the order writeToParcel writes them; type and
     * modifiedSpaceDate have no getter but still travel through the parcel.
     */
    private MyIdeaName(Parcel parcel) {
        ideaId = parcel.readInt();
        ideaName = parcel.readString();
        ideaDesc = parcel.readString();
        spaceId = parcel.readString();
        type = parcel.readString();
        createdSpaceDate = parcel.readString();
        modifiedSpaceDate = parcel.readString();
        timeStamp = parcel.readLong();
    }

    public int getIdeaId() {
        return ideaId;
    }

    public String getIdeaName() {
        return ideaName;
    }

    public String getIdeaDesc() {
        return ideaDesc;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getCreatedSpaceDate() {
        return createdSpaceDate;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setIdeaId(int ideaId) {
        this.ideaId = ideaId;
    }

    public void setIdeaName(String ideaName) {
        this.ideaName = ideaName;
    }

    public void setIdeaDesc(String ideaDesc) {
        this.ideaDesc = ideaDesc;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreatedSpaceDate(String createdSpaceDate) {
        this.createdSpaceDate = createdSpaceDate;
    }

    public void setModifiedSpaceDate(String modifiedSpaceDate) {
        this.modifiedSpaceDate = modifiedSpaceDate;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // If this order changes without the same change in the constructor, values move between
        // fields of the same type, for example ideaName and ideaDesc, without any error.
        parcel.writeInt(ideaId);
        parcel.writeString(ideaName);
        parcel.writeString(ideaDesc);
        parcel.writeString(spaceId);
        parcel.writeString(type);
        parcel.writeString(createdSpaceDate);
        parcel.writeString(modifiedSpaceDate);
        parcel.writeLong(timeStamp);
    }
}
