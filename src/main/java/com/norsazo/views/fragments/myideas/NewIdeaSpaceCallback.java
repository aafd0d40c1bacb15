/*
 * Handles the reply from the space-saving API for a new idea. On success it logs the call and
 * stores, for each returned space whose name matches the idea name ignoring case, a MyIdeaName row
 * built from that space. Each insert goes through the fragment's view model, and its result goes
 * to a LoadResultConsumer with the fragment and 6. The subscriptions join the fragment's
 * disposables, so the fragment's viewModel must already be set. On failure only HTTP errors are
 * logged.
 */
package com.norsazo.views.fragments.myideas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.model.spacemodel.Spaces;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.LoadResultConsumer;

import retrofit2.HttpException;

/**
 * callback for idea space api (save new)
 */
public final class NewIdeaSpaceCallback implements ApiHelper.ApiCallback<SpaceResponse> {

    public final NewIdeaFragment fragment;
    /**
     * Compared against each returned space's name and stored as the idea name, so the local row
     * keeps this spelling. For example, "kitchen" matches a space named "Kitchen" and is saved as
     * "kitchen".
     */
    public final String ideaName;

    public NewIdeaSpaceCallback(final NewIdeaFragment fragment, final String ideaName, final String ideaDescription) {
        this.fragment = fragment;
        this.ideaName = ideaName;
    }

    @Override
    public void onSuccess(@Nullable final SpaceResponse spaceResponse) {
        AnalyticsEvents.logApiSuccess("new_idea_name_space_api_success");
        if (spaceResponse != null) {
            // store every returned space matching the new idea's name locally
            for (Spaces spaces : spaceResponse.getSpacesList()) {
                if (spaces.getName().equalsIgnoreCase(ideaName)) {
                    MyIdeaName myIdeaName = new MyIdeaName();
                    myIdeaName.setIdeaName(ideaName);
                    myIdeaName.setIdeaDesc(spaces.getDescription());
                    myIdeaName.setCreatedSpaceDate(spaces.getCreatedSpaceDate());
                    myIdeaName.setModifiedSpaceDate(spaces.getModifiedSpaceDate());
                    // The stored timestamp is the local time of saving, taken from MarketTexts,
                    // not a value from the server.
                    myIdeaName.setTimeStamp(MarketTexts.currentTimeMillis());
                    myIdeaName.setType(spaces.getType());
                    myIdeaName.setSpaceId(spaces.getSpace_id());
                    fragment.disposables.add(fragment.viewModel.insertIdeaName(myIdeaName)
                            .doOnNext(new LoadResultConsumer(fragment, 6))
                            .subscribe());
                }
            }
            // The logged space id comes from the first space in the list, whether or not that
            // space matched the idea name.
            AnalyticsEvents.logIdeaApiSuccess("new_idea_name_space_api",
                    spaceResponse.getSpacesList().get(0).getSpace_id(), ideaName);
        }
    }

    @Override
    public void onError(@NonNull final Throwable throwable) {
        // Errors that are not HTTP errors, such as network failures, pass through without any
        // logging.
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            AnalyticsEvents.logApiError(exception.code(), "new_idea_name_space_api_failure",
                    exception.getMessage());
        }
    }
}
