/*
 * Stand-in for the app's backend (stubs/server): the data the stand-in server keeps in memory,
 * loaded at start from /seed.json (stubs/server/resources), and the shop rules that work on it:
 * cheapest prices, stock, order totals, promo codes, order statuses and notifications.
 */
package com.ellatia.stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Db {

    static class Settings { boolean visaAvailable; int taxs; }
    static class Zone { int id; String name, nameAr; double deliveryFee; }
    /** A main category, category (parent = main category), sub-category (parent = category), brand or market. */
    static class Item { int id, parent; String name, nameAr, image, banner; }
    static class MarketPrice { int market, quantity; double price, oldPrice; }
    static class Product {
        int id, sub, brand, sold;
        String name, nameAr, image;
        List<MarketPrice> prices = new ArrayList<>();
    }
    static class OfferProduct { int id, daysAgo; long added; }
    static class Offer {
        int id;
        String name, nameAr, image;
        boolean lowCost;
        List<OfferProduct> products = new ArrayList<>();
    }
    static class Slider { int id, sliderType, sliderTypeId; String image; }
    static class Promo { String code; double discountPercent; boolean freeDelivery; }
    static class Address {
        int id;
        String street, building, floor, apartment, phone, description;
        double latitude, longitude;
    }
    static class Card { int id; String cardHolderName, cardNumber, cardExpDate; }
    static class User {
        String id, fullName, email, phone, password, photo, dateOfBirth, provider, providerKey;
        int zoneId, language = 1;
        double balance;
        long offersSeen;
        List<Address> addresses = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        Set<Integer> favorites = new LinkedHashSet<>(), follows = new LinkedHashSet<>();
    }
    static class Line { int productId, marketId, quantity; double price, oldPrice; String productName, marketName, image; }
    static class Status {
        String status;
        long time = System.currentTimeMillis();
        Status(String status) { this.status = status; }
    }
    static class Order {
        int id, zoneId, paymentWay;
        String userId, driverId, promoCode;
        boolean paid, payWithUserBalance, closed;
        Address address;
        double subTotal, discount, delivery, total;
        long time = System.currentTimeMillis();
        List<Line> lines = new ArrayList<>();
        List<Status> statuses = new ArrayList<>();
        String status() { return statuses.get(statuses.size() - 1).status; }
    }
    static class Note { int id, orderId, productId; String userId, message; long time = System.currentTimeMillis(); }
    static class Sms { String smsId, phone, resetToken; int code; long expires; boolean checked; }

    /** A business error: answered with its HTTP code and {"errorMessages":[...]} (or its own body). */
    static class Fail extends RuntimeException {
        final int code;
        final Object body;
        Fail(int code, Object body) { super(String.valueOf(body)); this.code = code; this.body = body; }
    }

    static Fail fail(String... messages) {
        Map<String, Object> body = new HashMap<>();
        List<String> list = new ArrayList<>();
        for (String s : messages) list.add(s);
        body.put("errorMessages", list);
        return new Fail(400, body);
    }

    /** The statuses an order goes through; "Canceled" ends it early. */
    static final String[] STATUSES = {"Pending", "Confirmed", "On the way", "Delivered"};
    static final long DAY = 24L * 60 * 60 * 1000;

    // Seed data (field names = keys of seed.json)
    Settings settings;
    Map<String, String> pages;
    List<Zone> zones;
    List<Item> mainCategories, categories, subCategories, brands, markets;
    List<Product> products;
    List<Offer> offers;
    List<Slider> sliders;
    List<Promo> promoCodes;
    List<User> users;

    // Run-time data
    transient Map<String, String> tokens = new HashMap<>();
    transient List<Order> orders = new ArrayList<>();
    transient List<Note> notes = new ArrayList<>();
    transient List<Sms> sms = new ArrayList<>();
    transient Map<String, Integer> lastSms = new HashMap<>();
    transient Map<String, byte[]> files = new HashMap<>();
    transient int nextId = 1000;

    static Db load() {
        Reader in = new InputStreamReader(Db.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8);
        Db db = new Gson().fromJson(in, Db.class);
        long now = System.currentTimeMillis();
        for (Offer o : db.offers) for (OfferProduct p : o.products) p.added = now - p.daysAgo * DAY;
        return db;
    }

    int newId() { return ++nextId; }

    // Look-ups
    static Item item(List<Item> list, int id) {
        for (Item i : list) if (i.id == id) return i;
        return null;
    }
    Zone zone(int id) {
        for (Zone z : zones) if (z.id == id) return z;
        return null;
    }
    Product product(int id) {
        for (Product p : products) if (p.id == id) return p;
        return null;
    }
    Offer offer(int id) {
        for (Offer o : offers) if (o.id == id) return o;
        return null;
    }
    Offer lowCostOffer() {
        for (Offer o : offers) if (o.lowCost) return o;
        return null;
    }
    Promo promo(String code) {
        if (code == null) return null;
        for (Promo p : promoCodes) if (p.code.equalsIgnoreCase(code.trim())) return p;
        return null;
    }
    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }
    User userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) return null;
        for (User u : users) if (email.trim().equalsIgnoreCase(u.email)) return u;
        return null;
    }
    User userByPhone(String phone) {
        if (phone == null || phone.trim().isEmpty()) return null;
        for (User u : users) if (phone.trim().equals(u.phone)) return u;
        return null;
    }
    Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }
    String marketName(int id) {
        Item m = item(markets, id);
        return m == null ? null : m.name;
    }
    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    // Prices and stock
    static MarketPrice price(Product p, int market) {
        for (MarketPrice mp : p.prices) if (mp.market == market) return mp;
        return null;
    }
    /** The cheapest offer among the markets that have stock, or the cheapest of all when none has. */
    static MarketPrice best(Product p) {
        MarketPrice best = null;
        for (MarketPrice mp : p.prices) {
            boolean in = mp.quantity > 0;
            if (best == null || (in != best.quantity > 0 ? in : mp.price < best.price)) best = mp;
        }
        return best;
    }
    static int stock(Product p) {
        int n = 0;
        for (MarketPrice mp : p.prices) n += mp.quantity;
        return n;
    }

    /** Changes a market's stock; a product that comes back in stock is announced to its followers. */
    void addStock(Product p, MarketPrice mp, int quantity) {
        boolean wasOut = stock(p) == 0;
        mp.quantity = Math.max(0, mp.quantity + quantity);
        if (wasOut && stock(p) > 0) {
            for (User u : users) {
                if (u.follows.remove(p.id)) notify(u.id, p.name + " is back in stock.", 0, p.id);
            }
        }
    }

    void notify(String userId, String message, int orderId, int productId) {
        Note n = new Note();
        n.id = newId();
        n.userId = userId;
        n.message = message;
        n.orderId = orderId;
        n.productId = productId;
        notes.add(n);
    }

    /**
     * Prices the lines [productId, marketId, quantity] for a zone and promo code. A line whose
     * product is not sold at that market fails with [productId, marketId, cheapest price]; one asking
     * for more than the stock fails with [productId, available quantity] (CheckOutActivity's forms).
     * An unknown promo code is ignored when strictPromo is false.
     */
    Order quote(List<int[]> items, int zoneId, String promoCode, boolean strictPromo) {
        Order o = new Order();
        for (int[] it : items) {
            Product p = product(it[0]);
            MarketPrice mp = p == null ? null : price(p, it[1]);
            if (mp == null) {
                MarketPrice b = p == null ? null : best(p);
                throw fail("" + it[0], "" + it[1], b == null ? "0" : num(b.price));
            }
            if (it[2] <= 0) throw fail("The quantity of " + p.name + " is not valid.");
            if (it[2] > mp.quantity) throw fail("" + p.id, "" + mp.quantity);
            Line l = new Line();
            l.productId = p.id;
            l.marketId = mp.market;
            l.quantity = it[2];
            l.price = mp.price;
            l.oldPrice = mp.oldPrice;
            l.productName = p.name;
            l.marketName = marketName(mp.market);
            l.image = p.image;
            o.lines.add(l);
            o.subTotal += l.price * l.quantity;
        }
        Zone z = zone(zoneId);
        if (z == null) throw fail("Please choose your delivery zone.");
        Promo promo = promo(promoCode);
        if (promo == null && strictPromo && promoCode != null && !promoCode.trim().isEmpty()) {
            throw fail("This promo code is not valid.");
        }
        o.zoneId = zoneId;
        o.promoCode = promo == null ? null : promo.code;
        o.subTotal = round(o.subTotal);
        o.discount = promo == null ? 0 : round(o.subTotal * promo.discountPercent / 100);
        o.delivery = promo != null && promo.freeDelivery ? 0 : z.deliveryFee;
        o.total = round(o.subTotal - o.discount + o.delivery);
        return o;
    }

    /** Stores a priced order: takes the stock, counts the sales, pays from the balance if asked. */
    Order place(User u, Order o) {
        if (o.lines.isEmpty()) throw fail("Your cart is empty.");
        if (o.payWithUserBalance) {
            if (u.balance < o.total) throw fail("Your balance is not enough for this order.");
            u.balance = round(u.balance - o.total);
            o.paid = true;
        }
        for (Line l : o.lines) {
            Product p = product(l.productId);
            addStock(p, price(p, l.marketId), -l.quantity);
            p.sold += l.quantity;
        }
        o.id = newId();
        o.userId = u.id;
        o.statuses.add(new Status(STATUSES[0]));
        orders.add(o);
        notify(u.id, "Your order #" + o.id + " has been placed.", o.id, 0);
        return o;
    }

    /** Cancels an order that no driver has taken: gives the stock back and refunds a balance payment. */
    void cancel(User u, Order o) {
        if (o == null || !o.userId.equals(u.id)) throw fail("This order was not found.");
        if (o.closed || STATUSES[3].equals(o.status())) throw fail("This order is already closed.");
        if (o.driverId != null) throw fail("A driver has taken this order, it can no longer be canceled.");
        o.closed = true;
        o.statuses.add(new Status("Canceled"));
        for (Line l : o.lines) {
            Product p = product(l.productId);
            MarketPrice mp = price(p, l.marketId);
            if (mp != null) addStock(p, mp, l.quantity);
            p.sold -= l.quantity;
        }
        if (o.payWithUserBalance) u.balance = round(u.balance + o.total);
        notify(u.id, "Your order #" + o.id + " has been canceled.", o.id, 0);
    }

    /** Moves an open order to its next status; a driver takes it when it goes on the way. */
    String advance(Order o) {
        if (o.closed) throw fail("This order is closed.");
        int i = 0;
        while (!STATUSES[i].equals(o.status())) i++;
        if (i == STATUSES.length - 1) throw fail("This order is already delivered.");
        String next = STATUSES[i + 1];
        if (i + 1 == 2) o.driverId = "driver-" + (1 + o.id % 3);
        o.statuses.add(new Status(next));
        notify(o.userId, "Your order #" + o.id + " is now: " + next + ".", o.id, 0);
        return next;
    }

    static boolean active(Order o) {
        return !o.closed && !STATUSES[3].equals(o.status());
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
