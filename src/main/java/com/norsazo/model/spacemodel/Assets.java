/*
 * Model of one space asset that travels both ways. On reading, Gson fills the server's asset id
 * and timestamps. Before sending, the client sets type, name, ref and associations, and the asset
 * goes out in AddAssetsModel or inside Spaces. Getters exist only for the readable fields and
 * setters only for the writable ones. So the client cannot set assetId, and associations have no
 * getter.
 */
package com.norsazo.model.spacemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One asset of a remote space (an idea): a colour, product or picture reference.
 */
public class Assets {
    @SerializedName("asset_id")
    private String assetId;
    private String type;
    private String name;
    private String ref;
    /**
     * created_at and updated_at are kept as raw strings; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String createdAssetDate;
    @SerializedName("updated_at")
    private String modifiedAssetDate;
    private List<Association> associations;

    public String getAssetId() {
        return assetId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getRef() {
        return ref;
    }

    public String getCreatedAssetDate() {
        return createdAssetDate;
    }

    public String getModifiedAssetDate() {
        return modifiedAssetDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setAssociations(List<Association> associations) {
        this.associations = associations;
    }
}
