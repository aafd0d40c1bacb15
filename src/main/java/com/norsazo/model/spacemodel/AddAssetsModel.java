/*
 * Body for SpacesApi.addAssets. Gson writes the list under "assets", the same key AssetResponse
 * reads.
 */
package com.norsazo.model.spacemodel;

import java.util.List;

/**
 * Body of the request that adds assets to a space.
 */
public class AddAssetsModel {
    private List<Assets> assets;

    public List<Assets> getAssets() {
        return assets;
    }

    public void setAssets(List<Assets> assets) {
        this.assets = assets;
    }
}
