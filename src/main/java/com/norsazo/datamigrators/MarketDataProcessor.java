package com.norsazo.datamigrators;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the market data shipped with the app (assets folder DataMigrator.ASSET_FOLDER) into the
 * database and the configuration preferences at first start, and again whenever DATA_VERSION
 * changes. Entry point: process(Context), started by the app itself (MainActivity).
 */
public class MarketDataProcessor {

    private static final String TAG = MarketDataProcessor.class.getSimpleName();

    // raise when the shipped files change, so the next start loads them again
    public static final int DATA_VERSION = 1;
    public static final String STATE_PREFERENCES = "norsazo_preferences";
    public static final String KEY_DATA_VERSION = "market_data_version";

    /**
     * Told when a market data load starts and how it ends.
     */
    public interface MarketDataLoadListener {
        void onMarketDataLoadStarted(Disposable disposable);

        void onMarketDataLoaded();

        void onMarketDataLoadFailed(Throwable throwable);
    }

    private static MarketDataProcessor instance;
    private static boolean loaded;

    private final Context context;
    private MarketDataLoadListener listener;

    private MarketDataProcessor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MarketDataProcessor getInstance(Context context) {
        if (instance == null) {
            instance = new MarketDataProcessor(context);
        }
        return instance;
    }

    /**
     * Loads the shipped market data unless this data version is already stored. Runs on the io
     * scheduler; completes when the data is in the database and the preferences.
     */
    public static Completable process(Context context) {
        return getInstance(context).load(false).subscribeOn(Schedulers.io());
    }

    /**
     * The load as a Completable, for a listener: started/finished/failed reach it on the
     * subscribing thread's chain.
     */
    public Completable load(MarketDataLoadListener loadListener) {
        listener = loadListener;
        return load(false)
                .doOnSubscribe(disposable -> onLoadSubscribed(loadListener, disposable))
                .doOnComplete(() -> onLoadComplete(this))
                .doOnError(MarketDataProcessor::handleLoadError)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs every migrator (clearing its tables first) unless the stored data version is current;
     * force loads in any case.
     */
    public Completable load(boolean force) {
        return Completable.defer(() -> {
            SharedPreferences state = context.getSharedPreferences(STATE_PREFERENCES, Context.MODE_PRIVATE);
            if (!force && state.getInt(KEY_DATA_VERSION, 0) == DATA_VERSION) {
                return Completable.complete();
            }
            return Observable.concat(migrationTasks())
                    .ignoreElements()
                    .doOnComplete(() -> {
                        state.edit().putInt(KEY_DATA_VERSION, DATA_VERSION).commit();
                        loaded = true;
                    });
        });
    }

    /**
     * One task per data kind, in the order they depend on each other: colours before trends and
     * products, which refer to colours by uid.
     */
    private List<Observable<Boolean>> migrationTasks() {
        List<Observable<Boolean>> tasks = new ArrayList<>();
        String[] kinds = {MarketDataMigrator.CONFIGURATION, MarketDataMigrator.TRANSLATIONS, MarketDataMigrator.COLOURS,
                MarketDataMigrator.TRENDS, MarketDataMigrator.PRODUCTS, MarketDataMigrator.VIDEOS,
                MarketDataMigrator.STORES, MarketDataMigrator.FEEDBACK};
        for (String kind : kinds) {
            tasks.add(new MarketDataMigrator(context, kind).processDataTask(true));
        }
        tasks.add(WallTypeDataMigrator.getInstance(context).processDataTask(true));
        return tasks;
    }

    /**
     * Whether market data has been loaded (in this process or an earlier start).
     */
    public static boolean isLoaded(Context context) {
        return loaded || context.getSharedPreferences(STATE_PREFERENCES, Context.MODE_PRIVATE)
                .getInt(KEY_DATA_VERSION, 0) == DATA_VERSION;
    }

    public static void onLoadSubscribed(MarketDataLoadListener loadListener, Disposable disposable) {
        if (loadListener != null) {
            loadListener.onMarketDataLoadStarted(disposable);
        }
    }

    public static void onLoadComplete(MarketDataProcessor processor) {
        loaded = true;
        if (processor.listener != null) {
            processor.listener.onMarketDataLoaded();
        }
    }

    public static void handleLoadError(Throwable throwable) {
        Log.e(TAG, "market data load failed", throwable);
        if (instance != null && instance.listener != null) {
            instance.listener.onMarketDataLoadFailed(throwable);
        }
    }

    public static void handleUpdateError(Throwable throwable) {
        Log.e(TAG, "market data update failed", throwable);
    }

    public static void handleSyncError(Throwable throwable) {
        Log.e(TAG, "market data sync failed", throwable);
    }

    public static void handleMigrationError(Throwable throwable) {
        Log.e(TAG, "market data migration failed", throwable);
    }

    public static void handleClearError(Throwable throwable) {
        Log.e(TAG, "market data clear failed", throwable);
    }

    public static void onDownloadError(Throwable throwable) {
        Log.e(TAG, "market data download failed", throwable);
    }

    public static void onProcessError(Throwable throwable) {
        Log.e(TAG, "market data processing failed", throwable);
    }
}
