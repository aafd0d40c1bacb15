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

    synchronized StandInServer.Response handle(StandInServer.Request r) {
        String[] p = r.segments;
        String userId = p[1];
        accounts.user(r, userId);
        Map<String, Space> spaces = spacesByUser.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (p[2].equals("favourites") && r.is("POST", 4) && p[3].equals("sync")) {
            return syncFavourites(userId, r.json(), !"false".equalsIgnoreCase(r.query("merge")));
        }
        if (p[2].equals("favourites") && r.is("GET", 3)) {
            return StandInServer.Response.ok(favourites(userId));
        }
        if (!p[2].equals("spaces")) throw new StandInServer.HttpError(404, "No such endpoint: " + r.path);
        if (r.is("GET", 3)) return StandInServer.Response.ok(spaces(new ArrayList<>(spaces.values()), true));
        if (r.is("POST", 3)) return create(spaces, r.json(), r.query("mapping_ref"), !"false".equalsIgnoreCase(r.query("create")));
        Space space = spaces.get(p[3]);
        if (space == null) throw new StandInServer.HttpError(404, "No such space");
        if (r.is("GET", 4)) return StandInServer.Response.ok(spaces(List.of(space), true));
        if (r.is("PUT", 4)) return update(space, r.json());
        if (r.is("DELETE", 4)) {
            spaces.remove(space.id);
            return StandInServer.Response.ok(spaces(List.of(space), true));
        }
        if (p.length >= 5 && p[4].equals("assets")) {
            if (r.is("GET", 5)) return StandInServer.Response.ok(assets(new ArrayList<>(space.assets.values())));
            if (r.is("POST", 5)) return addAssets(space, r.json());
            if (r.is("DELETE", 6)) {
                JsonObject asset = space.assets.remove(p[5]);
                if (asset == null) throw new StandInServer.HttpError(404, "No such asset");
                space.updatedAt = Instant.now().toString();
                return StandInServer.Response.ok(assets(List.of(asset)));
            }
        }
        throw new StandInServer.HttpError(404, "No such endpoint: " + r.method + " " + r.path);
    }

    /** Creates the spaces of the body; with create=false an existing space of the same name is returned instead. */
    private StandInServer.Response create(Map<String, Space> spaces, JsonObject body, String mappingRef, boolean create) {
        JsonArray list = list(body, "spaces");
        List<Space> result = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            String name = StandInServer.required(in, "name");
            Space existing = null;
            for (Space s : spaces.values()) if (s.name.equalsIgnoreCase(name)) existing = s;
            if (existing != null && !create) {
                result.add(existing);
                continue;
            }
            if (existing != null) throw new StandInServer.HttpError(409, "A space named " + name + " exists");
            Space space = new Space();
            space.id = UUID.randomUUID().toString();
            space.name = name;
            space.description = StandInServer.str(in, "description");
            space.type = StandInServer.str(in, "type") != null ? StandInServer.str(in, "type") : "project";
            space.mappingRef = mappingRef;
            space.createdAt = space.updatedAt = Instant.now().toString();
            JsonElement assets = in.get("assets");
            if (assets != null && assets.isJsonArray()) for (JsonElement a : assets.getAsJsonArray()) addAsset(space, a.getAsJsonObject());
            spaces.put(space.id, space);
            result.add(space);
        }
        return StandInServer.Response.created(spaces(result, true));
    }

    private StandInServer.Response update(Space space, JsonObject body) {
        JsonObject in = body.has("spaces") ? list(body, "spaces").get(0).getAsJsonObject() : body;
        String name = StandInServer.str(in, "name");
        if (name != null) {
            if (name.trim().isEmpty()) throw new StandInServer.HttpError(422, "name is required");
            space.name = name.trim();
        }
        if (in.has("description")) space.description = StandInServer.str(in, "description");
        space.updatedAt = Instant.now().toString();
        return StandInServer.Response.ok(spaces(List.of(space), true));
    }

    private StandInServer.Response addAssets(Space space, JsonObject body) {
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement e : list(body, "assets")) added.add(addAsset(space, e.getAsJsonObject()));
        space.updatedAt = Instant.now().toString();
        return StandInServer.Response.created(assets(added));
    }

    /** Adds an asset; one with the same type and ref is not added twice. */
    private static JsonObject addAsset(Space space, JsonObject in) {
        String type = StandInServer.required(in, "type"), ref = StandInServer.required(in, "ref");
        for (JsonObject asset : space.assets.values()) {
            if (type.equals(StandInServer.str(asset, "type")) && ref.equals(StandInServer.str(asset, "ref"))) return asset;
        }
        JsonObject asset = new JsonObject();
        asset.addProperty("asset_id", UUID.randomUUID().toString());
        asset.addProperty("type", type);
        asset.addProperty("name", StandInServer.str(in, "name"));
        asset.addProperty("ref", ref);
        String now = Instant.now().toString();
        asset.addProperty("created_at", now);
        asset.addProperty("updated_at", now);
        JsonElement associations = in.get("associations");
        asset.add("associations", associations != null && associations.isJsonArray() ? associations.deepCopy() : new JsonArray());
        space.assets.put(StandInServer.str(asset, "asset_id"), asset);
        return asset;
    }

    /** merge=true keeps the union of stored and sent favourites; merge=false replaces them. */
    private StandInServer.Response syncFavourites(String userId, JsonObject body, boolean merge) {
        Map<String, JsonObject> stored = favouritesByUser.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (!merge) stored.clear();
        for (JsonElement e : list(body, "favourites")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject favourite = new JsonObject();
            favourite.addProperty("ref", StandInServer.required(in, "ref"));
            favourite.addProperty("collection_id", StandInServer.str(in, "collection_id"));
            stored.put(StandInServer.str(favourite, "ref"), favourite);
        }
        return StandInServer.Response.ok(favourites(userId));
    }

    private JsonObject favourites(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject f : favouritesByUser.getOrDefault(userId, Map.of()).values()) list.add(f);
        JsonObject o = new JsonObject();
        o.add("favourites", list);
        return o;
    }

    private static JsonArray list(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new StandInServer.HttpError(422, key + " is required");
        return e.getAsJsonArray();
    }

    private static JsonObject spaces(List<Space> list, boolean withAssets) {
        JsonArray array = new JsonArray();
        for (Space space : list) {
            JsonObject o = new JsonObject();
            o.addProperty("space_id", space.id);
            o.addProperty("name", space.name);
            o.addProperty("description", space.description);
            o.addProperty("type", space.type);
            o.addProperty("mapping_ref", space.mappingRef);
            o.addProperty("created_at", space.createdAt);
            o.addProperty("updated_at", space.updatedAt);
            if (withAssets) o.add("assets", Catalogue.array(new ArrayList<>(space.assets.values())));
            array.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("spaces", array);
        return o;
    }

    private static JsonObject assets(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.add("assets", Catalogue.array(list));
        return o;
    }
}
