/*
 * Reply of the SpacesApi asset calls. Gson fills the "assets" array into assetsList, which stays
 * null when the key is absent.
 */
package com.norsazo.model.spacemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the assets service: the assets of a space.
 */
public class AssetResponse {
    @SerializedName("assets")
    private List<Assets> assetsList;

    public List<Assets> getAssetsList() {
        return assetsList;
    }
}
