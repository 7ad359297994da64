package storeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the store's backend server, which can't be had here: a small HTTP server on
 * 127.0.0.1 and a free port (the JDK's com.sun.net.httpserver and Gson). It serves the
 * APIInterface paths that the app calls under /api/, and the tracking library's event call
 * under /impressions/. Its data starts from stubs/server/store-seed.json; every answer is computed
 * from the request and that state. A call with an unknown SessionId is answered 401.
 */
public class StoreServer {
    private static final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    /** What the server was told: tracked events, tracked notifications, logged-out user ids. */
    public final List<JsonObject> trackedEvents = new ArrayList<>();
    public final List<JsonObject> trackedNotifications = new ArrayList<>();
    public final List<Integer> loggedOut = new ArrayList<>();

    private StoreServer() throws IOException {
        try (Reader reader = new FileReader("stubs/server/store-seed.json")) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static StoreServer start() throws IOException {
        StoreServer storeServer = new StoreServer();
        storeServer.server.start();
        return storeServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL of the store API (GetApi.BASE_URL). */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The base URL of the tracking service (the impressions library's apiUrl). */
    public String trackingUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/impressions/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = gson.fromJson(reader, JsonObject.class);
        }
        if (body == null) {
            body = new JsonObject();
        }
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.indexOf('/', 1) + 1);
        int status = 200;
        JsonElement reply;
        JsonObject customer = sessions.get(string(body, "SessionId"));
        if (call.equals("Tracking/EventTrack")) {
            trackedEvents.add(body);
            reply = new JsonObject();
        } else if (call.equals("Login/CustomerLogin")) {
            reply = login(body);
        } else if (customer == null) {
            status = 401;
            reply = error("Your session has expired, please sign in again");
        } else {
            reply = answer(call, body, customer);
            if (reply == null) {
                status = 404;
                reply = error(number(body, "Pid") > 0 ? "Product " + number(body, "Pid") + " is not available" : "Not found: " + call);
            }
        }
        System.out.println("store server: " + call + " -> " + status);
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to a signed-in call, or null for an unknown call or product. */
    private JsonElement answer(String call, JsonObject body, JsonObject customer) {
        int pid = number(body, "Pid");
        JsonObject product = product(pid);
        JsonObject cart = customer.getAsJsonObject("Cart");
        switch (call) {
            case "Store/StoreGetHome":
                return storeHome(customer);
            case "Product/ProductGetList":
                return productList(customer, number(body, "ProductType"), string(body, "CategoryId"),
                        number(body, "PageNumber"), number(body, "PageSize"));
            case "Product/ProductGetDetail":
                return product == null ? null : productDetail(customer, product);
            case "Product/FavoriteProductUpdate":
                return favourite(customer, pid, body.get("FavoriteStatus").getAsBoolean());
            case "Cart/CartAddItem":
                if (product == null) {
                    return null;
                }
                cart.addProperty("" + pid, Integer.parseInt(string(body, "Quantity")));
                return cart(customer, pid);
            case "Cart/CartRemoveItem":
                cart.remove("" + pid);
                return cart(customer, pid);
            case "Cart/CartGetDetail":
                return cart(customer, null);
            case "Cart/CartUpdate":
                for (JsonElement line : body.getAsJsonArray("ListCartItem")) {
                    cart.addProperty("" + number(line.getAsJsonObject(), "Pid"), number(line.getAsJsonObject(), "QuantityOrdered"));
                }
                return cart(customer, null);
            case "Review/ReviewRatingInsert":
            case "Review/ReviewRatingUpdate":
                return product == null ? null : review(customer, pid, body, call.endsWith("Insert"));
            case "Notification/PushNotificationPromotionStates":
                body.addProperty("UserId", number(customer, "UserId"));
                trackedNotifications.add(body);
                return body;
            case "Login/LogOutCustomer":
                sessions.remove(string(body, "SessionId"));
                loggedOut.add(number(customer, "UserId"));
                return new JsonObject();
            default:
                return null;
        }
    }

    /** E-mail sign-in needs the password; Facebook sign-in ("F") the account's e-mail alone. */
    private JsonObject login(JsonObject body) {
        JsonObject reply = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("Customers")) {
            JsonObject customer = element.getAsJsonObject();
            boolean sameEmail = string(customer, "EmailId").equalsIgnoreCase(string(body, "EmailId"));
            boolean passwordOk = string(customer, "Password").equals(string(body, "Password"));
            if (sameEmail && ("F".equals(string(body, "LoginType")) || "E".equals(string(body, "LoginType")) && passwordOk)) {
                String sessionId = UUID.randomUUID().toString();
                sessions.put(sessionId, customer);
                reply.addProperty("IsAccess", true);
                reply.addProperty("UserId", number(customer, "UserId"));
                reply.addProperty("StoreId", number(customer, "StoreId"));
                reply.addProperty("SessionId", sessionId);
                return reply;
            }
        }
        reply.addProperty("IsAccess", false);
        reply.addProperty("ErrorMessage", "Invalid e-mail or password");
        return reply;
    }

    private JsonObject storeHome(JsonObject customer) {
        JsonObject store = store(customer);
        JsonObject home = new JsonObject();
        for (String key : new String[]{"StoreId", "MainColor", "IsPickUp", "IsDelivery", "IsShipping", "ListAds"}) {
            home.add(key, store.get(key).deepCopy());
        }
        JsonObject cart = cart(customer, null);
        JsonObject customerInfo = new JsonObject();
        customerInfo.addProperty("CartId", number(cart, "CartId"));
        customerInfo.addProperty("CartItemCount", number(cart, "CartItemCount"));
        home.add("CustomerInfo", customerInfo);
        return home;
    }

    private JsonObject productList(JsonObject customer, int productType, String categoryId, int pageNumber, int pageSize) {
        JsonArray products = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("Products")) {
            JsonObject product = element.getAsJsonObject();
            if ((productType == 0 || number(product, "ProductType") == productType)
                    && (categoryId.isEmpty() || categoryId.equals("" + number(product, "CategoryId")))) {
                products.add(productFor(customer, product));
            }
        }
        JsonArray page = new JsonArray();
        int from = pageSize == 0 ? 0 : (Math.max(pageNumber, 1) - 1) * pageSize;
        for (int i = from; i < products.size() && (pageSize == 0 || i < from + pageSize); i++) {
            page.add(products.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("ListProduct", page);
        reply.addProperty("AddOnItemsTitle", productType == 4 ? "Add to your order" : "");
        return reply;
    }

    /** A product as this customer sees it: prices for display, in-cart quantity, favourite, deal. */
    private JsonObject productFor(JsonObject customer, JsonObject seed) {
        JsonObject product = seed.deepCopy();
        int pid = number(seed, "Pid");
        JsonElement inCart = customer.getAsJsonObject("Cart").get("" + pid);
        product.addProperty("PriceDisplay", money(seed.get("Price").getAsDouble()));
        product.addProperty("OfferPriceDisplay", money(seed.get("OfferPrice").getAsDouble()));
        product.addProperty("InCart", inCart == null ? 0 : inCart.getAsInt());
        product.addProperty("IsFavorite", favourites(customer).contains(pid));
        if (number(seed, "DealId") > 0) {
            product.addProperty("DealInventoryMessage", number(seed, "DealInventory") > 0
                    ? "Deal: " + number(seed, "DealInventory") + " left at the deal price" : "Deal used up");
        }
        return product;
    }

    private JsonObject productDetail(JsonObject customer, JsonObject seed) {
        int pid = number(seed, "Pid");
        JsonObject detail = new JsonObject();
        detail.add("Product", productFor(customer, seed));
        for (String key : new String[]{"Category", "Type", "Varietal", "Country", "Region", "ProductDescription"}) {
            detail.addProperty(key, string(seed, key));
        }
        int[] perStar = new int[5];
        int total = 0;
        int sum = 0;
        JsonArray others = new JsonArray();
        JsonElement own = JsonNull.INSTANCE;
        for (JsonElement element : data.getAsJsonArray("Reviews")) {
            JsonObject review = element.getAsJsonObject();
            if (number(review, "Pid") != pid) {
                continue;
            }
            int rating = number(review, "ReviewRating");
            perStar[rating - 1]++;
            total++;
            sum += rating;
            if (number(review, "UserId") == number(customer, "UserId")) {
                own = review;
            } else {
                others.add(review);
            }
        }
        JsonArray summary = new JsonArray();
        for (int star = 0; star < 5; star++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("Percentage", total == 0 ? 0 : perStar[star] * 100.0 / total);
            summary.add(entry);
        }
        detail.addProperty("RatingAverage", total == 0 ? 0 : Math.round(sum * 10.0 / total) / 10.0);
        detail.addProperty("ReviewTotalCount", total);
        detail.add("RatingSummary", summary);
        detail.add("UserReview", own);
        detail.add("ProductReviewList", others);
        return detail;
    }

    private JsonObject favourite(JsonObject customer, int pid, boolean isFavourite) {
        if (isFavourite) {
            favourites(customer).add(pid);
        } else {
            favourites(customer).remove(pid);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("FavoriteStatus", favourites(customer).contains(pid));
        return reply;
    }

    /** Each line's Quantity is what the stock allows; the count and total are of those quantities. */
    private JsonObject cart(JsonObject customer, Integer pid) {
        JsonArray lines = new JsonArray();
        int count = 0;
        double total = 0;
        for (Map.Entry<String, JsonElement> entry : customer.getAsJsonObject("Cart").entrySet()) {
            JsonObject product = product(Integer.parseInt(entry.getKey()));
            int ordered = entry.getValue().getAsInt();
            int quantity = Math.min(ordered, number(product, "Inventory"));
            double price = product.get("Price").getAsDouble();
            double offer = product.get("OfferPrice").getAsDouble();
            JsonObject line = new JsonObject();
            for (String key : new String[]{"Pid", "ProductId", "ProductName", "SKU", "UPC", "CategoryId", "Category", "Price",
                    "OfferPrice", "Popularity", "Inventory", "DealId", "DealInventory", "IsBottleLimitAtRetail"}) {
                if (product.has(key)) {
                    line.add(key, product.get(key).deepCopy());
                }
            }
            line.addProperty("UnitSize", string(product, "Size"));
            line.addProperty("BrandedBy", string(product, "Brand"));
            line.addProperty("ManufacturedBy", string(product, "Manufacturer"));
            line.addProperty("Quantity", quantity);
            line.addProperty("QuantityOrdered", ordered);
            lines.add(line);
            count += quantity;
            total += quantity * (offer > 0 && offer < price ? offer : price);
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("CartId", 500 + number(customer, "UserId"));
        cart.addProperty("Pid", pid);
        cart.add("ListCartItem", lines);
        cart.addProperty("CartItemCount", count);
        cart.addProperty("TotalValue", Math.round(total * 100) / 100.0);
        cart.addProperty("StoreCouponType", number(customer, "StoreId") == 0 ? "" : string(store(customer), "StoreCouponType"));
        if (customer.has("PaymentTypeId")) {
            JsonObject payment = new JsonObject();
            payment.add("PaymentTypeId", customer.get("PaymentTypeId"));
            cart.add("CartPaymentItemUser", payment);
        }
        return cart;
    }

    /** Inserts the customer's review, or updates it when ReviewId names one of theirs. */
    private JsonObject review(JsonObject customer, int pid, JsonObject body, boolean insert) {
        JsonArray reviews = data.getAsJsonArray("Reviews");
        JsonObject review = null;
        int nextId = 1;
        for (JsonElement element : reviews) {
            JsonObject stored = element.getAsJsonObject();
            nextId = Math.max(nextId, number(stored, "ReviewId") + 1);
            if (!insert && number(stored, "ReviewId") == number(body, "ReviewId") && number(stored, "UserId") == number(customer, "UserId")) {
                review = stored;
            }
        }
        if (review == null) {
            review = new JsonObject();
            review.addProperty("ReviewId", nextId);
            review.addProperty("Pid", pid);
            review.addProperty("UserId", number(customer, "UserId"));
            review.addProperty("UserName", string(customer, "FirstName"));
            reviews.add(review);
        }
        review.addProperty("ReviewRating", Math.max(1, Math.min(5, number(body, "ReviewRating"))));
        review.addProperty("ReviewDescription", string(body, "ReviewDescription"));
        review.addProperty("TimePeriod", "Just now");
        JsonObject reply = new JsonObject();
        reply.addProperty("SuccessMessage", insert ? "Thank you for your review" : "Your review has been updated");
        return reply;
    }

    private JsonObject product(int pid) {
        for (JsonElement element : data.getAsJsonArray("Products")) {
            if (number(element.getAsJsonObject(), "Pid") == pid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject store(JsonObject customer) {
        for (JsonElement element : data.getAsJsonArray("Stores")) {
            if (number(element.getAsJsonObject(), "StoreId") == number(customer, "StoreId")) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Set<Integer> favourites(JsonObject customer) {
        return favourites.computeIfAbsent(number(customer, "UserId"), id -> new HashSet<>());
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorMessage", message);
        return error;
    }

    private static String money(double value) {
        return String.format(Locale.US, "$%.2f", value);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
