// Stand-in for the app's servers (commerce/Solidus, spaces and favourites, account, newsletter
// and questionnaire, store search, retailer lookup (Hatch), payment): one local HTTP server on
// 127.0.0.1 that does the work on what it receives, with state held in memory. Articles and
// stores are read from the app's own market data (src/main/assets). Payment is billing: it answers
// "Refused" unless a test has called setPaymentsAccepted(true).
package com.norsazo.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    private static volatile boolean paymentsAccepted;

    final Catalogue catalogue;
    final AccountService accounts;
    final CommerceService commerce;
    final SpacesService spaces;
    final NewsletterService newsletter;
    final StoreService stores;
    private HttpServer server;
    private ExecutorService executor;

    /** A server whose articles and stores come from the app's market data in src/main/assets. */
    public StandInServer() {
        this(Paths.get("src/main/assets"));
    }

    public StandInServer(Path marketData) {
        catalogue = Catalogue.read(marketData);
        accounts = new AccountService();
        commerce = new CommerceService(catalogue, accounts);
        spaces = new SpacesService(accounts);
        newsletter = new NewsletterService(accounts);
        stores = new StoreService(catalogue);
    }

    /** Payment answers "Authorised" from now on when true; only tests call this. stop() resets it. */
    public static void setPaymentsAccepted(boolean accepted) {
        paymentsAccepted = accepted;
    }

    static boolean paymentsAccepted() {
        return paymentsAccepted;
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port); returns the port. */
    public synchronized int start(int port) throws IOException {
        // The server binds to the loopback address only, so it can be reached just from the same
        // machine, unlike the real hosts it stands in for, which are reached over the network.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        stores.baseUrl = getBaseUrl();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
        paymentsAccepted = false;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = Request.of(exchange);
            response = route(request);
        } catch (HttpError e) {
            response = Response.error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            response = Response.error(400, "Bad request: " + e);
        }
        byte[] body = response.body == null ? new byte[0]
                : new Gson().toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    Response route(Request request) {
        String[] segments = request.segments;
        if (segments.length >= 2 && segments[0].equals("api") && (segments[1].equals("orders") || segments[1].equals("checkouts"))) {
            return commerce.handle(request);
        }
        if (segments.length >= 2 && segments[0].equals("api") && segments[1].equals("retailers")) {
            return stores.retailers(request);
        }
        if (segments.length >= 1 && segments[0].equals("shop")) {
            return stores.shop(request);
        }
        if (segments.length >= 3 && segments[0].equals("users")) {
            return spaces.handle(request);
        }
        if (segments.length >= 1 && segments[0].equals("account")) {
            return accounts.handle(request);
        }
        if (segments.length >= 1 && segments[0].equals("newsletter")) {
            return newsletter.handle(request);
        }
        if (segments.length >= 1 && segments[0].equals("stores")) {
            return stores.search(request);
        }
        throw new HttpError(404, "No such endpoint: " + request.method + " " + request.path);
    }

    /** An HTTP request: method, path segments, query, JSON body and bearer token. */
    static final class Request {
        String method;
        String path;
        String[] segments;
        Map<String, String> query = new LinkedHashMap<>();
        JsonElement body;
        String bearer;

        static Request of(HttpExchange exchange) throws IOException {
            Request request = new Request();
            request.method = exchange.getRequestMethod().toUpperCase();
            request.path = exchange.getRequestURI().getPath();
            List<String> parts = new ArrayList<>();
            for (String part : request.path.split("/")) {
                if (!part.isEmpty()) parts.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
            }
            request.segments = parts.toArray(new String[0]);
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int equalsAt = pair.indexOf('=');
                    String key = URLDecoder.decode(equalsAt < 0 ? pair : pair.substring(0, equalsAt), StandardCharsets.UTF_8);
                    request.query.put(key, equalsAt < 0 ? "" : URLDecoder.decode(pair.substring(equalsAt + 1), StandardCharsets.UTF_8));
                }
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    request.body = new JsonParser().parse(text);
                } catch (RuntimeException e) {
                    throw new HttpError(400, "Body is not JSON");
                }
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null) {
                request.bearer = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
            }
            return request;
        }

        boolean is(String method, int length) {
            return this.method.equals(method) && segments.length == length;
        }

        JsonObject json() {
            if (body == null || !body.isJsonObject()) throw new HttpError(400, "A JSON object is required");
            return body.getAsJsonObject();
        }

        String query(String key) {
            return query.get(key);
        }
    }

    /** Status and JSON body. */
    static final class Response {
        final int status;
        final JsonElement body;

        Response(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Response ok(JsonElement body) {
            return new Response(200, body);
        }

        static Response created(JsonElement body) {
            return new Response(201, body);
        }

        static Response error(int status, String message) {
            JsonObject json = new JsonObject();
            json.addProperty("error", message);
            return new Response(status, json);
        }
    }

    /** Ends a request with a status and message. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static String string(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean flag(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value != null && value.isJsonPrimitive() && (value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean()
                : Boolean.parseBoolean(value.getAsString()));
    }

    static JsonObject object(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static String required(JsonObject json, String key) {
        String value = string(json, key);
        if (value == null || value.trim().isEmpty()) throw new HttpError(422, key + " is required");
        return value.trim();
    }
}
