/*
 * Stand-in for the app's backend (stubs/server): a small HTTP server on the JDK's HttpServer that
 * answers every RetrofitInterface endpoint under /{culture}/api/..., with Gson, keeping its data in
 * memory (Db, loaded from /seed.json). Accounts and tokens ("Authorization: Bearer <token>"; 401
 * for a missing or unknown one), SMS codes (printed to System.out as the message it would send),
 * catalog, favourites, addresses, cards, orders and notifications. It also serves uploaded profile
 * photos under /img/users/ and the About, Contact and Terms pages under /pages/.
 * Run: java com.ellatia.stub.StubServer [port]   (default 8080)
 */
package com.ellatia.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.ellatia.stub.Db.Address;
import com.ellatia.stub.Db.Card;
import com.ellatia.stub.Db.Fail;
import com.ellatia.stub.Db.Item;
import com.ellatia.stub.Db.MarketPrice;
import com.ellatia.stub.Db.Note;
import com.ellatia.stub.Db.Offer;
import com.ellatia.stub.Db.OfferProduct;
import com.ellatia.stub.Db.Order;
import com.ellatia.stub.Db.Product;
import com.ellatia.stub.Db.Promo;
import com.ellatia.stub.Db.Slider;
import com.ellatia.stub.Db.Sms;
import com.ellatia.stub.Db.Status;
import com.ellatia.stub.Db.User;
import com.ellatia.stub.Db.Zone;

import static com.ellatia.stub.Db.fail;

public class StubServer implements HttpHandler {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Db db = Db.load();
    private final Random random = new Random();
    /** Set answers for the next call of a route ("post orders/addorder"), see answerNext. */
    private final Map<String, Raw> nextAnswers = new HashMap<>();
    /** Routes (e.g. "get categories/getsubcategories") answered half a second late. */
    private final Set<String> lateAnswers = new HashSet<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with the seed data on the given port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on http://localhost:" + s.port() + "/");
    }

    // Test-facing helpers

    /** The last SMS verification code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        Integer code = db.lastSms.get(phone);
        return code == null ? null : String.valueOf(code);
    }

    /** A fresh token for the user with this email, or null if there is none. */
    public synchronized String tokenFor(String email) {
        User u = db.userByEmail(email);
        return u == null ? null : db.newToken(u);
    }

    /** Moves an order to its next status (Pending, Confirmed, On the way with a driver, Delivered). */
    public synchronized String advanceOrder(int orderId) {
        return db.advance(db.order(orderId));
    }

    /** Adds stock of a product at a market; followers hear when it comes back in stock. */
    public synchronized void restock(int productId, int marketId, int quantity) {
        Product p = db.product(productId);
        db.addStock(p, Db.price(p, marketId), quantity);
    }

    public synchronized int stock(int productId, int marketId) {
        return Db.price(db.product(productId), marketId).quantity;
    }

    public synchronized double balance(String email) {
        return db.userByEmail(email).balance;
    }

    /** Makes the next call of a route ("post orders/addorder") answer this code and body (JSON or a page). */
    public synchronized void answerNext(String route, int code, String body) {
        Raw answer = new Raw(body.startsWith("{") ? "application/json; charset=utf-8" : "text/html; charset=utf-8",
                body.getBytes(StandardCharsets.UTF_8));
        answer.code = code;
        nextAnswers.put(route, answer);
    }

    /** From now on the route answers half a second late, while other routes answer at once. */
    public synchronized void answerLate(String route) {
        lateAnswers.add(route);
    }

    /** Adds a delivery zone after the seeded ones. */
    public synchronized void addZone(String name) {
        Zone z = new Zone();
        z.id = db.zones.size() + 1;
        z.name = name;
        db.zones.add(z);
    }

    // HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result;
            Rq r = new Rq(ex);
            synchronized (this) {
                result = route(r);
            }
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                code = ((Raw) result).code;
                out = ((Raw) result).bytes;
            } else {
                out = result == null ? null : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                if (out == null) code = 204;
            }
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            code = 400;
            out = GSON.toJson(fail("The request is not valid.").body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(fail(String.valueOf(e)).body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out == null ? -1 : out.length);
        if (out != null) {
            OutputStream os = ex.getResponseBody();
            os.write(out);
        }
        ex.close();
    }

    /** An answer sent as it is (HTML page, image, or one set by answerNext). */
    private static class Raw {
        final String type;
        final byte[] bytes;
        int code = 200;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    /** One request: path segments, query, body, and the user its token names. */
    private class Rq {
        final String method;
        final List<String> seg = new ArrayList<>();
        final Map<String, List<String>> query = new HashMap<>();
        final String auth, contentType;
        final byte[] body;
        String lang, arg;

        Rq(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) seg.add(decode(s.replace("+", "%2B")));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    String k = decode(i < 0 ? kv : kv.substring(0, i)).toLowerCase(Locale.ROOT);
                    if (!query.containsKey(k)) query.put(k, new ArrayList<String>());
                    query.get(k).add(i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            }
            auth = ex.getRequestHeaders().getFirst("Authorization");
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            body = buf.toByteArray();
        }

        String q(String key) {
            List<String> v = query.get(key.toLowerCase(Locale.ROOT));
            return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
        }

        int qi(String key, int def) {
            String v = q(key);
            return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
        }

        /** Every id given for a key, repeated or comma-separated. */
        Set<Integer> ids(String key) {
            Set<Integer> ids = new HashSet<>();
            List<String> v = query.get(key.toLowerCase(Locale.ROOT));
            if (v != null) for (String s : v) for (String id : s.split(",")) if (!id.trim().isEmpty()) ids.add(Integer.parseInt(id.trim()));
            return ids;
        }

        JsonElement json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? new JsonObject() : GSON.fromJson(s, JsonElement.class);
        }

        JsonObject obj() {
            JsonElement e = json();
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String token() {
            if (auth == null) return null;
            String t = auth.trim();
            if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
            return t.isEmpty() || t.equals("null") ? null : t;
        }

        /** The signed-in user; 401 without a known token. */
        User user() {
            String id = token() == null ? null : db.tokens.get(token());
            User u = id == null ? null : db.user(id);
            if (u == null) throw new Fail(401, fail("Please log in again.").body);
            return u;
        }

        /** The user for catalog calls, which also answer without a token; a bad token is still 401. */
        User viewer() {
            return token() == null ? null : user();
        }

        int argInt() {
            return Integer.parseInt(arg);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // Lenient reading of request keys: case and underscores are ignored (zone_Id = zoneId = Zone_Id).
    private static JsonElement get(JsonObject o, String... keys) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String k = e.getKey().replace("_", "");
            for (String key : keys) if (k.equalsIgnoreCase(key.replace("_", "")) && !e.getValue().isJsonNull()) return e.getValue();
        }
        return null;
    }

    private static String str(JsonObject o, String... keys) {
        JsonElement e = get(o, keys);
        return e == null ? null : e.getAsString().trim();
    }

    private static int integer(JsonObject o, String... keys) {
        String s = str(o, keys);
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static double dbl(JsonObject o, String... keys) {
        String s = str(o, keys);
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static boolean bool(JsonObject o, String... keys) {
        JsonElement e = get(o, keys);
        return e != null && e.getAsBoolean();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A JSON object from key/value pairs, keys in order. */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> page(List<?> all, Rq r) {
        int size = r.qi("Size", 10);
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), Math.max(0, r.qi("Index", 0)) * size);
        return m("items", new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))),
                "pagesCount", (all.size() + size - 1) / size);
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(time));
    }

    private static String name(String en, String ar, String lang) {
        return "ar".equalsIgnoreCase(lang) && ar != null ? ar : en;
    }

    // Routing

    private Object route(Rq r) {
        List<String> s = r.seg;
        if (r.method.equals("GET") && s.size() >= 2 && s.get(0).equals("img")) {
            byte[] file = db.files.get(String.join("/", s));
            if (file == null) throw new Fail(404, fail("No such file.").body);
            return new Raw(s.get(s.size() - 1).toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg", file);
        }
        int p = s.indexOf("pages");
        if (r.method.equals("GET") && p >= 0 && p == s.size() - 2) {
            String html = db.pages.get(s.get(p + 1).toLowerCase(Locale.ROOT));
            if (html == null) throw new Fail(404, fail("No such page.").body);
            return new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + html + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (s.size() < 4 || !s.get(1).equalsIgnoreCase("api")) throw new Fail(404, fail("No such endpoint.").body);
        r.lang = s.get(0);
        r.arg = s.size() > 4 ? s.get(4) : null;
        String route = (r.method + " " + s.get(2) + "/" + s.get(3)).toLowerCase(Locale.ROOT);
        if (nextAnswers.containsKey(route)) return nextAnswers.remove(route);
        if (lateAnswers.contains(route)) {
            try {
                wait(500); // lets the other requests in meanwhile
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        switch (route) {
            // Accounts
            case "post auth/login": return login(r);
            case "post auth/externallogin": return externalLogin(r);
            case "post auth/register": return register(r);
            case "post verify/sendverifysms": return sendSms(r);
            case "post verify/checkverifycode": return checkCode(r);
            case "put user/resetpassword": return resetPassword(r);
            case "put user/editpassword": return editPassword(r);
            case "put user/changepassword": return changePassword(r);
            case "get user/profile": return profile(r.user(), r.lang);
            case "put user/changecurrentuserzone": return changeZone(r);
            case "put user/changeusercurrentlanguage": return changeLanguage(r);
            case "put user/editprofile": return editProfile(r);
            // Catalog
            case "get zones/getzones": return zones(r);
            case "get sliders/getsliders": return sliders(r);
            case "get categories/getmaincategories": return page(items(db.mainCategories, 0, r.lang), r);
            case "get categories/getcategories": return page(items(db.categories, r.arg == null ? 0 : r.argInt(), r.lang), r);
            case "get categories/getsubcategories": return page(items(db.subCategories, r.argInt(), r.lang), r);
            case "get brands/getbrands": return page(items(db.brands, 0, r.lang), r);
            case "get markets/getmarkets": return page(items(db.markets, 0, r.lang), r);
            case "get offers/getoffers": return offers(r);
            case "get offers/getlowcostoffer": return lowCostOffer(r);
            case "get offers/getofferproducts": return offerProducts(r);
            case "get offers/getnewlowcostofferproductscount": return newLowCostCount(r);
            case "get products/getproduct": return productDetails(r);
            case "get products/getproductsusingcategoryid": return categoryProducts(r);
            case "get products/getproductsusingsubcategoryid": return subCategoryProducts(r);
            case "get products/getproductsusingbrandid": return brandProducts(r);
            case "get products/getproductshasdiscount": return hotDeals(r);
            case "get products/getproductswithzerocost": return zeroCost(r);
            case "get products/getproductsmostsell": return mostSold(r);
            case "get products/getrecommendedproducts": return recommended(r);
            case "get products/getproductsusingfiltration": return filter(r);
            case "get search/search": return search(r);
            case "post products/followproduct": return follow(r);
            // Favourites, addresses, cards
            case "get favorites/getfavorites": return favorites(r);
            case "post favorites/likeproduct": return like(r);
            case "delete favorites/deleteproductfromfavorites": return unlike(r);
            case "get address/getaddresses": return m("items", r.user().addresses);
            case "post address/addaddress": return addAddress(r);
            case "delete address/deleteaddress": return deleteAddress(r);
            case "get paymentmethods/getpaymentmethods": return cards(r);
            case "post paymentmethods/addpaymentmethod": return addCard(r);
            case "delete paymentmethods/deletepaymentmethod": return deleteCard(r);
            // Checkout and orders
            case "get settings/checkvisaavailable": r.user(); return db.settings.visaAvailable;
            case "get settings/gettaxs": r.user(); return db.settings.taxs;
            case "get wallet/getbalance": return r.user().balance;
            case "post orders/checkcode": return checkPromo(r);
            case "post orders/orderpreview": return orderPreview(r);
            case "post orders/calculateordersavedmoney": return savedMoney(r);
            case "post orders/addorder": return addOrder(r);
            case "get orders/getorders": return orders(r);
            case "get orders/getorder": return orderDetails(r);
            case "post orders/closeorder": return closeOrder(r);
            case "get orders/getactiveorderscount": return activeOrders(r);
            case "get notifications/getusernotifications": return notifications(r);
            default: throw new Fail(404, fail("No such endpoint.").body);
        }
    }

    // Accounts

    private Map<String, Object> loginResponse(User u, String lang) {
        return m("loginSuccessfully", true, "token", db.newToken(u), "user_Id", u.id, "fullName", u.fullName,
                "email", u.email, "phone", u.phone, "photo", u.photo, "zoneId", u.zoneId,
                "zoneName", zoneName(u.zoneId, lang), "errorMessages", new ArrayList<String>());
    }

    private String zoneName(int zoneId, String lang) {
        Zone z = db.zone(zoneId);
        return z == null ? "" : name(z.name, z.nameAr, lang);
    }

    private Object login(Rq r) {
        JsonObject b = r.obj();
        String login = str(b, "email", "phone", "userName"), password = str(b, "password");
        User u = login != null && login.contains("@") ? db.userByEmail(login) : db.userByPhone(login);
        if (u == null || u.password == null || !u.password.equals(password)) throw fail("The email or password is incorrect.");
        return loginResponse(u, r.lang);
    }

    private Object externalLogin(Rq r) {
        JsonObject b = r.obj();
        String provider = str(b, "provider"), key = str(b, "providerKey", "token", "id"), email = str(b, "email");
        if (empty(key) && empty(email)) throw fail("The sign-in was not completed.");
        User u = null;
        for (User x : db.users) if (!empty(key) && key.equals(x.providerKey) && String.valueOf(provider).equals(x.provider)) u = x;
        if (u == null) u = db.userByEmail(email);
        if (u == null) {
            u = new User();
            u.id = "u" + db.newId();
            u.fullName = str(b, "fullName");
            u.email = email;
            u.balance = 0;
            db.users.add(u);
        }
        u.provider = provider;
        u.providerKey = key;
        return loginResponse(u, r.lang);
    }

    private Object register(Rq r) {
        JsonObject b = r.obj();
        String fullName = str(b, "fullName"), email = str(b, "email"), phone = str(b, "phone"), password = str(b, "password");
        int zoneId = integer(b, "zoneId");
        if (empty(fullName) || empty(email) || empty(phone) || empty(password)) throw fail("Please fill in all the fields.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("The email is not valid.");
        if (password.length() < 8) throw fail("The password must be at least 8 characters.");
        if (db.zone(zoneId) == null) throw fail("Please choose your zone.");
        if (db.userByEmail(email) != null) throw fail("This email is already registered.");
        if (db.userByPhone(phone) != null) throw fail("This phone number is already registered.");
        User u = new User();
        u.id = "u" + db.newId();
        u.fullName = fullName;
        u.email = email;
        u.phone = phone;
        u.password = password;
        u.zoneId = zoneId;
        db.users.add(u);
        return m("registerSuccessfully", true, "token", db.newToken(u), "user_Id", u.id, "errorMessages", new ArrayList<String>());
    }

    private Object sendSms(Rq r) {
        String phone = str(r.obj(), "phone");
        User u = db.userByPhone(phone);
        if (u == null) return m("smsId", null, "error", "This phone number is not registered.");
        Sms sms = new Sms();
        sms.smsId = UUID.randomUUID().toString();
        sms.phone = u.phone;
        sms.code = 1000 + random.nextInt(9000);
        sms.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        db.sms.add(sms);
        db.lastSms.put(u.phone, sms.code);
        System.out.println("SMS to " + u.phone + ": Your verification code is " + sms.code);
        return m("smsId", sms.smsId, "error", null);
    }

    private Object checkCode(Rq r) {
        JsonObject b = r.obj();
        String phone = str(b, "phone"), smsId = str(b, "smsId");
        int code = integer(b, "code");
        for (Sms sms : db.sms) {
            if (sms.smsId.equals(smsId) && sms.phone.equals(phone) && !sms.checked && sms.code == code
                    && sms.expires > System.currentTimeMillis()) {
                sms.checked = true;
                sms.resetToken = UUID.randomUUID().toString();
                return m("status", true, "resetPasswordToken", sms.resetToken);
            }
        }
        return m("status", false, "resetPasswordToken", null);
    }

    /** The new password of a change request, checked against its repeat when one is sent. */
    private static String newPassword(JsonObject b) {
        String password = str(b, "newPassword", "password"), repeat = str(b, "confirmPassword", "rePassword", "confirmNewPassword");
        if (empty(password) || password.length() < 8) throw fail("The password must be at least 8 characters.");
        if (repeat != null && !repeat.equals(password)) throw fail("The passwords do not match.");
        return password;
    }

    private Object resetPassword(Rq r) {
        JsonObject b = r.obj();
        String token = str(b, "resetPasswordToken", "token", "code"), phone = str(b, "phone");
        String password = newPassword(b);
        for (Sms sms : db.sms) {
            if (token != null && token.equals(sms.resetToken) && (phone == null || phone.equals(sms.phone))) {
                sms.resetToken = null;
                db.userByPhone(sms.phone).password = password;
                return m("excuteSuccessfully", true);
            }
        }
        throw fail("The reset link has expired, please ask for a new code.");
    }

    private Object editPassword(Rq r) {
        User u = r.user();
        JsonObject b = r.obj();
        String current = str(b, "oldPassword", "currentPassword");
        if (u.password == null || !u.password.equals(current)) throw fail("The current password is incorrect.");
        u.password = newPassword(b);
        return m("excuteSuccessfully", true);
    }

    private Object changePassword(Rq r) {
        User u = r.user();
        JsonObject b = new JsonObject();
        b.addProperty("password", r.arg);
        u.password = newPassword(b);
        return m("executeSuccessfully", true);
    }

    private Object profile(User u, String lang) {
        return m("id", u.id, "fullName", u.fullName, "email", u.email, "phone", u.phone, "photo", u.photo,
                "zoneId", u.zoneId, "zoneName", zoneName(u.zoneId, lang), "balance", u.balance, "dateOfBirth", u.dateOfBirth);
    }

    private Object changeZone(Rq r) {
        User u = r.user();
        if (db.zone(r.argInt()) == null) throw fail("This zone was not found.");
        u.zoneId = r.argInt();
        return m();
    }

    private Object changeLanguage(Rq r) {
        User u = r.user();
        if (r.argInt() != 0 && r.argInt() != 1) throw fail("This language is not supported.");
        u.language = r.argInt();
        return m("excuteSuccessfully", true);
    }

    private Object editProfile(Rq r) {
        User u = r.user();
        Map<String, String> fields = new HashMap<>();
        byte[] photo = null;
        String photoName = null;
        for (Object[] part : multipart(r)) {
            if (part[1] != null) {
                photo = (byte[]) part[2];
                photoName = (String) part[1];
            } else {
                fields.put(((String) part[0]).toLowerCase(Locale.ROOT), new String((byte[]) part[2], StandardCharsets.UTF_8).trim());
            }
        }
        String fullName = fields.get("fullname"), email = fields.get("email"), phone = fields.get("phone");
        String birth = fields.get("dateofbirth"), zone = fields.get("zone_id");
        String dateOfBirth = null;
        if (!empty(birth)) {
            for (String f : new String[]{"dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
                try {
                    SimpleDateFormat in = new SimpleDateFormat(f, Locale.ENGLISH);
                    in.setLenient(false);
                    Date d = in.parse(birth);
                    if (d.getTime() < System.currentTimeMillis()) dateOfBirth = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ENGLISH).format(d);
                    break;
                } catch (ParseException ignored) {
                    // try the next format
                }
            }
            if (dateOfBirth == null) {
                throw new Fail(400, m("errors", m("DateOfBirth", new ArrayList<String>(Arrays.asList("The date of birth is not valid.")))));
            }
        }
        if (!empty(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("The email is not valid.");
        User other = empty(email) ? null : db.userByEmail(email);
        if (other != null && other != u) throw fail("This email is already registered.");
        other = empty(phone) ? null : db.userByPhone(phone);
        if (other != null && other != u) throw fail("This phone number is already registered.");
        int zoneId = empty(zone) ? 0 : Integer.parseInt(zone);
        if (zoneId != 0 && db.zone(zoneId) == null) throw fail("This zone was not found.");
        if (!empty(fullName)) u.fullName = fullName;
        if (!empty(email)) u.email = email;
        if (!empty(phone)) u.phone = phone;
        if (dateOfBirth != null) u.dateOfBirth = dateOfBirth;
        if (zoneId != 0) u.zoneId = zoneId;
        if (photo != null) {
            int dot = photoName.lastIndexOf('.');
            u.photo = "img/users/" + u.id + "-" + db.newId() + (dot >= 0 ? photoName.substring(dot).toLowerCase(Locale.ROOT) : ".jpg");
            db.files.put(u.photo, photo);
        }
        return m("excuteSuccessfully", true);
    }

    /** The parts of a multipart body as {name, filename or null, bytes}. */
    private static List<Object[]> multipart(Rq r) {
        List<Object[]> parts = new ArrayList<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.indexOf("boundary=");
        if (bi < 0) throw fail("The request is not valid.");
        byte[] delim = ("--" + ct.substring(bi + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int at = indexOf(b, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int split = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(b, start, split - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, next - 2 - (split + 4))];
            System.arraycopy(b, split + 4, data, 0, data.length);
            String name = null, filename = null;
            for (String h : headers.split("\r\n")) {
                if (!h.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                for (String attr : h.split(";")) {
                    String[] kv = attr.trim().split("=", 2);
                    if (kv.length < 2) continue;
                    if (kv[0].equals("name")) name = kv[1].replace("\"", "");
                    if (kv[0].equals("filename")) filename = kv[1].replace("\"", "");
                }
            }
            if (name != null) parts.add(new Object[]{name, filename, data});
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] b, byte[] x, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (b[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    // Catalog

    private Object zones(Rq r) {
        List<Object> list = new ArrayList<>();
        for (Zone z : db.zones) list.add(m("id", z.id, "name", name(z.name, z.nameAr, r.lang)));
        return page(list, r);
    }

    private Object sliders(Rq r) {
        r.viewer();
        List<Object> list = new ArrayList<>();
        for (Slider s : db.sliders) list.add(m("id", s.id, "image", s.image, "sliderType", s.sliderType, "sliderTypeId", s.sliderTypeId));
        return page(list, r);
    }

    /** Items of a list, only those under the given parent when it is not 0; with banner where there is one. */
    private List<Object> items(List<Item> items, int parent, String lang) {
        List<Object> list = new ArrayList<>();
        for (Item i : items) {
            if (parent != 0 && i.parent != parent) continue;
            Map<String, Object> o = m("id", i.id, "name", name(i.name, i.nameAr, lang), "image", i.image);
            if (i.banner != null) o.put("banner", i.banner);
            list.add(o);
        }
        return list;
    }

    private Object offers(Rq r) {
        r.viewer();
        List<Object> list = new ArrayList<>();
        for (Offer o : db.offers) if (!o.lowCost) list.add(m("id", o.id, "name", name(o.name, o.nameAr, r.lang), "image", o.image));
        return page(list, r);
    }

    private Object lowCostOffer(Rq r) {
        r.viewer();
        Offer o = db.lowCostOffer();
        return o == null ? null : m("id", o.id, "name", name(o.name, o.nameAr, r.lang), "image", o.image);
    }

    private Object offerProducts(Rq r) {
        User u = r.viewer();
        Offer o = db.offer(r.argInt());
        if (o == null) throw fail("This offer was not found.");
        List<Product> list = new ArrayList<>();
        for (OfferProduct op : o.products) list.add(db.product(op.id));
        if (o.lowCost && u != null) u.offersSeen = System.currentTimeMillis();
        return products(list, u, r);
    }

    /** Products added to the low-cost offer in the last week that the user has not yet looked at. */
    private Object newLowCostCount(Rq r) {
        User u = r.user();
        Offer o = db.lowCostOffer();
        long since = Math.max(System.currentTimeMillis() - 7 * Db.DAY, u.offersSeen);
        int n = 0;
        if (o != null) for (OfferProduct op : o.products) if (op.added > since) n++;
        return n;
    }

    private Map<String, Object> price(MarketPrice mp) {
        return m("price", mp.price, "oldPrice", mp.oldPrice, "market_Id", mp.market, "marketName", db.marketName(mp.market));
    }

    private Map<String, Object> product(Product p, User u, String lang) {
        return m("id", p.id, "name", name(p.name, p.nameAr, lang), "image", p.image, "quantity", Db.stock(p),
                "fav", u != null && u.favorites.contains(p.id), "lowPriceData", price(Db.best(p)));
    }

    private Map<String, Object> products(List<Product> list, User u, Rq r) {
        List<Object> out = new ArrayList<>();
        for (Product p : list) out.add(product(p, u, r.lang));
        return page(out, r);
    }

    private Object productDetails(Rq r) {
        User u = r.viewer();
        Product p = db.product(r.argInt());
        if (p == null) throw new Fail(404, fail("This product was not found.").body);
        Map<String, Object> o = product(p, u, r.lang);
        List<MarketPrice> sorted = new ArrayList<>(p.prices);
        Collections.sort(sorted, new Comparator<MarketPrice>() {
            public int compare(MarketPrice a, MarketPrice b) { return Double.compare(a.price, b.price); }
        });
        List<Object> prices = new ArrayList<>();
        for (MarketPrice mp : sorted) prices.add(price(mp));
        o.put("prices", prices);
        Item brand = Db.item(db.brands, p.brand);
        o.put("brand", brand == null ? m("id", 0, "name", "") : m("id", brand.id, "name", name(brand.name, brand.nameAr, r.lang), "image", brand.image));
        return o;
    }

    private int categoryOf(Product p) {
        Item sub = Db.item(db.subCategories, p.sub);
        return sub == null ? 0 : sub.parent;
    }

    private int mainCategoryOf(Product p) {
        Item cat = Db.item(db.categories, categoryOf(p));
        return cat == null ? 0 : cat.parent;
    }

    private Object categoryProducts(Rq r) {
        List<Product> list = new ArrayList<>();
        for (Product p : db.products) if (categoryOf(p) == r.argInt()) list.add(p);
        return products(list, r.viewer(), r);
    }

    private Object subCategoryProducts(Rq r) {
        List<Product> list = new ArrayList<>();
        for (Product p : db.products) if (p.sub == r.argInt()) list.add(p);
        return products(list, r.viewer(), r);
    }

    private Object brandProducts(Rq r) {
        List<Product> list = new ArrayList<>();
        for (Product p : db.products) if (p.brand == r.argInt()) list.add(p);
        return products(list, r.viewer(), r);
    }

    private Object hotDeals(Rq r) {
        List<Product> list = new ArrayList<>();
        for (Product p : db.products) if (Db.best(p).oldPrice > Db.best(p).price) list.add(p);
        return products(list, r.viewer(), r);
    }

    private Object zeroCost(Rq r) {
        List<Product> list = new ArrayList<>();
        for (Product p : db.products) if (Db.best(p).price == 0) list.add(p);
        return products(list, r.viewer(), r);
    }

    private Object mostSold(Rq r) {
        List<Product> list = new ArrayList<>();
        for (Product p : db.products) if (p.sold > 0) list.add(p);
        Collections.sort(list, new Comparator<Product>() {
            public int compare(Product a, Product b) { return b.sold - a.sold; }
        });
        return products(list, r.viewer(), r);
    }

    /** Products of the same sub-category, then of the same category; Size of them at most. */
    private Object recommended(Rq r) {
        Product of = db.product(r.argInt());
        if (of == null) throw new Fail(404, fail("This product was not found.").body);
        List<Product> list = new ArrayList<>();
        for (Product p : db.products) if (p != of && p.sub == of.sub) list.add(p);
        for (Product p : db.products) if (p != of && p.sub != of.sub && categoryOf(p) == categoryOf(of)) list.add(p);
        int size = r.qi("Size", 10);
        return products(list.subList(0, Math.min(list.size(), size)), r.viewer(), r);
    }

    /** Filtration: AND across Categories, Brands, MainCategories, Markets, LowPrice..HighPrice; SortBy 0 name, 1 price up, 2 price down. */
    private Object filter(Rq r) {
        Set<Integer> cats = r.ids("Categories"), brands = r.ids("Brands"), mains = r.ids("MainCategories"), markets = r.ids("Markets");
        int low = r.qi("LowPrice", -1), high = r.qi("HighPrice", -1);
        List<Product> list = new ArrayList<>();
        for (Product p : db.products) {
            double price = Db.best(p).price;
            boolean atMarket = markets.isEmpty();
            for (MarketPrice mp : p.prices) atMarket |= markets.contains(mp.market);
            if ((cats.isEmpty() || cats.contains(categoryOf(p))) && (brands.isEmpty() || brands.contains(p.brand))
                    && (mains.isEmpty() || mains.contains(mainCategoryOf(p))) && atMarket
                    && (low < 0 || price >= low) && (high < 0 || price <= high)) list.add(p);
        }
        final int sort = r.qi("SortBy", -1);
        final String lang = r.lang;
        if (sort >= 0 && sort <= 2) {
            Collections.sort(list, new Comparator<Product>() {
                public int compare(Product a, Product b) {
                    if (sort == 0) return name(a.name, a.nameAr, lang).compareToIgnoreCase(name(b.name, b.nameAr, lang));
                    int c = Double.compare(Db.best(a).price, Db.best(b).price);
                    return sort == 1 ? c : -c;
                }
            });
        }
        return products(list, r.viewer(), r);
    }

    private Object search(Rq r) {
        String term = r.arg == null ? "" : r.arg.trim().toLowerCase(Locale.ROOT);
        List<Product> list = new ArrayList<>();
        for (Product p : db.products) {
            if (!term.isEmpty() && (p.name.toLowerCase(Locale.ROOT).contains(term) || (p.nameAr != null && p.nameAr.contains(term)))) list.add(p);
        }
        return products(list, r.viewer(), r);
    }

    private Object follow(Rq r) {
        User u = r.user();
        Product p = db.product(r.argInt());
        if (p == null) throw fail("This product was not found.");
        if (Db.stock(p) == 0) u.follows.add(p.id);
        return m();
    }

    // Favourites, addresses, cards

    private Object favorites(Rq r) {
        User u = r.user();
        List<Product> list = new ArrayList<>();
        for (int id : u.favorites) list.add(db.product(id));
        return products(list, u, r);
    }

    private Product bodyProduct(Rq r) {
        Product p = db.product(integer(r.obj(), "product_Id", "productId"));
        if (p == null) throw fail("This product was not found.");
        return p;
    }

    /** Adds the product to the favourites, or takes it out when it is there already. */
    private Object like(Rq r) {
        User u = r.user();
        Product p = bodyProduct(r);
        if (!u.favorites.remove(p.id)) u.favorites.add(p.id);
        return m("excuteSuccessfully", true);
    }

    private Object unlike(Rq r) {
        User u = r.user();
        return m("executeSuccessfully", u.favorites.remove(bodyProduct(r).id));
    }

    private Object addAddress(Rq r) {
        User u = r.user();
        JsonObject b = r.obj();
        Address a = new Address();
        a.id = db.newId();
        a.street = str(b, "street");
        a.building = str(b, "building");
        a.floor = str(b, "floor");
        a.apartment = str(b, "apartment");
        a.phone = str(b, "phone");
        a.description = str(b, "description");
        a.latitude = dbl(b, "latitude");
        a.longitude = dbl(b, "longitude");
        if (empty(a.street) || empty(a.building) || empty(a.phone)) throw fail("Please enter the street, building and phone.");
        u.addresses.add(a);
        return m("createdSuccessfully", true, "errorMessages", new ArrayList<String>());
    }

    private Object deleteAddress(Rq r) {
        User u = r.user();
        int id = integer(r.obj(), "address_Id", "addressId", "id");
        for (Address a : u.addresses) {
            if (a.id == id) {
                u.addresses.remove(a);
                return m("executeSuccessfully", true);
            }
        }
        throw fail("This address was not found.");
    }

    private Object cards(Rq r) {
        List<Object> list = new ArrayList<>();
        for (Card c : r.user().cards) list.add(m("id", c.id, "cardHolderName", c.cardHolderName));
        return m("items", list);
    }

    private Object addCard(Rq r) {
        User u = r.user();
        JsonObject b = r.obj();
        String holder = str(b, "cardHolderName"), number = str(b, "cardNumber"), exp = str(b, "cardExpDate"), cvv = str(b, "cvv");
        number = number == null ? "" : number.replaceAll("[\\s-]", "");
        if (empty(holder)) throw fail("Please enter the card holder's name.");
        if (!number.matches("\\d{12,19}")) throw fail("The card number is not valid.");
        if (exp == null || !exp.matches("(0[1-9]|1[0-2])/?(\\d{2}|\\d{4})")) throw fail("The expiry date is not valid.");
        String[] mmyy = exp.contains("/") ? exp.split("/") : new String[]{exp.substring(0, 2), exp.substring(2)};
        int year = Integer.parseInt(mmyy[1]) % 100, month = Integer.parseInt(mmyy[0]);
        int now = Integer.parseInt(new SimpleDateFormat("yyMM", Locale.ENGLISH).format(new Date()));
        if (year * 100 + month < now) throw fail("This card has expired.");
        if (cvv == null || !cvv.matches("\\d{3,4}")) throw fail("The CVV is not valid.");
        Card c = new Card();
        c.id = db.newId();
        c.cardHolderName = holder;
        c.cardNumber = "**** **** **** " + number.substring(number.length() - 4);
        c.cardExpDate = exp;
        u.cards.add(c);
        return m("createdSuccessfully", true, "errorMessages", new ArrayList<String>());
    }

    private Object deleteCard(Rq r) {
        User u = r.user();
        int id = integer(r.obj(), "id");
        for (Card c : u.cards) {
            if (c.id == id) {
                u.cards.remove(c);
                return m("excuteSuccessfully", true);
            }
        }
        throw fail("This card was not found.");
    }

    // Checkout and orders

    private Object checkPromo(Rq r) {
        r.user();
        Promo p = db.promo(r.arg);
        return m("promoCodeFound", p != null, "discountPercent", p == null ? 0.0 : p.discountPercent,
                "freeDelivery", p != null && p.freeDelivery);
    }

    /** The order lines [productId, marketId, quantity] of a JSON array of PostOrderDetails. */
    private static List<int[]> lines(JsonElement e) {
        List<int[]> lines = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement l : (JsonArray) e) {
                JsonObject o = l.getAsJsonObject();
                lines.add(new int[]{integer(o, "product_Id", "productId"), integer(o, "market_Id", "marketId"), integer(o, "quantity")});
            }
        }
        return lines;
    }

    private Object orderPreview(Rq r) {
        r.user();
        JsonObject b = r.obj();
        Order o = db.quote(lines(get(b, "postOrderDetails")), integer(b, "zone_Id"), str(b, "promoCode"), false);
        return m("order", m("total", o.total, "delivery", o.delivery));
    }

    private Object savedMoney(Rq r) {
        r.user();
        double saved = 0;
        for (int[] l : lines(r.json())) {
            Product p = db.product(l[0]);
            MarketPrice mp = p == null ? null : Db.price(p, l[1]);
            if (mp != null) saved += Math.max(0, mp.oldPrice - mp.price) * l[2];
        }
        return Db.round(saved);
    }

    private Object addOrder(Rq r) {
        User u = r.user();
        JsonObject b = r.obj();
        Order o = db.quote(lines(get(b, "postOrderDetails")), integer(b, "zone_Id"), str(b, "promoCode"), true);
        o.paymentWay = integer(b, "paymentWay");
        o.paid = bool(b, "paid");
        o.payWithUserBalance = bool(b, "payWithUserBalance");
        if (!o.payWithUserBalance && o.paymentWay == 1 && (!db.settings.visaAvailable || u.cards.isEmpty())) {
            throw fail("Please add a card to pay by visa.");
        }
        Address a = new Address();
        a.street = str(b, "street");
        a.building = str(b, "building");
        a.floor = str(b, "floor");
        a.apartment = str(b, "apartment");
        a.phone = str(b, "phone");
        a.description = str(b, "description");
        a.latitude = dbl(b, "latitude");
        a.longitude = dbl(b, "longitude");
        o.address = a;
        db.place(u, o);
        return m("createdSuccessfully", true, "errorMessages", new ArrayList<String>());
    }

    private List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : db.orders) if (o.userId.equals(u.id)) list.add(0, o);
        return list;
    }

    private static Map<String, Object> status(Status s) {
        return m("status", s.status, "dateTime", date(s.time));
    }

    private Object orders(Rq r) {
        List<Object> list = new ArrayList<>();
        for (Order o : ordersOf(r.user())) {
            list.add(m("id", o.id, "closed", o.closed, "status", status(o.statuses.get(o.statuses.size() - 1)),
                    "driver_Id", o.driverId, "total", o.total, "dateTime", date(o.time)));
        }
        return page(list, r);
    }

    private Object orderDetails(Rq r) {
        User u = r.user();
        Order o = db.order(r.argInt());
        if (o == null || !o.userId.equals(u.id)) throw new Fail(404, fail("This order was not found.").body);
        List<Object> lines = new ArrayList<>(), statuses = new ArrayList<>();
        int count = 0;
        for (Db.Line l : o.lines) {
            Product p = db.product(l.productId);
            lines.add(m("product_Id", l.productId, "productName", name(l.productName, p.nameAr, r.lang), "price", l.price,
                    "marketName", l.marketName, "image", l.image, "market_Id", l.marketId));
            count += l.quantity;
        }
        for (Status s : o.statuses) statuses.add(status(s));
        Address a = o.address;
        return m("id", o.id, "dateTime", date(o.time), "productCount", count, "total", o.total, "subTotal", o.subTotal,
                "taxs", o.delivery, "street", a.street, "building", a.building, "floor", a.floor, "apartment", a.apartment,
                "description", a.description, "phone", a.phone, "paymentWay", o.paymentWay, "driver_Id", o.driverId,
                "closed", o.closed, "orderDetails", lines, "orderStatuses", statuses);
    }

    private Object closeOrder(Rq r) {
        User u = r.user();
        db.cancel(u, db.order(r.argInt()));
        return m();
    }

    private Object activeOrders(Rq r) {
        int n = 0;
        for (Order o : ordersOf(r.user())) if (Db.active(o)) n++;
        return n;
    }

    private Object notifications(Rq r) {
        User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Note n : db.notes) {
            if (n.userId.equals(u.id)) {
                list.add(0, m("message", n.message, "order_Id", n.orderId, "product_Id", n.productId, "dateTime", date(n.time)));
            }
        }
        return page(list, r);
    }
}
