/*
 * Loads wall type data from JSON files and stores it through WallTypeRepository, optionally
 * clearing the stored data first. A single instance is shared through getInstance. processDataTask
 * wraps the work in an Observable built from a ProcessDataCallable, so nothing is read until it is
 * subscribed. The static invokeProcessData gives outside code a way into the private
 * processWallTypes. processUpdateDataTask checks the list of available file names and then either
 * reloads the language-specific file, reports success without work, or runs with no file names.
 */
package com.norsazo.datamigrators;

import android.content.Context;

import com.norsazo.entity.walltype.WallType;
import com.norsazo.entity.walltype.WallTypeMaster;
import com.norsazo.persistance.repository.WallTypeRepository;

import io.reactivex.internal.operators.observable.ObservableFromCallable;

import java.util.List;

public class WallTypeDataMigrator extends DataMigrator {

    private static final String TAG = WallTypeDataMigrator.class.getName();
    private WallTypeRepository wallTypeRepository;

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static WallTypeDataMigrator wallTypeDataMigrator = null;

    private WallTypeDataMigrator(Context context) {
        super(context);
        fileNamePrefix = "wallTypes";
        wallTypeRepository = WallTypeRepository.getInstance(context);
    }

    /**
     * @param context it accept given context.
     * @return instance of WallTypeDataMigrator class.
     */
    public static WallTypeDataMigrator getInstance(Context context) {
        // The first caller's context builds the instance; later calls return it and ignore their
        // argument.
        if (wallTypeDataMigrator == null) {
            wallTypeDataMigrator = new WallTypeDataMigrator(context);
        }
        return wallTypeDataMigrator;
    }

    @SuppressWarnings("ConstantConditions")
    private Boolean processWallTypes(String[] fileNames, boolean clearData) {
        try {
            // Parsing happens before any clearing, so a file that fails to parse or yields no list
            // leaves the stored wall types untouched.
            List<WallType> wallTypes = convertJsonData(WallTypeMaster.class, getJsonString(fileNamePrefix, fileNames)).getWallTypes();
            if (wallTypes != null) {
                if (clearData)
                    clearWallTypeData();
                wallTypeRepository.insertWallType(wallTypes);
            }
        } catch (Exception e) {
            e.getMessage();
            // Any failure in reading, parsing, clearing or inserting is reported as false instead
            // of being thrown.
            return false;
        }
        // Returns true when the file yields no list, and false only when an exception is caught.
        return true;
    }

    public void clearWallTypeData() {
        wallTypeRepository.clearData();
    }

    @Override
    public io.reactivex.Observable<Boolean> processDataTask(boolean clearData, String... fileNames) {
        return new ObservableFromCallable<>(new ProcessDataCallable(this, fileNames, clearData, 2));
    }

    public io.reactivex.Observable<Boolean> processUpdateDataTask(List<String> availableFiles, boolean clear) {

        // For language "fr" this builds "wallTypes.ededlx-fr.json".
        String fileName = new StringBuilder()
                .append(fileNamePrefix).append(".").append("ededlx").append("-")
                .append(getLanguage()).append(".json").toString();

        if (availableFiles.contains(fileName)) {
            // A present language file replaces the stored data, so clearing is forced whatever
            // clear says.
            return processDataTask(true, fileName);
        } else {
            if (clear) {
                // With clear set and no language file, this emits true without touching the stored
                // data.
                return io.reactivex.Observable.just(Boolean.TRUE);
            }
            return processDataTask(false);
        }
    }

    /**
     * Static bridge to the private processWallTypes for callers outside the class.
     */
    public static Boolean invokeProcessData(WallTypeDataMigrator wallTypeDataMigrator, String[] fileNames, boolean clearData) {
        return wallTypeDataMigrator.processWallTypes(fileNames, clearData);
    }
}
