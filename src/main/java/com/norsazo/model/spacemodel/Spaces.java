/*
 * Model of one space used in both directions through SpacesApi. The client sets name, description,
 * type and assets and sends them in CreateSpaceModel. It reads back the server's id and
 * timestamps. created_at, updated_at and assets reach their fields through @SerializedName.
 */
package com.norsazo.model.spacemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One remote space: the server side of an idea.
 */
public class Spaces {
    /**
     * Has no annotation, so the field name space_id is itself the JSON key, and its getter keeps
     * the underscore.
     */
    private String space_id;
    private String name;
    private String description;
    private String type;
    @SerializedName("created_at")
    private String createdSpaceDate;
    @SerializedName("updated_at")
    private String modifiedSpaceDate;
    /**
     * Sent under "assets" with the same Assets type as AddAssetsModel. It has a setter and no
     * getter.
     */
    @SerializedName("assets")
    private List<Assets> assetsList;

    public String getSpace_id() {
        return space_id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getCreatedSpaceDate() {
        return createdSpaceDate;
    }

    public String getModifiedSpaceDate() {
        return modifiedSpaceDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAssetsList(List<Assets> assetsList) {
        this.assetsList = assetsList;
    }
}
