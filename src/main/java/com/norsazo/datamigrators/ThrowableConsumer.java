package com.norsazo.datamigrators;

import com.norsazo.views.fragments.stores.utils.ReactiveBus;

import io.reactivex.functions.Consumer;

/**
 * One error Consumer class; caseId picks where the Throwable is reported.
 */
public final class ThrowableConsumer implements Consumer {
    public final int caseId;

    public ThrowableConsumer(int i) {
        this.caseId = i;
    }

    // Passes the error to the handler selected by caseId.
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                MarketDataProcessor.handleLoadError((Throwable) obj);
                return;
            case 1:
                MarketDataProcessor.handleUpdateError((Throwable) obj);
                return;
            case 2:
                MarketDataProcessor.handleSyncError((Throwable) obj);
                return;
            case 3:
                MarketDataProcessor.handleMigrationError((Throwable) obj);
                return;
            case 4:
                MarketDataProcessor.handleClearError((Throwable) obj);
                return;
            case 5:
                // The error is sent with onNext rather than onError, so the subject stays open and
                // later errors still reach its subscribers.
                ReactiveBus.getInstance().errorSubject.onNext((Throwable) obj);
                return;
            // Any caseId above 5 only prints the stack trace.
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
