/*
 * Declares one Room database over the listed tables, with EntityTypeConverters mapping field types
 * Room cannot store directly, and exposes one DAO per data area. Every caller goes through
 * getInstance, so the repositories here share a single database file and connection. Room supplies
 * the DAO implementations behind the abstract methods.
 */
package com.norsazo.persistance.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.norsazo.entity.EntityTypeConverters;
import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.entity.feedback.Feedback;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationColour;
import com.norsazo.entity.myidea.MyIdeaVisualizationImageDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.entity.sku.Article;
import com.norsazo.entity.stores.Store;
import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.entity.testers.Testers;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.entity.walltype.WallType;
import com.norsazo.persistance.dao.ColorDao;
import com.norsazo.persistance.dao.IdeaDao;
import com.norsazo.persistance.dao.MarketDao;
import com.norsazo.persistance.dao.ProductDao;
import com.norsazo.persistance.dao.StoreDao;
import com.norsazo.persistance.dao.TrendsDao;

/**
 * The app's Room database: market data (colours, trends, products, videos, wall types, stores,
 * feedback forms) and the user's ideas. Created by the app itself on first use.
 */
@Database(entities = {Color.class, Collection.class, TrendsCollection.class, TrendsSubCollection.class,
        Brand.class, Products.class, Article.class, Testers.class, ProductsToColorFamily.class,
        VideoGuide.class, WallType.class, Store.class, StoreFilters.class, StoreSubFilter.class,
        Feedback.class, MyIdeaName.class, MyIdeaColors.class, MyIdeaVisualizationColour.class, MyIdeaProductDetails.class,
        MyIdeaVisualizationWallType.class, MyIdeaVisualizationImageDetails.class},
        version = 1, exportSchema = false)
@TypeConverters(EntityTypeConverters.class)
public abstract class AppDatabase extends RoomDatabase {

    // The file name on the device; changing it makes the app open a new, empty database instead of
    // the existing one.
    public static final String DATABASE_NAME = "norsazo_database";

    // Volatile, so a thread reading the field without the lock sees the fully built database and
    // not a half-published reference.
    private static volatile AppDatabase instance;

    public abstract ColorDao colorDao();

    public abstract TrendsDao trendsDao();

    public abstract ProductDao productDao();

    public abstract MarketDao marketDao();

    public abstract StoreDao storeDao();

    public abstract IdeaDao ideaDao();

    /**
     * The one database of the app, built on the application context the first time it is asked for.
     */
    public static AppDatabase getInstance(Context context) {
        // The first check skips the lock once the database exists, which is the usual case after
        // startup.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // The second check, inside the lock, stops two threads that both passed the first
                // check from building two databases.
                if (instance == null) {
                    // The application context keeps the singleton from holding on to whichever
                    // screen called first. When the schema version changes without a migration,
                    // the destructive fallback drops and recreates every table, so stored market
                    // data and the user's ideas are lost.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            // Several of the app's chains read on the main thread.
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
