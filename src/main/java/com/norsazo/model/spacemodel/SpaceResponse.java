/*
 * Reply of the SpacesApi space calls. The "spaces" array is decoded into spacesList, which is null
 * when the key is missing.
 */
package com.norsazo.model.spacemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the spaces service: the spaces.
 */
public class SpaceResponse {
    @SerializedName("spaces")
    private List<Spaces> spacesList;

    public List<Spaces> getSpacesList() {
        return spacesList;
    }
}
