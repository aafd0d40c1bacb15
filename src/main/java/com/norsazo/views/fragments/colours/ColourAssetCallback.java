/*
 * Turns the reply to a colour asset request into a saved colour on an idea. On success it logs an
 * analytics event, builds an idea record and a colour record from the first returned asset, stores
 * the idea on the fragment and asks the fragment to post the colour to it. On failure, only HTTP
 * errors are logged. The colour uid, idea name and view model are read from the fragment when the
 * reply arrives, not when the callback is built.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;

import java.util.List;

import retrofit2.HttpException;

public final class ColourAssetCallback implements ApiHelper.AssetCallback {
    public final ColourDetailPageFragment fragment;
    public final String spaceId;
    public final String collectionId;
    public final int ideaId;

    /**
     * The ids given here are stored unchanged and are not checked until a reply arrives.
     */
    public ColourAssetCallback(ColourDetailPageFragment fragment, String spaceId, String collectionId, int ideaId) {
        this.fragment = fragment;
        this.spaceId = spaceId;
        this.collectionId = collectionId;
        this.ideaId = ideaId;
    }

    @Override
    public final void onAssetResponse(AssetResponse response) {
        AnalyticsEvents.logApiSuccess("new_idea_asset_color_api_success");
        // If the reply, its asset list, the space id or the collection id is null or empty,
        // nothing beyond the success event happens.
        if (response != null && !StringUtils.isEmpty(spaceId) && response.getAssetsList() != null
                && !response.getAssetsList().isEmpty()
                && !StringUtils.isEmpty(collectionId)) {
            String colourUid = fragment.colourUid;
            List<Assets> assetsList = response.getAssetsList();
            // Without the fragment's view model, the reply is dropped and nothing is posted.
            if (fragment.colourViewModel != null && assetsList != null && !assetsList.isEmpty()) {
                String ref = assetsList.get(0).getRef();
                MyIdeaName idea = new MyIdeaName();
                idea.setIdeaId(ideaId);
                idea.setIdeaName(fragment.ideaName);
                idea.setSpaceId(spaceId);
                // The fragment keeps this idea, and the same object is passed on to
                // postColorToIdea.
                fragment.selectedIdea = idea;
                AnalyticsEvents.logIdeaAssetAdded(assetsList.get(0).getAssetId(), ref, false);
                // Only the first asset is copied here; any further assets in the list are ignored.
                MyIdeaColors colors = new MyIdeaColors();
                colors.setMyIdeaNameId(ideaId);
                colors.setSpaceId(spaceId);
                colors.setCollectionId(collectionId);
                colors.setName(assetsList.get(0).getName());
                colors.setRef_uid(assetsList.get(0).getRef());
                colors.setType(assetsList.get(0).getType());
                colors.setAssetId(assetsList.get(0).getAssetId());
                colors.setCreatedAssetDate(assetsList.get(0).getCreatedAssetDate());
                colors.setModifiedAssetDate(assetsList.get(0).getModifiedAssetDate());
                // The timestamp is the time the reply was handled, not a value from the asset.
                colors.setTimeStamp(MarketTexts.currentTimeMillis());
                fragment.postColorToIdea(fragment.selectedIdea, colourUid, collectionId, colors);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Other throwables are dropped without logging.
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            AnalyticsEvents.logApiError(exception.code(), "new_idea_asset_color_api_error",
                    exception.getMessage());
        }
    }
}
