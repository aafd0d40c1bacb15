// Part of the stand-in for the app's servers (see StandInServer): the commerce server (Solidus
// style): carts and their line items, totals, coupons (each with a rule), addresses, shipments
// and rates, confirm, payment (billing: refused unless a test accepted payments), order details
// and the signed-in user's order history in pages. Carts are held in memory.
package com.norsazo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Routes each request by its path segments under one lock. Except for creating an order and
 * listing history, the cart is first looked up by its number and must match the order_token query.
 * Checkout moves the state from cart to delivery when an address is given, which also creates the
 * shipment with the first rate selected. Choosing a rate moves it to payment, complete moves it to
 * confirm, and pay moves it to complete only when StandInServer.paymentsAccepted. Any change to
 * the lines drops coupons whose minimum no longer holds and sends a started checkout back to
 * address or delivery. Totals are rebuilt from lines, coupons and the selected rate every time a
 * cart is rendered, with tax as total minus total/1.19. History lists only the user's complete
 * carts, newest first, in pages.
 */
final class CommerceService {
    static final BigDecimal VAT = new BigDecimal("1.19");

    /** A coupon: percent off the item total from a minimum item total, or free shipping. */
    static final class Coupon {
        final String code;
        final BigDecimal percent;
        final BigDecimal minimumItemTotal;
        final boolean freeShipping;

        Coupon(String code, String percent, String minimumItemTotal, boolean freeShipping) {
            this.code = code;
            this.percent = new BigDecimal(percent);
            this.minimumItemTotal = new BigDecimal(minimumItemTotal);
            this.freeShipping = freeShipping;
        }
    }

    /** A shipping method: cost, and the item total from which it is free (null: never). */
    static final class Rate {
        final int id;
        final String name;
        final BigDecimal cost;
        final BigDecimal freeFrom;

        Rate(int id, String name, String cost, String freeFrom) {
            this.id = id;
            this.name = name;
            this.cost = new BigDecimal(cost);
            this.freeFrom = freeFrom == null ? null : new BigDecimal(freeFrom);
        }
    }

    static final class LineItem {
        int id;
        Catalogue.Article article;
        int quantity;
        String colourUid;
        String colourName;
        String colourHex;
    }

    static final class Cart {
        String number;
        String token;
        String state = "cart";
        String email;
        String userId;
        String createdAt = Instant.now().toString();
        String completedAt;
        final List<LineItem> lineItems = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        JsonObject shipAddress;
        JsonObject billAddress;
        boolean shipmentReady;
        int shipmentId;
        int selectedRate;
    }

    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final List<Rate> rates = new ArrayList<>();
    private final Map<String, Cart> carts = new LinkedHashMap<>();
    private final Catalogue catalogue;
    private final AccountService accounts;
    private int nextNumber = 1001;
    private int nextId = 1;

    CommerceService(Catalogue catalogue, AccountService accounts) {
        this.catalogue = catalogue;
        this.accounts = accounts;
        coupons.put("FARBE10", new Coupon("FARBE10", "10", "30.00", false));
        coupons.put("VERSANDFREI", new Coupon("VERSANDFREI", "0", "0", true));
        rates.add(new Rate(1, "Standardversand", "4.95", "75.00"));
        rates.add(new Rate(2, "Expressversand", "9.95", null));
    }

    synchronized StandInServer.Response handle(StandInServer.Request request) {
        String[] segments = request.segments;
        boolean orders = segments[1].equals("orders");
        if (orders && request.is("POST", 2)) return StandInServer.Response.created(json(create()));
        if (orders && request.is("GET", 3) && segments[2].equals("mine")) return history(request);
        if (segments.length < 3) throw new StandInServer.HttpError(404, "No such endpoint");
        Cart cart = cart(segments[2], request.query("order_token"));
        if (orders) {
            if (request.is("GET", 3)) return ok(cart);
            if (request.is("POST", 4) && segments[3].equals("line_items")) return addLineItem(cart, request.json());
            if (request.is("PATCH", 5) && segments[3].equals("line_items")) return updateLineItem(cart, segments[4], request.json());
            if (request.is("PUT", 5) && segments[3].equals("line_items")) return updateLineItem(cart, segments[4], request.json());
            if (request.is("DELETE", 5) && segments[3].equals("line_items")) return removeLineItem(cart, segments[4]);
            if (request.is("PUT", 4) && segments[3].equals("coupon_codes")) return applyCoupon(cart, StandInServer.required(request.json(), "coupon_code"));
            if (request.is("POST", 4) && segments[3].equals("coupon_codes")) return applyCoupon(cart, StandInServer.required(request.json(), "coupon_code"));
            if (request.is("DELETE", 5) && segments[3].equals("coupon_codes")) return removeCoupon(cart, segments[4]);
            if (request.is("PUT", 4) && segments[3].equals("associate")) return associate(cart, accounts.user(request));
        } else {
            if (request.is("PUT", 3)) return address(cart, request.json());
            if (request.is("PUT", 4) && segments[3].equals("shipments")) return selectRate(cart, request.json());
            if (request.is("PUT", 4) && segments[3].equals("complete")) return confirm(cart);
            if (request.is("POST", 4) && segments[3].equals("payment")) return pay(cart);
        }
        throw new StandInServer.HttpError(404, "No such endpoint: " + request.method + " " + request.path);
    }

    private Cart create() {
        Cart cart = new Cart();
        cart.number = "R" + (nextNumber++);
        cart.token = UUID.randomUUID().toString().replace("-", "");
        carts.put(cart.number, cart);
        return cart;
    }

    private Cart cart(String number, String token) {
        Cart cart = carts.get(number);
        if (cart == null) throw new StandInServer.HttpError(404, "No such order");
        if (token == null || !token.equals(cart.token)) throw new StandInServer.HttpError(401, "Wrong order token");
        return cart;
    }

    private static void editable(Cart cart) {
        if (cart.state.equals("complete")) throw new StandInServer.HttpError(422, "The order is complete");
    }

    private StandInServer.Response addLineItem(Cart cart, JsonObject body) {
        editable(cart);
        JsonObject item = StandInServer.object(body, "line_item");
        if (item == null) item = body;
        String variantId = StandInServer.required(item, "variant_id");
        int quantity = quantity(item);
        Catalogue.Article article = catalogue.articles.get(variantId);
        if (article == null) throw new StandInServer.HttpError(422, "Unknown variant " + variantId);
        JsonObject options = StandInServer.object(item, "options");
        String colourUid = blankToNull(StandInServer.string(options, "colour_uid"));
        // The same article in the same colour is one line whose quantity grows.
        for (LineItem line : cart.lineItems) {
            if (line.article == article && java.util.Objects.equals(line.colourUid, colourUid)) {
                line.quantity += quantity;
                return changed(cart);
            }
        }
        LineItem line = new LineItem();
        line.id = nextId++;
        line.article = article;
        line.quantity = quantity;
        line.colourUid = colourUid;
        String[] colour = colourUid == null ? null : catalogue.colours.get(colourUid);
        line.colourName = colour != null ? colour[0] : blankToNull(StandInServer.string(options, "colour_name"));
        line.colourHex = colour != null ? colour[1] : blankToNull(StandInServer.string(options, "color_hex"));
        cart.lineItems.add(line);
        return changed(cart);
    }

    private StandInServer.Response updateLineItem(Cart cart, String id, JsonObject body) {
        editable(cart);
        JsonObject item = StandInServer.object(body, "line_item");
        int quantity = quantity(item != null ? item : body);
        LineItem line = line(cart, id);
        line.quantity = quantity;
        return changed(cart);
    }

    private StandInServer.Response removeLineItem(Cart cart, String id) {
        editable(cart);
        cart.lineItems.remove(line(cart, id));
        return changed(cart);
    }

    private static LineItem line(Cart cart, String id) {
        for (LineItem line : cart.lineItems) {
            if (String.valueOf(line.id).equals(id)) return line;
        }
        throw new StandInServer.HttpError(404, "No such line item");
    }

    private static int quantity(JsonObject item) {
        String text = StandInServer.required(item, "quantity");
        int quantity;
        try {
            quantity = (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new StandInServer.HttpError(422, "Invalid quantity");
        }
        if (quantity < 1 || quantity > 99) throw new StandInServer.HttpError(422, "Quantity must be 1 to 99");
        return quantity;
    }

    /** After a change of the lines: coupons whose rule no longer holds drop, checkout starts over at address. */
    private StandInServer.Response changed(Cart cart) {
        cart.coupons.removeIf(c -> itemTotal(cart).compareTo(c.minimumItemTotal) < 0);
        if (cart.lineItems.isEmpty()) {
            cart.state = "cart";
            cart.shipmentReady = false;
        } else if (!cart.state.equals("cart")) {
            cart.state = cart.shipAddress != null ? "delivery" : "address";
        }
        return ok(cart);
    }

    private StandInServer.Response applyCoupon(Cart cart, String code) {
        editable(cart);
        Coupon coupon = coupons.get(code.trim().toUpperCase(Locale.ROOT));
        if (coupon == null) throw new StandInServer.HttpError(422, "Der Gutscheincode ist ungültig.");
        if (cart.coupons.contains(coupon)) throw new StandInServer.HttpError(422, "Der Gutscheincode wurde bereits eingelöst.");
        if (itemTotal(cart).compareTo(coupon.minimumItemTotal) < 0) {
            throw new StandInServer.HttpError(422, "Der Gutschein gilt ab einem Bestellwert von " + money(coupon.minimumItemTotal) + ".");
        }
        cart.coupons.add(coupon);
        return ok(cart);
    }

    private StandInServer.Response removeCoupon(Cart cart, String code) {
        editable(cart);
        if (!cart.coupons.removeIf(c -> c.code.equalsIgnoreCase(code.trim()))) {
            throw new StandInServer.HttpError(404, "The coupon is not applied");
        }
        return ok(cart);
    }

    private StandInServer.Response associate(Cart cart, AccountService.User user) {
        if (cart.userId != null && !cart.userId.equals(user.userId)) {
            throw new StandInServer.HttpError(403, "The order belongs to another user");
        }
        cart.userId = user.userId;
        cart.email = user.email;
        return ok(cart);
    }

    private StandInServer.Response address(Cart cart, JsonObject body) {
        editable(cart);
        if (cart.lineItems.isEmpty()) throw new StandInServer.HttpError(422, "The cart is empty");
        JsonObject order = StandInServer.object(body, "order");
        if (order == null) order = body;
        String email = StandInServer.string(order, "email");
        if (email != null) {
            if (!AccountService.validEmail(email.trim())) throw new StandInServer.HttpError(422, "Invalid email");
            cart.email = email.trim();
        }
        JsonObject ship = StandInServer.object(order, "ship_address_attributes");
        JsonObject bill = StandInServer.object(order, "bill_address_attributes");
        if (ship != null) cart.shipAddress = address(ship);
        if (bill != null) cart.billAddress = address(bill);
        else if (ship != null && cart.billAddress == null) cart.billAddress = cart.shipAddress;
        if (cart.email == null) throw new StandInServer.HttpError(422, "email is required");
        if (cart.shipAddress == null) throw new StandInServer.HttpError(422, "ship_address_attributes is required");
        // The address gives the shipment and its rates; the cheapest rate is preselected.
        if (!cart.shipmentReady) {
            cart.shipmentReady = true;
            cart.shipmentId = nextId++;
            cart.selectedRate = rates.get(0).id;
        }
        cart.state = "delivery";
        return ok(cart);
    }

    private static JsonObject address(JsonObject in) {
        String name = StandInServer.string(in, "full_name");
        if (name == null) {
            String first = StandInServer.string(in, "firstname"), last = StandInServer.string(in, "lastname");
            name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
            if (!name.isEmpty()) in.addProperty("full_name", name);
        }
        StandInServer.required(in, "full_name");
        StandInServer.required(in, "address1");
        StandInServer.required(in, "city");
        String zip = StandInServer.required(in, "zipcode");
        if (!zip.matches("\\d{5}")) throw new StandInServer.HttpError(422, "zipcode must have 5 digits");
        return in.deepCopy();
    }

    private StandInServer.Response selectRate(Cart cart, JsonObject body) {
        editable(cart);
        if (!cart.shipmentReady) throw new StandInServer.HttpError(422, "No shipment yet: the address is missing");
        JsonObject order = StandInServer.object(body, "order");
        JsonElement list = order != null ? order.get("shipments_attributes") : body.get("shipments_attributes");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new StandInServer.HttpError(422, "shipments_attributes is required");
        }
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject attribute = element.getAsJsonObject();
            String id = StandInServer.string(attribute, "id");
            if (id != null && !id.equals("0") && !id.equals(String.valueOf(cart.shipmentId))) {
                throw new StandInServer.HttpError(422, "No such shipment " + id);
            }
            rate(Integer.parseInt(StandInServer.required(attribute, "selected_shipping_rate_id")));
            cart.selectedRate = Integer.parseInt(StandInServer.string(attribute, "selected_shipping_rate_id"));
        }
        cart.state = "payment";
        return ok(cart);
    }

    private Rate rate(int id) {
        for (Rate rate : rates) {
            if (rate.id == id) return rate;
        }
        throw new StandInServer.HttpError(422, "No such shipping rate " + id);
    }

    /** Checks the order is ready and moves it to "confirm" (to be paid). */
    private StandInServer.Response confirm(Cart cart) {
        if (cart.state.equals("confirm") || cart.state.equals("complete")) return ok(cart);
        if (cart.lineItems.isEmpty()) throw new StandInServer.HttpError(422, "The cart is empty");
        if (cart.shipAddress == null || cart.email == null) throw new StandInServer.HttpError(422, "The address is missing");
        if (!cart.shipmentReady) throw new StandInServer.HttpError(422, "No shipping method chosen");
        cart.state = "confirm";
        return ok(cart);
    }

    /** Billing: the order is paid (and complete) only when payments are accepted. */
    private StandInServer.Response pay(Cart cart) {
        if (!cart.state.equals("confirm")) throw new StandInServer.HttpError(422, "The order is not ready for payment");
        JsonObject response = new JsonObject();
        if (StandInServer.paymentsAccepted()) {
            cart.state = "complete";
            cart.completedAt = Instant.now().toString();
            response.addProperty("resultCode", "Authorised");
        } else {
            response.addProperty("resultCode", "Refused");
        }
        response.addProperty("merchantReference", cart.number);
        return StandInServer.Response.ok(response);
    }

    private StandInServer.Response history(StandInServer.Request request) {
        AccountService.User user = accounts.user(request);
        int page = parse(request.query("page"), 1), perPage = parse(request.query("per_page"), 10);
        if (page < 1 || perPage < 1) throw new StandInServer.HttpError(422, "page and per_page start at 1");
        List<Cart> mine = new ArrayList<>();
        for (Cart cart : carts.values()) {
            if (user.userId.equals(cart.userId) && cart.state.equals("complete")) mine.add(0, cart);
        }
        JsonArray orders = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) orders.add(json(mine.get(i)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("total_pages", (mine.size() + perPage - 1) / perPage);
        pagination.addProperty("total_items", mine.size());
        JsonObject json = new JsonObject();
        json.add("orders", orders);
        json.add("pagination", pagination);
        json.addProperty("total_items", mine.size());
        return StandInServer.Response.ok(json);
    }

    private static int parse(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new StandInServer.HttpError(422, "Not a number: " + text);
        }
    }

    // ---- totals --------------------------------------------------------------------------

    static BigDecimal itemTotal(Cart cart) {
        BigDecimal total = BigDecimal.ZERO;
        for (LineItem line : cart.lineItems) total = total.add(line.article.price.multiply(BigDecimal.valueOf(line.quantity)));
        return total;
    }

    static BigDecimal discount(Cart cart) {
        BigDecimal discount = BigDecimal.ZERO, items = itemTotal(cart);
        for (Coupon coupon : cart.coupons) {
            discount = discount.add(items.multiply(coupon.percent).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        }
        return discount.min(items);
    }

    BigDecimal rateCost(Cart cart, Rate rate) {
        for (Coupon coupon : cart.coupons) {
            if (coupon.freeShipping) return BigDecimal.ZERO;
        }
        if (rate.freeFrom != null && itemTotal(cart).compareTo(rate.freeFrom) >= 0) return BigDecimal.ZERO;
        return rate.cost;
    }

    BigDecimal shipTotal(Cart cart) {
        return cart.shipmentReady ? rateCost(cart, rate(cart.selectedRate)) : BigDecimal.ZERO;
    }

    static String money(BigDecimal amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.GERMANY));
        return format.format(amount) + " €";
    }

    private StandInServer.Response ok(Cart cart) {
        return StandInServer.Response.ok(json(cart));
    }

    JsonObject json(Cart cart) {
        BigDecimal items = itemTotal(cart), adjustment = discount(cart).negate(), ship = shipTotal(cart);
        BigDecimal total = items.add(adjustment).add(ship);
        BigDecimal tax = total.subtract(total.divide(VAT, 2, RoundingMode.HALF_UP));
        JsonObject json = new JsonObject();
        json.addProperty("number", cart.number);
        json.addProperty("token", cart.token);
        json.addProperty("state", cart.state);
        json.addProperty("email", cart.email);
        json.addProperty("currency", "EUR");
        json.addProperty("created_at", cart.createdAt);
        json.addProperty("completed_at", cart.completedAt);
        json.addProperty("item_count", cart.lineItems.stream().mapToInt(l -> l.quantity).sum());
        json.addProperty("item_total", items.toPlainString());
        json.addProperty("adjustment_total", adjustment.toPlainString());
        json.addProperty("ship_total", ship.toPlainString());
        json.addProperty("included_tax_total", tax.toPlainString());
        json.addProperty("total", total.toPlainString());
        json.addProperty("display_item_total", money(items));
        json.addProperty("display_ship_total", money(ship));
        json.addProperty("display_included_tax_total", money(tax));
        json.addProperty("display_adjustment_total", money(adjustment));
        json.addProperty("display_total", money(total));
        JsonArray lines = new JsonArray();
        for (LineItem line : cart.lineItems) lines.add(json(line));
        json.add("line_items", lines);
        JsonArray codes = new JsonArray();
        for (Coupon coupon : cart.coupons) codes.add(coupon.code);
        json.add("coupon_codes", codes);
        json.add("ship_address", cart.shipAddress);
        json.add("bill_address", cart.billAddress);
        JsonArray shipments = new JsonArray();
        if (cart.shipmentReady) {
            JsonObject shipment = new JsonObject();
            shipment.addProperty("id", cart.shipmentId);
            JsonArray list = new JsonArray();
            for (Rate rate : rates) {
                JsonObject rateJson = json(cart, rate);
                list.add(rateJson);
                if (rate.id == cart.selectedRate) shipment.add("selected_shipping_rate", rateJson);
            }
            shipment.add("shipping_rates", list);
            shipments.add(shipment);
        }
        json.add("shipments", shipments);
        return json;
    }

    private JsonObject json(Cart cart, Rate rate) {
        JsonObject json = new JsonObject();
        json.addProperty("id", rate.id);
        json.addProperty("shipping_method_id", rate.id);
        json.addProperty("name", rate.name);
        json.addProperty("selected", rate.id == cart.selectedRate);
        json.addProperty("cost", rateCost(cart, rate).toPlainString());
        json.addProperty("display_cost", money(rateCost(cart, rate)));
        return json;
    }

    private static JsonObject json(LineItem line) {
        BigDecimal amount = line.article.price.multiply(BigDecimal.valueOf(line.quantity));
        JsonObject variant = new JsonObject();
        variant.addProperty("id", line.article.articleNumber);
        variant.addProperty("sku", line.article.articleNumber);
        variant.addProperty("product_id", line.article.productId);
        variant.addProperty("santa_maria_product_id", line.article.articleNumber);
        variant.addProperty("name", line.article.name);
        variant.addProperty("size", line.article.size);
        variant.addProperty("color", line.colourName != null ? line.colourName : line.colourUid);
        variant.addProperty("color_hex", line.colourHex);
        variant.addProperty("colour_uid", line.colourUid);
        variant.addProperty("price", line.article.price.toPlainString());
        variant.addProperty("display_price", money(line.article.price));
        JsonObject json = new JsonObject();
        json.addProperty("id", line.id);
        json.add("variant", variant);
        json.addProperty("quantity", line.quantity);
        json.addProperty("price", line.article.price.toPlainString());
        json.addProperty("total", amount.toPlainString());
        json.addProperty("display_amount", money(amount));
        return json;
    }

    private static String blankToNull(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }
}
