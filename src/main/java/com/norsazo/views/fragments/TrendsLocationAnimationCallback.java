/*
 * One class serves three unrelated callbacks, chosen by the interface the caller uses; no method
 * checks kind, so target must be of the type that method casts to.
 */
package com.norsazo.views.fragments;

import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.viewmodels.fragmentviewmodel.TrendsViewModel;

import android.content.IntentSender;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.norsazo.utils.AnimationEndListener;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * A lambda whose kind picks the job.
 * Kind 4 (target a TrendsViewModel, e.g. InspirationViewModel): the trend collections become
 * inspirations, each with its first sub-collection and the colours of its colour collection. It
 * reads the repositories blocking, so it runs on the io scheduler of the chain.
 * Kind 8 (target the StoreFinderFragment): the location settings check failed. When the user can
 * switch location on, the system dialog opens (answer in the fragment's onActivityResult, code
 * 999); otherwise location counts as off (ReactiveBus.locationStateEvents: stores without GPS).
 * Kind 5 (target the OpeningAnimationFragment): the top-to-bottom animation has ended; the zoom
 * starts on the animated view.
 */
public final class TrendsLocationAnimationCallback implements Function<Object, Object>, OnFailureListener, AnimationEndListener.Callback {
    public final Object target;
    public final int kind;

    public TrendsLocationAnimationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // value must be a List of TrendsCollection; for three collections the result is three
        // inspirations in the same order.
        TrendsViewModel viewModel = (TrendsViewModel) target;
        List<InspirationModelWithColourList> inspirations = new ArrayList<>();
        for (Object item : (List<?>) value) {
            TrendsCollection collection = (TrendsCollection) item;
            InspirationModelWithColourList inspiration = new InspirationModelWithColourList(collection);
            // blockingFirst waits for the first list and falls back to an empty one if the stream
            // ends without emitting, so a collection without sub-collections still yields an
            // inspiration.
            List<TrendsSubCollection> subCollections = viewModel.repository
                    .getSubCollections(collection.getTrendCollectionId()).blockingFirst(new ArrayList<>());
            if (!subCollections.isEmpty()) {
                // Only the first sub-collection is kept; later ones are dropped.
                inspiration.trendsSubCollection = subCollections.get(0);
            }
            // Without a colour collection id no colours are read, and listOfColours keeps what the
            // constructor set.
            if (collection.getColorCollectionId() != null) {
                inspiration.listOfColours = viewModel.colourRepository
                        .getColorsOfCollection(collection.getColorCollectionId()).blockingFirst(new ArrayList<>());
            }
            inspirations.add(inspiration);
        }
        return inspirations;
    }

    @Override
    public void onFailure(Exception exception) {
        Fragment fragment = (Fragment) target;
        // A resolvable failure carries an intent that opens the system dialog for switching
        // location on.
        if (exception instanceof ResolvableApiException) {
            try {
                IntentSender sender = ((ResolvableApiException) exception).getResolution().getIntentSender();
                // The intent is started through the fragment, so the answer arrives in its
                // onActivityResult with request code 999.
                fragment.startIntentSenderForResult(sender, 999, null, 0, 0, 0, null);
                return;
            } catch (IntentSender.SendIntentException e) {
                // falls through: location stays off
            }
        }
        // Reached for any other failure, or when the dialog could not be started: false is
        // published as the location state.
        ReactiveBus.getInstance().locationStateEvents.onNext(false);
    }

    @Override
    public void onAnimationEnded() {
        OpeningAnimationFragment fragment = (OpeningAnimationFragment) target;
        // zoomAnimation is read from the fragment when the end is reported, so it must be set by
        // then.
        fragment.binding.animatedView.startAnimation(fragment.zoomAnimation);
    }
}
