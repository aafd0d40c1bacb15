/*
 * Body for SpacesApi.createSpace and updateSpace. Gson writes the list under the key "spaces".
 */
package com.norsazo.model.spacemodel;

import java.util.List;

/**
 * Body of the request that creates spaces.
 */
public class CreateSpaceModel {
    private List<Spaces> spaces;

    public void setSpaces(List<Spaces> spaces) {
        this.spaces = spaces;
    }
}
