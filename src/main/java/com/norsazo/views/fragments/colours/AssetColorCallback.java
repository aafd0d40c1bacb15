/*
 * Handles the result of an asset lookup for a colour being saved to an idea. On success it takes
 * the first returned asset and makes sure the fragment has an idea to save into. It then copies
 * the asset's fields into a MyIdeaColors record and passes it to the fragment's addColourToIdea,
 * which logs analytics and does the actual save. The space, collection, idea id and uid are fixed
 * at construction, so one instance serves one save. On failure only HTTP errors are logged.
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

public final class AssetColorCallback implements ApiHelper.AssetCallback {

    public final ColourOfTheYearFragment fragment;
    public final String spaceId;
    public final String collectionId;
    public final int ideaId;
    public final String uid;

    public AssetColorCallback(final ColourOfTheYearFragment fragment,
                              final String spaceId,
                              final String collectionId,
                              final int ideaId,
                              final String uid) {
        this.fragment = fragment;
        this.spaceId = spaceId;
        this.collectionId = collectionId;
        this.ideaId = ideaId;
        this.uid = uid;
    }

    @Override
    public final void onSuccess(AssetResponse assetResponse) {
        AnalyticsEvents.logApiSuccess("new_idea_asset_color_api_success");
        // Nothing is saved unless the response has at least one asset and both spaceId and
        // collectionId are non-empty; in every other case the call ends after the success log.
        if (assetResponse != null && !StringUtils.isEmpty(spaceId) && assetResponse.getAssetsList() != null
                && !assetResponse.getAssetsList().isEmpty() &&
                !StringUtils.isEmpty(collectionId)) {
            List<Assets> assetsList = assetResponse.getAssetsList();
            // colourViewModel is set in the fragment's onActivityCreated, so a callback arriving
            // before that saves nothing.
            if (fragment.colourViewModel != null && assetsList != null && !assetsList.isEmpty()) {
                // Only the first asset is used; any further assets in the list are ignored.
                String ref = assetsList.get(0).getRef();
                // Create the idea locally when none is selected yet
                if (fragment.idea == null) {
                    // addColourToIdea returns at once on a null idea, so without this local record
                    // the save below would do nothing.
                    MyIdeaName localIdea = new MyIdeaName();
                    localIdea.setIdeaId(ideaId);
                    localIdea.setIdeaName(fragment.ideaName);
                    localIdea.setSpaceId(spaceId);
                    fragment.idea = localIdea;
                }
                AnalyticsEvents.logIdeaAssetAdded(assetsList.get(0).getAssetId(), ref, false);
                MyIdeaColors colors = new MyIdeaColors();
                // Linked to the idea this callback saves for, like the idea record above.
                colors.setMyIdeaNameId(ideaId);
                colors.setSpaceId(spaceId);
                colors.setCollectionId(collectionId);
                colors.setName(assetsList.get(0).getName());
                colors.setRef_uid(assetsList.get(0).getRef());
                colors.setType(assetsList.get(0).getType());
                colors.setAssetId(assetsList.get(0).getAssetId());
                colors.setCreatedAssetDate(assetsList.get(0).getCreatedAssetDate());
                colors.setModifiedAssetDate(assetsList.get(0).getModifiedAssetDate());
                // The save time comes from the client clock, not from the asset.
                colors.setTimeStamp(MarketTexts.currentTimeMillis());
                fragment.addColourToIdea(fragment.idea, uid, collectionId, colors);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Errors that are not HttpException pass without any log.
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;
            AnalyticsEvents.logApiError(ex.code(), "new_project_asset_color_api_error", ex.getMessage());
        }
    }
}
