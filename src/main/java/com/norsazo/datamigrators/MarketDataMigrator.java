package com.norsazo.datamigrators;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.entity.feedback.Feedback;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.entity.sku.Article;
import com.norsazo.entity.stores.Store;
import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.entity.testers.Testers;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.persistance.dao.ColorDao;
import com.norsazo.persistance.database.AppDatabase;
import com.norsazo.utils.MarketTexts;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads one kind of market data file, chosen by its name prefix, into the database or the
 * preferences: colours (collections and colours), trends, products (brands, products, articles,
 * testers, colour families), videos, stores (stores and filters), feedback forms, configuration
 * (preferences file CONFIGURATION_PREFERENCES) and texts by key (MarketTexts.TRANSLATION_PREFERENCES).
 */
public class MarketDataMigrator extends DataMigrator {

    public static final String COLOURS = "colours";
    public static final String TRENDS = "trends";
    public static final String PRODUCTS = "products";
    public static final String VIDEOS = "videos";
    public static final String STORES = "stores";
    public static final String FEEDBACK = "feedback";
    public static final String CONFIGURATION = "configuration";
    public static final String TRANSLATIONS = "translations";

    public static final String CONFIGURATION_PREFERENCES = "norsazo_configurations";

    private final AppDatabase database;

    public MarketDataMigrator(Context context, String fileNamePrefix) {
        super(context);
        this.fileNamePrefix = fileNamePrefix;
        database = AppDatabase.getInstance(context);
    }

    @Override
    public Observable<Boolean> processDataTask(boolean clearData, String... fileNames) {
        return new ObservableFromCallable<>(new ProcessDataCallable(this, fileNames, clearData, 0));
    }

    /**
     * Gives ProcessDataCallable access to the private processData.
     */
    public static Boolean invokeProcessData(MarketDataMigrator migrator, String[] fileNames, boolean clearData) {
        return migrator.processData(fileNames, clearData);
    }

    /**
     * Parses the file and replaces the stored data of its kind. A missing file leaves the stored
     * data as it is and gives FALSE.
     */
    private Boolean processData(String[] fileNames, boolean clearData) {
        String json = getJsonString(fileNamePrefix, fileNames);
        if (json == null) {
            return Boolean.FALSE;
        }
        switch (fileNamePrefix) {
            case COLOURS:
                saveColours(convertJsonData(ColourData.class, json), clearData);
                break;
            case TRENDS:
                saveTrends(convertJsonData(TrendsData.class, json), clearData);
                break;
            case PRODUCTS:
                saveProducts(convertJsonData(ProductData.class, json), clearData);
                break;
            case VIDEOS:
                VideoData videos = convertJsonData(VideoData.class, json);
                database.runInTransaction(() -> {
                    if (clearData) database.marketDao().clearVideos();
                    database.marketDao().insertVideos(orEmpty(videos.videos));
                });
                break;
            case STORES:
                saveStores(convertJsonData(StoreData.class, json), clearData);
                break;
            case FEEDBACK:
                FeedbackData feedback = convertJsonData(FeedbackData.class, json);
                database.runInTransaction(() -> {
                    if (clearData) database.marketDao().clearFeedback();
                    database.marketDao().insertFeedback(orEmpty(feedback.feedback));
                });
                break;
            case CONFIGURATION:
                savePreferences(CONFIGURATION_PREFERENCES, convertJsonData(JsonObject.class, json), clearData);
                break;
            case TRANSLATIONS:
                savePreferences(MarketTexts.TRANSLATION_PREFERENCES, convertJsonData(JsonObject.class, json), clearData);
                break;
            default:
                return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private void saveColours(ColourData data, boolean clearData) {
        ColorDao colorDao = database.colorDao();
        database.runInTransaction(() -> {
            if (clearData) {
                colorDao.clearColors();
                colorDao.clearCollections();
            }
            List<Collection> collections = orEmpty(data.collections);
            for (int i = 0; i < collections.size(); i++) {
                collections.get(i).sequence = i;
            }
            colorDao.insertCollections(collections);
            // each colour takes the name of its collection
            for (Color color : orEmpty(data.colours)) {
                for (Collection collection : collections) {
                    if (collection.collectionId.equals(color.collectionId) && color.collectionName == null) {
                        color.collectionName = collection.name;
                    }
                }
            }
            colorDao.insertColors(orEmpty(data.colours));
        });
    }

    private void saveTrends(TrendsData data, boolean clearData) {
        ColorDao colorDao = database.colorDao();
        database.runInTransaction(() -> {
            if (clearData) {
                database.trendsDao().clearTrends();
                database.trendsDao().clearSubCollections();
            }
            database.trendsDao().insertTrends(orEmpty(data.trends));
            List<TrendsSubCollection> subCollections = new ArrayList<>();
            // the groups name their colours by uid; the stored group holds the colours themselves
            for (SubCollectionData group : orEmpty(data.subCollections)) {
                TrendsSubCollection subCollection = new TrendsSubCollection();
                subCollection.id = group.id;
                subCollection.name = group.name;
                subCollection.trendCollectionId = group.trendCollectionId;
                subCollection.colours = new ArrayList<>();
                for (String uid : orEmpty(group.colourUids)) {
                    Color color = colorDao.getColor(uid);
                    if (color != null) {
                        subCollection.colours.add(color);
                    }
                }
                subCollections.add(subCollection);
            }
            database.trendsDao().insertSubCollections(subCollections);
        });
    }

    private void saveProducts(ProductData data, boolean clearData) {
        database.runInTransaction(() -> {
            if (clearData) {
                database.productDao().clearBrands();
                database.productDao().clearProducts();
                database.productDao().clearArticles();
                database.productDao().clearTesters();
                database.productDao().clearColorFamilies();
            }
            database.productDao().insertBrands(orEmpty(data.brands));
            database.productDao().insertProducts(orEmpty(data.products));
            database.productDao().insertArticles(orEmpty(data.articles));
            database.productDao().insertTesters(orEmpty(data.testers));
            database.productDao().insertColorFamilies(orEmpty(data.colourFamilies));
            // a colour that some product family holds is marked as available in a product
            for (ProductsToColorFamily family : orEmpty(data.colourFamilies)) {
                for (String uid : orEmpty(family.colours)) {
                    for (Color color : database.colorDao().getColorsByUids(java.util.Collections.singletonList(uid))) {
                        color.productAvailable = true;
                        database.colorDao().insertColors(java.util.Collections.singletonList(color));
                    }
                }
            }
        });
    }

    private void saveStores(StoreData data, boolean clearData) {
        database.runInTransaction(() -> {
            if (clearData) {
                database.storeDao().clearStores();
                database.storeDao().clearFilters();
                database.storeDao().clearSubFilters();
            }
            database.storeDao().insertStores(orEmpty(data.stores));
            database.storeDao().insertFilters(orEmpty(data.filters));
            database.storeDao().insertSubFilters(orEmpty(data.subFilters));
        });
    }

    /**
     * Each top-level entry becomes a preference of its JSON type (boolean, int/long/float,
     * string; anything else is kept as its JSON text).
     */
    private void savePreferences(String file, JsonObject values, boolean clearData) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (clearData) {
            editor.clear();
        }
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive()) {
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    editor.putBoolean(entry.getKey(), primitive.getAsBoolean());
                } else if (primitive.isNumber()) {
                    Number number = primitive.getAsNumber();
                    String text = primitive.getAsString();
                    if (text.contains(".")) {
                        editor.putFloat(entry.getKey(), number.floatValue());
                    } else if (number.longValue() == number.intValue()) {
                        editor.putInt(entry.getKey(), number.intValue());
                    } else {
                        editor.putLong(entry.getKey(), number.longValue());
                    }
                } else {
                    editor.putString(entry.getKey(), primitive.getAsString());
                }
            } else if (!value.isJsonNull()) {
                editor.putString(entry.getKey(), value.toString());
            }
        }
        editor.commit();
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** colours.ededlx-de.json */
    public static class ColourData {
        public List<Collection> collections;
        public List<Color> colours;
    }

    /** trends.ededlx-de.json */
    public static class TrendsData {
        public List<TrendsCollection> trends;
        public List<SubCollectionData> subCollections;
    }

    public static class SubCollectionData {
        public int id;
        public int trendCollectionId;
        public String name;
        public List<String> colourUids;
    }

    /** products.ededlx-de.json */
    public static class ProductData {
        public List<Brand> brands;
        public List<Products> products;
        public List<Article> articles;
        public List<Testers> testers;
        public List<ProductsToColorFamily> colourFamilies;
    }

    /** videos.ededlx-de.json */
    public static class VideoData {
        public List<VideoGuide> videos;
    }

    /** stores.ededlx-de.json */
    public static class StoreData {
        public List<Store> stores;
        public List<StoreFilters> filters;
        public List<StoreSubFilter> subFilters;
    }

    /** feedback.ededlx-de.json */
    public static class FeedbackData {
        public List<Feedback> feedback;
    }
}
