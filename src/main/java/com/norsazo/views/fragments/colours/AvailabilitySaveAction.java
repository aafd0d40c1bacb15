/*
 * Run as an Action, it starts a request that adds the colour as an asset to the given space and
 * then hands the response to AssetColorCallback. That callback receives the space, collection,
 * idea id and uid so it can carry the save on.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.utils.ApiHelper;

import io.reactivex.functions.Action;

/**
 * Runs when the availability check finds the colour not yet in the idea (colour of the year):
 * the colour is added to the idea's space as an asset, and AssetColorCallback saves it locally.
 */
public final class AvailabilitySaveAction implements Action {

    public final ColourOfTheYearFragment fragment;
    public final int ideaId;
    public final String spaceId;
    public final String uid;
    public final String label;
    public final String collectionId;

    public AvailabilitySaveAction(ColourOfTheYearFragment fragment, int ideaId, String spaceId, String uid,
                                  String label, String collectionId) {
        this.fragment = fragment;
        this.ideaId = ideaId;
        this.spaceId = spaceId;
        this.uid = uid;
        this.label = label;
        this.collectionId = collectionId;
    }

    @Override
    public void run() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the action runs.
        ApiHelper apiHelper = ApiHelper.getInstance(fragment.requireContext());
        // Adding the disposable to the fragment's composite lets the fragment dispose this request
        // along with its other subscriptions.
        fragment.disposables.add(apiHelper.addColourAsset(spaceId, uid, label,
                new AssetColorCallback(fragment, spaceId, collectionId, ideaId, uid)));
    }
}
