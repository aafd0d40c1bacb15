// Part of the stand-in for the app's servers (see StandInServer): the ideas server: a signed-in
// user's spaces (ideas) with their assets (colours, products), and favourite colours synced
// between devices. Held in memory per user.
package com.norsazo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The second path segment names a user, which is passed with the request to accounts.user before
 * that user's spaces and favourites, kept in separate maps, are touched. Requests then branch on
 * the third segment: favourites are synced or read, or spaces are listed, created, read, renamed
 * or deleted, along with their assets. Every asset change refreshes the space's updatedAt. Assets
 * are keyed by a random asset_id but are not added twice for the same type and ref. Favourites are
 * keyed by ref, so sending one again replaces it.
 */
final class SpacesService {
    static final class Space {
        String id;
        String name;
        String description;
        String type;
        String mappingRef;
        String createdAt;
        String updatedAt;
        final Map<String, JsonObject> assets = new LinkedHashMap<>();
    }

    private final Map<String, Map<String, Space>> spacesByUser = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> favouritesByUser = new LinkedHashMap<>();
    private final AccountService accounts;

    SpacesService(AccountService accounts) {
        this.accounts = accounts;
    }

    synchronized StandInServer.Response handle(StandInServer.Request request) {
        String[] segments = request.segments;
        String userId = segments[1];
        accounts.user(request, userId);
        Map<String, Space> spaces = spacesByUser.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (segments[2].equals("favourites") && request.is("POST", 4) && segments[3].equals("sync")) {
            return syncFavourites(userId, request.json(), !"false".equalsIgnoreCase(request.query("merge")));
        }
        if (segments[2].equals("favourites") && request.is("GET", 3)) {
            return StandInServer.Response.ok(favourites(userId));
        }
        if (!segments[2].equals("spaces")) throw new StandInServer.HttpError(404, "No such endpoint: " + request.path);
        if (request.is("GET", 3)) return StandInServer.Response.ok(spaces(new ArrayList<>(spaces.values()), true));
        if (request.is("POST", 3)) return create(spaces, request.json(), request.query("mapping_ref"), !"false".equalsIgnoreCase(request.query("create")));
        Space space = spaces.get(segments[3]);
        if (space == null) throw new StandInServer.HttpError(404, "No such space");
        if (request.is("GET", 4)) return StandInServer.Response.ok(spaces(List.of(space), true));
        if (request.is("PUT", 4)) return update(space, request.json());
        if (request.is("DELETE", 4)) {
            spaces.remove(space.id);
            return StandInServer.Response.ok(spaces(List.of(space), true));
        }
        if (segments.length >= 5 && segments[4].equals("assets")) {
            if (request.is("GET", 5)) return StandInServer.Response.ok(assets(new ArrayList<>(space.assets.values())));
            if (request.is("POST", 5)) return addAssets(space, request.json());
            if (request.is("DELETE", 6)) {
                JsonObject asset = space.assets.remove(segments[5]);
                if (asset == null) throw new StandInServer.HttpError(404, "No such asset");
                space.updatedAt = Instant.now().toString();
                return StandInServer.Response.ok(assets(List.of(asset)));
            }
        }
        throw new StandInServer.HttpError(404, "No such endpoint: " + request.method + " " + request.path);
    }

    /** Creates the spaces of the body; with create=false an existing space of the same name is returned instead. */
    private StandInServer.Response create(Map<String, Space> spaces, JsonObject body, String mappingRef, boolean create) {
        JsonArray list = list(body, "spaces");
        List<Space> result = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject in = element.getAsJsonObject();
            String name = StandInServer.required(in, "name");
            Space existing = null;
            for (Space candidate : spaces.values()) if (candidate.name.equalsIgnoreCase(name)) existing = candidate;
            if (existing != null && !create) {
                result.add(existing);
                continue;
            }
            if (existing != null) throw new StandInServer.HttpError(409, "A space named " + name + " exists");
            Space space = new Space();
            space.id = UUID.randomUUID().toString();
            space.name = name;
            space.description = StandInServer.string(in, "description");
            space.type = StandInServer.string(in, "type") != null ? StandInServer.string(in, "type") : "project";
            space.mappingRef = mappingRef;
            space.createdAt = space.updatedAt = Instant.now().toString();
            JsonElement assets = in.get("assets");
            if (assets != null && assets.isJsonArray()) for (JsonElement asset : assets.getAsJsonArray()) addAsset(space, asset.getAsJsonObject());
            spaces.put(space.id, space);
            result.add(space);
        }
        return StandInServer.Response.created(spaces(result, true));
    }

    private StandInServer.Response update(Space space, JsonObject body) {
        JsonObject in = body.has("spaces") ? list(body, "spaces").get(0).getAsJsonObject() : body;
        String name = StandInServer.string(in, "name");
        if (name != null) {
            if (name.trim().isEmpty()) throw new StandInServer.HttpError(422, "name is required");
            space.name = name.trim();
        }
        if (in.has("description")) space.description = StandInServer.string(in, "description");
        space.updatedAt = Instant.now().toString();
        return StandInServer.Response.ok(spaces(List.of(space), true));
    }

    private StandInServer.Response addAssets(Space space, JsonObject body) {
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement element : list(body, "assets")) added.add(addAsset(space, element.getAsJsonObject()));
        space.updatedAt = Instant.now().toString();
        return StandInServer.Response.created(assets(added));
    }

    /** Adds an asset; one with the same type and ref is not added twice. */
    private static JsonObject addAsset(Space space, JsonObject in) {
        String type = StandInServer.required(in, "type"), ref = StandInServer.required(in, "ref");
        for (JsonObject asset : space.assets.values()) {
            if (type.equals(StandInServer.string(asset, "type")) && ref.equals(StandInServer.string(asset, "ref"))) return asset;
        }
        JsonObject asset = new JsonObject();
        asset.addProperty("asset_id", UUID.randomUUID().toString());
        asset.addProperty("type", type);
        asset.addProperty("name", StandInServer.string(in, "name"));
        asset.addProperty("ref", ref);
        String now = Instant.now().toString();
        asset.addProperty("created_at", now);
        asset.addProperty("updated_at", now);
        JsonElement associations = in.get("associations");
        asset.add("associations", associations != null && associations.isJsonArray() ? associations.deepCopy() : new JsonArray());
        space.assets.put(StandInServer.string(asset, "asset_id"), asset);
        return asset;
    }

    /** merge=true keeps the union of stored and sent favourites; merge=false replaces them. */
    private StandInServer.Response syncFavourites(String userId, JsonObject body, boolean merge) {
        Map<String, JsonObject> stored = favouritesByUser.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (!merge) stored.clear();
        for (JsonElement element : list(body, "favourites")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject favourite = new JsonObject();
            favourite.addProperty("ref", StandInServer.required(in, "ref"));
            favourite.addProperty("collection_id", StandInServer.string(in, "collection_id"));
            stored.put(StandInServer.string(favourite, "ref"), favourite);
        }
        return StandInServer.Response.ok(favourites(userId));
    }

    private JsonObject favourites(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject favourite : favouritesByUser.getOrDefault(userId, Map.of()).values()) list.add(favourite);
        JsonObject json = new JsonObject();
        json.add("favourites", list);
        return json;
    }

    private static JsonArray list(JsonObject body, String key) {
        JsonElement element = body.get(key);
        if (element == null || !element.isJsonArray() || element.getAsJsonArray().size() == 0) throw new StandInServer.HttpError(422, key + " is required");
        return element.getAsJsonArray();
    }

    private static JsonObject spaces(List<Space> list, boolean withAssets) {
        JsonArray array = new JsonArray();
        for (Space space : list) {
            JsonObject json = new JsonObject();
            json.addProperty("space_id", space.id);
            json.addProperty("name", space.name);
            json.addProperty("description", space.description);
            json.addProperty("type", space.type);
            json.addProperty("mapping_ref", space.mappingRef);
            json.addProperty("created_at", space.createdAt);
            json.addProperty("updated_at", space.updatedAt);
            if (withAssets) json.add("assets", Catalogue.array(new ArrayList<>(space.assets.values())));
            array.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("spaces", array);
        return json;
    }

    private static JsonObject assets(List<JsonObject> list) {
        JsonObject json = new JsonObject();
        json.add("assets", Catalogue.array(list));
        return json;
    }
}
