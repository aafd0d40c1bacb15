/*
 * Action that, when run, asks ApiHelper to add the colour, by id and name, as an asset of the
 * space, and hands the answer to a ColourAssetCallback built with the fragment, space, collection
 * and idea id. The request joins the fragment's disposables, so it is cancelled along with the
 * fragment's other work.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.utils.ApiHelper;

import io.reactivex.functions.Action;

/**
 * Runs when the idea-colour lookup completes empty for an idea that has a space: the colour is
 * added to the space as an asset, and ColourAssetCallback saves it locally from the answer.
 */
public final class RemoteColourSaver implements Action {

    public final ColourDetailPageFragment fragment;
    public final int ideaId;
    public final String spaceId;
    public final String colourId;
    public final String colourName;
    public final String collectionId;

    public RemoteColourSaver(ColourDetailPageFragment fragment, int ideaId, String spaceId, String colourId,
                             String colourName, String collectionId) {
        this.fragment = fragment;
        this.ideaId = ideaId;
        this.spaceId = spaceId;
        this.colourId = colourId;
        this.colourName = colourName;
        this.collectionId = collectionId;
    }

    @Override
    public void run() {
        // requireContext throws IllegalStateException if the fragment is detached by the time the
        // lookup completes.
        ApiHelper apiHelper = ApiHelper.getInstance(fragment.requireContext());
        fragment.disposables.add(apiHelper.addColourAsset(spaceId, colourId, colourName,
                new ColourAssetCallback(fragment, spaceId, collectionId, ideaId)));
    }
}
