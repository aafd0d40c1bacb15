/*
 * Runs MarketDataProcessor on a fresh Robolectric application and checks the rows it leaves in the
 * Room database, a flag in the configuration preferences and the loaded mark. It extends AppTest,
 * so the singletons and flags the load sets are cleared afterwards.
 */
package com.norsazo.datamigrators;

import com.norsazo.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.database.AppDatabase;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shipped market data reaches the database and the configuration preferences at first start.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketDataProcessorTest extends AppTest {

    @Test
    public void firstStartLoadsShippedData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // blockingAwait waits for the whole load, so the queries below see its result.
        MarketDataProcessor.process(context).blockingAwait();

        AppDatabase database = AppDatabase.getInstance(context);
        // Room refuses queries on the main thread
        Executors.newSingleThreadExecutor().submit(() -> {
            Color terracotta = database.colorDao().getColor("30001");
            assertEquals("Terrakotta", terracotta.primaryLabel);
            assertEquals("B8674A", terracotta.rgb);
            assertEquals(3, database.colorDao().countCollections());
            assertEquals(2, database.trendsDao().getSubCollectionsOfColorCollection("cotm-2025").size());
            assertEquals(3, database.productDao().getArticlesForProduct("P-1001").size());
            assertEquals(3, database.marketDao().getAllWallTypes().size());
            assertEquals(4, database.storeDao().getAllStores().size());
            assertTrue(context.getSharedPreferences(MarketDataMigrator.CONFIGURATION_PREFERENCES, Context.MODE_PRIVATE)
                    .getBoolean("storeLocatorEnabled", false));
            return null;
        }).get();
        // Checked last, once the data is confirmed to be present.
        assertTrue(MarketDataProcessor.isLoaded(context));
    }
}
