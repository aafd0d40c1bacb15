/*
 * A consumer with no target: the kind alone picks a handler for the emitted value. Kind 0 passes a
 * permission answer to the camera screen. The other kinds print, forward or drop an error. Because
 * each branch casts the argument, a value of the wrong type throws ClassCastException.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.views.fragments.producttocolours.AllColorsForProducts;

import io.reactivex.functions.Consumer;

/**
 * Has no target; the kind alone selects what is done with the emitted value.
 */
public final class StreamErrorConsumer implements Consumer {
    public final int kind;

    public StreamErrorConsumer(int kind) {
        this.kind = kind;
    }

    /**
     * Apart from kind 0, which takes a permission Boolean, every branch expects a Throwable and
     * handles it without rethrowing.
     */
    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 0:
                // A null argument would fail when unboxed for the camera screen's handler, so only
                // a real Boolean may reach this branch.
                CameraFragment.onPermissionResult((Boolean) argument);
                return;
            case 1:
                ((Throwable) argument).printStackTrace();
                return;
            case 2:
                // Kinds 2 and 3 hand the error to MarketDataProcessor's download and processing
                // handlers respectively.
                MarketDataProcessor.onDownloadError((Throwable) argument);
                return;
            case 3:
                MarketDataProcessor.onProcessError((Throwable) argument);
                return;
            case 4:
                ((Throwable) argument).printStackTrace();
                return;
            case 5:
                ((Throwable) argument).printStackTrace();
                return;
            case 6:
                Throwable throwable = (Throwable) argument;
                // The message is read and discarded, so the error is swallowed without logging.
                throwable.getMessage();
                return;
            default:
                // Kind 7 and any other unlisted value, negatives included, go to the all-colours
                // screen's error handler.
                AllColorsForProducts.onColoursError((Throwable) argument);
                return;
        }
    }

}
