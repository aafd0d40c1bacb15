// Part of the stand-in for the app's servers (see StandInServer): the articles (with prices and
// EANs) and stores the commerce, retailer and store-search stand-ins know, read from the app's own
// market data: every object with an "articleNumber" is an article (its product: the enclosing
// named object, or the first named object with the "productId" it names), every object with a
// "storeId" is a store, every object with "uid" and "primaryLabel" a colour, in any JSON file under the market-data folder.
package com.norsazo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class Catalogue {
    /** One article (a variant in the cart): article number, product, pack size, price. */
    static final class Article {
        String articleNumber;
        String ean;
        String name;
        String size;
        int productId;
        String productRef;
        BigDecimal price;
    }

    final Map<String, Article> articles = new LinkedHashMap<>();
    final List<JsonObject> stores = new ArrayList<>();
    /** Colours by uid: label and hex ("#RRGGBB"), for tinted line items. */
    final Map<String, String[]> colours = new LinkedHashMap<>();
    /** Products by their "productId", for articles that name their product by id. */
    private final Map<String, JsonObject> products = new LinkedHashMap<>();

    static Catalogue read(Path folder) {
        Catalogue catalogue = new Catalogue();
        if (!Files.isDirectory(folder)) return catalogue;
        try (Stream<Path> files = Files.walk(folder)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                try {
                    JsonElement root = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                    catalogue.collect(root, null);
                } catch (RuntimeException e) {
                    // not JSON the stand-in can read: skipped
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read market data in " + folder, e);
        }
        for (Article article : catalogue.articles.values()) {
            JsonObject product = article.productRef != null ? catalogue.products.get(article.productRef) : null;
            if (product != null) article.name = name(product);
        }
        return catalogue;
    }

    /** Walks the tree; product is the nearest enclosing object that has a name. */
    private void collect(JsonElement element, JsonObject product) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) collect(child, product);
            return;
        }
        if (!element.isJsonObject()) return;
        JsonObject json = element.getAsJsonObject();
        if (json.has("articleNumber")) {
            addArticle(json, product);
        } else if (json.has("storeId")) {
            stores.add(json);
        } else if (json.has("uid") && json.has("primaryLabel")) {
            String rgb = StandInServer.string(json, "rgb");
            colours.put(StandInServer.string(json, "uid"), new String[] {StandInServer.string(json, "primaryLabel"),
                    rgb == null ? null : rgb.startsWith("#") ? rgb : "#" + rgb});
        } else if (json.has("productId") && name(json) != null) {
            products.putIfAbsent(StandInServer.string(json, "productId"), json);
        }
        JsonObject enclosing = name(json) != null && !json.has("articleNumber") ? json : product;
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) collect(entry.getValue(), enclosing);
    }

    private void addArticle(JsonObject json, JsonObject product) {
        Article article = new Article();
        article.articleNumber = StandInServer.string(json, "articleNumber");
        article.ean = StandInServer.string(json, "ean_code");
        article.size = StandInServer.string(json, "friendlyPackSize");
        String productName = product != null ? name(product) : null;
        article.name = productName != null ? productName : name(json);
        article.productRef = first(json, "productId");
        String productId = article.productRef != null ? article.productRef
                : product != null ? first(product, "productId", "product_id", "id") : null;
        String digits = productId == null ? "" : productId.replaceAll("\\D", "");
        article.productId = !digits.isEmpty() && digits.length() < 10 ? Integer.parseInt(digits)
                : Math.abs((productName != null ? productName : article.articleNumber).hashCode() % 100000);
        article.price = price(StandInServer.string(json, "price"));
        if (article.articleNumber != null && article.price != null) articles.put(article.articleNumber, article);
    }

    private static String name(JsonObject json) {
        return first(json, "name", "productName", "title");
    }

    private static String first(JsonObject json, String... keys) {
        for (String key : keys) {
            JsonElement value = json.get(key);
            if (value != null && value.isJsonPrimitive()) return value.getAsString();
        }
        return null;
    }

    /** "39,99", "39.99", "39,99 €", "1.299,00" -> 39.99 ... ; null when there is no number. */
    static BigDecimal price(String text) {
        if (text == null) return null;
        String digits = text.replaceAll("[^0-9,.]", "");
        if (digits.isEmpty()) return null;
        int comma = digits.lastIndexOf(','), dot = digits.lastIndexOf('.');
        if (comma > dot) digits = digits.replace(".", "").replace(',', '.');
        else digits = digits.replace(",", "");
        try {
            return new BigDecimal(digits).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }
}
