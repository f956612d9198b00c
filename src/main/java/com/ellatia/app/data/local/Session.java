package com.ellatia.app.data.local;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ellatia.app.models.CartItem;
import com.ellatia.app.models.PromoCode;
import com.ellatia.app.models.SelectedAddress;
import com.ellatia.app.models.User;
import com.ellatia.app.ui.activities.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user, the user's cart, the promo code in use and the address chosen for checkout.
 * The user and the cart are stored as JSON in SharedPreferences, so they survive a restart; the
 * cart is kept per user. The application hands over its context (see App) before any screen runs.
 */
public class Session {

    private static final String PREFS_NAME = "session";
    private static final String USER = "user";
    private static final String CART = "cart_";

    private static Session instance;
    private static Context context;

    private final Gson gson = new Gson();
    private User user;
    private boolean userLoaded;
    private List<CartItem> cart;
    private String cartOwner;
    private PromoCode promoCode;
    private SelectedAddress selectedAddress;

    private Session() {
    }

    /**
     * Called from App.onCreate; starts a fresh session read from that context's storage.
     */
    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext();
        instance = new Session();
    }

    public static synchronized Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /*User*/

    public User getCurrentUserData() {
        if (!userLoaded && preferences() != null) {
            user = gson.fromJson(preferences().getString(USER, null), User.class);
            userLoaded = true;
        }
        return user;
    }

    public void save_user_data(User user) {
        this.user = user;
        userLoaded = true;
        if (preferences() != null) {
            preferences().edit().putString(USER, user == null ? null : gson.toJson(user)).apply();
        }
    }

    /**
     * Replaces the user with one built from the profile, keeping the stored token and external
     * login picture, which the profile does not carry.
     */
    public void updateUser(User newUser) {
        User current = getCurrentUserData();
        if (current != null) {
            newUser.setToken(current.getToken());
            newUser.setExternalLoginProfilePic(current.getExternalLoginProfilePic());
        }
        save_user_data(newUser);
    }

    public void updateZone(int zoneId, String zoneName) {
        User current = getCurrentUserData();
        if (current != null) {
            current.setZoneId(zoneId);
            current.setZoneName(zoneName);
            save_user_data(current);
        }
    }

    /**
     * Signs the user out and opens the login screen on a cleared task.
     */
    public void logoutAndGoToLogin(Context ctx) {
        save_user_data(null);
        promoCode = null;
        selectedAddress = null;
        Intent intent = new Intent(ctx, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }

    /*Cart: the current user's items, keyed by cartItemId = userId + "_" + productId + "_" + marketId*/

    /**
     * The live list of the current user's cart items; the adapters show and change this list.
     */
    public List<CartItem> getAllCartItem() {
        User current = getCurrentUserData();
        String owner = current == null ? "" : "" + current.getUserId();
        if (cart == null || !owner.equals(cartOwner)) {
            cart = null;
            if (preferences() != null) {
                cart = gson.fromJson(preferences().getString(CART + owner, null),
                        new TypeToken<List<CartItem>>() {
                        }.getType());
            }
            if (cart == null) {
                cart = new ArrayList<>();
            }
            cartOwner = owner;
        }
        return cart;
    }

    private void saveCart() {
        if (preferences() != null) {
            preferences().edit().putString(CART + cartOwner, gson.toJson(cart)).apply();
        }
    }

    private CartItem findCartItem(String cartItemId) {
        for (CartItem item : getAllCartItem()) {
            if (item.getCartItemId().equals(cartItemId)) {
                return item;
            }
        }
        return null;
    }

    public void add_cart_item(CartItem cartItem) {
        getAllCartItem().add(cartItem);
        saveCart();
    }

    public boolean isCartItem(String cartItemId) {
        return findCartItem(cartItemId) != null;
    }

    /**
     * Quantity of the item in the cart, 0 when it is not there.
     */
    public int getCartItemQuantity(String cartItemId) {
        CartItem item = findCartItem(cartItemId);
        return item == null ? 0 : item.getProductQuantity();
    }

    public void increase_cart_item_quantity(String cartItemId) {
        CartItem item = findCartItem(cartItemId);
        if (item != null) {
            item.setProductQuantity(item.getProductQuantity() + 1);
            saveCart();
        }
    }

    public void decrease_cart_item_quantity(String cartItemId) {
        CartItem item = findCartItem(cartItemId);
        if (item != null) {
            item.setProductQuantity(item.getProductQuantity() - 1);
            saveCart();
        }
    }

    public void delete_cart_item(String cartItemId) {
        CartItem item = findCartItem(cartItemId);
        if (item != null) {
            getAllCartItem().remove(item);
            saveCart();
        }
    }

    /**
     * Number of units in the cart (the sum of the quantities).
     */
    public int getCartItemsCount() {
        int count = 0;
        for (CartItem item : getAllCartItem()) {
            count += item.getProductQuantity();
        }
        return count;
    }

    public double getCartTotalPrice() {
        double total = 0;
        for (CartItem item : getAllCartItem()) {
            total += item.getProductPrice() * item.getProductQuantity();
        }
        return total;
    }

    /**
     * Position in getAllCartItem() of the first item of the product, -1 when there is none.
     */
    public int getCartItemIndex(int productId) {
        List<CartItem> items = getAllCartItem();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getProductId() == productId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Position in getAllCartItem() of the product sold by the market, -1 when there is none.
     */
    public int getCartItemIndexByMarketId(int productId, int marketId) {
        List<CartItem> items = getAllCartItem();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getProductId() == productId && items.get(i).getMarketId() == marketId) {
                return i;
            }
        }
        return -1;
    }

    public void clearCart() {
        getAllCartItem().clear();
        saveCart();
    }

    /*Promo code*/

    public boolean isTherePromoUsed() {
        return promoCode != null;
    }

    public PromoCode getCurrentPromoCode() {
        return promoCode;
    }

    public void save_Promo(PromoCode promoCode) {
        this.promoCode = promoCode;
    }

    public void clearPromo() {
        promoCode = null;
    }

    /*Selected address*/

    public boolean isThereSelectedAddress() {
        return selectedAddress != null;
    }

    public SelectedAddress getCurrentAddress() {
        return selectedAddress;
    }

    public void save_Address(SelectedAddress address) {
        selectedAddress = address;
    }

    public void clearAddress() {
        selectedAddress = null;
    }
}
