// Part of the stand-in for the app's servers (see StandInServer): the store search (stores of
// the market data, by distance and filters) and the retailer lookup (Hatch: which retailers sell
// an article, by EAN). Retailer purchase links point back at this server (/shop/...).
package com.norsazo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class StoreService {
    /** Retailers of the lookup: id to name. */
    final Map<String, String> retailers = new LinkedHashMap<>();
    /** Countries the retailers deliver to. */
    final Set<String> countries = new HashSet<>(Arrays.asList("DE", "AT"));
    private final Catalogue catalogue;
    volatile String baseUrl = "http://127.0.0.1/";

    StoreService(Catalogue catalogue) {
        this.catalogue = catalogue;
        retailers.put("farbenwelt", "Farbenwelt Online");
        retailers.put("baumarkt24", "Baumarkt 24");
        retailers.put("malerbedarf", "Malerbedarf Direkt");
    }

    /** GET stores?lat=&lng=&radius_km=&filters=a,b : stores having every filter, nearest first. */
    synchronized StandInServer.Response search(StandInServer.Request r) {
        if (!r.is("GET", 1)) throw new StandInServer.HttpError(404, "No such endpoint: " + r.method + " " + r.path);
        Double lat = number(r.query("lat")), lng = number(r.query("lng"));
        Double radius = number(r.query("radius_km"));
        if ((lat == null) != (lng == null)) throw new StandInServer.HttpError(422, "lat and lng go together");
        Set<String> wanted = new HashSet<>();
        String filters = r.query("filters");
        if (filters != null) for (String f : filters.split(",")) if (!f.trim().isEmpty()) wanted.add(f.trim());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject store : catalogue.stores) {
            if (!filters(store).containsAll(wanted)) continue;
            JsonObject o = store.deepCopy();
            if (lat != null) {
                Double sLat = coordinate(store, "latitude", "lat"), sLng = coordinate(store, "longitude", "lng", "lon");
                if (sLat == null || sLng == null) continue;
                double km = distanceKm(lat, lng, sLat, sLng);
                if (radius != null && km > radius) continue;
                o.addProperty("distance", Math.round(km * 10) / 10.0);
            }
            found.add(o);
        }
        if (lat != null) found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonObject o = new JsonObject();
        o.add("stores", Catalogue.array(found));
        return StandInServer.Response.ok(o);
    }

    /** Filter codes of a store: strings, or objects with a "code", in its filter lists. */
    private static Set<String> filters(JsonObject store) {
        Set<String> codes = new HashSet<>();
        for (String key : new String[] {"filters", "filterCodes", "subFilters", "storeFilters", "services"}) {
            JsonElement e = store.get(key);
            if (e == null) continue;
            if (e.isJsonPrimitive()) {
                for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) codes.add(s.trim());
            } else if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonPrimitive()) codes.add(item.getAsString());
                    else if (item.isJsonObject() && item.getAsJsonObject().has("code")) codes.add(item.getAsJsonObject().get("code").getAsString());
                }
            }
        }
        return codes;
    }

    private static Double coordinate(JsonObject store, String... keys) {
        for (String key : keys) {
            Double d = store.has(key) && store.get(key).isJsonPrimitive() ? number(store.get(key).getAsString()) : null;
            if (d != null) return d;
        }
        return null;
    }

    private static Double number(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            throw new StandInServer.HttpError(422, "Not a number: " + text);
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * GET api/retailers/{affHatchId}/{lang}?ean=E&country=C : the retailers that sell the article
     * of that EAN (or "articleNumber-colourUid") in that country (all retailers sell every article of the market data).
     */
    StandInServer.Response retailers(StandInServer.Request r) {
        if (!r.is("GET", 4)) throw new StandInServer.HttpError(404, "No such endpoint: " + r.method + " " + r.path);
        String ean = r.query("ean");
        if (ean == null || ean.trim().isEmpty()) throw new StandInServer.HttpError(422, "ean is required");
        String country = r.query("country") == null ? "DE" : r.query("country").toUpperCase(Locale.ROOT);
        Catalogue.Article article = article(ean.trim());
        JsonArray list = new JsonArray();
        if (article != null && countries.contains(country)) {
            for (Map.Entry<String, String> retailer : retailers.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("name", retailer.getValue());
                o.addProperty("purchase_link", baseUrl + "shop/" + retailer.getKey() + "/" + ean.trim());
                o.addProperty("price", article.price.toPlainString());
                o.addProperty("display_price", CommerceService.money(article.price));
                o.addProperty("in_stock", true);
                list.add(o);
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", list.size() > 0 ? 200 : 404);
        status.add("retailers", list);
        JsonObject o = new JsonObject();
        o.add("iceleads_interface", status);
        return StandInServer.Response.ok(o);
    }

    /** GET shop/{retailer}/{ean}: the retailer's offer behind a purchase link. */
    StandInServer.Response shop(StandInServer.Request r) {
        if (!r.is("GET", 3) || !retailers.containsKey(r.segments[1])) throw new StandInServer.HttpError(404, "No such shop page");
        Catalogue.Article article = article(r.segments[2]);
        if (article == null) throw new StandInServer.HttpError(404, "Not sold here");
        JsonObject o = new JsonObject();
        o.addProperty("retailer", retailers.get(r.segments[1]));
        o.addProperty("ean", article.ean);
        o.addProperty("name", article.name);
        o.addProperty("size", article.size);
        o.addProperty("display_price", CommerceService.money(article.price));
        return StandInServer.Response.ok(o);
    }

    /** The article of an EAN, or of "articleNumber-colourUid" (a tinted pack). */
    private Catalogue.Article article(String code) {
        for (Catalogue.Article article : catalogue.articles.values()) if (code.equals(article.ean)) return article;
        int dash = code.indexOf('-');
        return catalogue.articles.get(dash < 0 ? code : code.substring(0, dash));
    }
}
