/*
 * Wraps one of two repository operations on the given view model so they can run as a Callable.
 * Kind 0 casts the payload to a wall type and saves it, returning TRUE on success or FALSE if the
 * save throws. Any other kind casts the payload to image details and deletes that image by its id,
 * returning TRUE.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.os.Parcelable;

import com.norsazo.entity.myidea.MyIdeaVisualizationImageDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType;

import java.util.concurrent.Callable;

public final class MyIdeaVisualizationTask implements Callable {

    // 0 saves a wall type, any other kind deletes a visualization image
    public final int kind;
    public final Parcelable payload;
    public final IdeaViewModel viewModel;

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                MyIdeaVisualizationWallType wallType = (MyIdeaVisualizationWallType) payload;
                Boolean saved;
                try {
                    viewModel.repository.saveVisualizationWallType(wallType);
                    saved = Boolean.TRUE;
                } catch (Exception e) {
                    e.getMessage();
                    saved = Boolean.FALSE;
                }
                return saved;
            }
            default: {
                // A payload of the wrong type for its kind fails here with ClassCastException.
                MyIdeaVisualizationImageDetails imageDetails = (MyIdeaVisualizationImageDetails) payload;
                // A failed delete is not caught here, unlike the save above, so its exception
                // reaches whoever calls call().
                viewModel.repository.deleteIdeaVisualizationImageById(imageDetails.getId());
                return Boolean.TRUE;
            }
        }
    }

    public MyIdeaVisualizationTask(IdeaViewModel ideaViewModel, Parcelable payload, int kind) {
        this.kind = kind;
        this.viewModel = ideaViewModel;
        this.payload = payload;
    }
}
