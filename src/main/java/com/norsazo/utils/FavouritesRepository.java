/*
 * Lazily builds one repository that holds the application context and a FavouritesService wired to
 * a SpacesApi at the spaces base URL. getUserId and getToken read the signed-in account through
 * AccountManager, and callers pass those values to syncFavourites. The sync reads local favourites
 * from AppDatabase's ColorDao, then posts them or fetches the server's list. On success it marks
 * every returned colour as a favourite; it never unmarks one, so local favourites only grow.
 */
package com.norsazo.utils;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norsazo.entity.colors.Color;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.network.SpacesApi;
import com.norsazo.persistance.dao.ColorDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Single;

import java.util.List;

/**
 * Syncs the favourite colours with the signed-in user's favourites on the spaces server.
 */
public class FavouritesRepository {

    private static FavouritesRepository instance;
    public final Context context;
    public final FavouritesService service;

    private FavouritesRepository(Context context) {
        // Prefers the application context so the singleton does not keep an activity alive, and
        // uses the given context only when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        service = new FavouritesService(this.context,
                ApiServiceFactory.create(this.context, ApiServiceFactory.SPACES_BASE_URL, SpacesApi.class));
    }

    public static synchronized FavouritesRepository getInstance(Context context) {
        // The first caller's context is the one kept; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new FavouritesRepository(context);
        }
        return instance;
    }

    public String getUserId() {
        return AccountManager.getInstance(context).getUserId();
    }

    public String getToken() {
        return AccountManager.getInstance(context).getToken();
    }

    /**
     * The favourites sync: the local favourite colours go up, the server's union comes back and is
     * marked favourite locally. With no local favourites it only fetches the server's.
     */
    public static class FavouritesService {
        private final Context context;
        private final SpacesApi api;

        FavouritesService(Context context, SpacesApi api) {
            this.context = context;
            this.api = api;
        }

        public Single<JsonObject> syncFavourites(String token, String userId, String brand, String locale, boolean merge) {
            // defer puts off the database read until subscription, so each subscribe reads the
            // current favourites on the thread that subscribes.
            return Single.defer(() -> {
                ColorDao colorDao = AppDatabase.getInstance(context).colorDao();
                List<Color> favourites = colorDao.getFavouriteColors();
                Single<JsonObject> request;
                // With no local favourites only a fetch is made, and brand, locale and merge are
                // not sent.
                if (favourites.isEmpty()) {
                    request = api.getFavourites(userId, token);
                } else {
                    JsonArray list = new JsonArray();
                    for (Color color : favourites) {
                        JsonObject favourite = new JsonObject();
                        // Each entry carries the colour's uid as ref and its collectionId, so two
                        // favourites make a "favourites" array of two such objects.
                        favourite.addProperty("ref", color.uid);
                        favourite.addProperty("collection_id", color.collectionId);
                        list.add(favourite);
                    }
                    JsonObject body = new JsonObject();
                    body.add("favourites", list);
                    request = api.syncFavourites(userId, token, brand, locale, merge, body);
                }
                // doOnSuccess runs before the value reaches the subscriber, so the local marks are
                // written first; an exception thrown in it reaches the subscriber as an error.
                return request.doOnSuccess(result -> {
                    if (result != null && result.has("favourites") && result.get("favourites").isJsonArray()) {
                        for (JsonElement element : result.getAsJsonArray("favourites")) {
                            JsonObject favourite = element.getAsJsonObject();
                            String ref = favourite.get("ref").getAsString();
                            JsonElement collection = favourite.get("collection_id");
                            // With a collection id the colour is marked by ref and collection; a
                            // missing or JSON null id falls back to the list form keyed by ref
                            // alone.
                            if (collection != null && !collection.isJsonNull()) {
                                colorDao.setFavourite(ref, collection.getAsString(), true);
                            } else {
                                colorDao.setFavourite(java.util.Collections.singletonList(ref), true);
                            }
                        }
                    }
                });
            });
        }
    }
}
