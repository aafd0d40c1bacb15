/*
 * Bundles a migrator with its file names and clear flag so the work can run later on another
 * thread. call passes the stored values unchanged to the static invokeProcessData of the class
 * picked by kind, and returns its result.
 */
package com.norsazo.datamigrators;

import java.util.concurrent.Callable;

/**
 * Runs one migrator's work on subscription, chosen by kind: 2 wall types (WallTypeDataMigrator),
 * any other kind the market data of MarketDataMigrator.
 */
public final class ProcessDataCallable implements Callable<Boolean> {

    public final DataMigrator migrator;
    public final String[] fileNames;
    public final boolean clearData;
    public final int kind;

    public ProcessDataCallable(DataMigrator migrator, String[] fileNames, boolean clearData, int kind) {
        this.migrator = migrator;
        this.fileNames = fileNames;
        this.clearData = clearData;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        // Only kind 2 goes to WallTypeDataMigrator; every other value, including 0 or negative,
        // takes the market-data path. The migrator must be an instance of the chosen class, or the
        // cast throws ClassCastException.
        switch (kind) {
            case 2:
                return WallTypeDataMigrator.invokeProcessData((WallTypeDataMigrator) migrator, fileNames, clearData);
            default:
                return MarketDataMigrator.invokeProcessData((MarketDataMigrator) migrator, fileNames, clearData);
        }
    }
}
