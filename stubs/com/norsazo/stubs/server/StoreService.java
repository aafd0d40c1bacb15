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
    synchronized StandInServer.Response search(StandInServer.Request request) {
        if (!request.is("GET", 1)) throw new StandInServer.HttpError(404, "No such endpoint: " + request.method + " " + request.path);
        Double lat = number(request.query("lat")), lng = number(request.query("lng"));
        Double radius = number(request.query("radius_km"));
        if ((lat == null) != (lng == null)) throw new StandInServer.HttpError(422, "lat and lng go together");
        Set<String> wanted = new HashSet<>();
        String filters = request.query("filters");
        if (filters != null) for (String filter : filters.split(",")) if (!filter.trim().isEmpty()) wanted.add(filter.trim());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject store : catalogue.stores) {
            if (!filters(store).containsAll(wanted)) continue;
            JsonObject json = store.deepCopy();
            if (lat != null) {
                Double storeLat = coordinate(store, "latitude", "lat"), storeLng = coordinate(store, "longitude", "lng", "lon");
                if (storeLat == null || storeLng == null) continue;
                double km = distanceKm(lat, lng, storeLat, storeLng);
                if (radius != null && km > radius) continue;
                json.addProperty("distance", Math.round(km * 10) / 10.0);
            }
            found.add(json);
        }
        if (lat != null) found.sort(Comparator.comparingDouble(json -> json.get("distance").getAsDouble()));
        JsonObject json = new JsonObject();
        json.add("stores", Catalogue.array(found));
        return StandInServer.Response.ok(json);
    }

    /** Filter codes of a store: strings, or objects with a "code", in its filter lists. */
    private static Set<String> filters(JsonObject store) {
        Set<String> codes = new HashSet<>();
        for (String key : new String[] {"filters", "filterCodes", "subFilters", "storeFilters", "services"}) {
            JsonElement value = store.get(key);
            if (value == null) continue;
            if (value.isJsonPrimitive()) {
                for (String code : value.getAsString().split(",")) if (!code.trim().isEmpty()) codes.add(code.trim());
            } else if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    if (item.isJsonPrimitive()) codes.add(item.getAsString());
                    else if (item.isJsonObject() && item.getAsJsonObject().has("code")) codes.add(item.getAsJsonObject().get("code").getAsString());
                }
            }
        }
        return codes;
    }

    private static Double coordinate(JsonObject store, String... keys) {
        for (String key : keys) {
            Double value = store.has(key) && store.get(key).isJsonPrimitive() ? number(store.get(key).getAsString()) : null;
            if (value != null) return value;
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
    StandInServer.Response retailers(StandInServer.Request request) {
        if (!request.is("GET", 4)) throw new StandInServer.HttpError(404, "No such endpoint: " + request.method + " " + request.path);
        String ean = request.query("ean");
        if (ean == null || ean.trim().isEmpty()) throw new StandInServer.HttpError(422, "ean is required");
        String country = request.query("country") == null ? "DE" : request.query("country").toUpperCase(Locale.ROOT);
        Catalogue.Article article = article(ean.trim());
        JsonArray list = new JsonArray();
        if (article != null && countries.contains(country)) {
            // Every retailer on this fixed list is offered with the article's catalogue price and
            // is always in stock, whereas a real retailer lookup reports each retailer's own price
            // and availability.
            for (Map.Entry<String, String> retailer : retailers.entrySet()) {
                JsonObject json = new JsonObject();
                json.addProperty("name", retailer.getValue());
                json.addProperty("purchase_link", baseUrl + "shop/" + retailer.getKey() + "/" + ean.trim());
                json.addProperty("price", article.price.toPlainString());
                json.addProperty("display_price", CommerceService.money(article.price));
                json.addProperty("in_stock", true);
                list.add(json);
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", list.size() > 0 ? 200 : 404);
        status.add("retailers", list);
        JsonObject json = new JsonObject();
        json.add("iceleads_interface", status);
        return StandInServer.Response.ok(json);
    }

    /** GET shop/{retailer}/{ean}: the retailer's offer behind a purchase link. */
    StandInServer.Response shop(StandInServer.Request request) {
        if (!request.is("GET", 3) || !retailers.containsKey(request.segments[1])) throw new StandInServer.HttpError(404, "No such shop page");
        Catalogue.Article article = article(request.segments[2]);
        if (article == null) throw new StandInServer.HttpError(404, "Not sold here");
        JsonObject json = new JsonObject();
        json.addProperty("retailer", retailers.get(request.segments[1]));
        json.addProperty("ean", article.ean);
        json.addProperty("name", article.name);
        json.addProperty("size", article.size);
        json.addProperty("display_price", CommerceService.money(article.price));
        return StandInServer.Response.ok(json);
    }

    /** The article of an EAN, or of "articleNumber-colourUid" (a tinted pack). */
    private Catalogue.Article article(String code) {
        for (Catalogue.Article article : catalogue.articles.values()) if (code.equals(article.ean)) return article;
        int dash = code.indexOf('-');
        return catalogue.articles.get(dash < 0 ? code : code.substring(0, dash));
    }
}
