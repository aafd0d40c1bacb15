/*
 * Room row that links a colour to an idea through myIdeaNameId, with text fields for the remote
 * space and asset ids and their dates. It has setters only: callers fill a fresh object field by
 * field before inserting it, and Room reads the public fields directly.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One colour saved in an idea, with the remote asset that holds it.
 */
@Entity(tableName = "my_idea_colors")
public class MyIdeaColors {
    /**
     * When left at 0, id is replaced by a generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int myIdeaNameId;
    public String spaceId;
    public String collectionId;
    public String name;
    public String ref_uid;
    public String type;
    public String assetId;
    public String createdAssetDate;
    public String modifiedAssetDate;
    /**
     * The asset dates are plain strings stored as given, while timeStamp is a separate long that
     * the caller supplies through setTimeStamp.
     */
    public long timeStamp;

    public void setMyIdeaNameId(int myIdeaNameId) {
        this.myIdeaNameId = myIdeaNameId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRef_uid(String ref_uid) {
        this.ref_uid = ref_uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setCreatedAssetDate(String createdAssetDate) {
        this.createdAssetDate = createdAssetDate;
    }

    public void setModifiedAssetDate(String modifiedAssetDate) {
        this.modifiedAssetDate = modifiedAssetDate;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
