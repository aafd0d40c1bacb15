/*
 * Routes an error from an RxJava stream to one of seven handlers picked by caseId, with no target
 * object. Cases 0 to 4 hand the Throwable to MarketDataProcessor handlers, and case 5 republishes
 * it on the shared ReactiveBus. Any other case only prints the stack trace, so the error goes no
 * further.
 */
package com.norsazo.datamigrators;

import com.norsazo.views.fragments.stores.utils.ReactiveBus;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {
    public final int caseId;

    public ThrowableConsumer(int caseId) {
        this.caseId = caseId;
    }

    // Passes the error to the handler selected by caseId.
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        switch (this.caseId) {
            case 0:
                MarketDataProcessor.handleLoadError((Throwable) error);
                return;
            case 1:
                MarketDataProcessor.handleUpdateError((Throwable) error);
                return;
            case 2:
                MarketDataProcessor.handleSyncError((Throwable) error);
                return;
            case 3:
                MarketDataProcessor.handleMigrationError((Throwable) error);
                return;
            case 4:
                MarketDataProcessor.handleClearError((Throwable) error);
                return;
            case 5:
                // Pushes the error to the bus singleton's errorSubject so that its subscribers
                // receive it.
                ReactiveBus.getInstance().errorSubject.onNext((Throwable) error);
                return;
            // Taken by any caseId below 0 or above 5.
            default:
                ((Throwable) error).printStackTrace();
                return;
        }
    }
}
