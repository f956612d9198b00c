/*
 * Robolectric tests of the cart, whose entries live in the Session singleton. Items are added from
 * category rows and the product details offers, then changed and deleted in MainActivity's cart
 * tab and in CartActivity. Each entry is keyed by user, product and market as
 * "userId_productId_marketId", the form the put helper builds by hand. The ProductTest helpers
 * categoryProducts, details and row (by adapter position) open the product screens. The last test
 * covers the checkout rules for free-only and emptied carts.
 */
package com.ellatia.app;

import static com.ellatia.app.ProductTest.categoryProducts;
import static com.ellatia.app.ProductTest.details;
import static com.ellatia.app.ProductTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.CartItem;
import com.ellatia.app.models.Notification;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.cart.CartActivity;
import com.ellatia.app.ui.activities.categoryProducts.ProductsAdapter;
import com.ellatia.app.ui.activities.checkOut.CheckOutActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Adding to the cart from a product row (and following one out of stock), the cart; and the cart's rules. */
public class CartTest extends AppTest {

    @Test
    public void addToCartFromARowChangeQuantityAndFollowOutOfStock() throws Exception {
        signIn(SARA, "u1");
        RecyclerView products = categoryProducts(1);
        View milk = row(products, 0);
        milk.findViewById(R.id.addToCartBtn).performClick();
        // Adding swaps the add button for the quantity stepper, which starts at 1.
        assertEquals(View.VISIBLE, milk.findViewById(R.id.increaseDecreaseLayout).getVisibility());
        assertEquals("1", text(milk, R.id.quantityTV));
        milk.findViewById(R.id.decreaseBtn).performClick();
        milk.findViewById(R.id.increaseBtn).performClick();
        milk.findViewById(R.id.increaseBtn).performClick();
        assertEquals("3", text(milk, R.id.quantityTV));
        // Ending at 3 after add, decrease and two increases shows that the decrease at quantity 1
        // left it at 1. The key "u1_1_1" names user u1, product 1 and market 1.
        assertEquals(3, Session.getInstance().getCartItemQuantity("u1_1_1"));

        View skimmed = row(products, 1);
        assertEquals("Skimmed Milk 1L", text(skimmed, R.id.productTV));
        assertEquals(View.VISIBLE, skimmed.findViewById(R.id.outOfStockLayout).getVisibility());
        skimmed.findViewById(R.id.addToCartBtn).performClick();
        // An out-of-stock product is added only after a server round trip, so the test waits for
        // the stepper to appear.
        waitFor(() -> skimmed.findViewById(R.id.increaseDecreaseLayout).getVisibility() == View.VISIBLE);
        assertEquals("1", text(skimmed, R.id.quantityTV));
        // 4 items is the 3 of milk plus the 1 skimmed milk.
        assertEquals(4, Session.getInstance().getCartItemsCount());
        assertEquals(86.0, Session.getInstance().getCartTotalPrice(), 0.001);

        // The server holds the follow: a restock tells the user.
        server.restock(2, 1, 5);
        Notification note = NetworkUtil.getRetrofitByToken("").getNotifications("en", 0, 10).execute().body().getItems().get(0);
        assertEquals("Skimmed Milk 1L is back in stock.", note.getMessage());
        // The notification carries the restocked product's id, which is product 2, the skimmed
        // milk.
        assertEquals(2, note.getProduct_Id());
    }

    @Test
    public void cartTabChangesDeletesAndGoesToCheckOut() {
        signIn(SARA, "u1");
        put(1, "Full Cream Milk 1L", 1, 22);
        put(6, "Toast Bread", 2, 17);
        // The two put calls come before the screen is built, so the cart tab must read the
        // existing session entries.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.findViewById(R.id.navigation_cart).performClick();
        settle();
        RecyclerView cart = main.findViewById(R.id.cartRecycler);
        TextView checkOut = main.findViewById(R.id.checkOutBtn);
        // The label reads count then total: one milk at 22 plus one bread at 17 gives 2 items for
        // 39.
        assertEquals(label(main, 2, "39"), checkOut.getText().toString());

        // Row 1 is the bread, so 22 + 2 × 17 = 56 for 3 items, and the cart badge follows the
        // count.
        row(cart, 1).findViewById(R.id.increaseBtn).performClick();
        assertEquals(label(main, 3, "56"), checkOut.getText().toString());
        assertEquals(3, nav.getBadge(R.id.navigation_cart).getNumber());

        row(cart, 0).findViewById(R.id.deleteProductBtn).performClick();
        assertEquals(1, cart.getAdapter().getItemCount());
        assertEquals("Toast Bread", text(row(cart, 0), R.id.productNameTV));
        assertEquals("2", text(row(cart, 0), R.id.quantityTV));
        // Deleting the milk leaves 2 breads at 17, so the label reads 2 items for 34.
        assertEquals(label(main, 2, "34"), checkOut.getText().toString());
        assertEquals(2, nav.getBadge(R.id.navigation_cart).getNumber());

        checkOut.performClick();
        assertEquals(CheckOutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The controller is taken through pause, stop and destroy, so the screen's teardown runs
        // within the test.
        controller.pause().stop().destroy();
    }

    /** The cart tab left before its offers count comes back (the server is held meanwhile). */
    @Test
    public void cartTabLeftBeforeItsOffersCountArrives() {
        signIn(SARA, "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Holding the server object's lock while switching tabs keeps its answer from coming back.
        // The cart tab is left before its offers count can arrive, and the answer then lands after
        // home is shown again.
        synchronized (server) {
            nav.findViewById(R.id.navigation_cart).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            nav.findViewById(R.id.navigation_home).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
        // The late answer must not pull the selection back to the cart tab.
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
    }

    /** The cart holds one entry per user, product and market; the same entry is found from every screen. */
    @Test
    public void cartEntriesAreKeyedByUserProductAndMarket() {
        signIn(SARA, "u1");
        ProductDetailsActivity details = details(1);
        RecyclerView offers = details.findViewById(R.id.OffersRecycler);
        row(offers, 0).findViewById(R.id.addToCart).performClick();
        row(offers, 1).findViewById(R.id.addToCart).performClick();
        // Tapping offer 0 a second time finds its existing entry, so there are 2 entries with 2
        // items, not 3.
        row(offers, 0).findViewById(R.id.addToCart).performClick();
        assertEquals(details.getString(R.string.addedToTheCart), ShadowToast.getTextOfLatestToast());
        assertEquals(2, Session.getInstance().getAllCartItem().size());
        assertEquals(2, Session.getInstance().getCartItemsCount());
        assertEquals(46.0, Session.getInstance().getCartTotalPrice(), 0.001);

        // The list row and the details screen find the cheapest market's entry under the same key.
        View milk = row(categoryProducts(1), 0);
        // The list row shows the cheapest market's offer, which is offer 0 from above. It finds
        // that entry's quantity, 1.
        assertEquals("1", text(milk, R.id.quantityTV));
        milk.findViewById(R.id.increaseBtn).performClick();
        View bar = details(1).findViewById(R.id.addCartAndFavLayout);
        assertEquals(View.GONE, bar.findViewById(R.id.addToCartBtn).getVisibility());
        // The details bar reads the same entry, now at 2, so it shows the stepper and hides its
        // add button.
        assertEquals("2", text(bar, R.id.quantityTV));

        // Another user has a cart of their own; the first user's comes back, also after a restart.
        signIn(OMAR, "u2");
        // A different user id gives different keys, so Omar's cart starts empty.
        assertEquals(0, Session.getInstance().getCartItemsCount());
        signIn(SARA, "u1");
        // Session.init rebuilds the session from stored data, as after an app restart. Sara's 3
        // items (2 from the first offer and 1 from the second) must still be there.
        Session.init(RuntimeEnvironment.getApplication());
        assertEquals(3, Session.getInstance().getCartItemsCount());
    }

    /** Product 1 at market 23 and product 12 at market 3 are two cart entries, not one. */
    @Test
    public void cartEntriesOfIdsWithTheSameDigitsStayApart() {
        signIn(SARA, "u1");
        RecyclerView list = categoryProducts(1);
        Gson gson = new Gson();
        ((ProductsAdapter) list.getAdapter()).updateList(Arrays.asList(
                gson.fromJson("{'id': 1, 'quantity': 5, 'lowPriceData': {'price': 5, 'market_Id': 23}}", Product.class),
                gson.fromJson("{'id': 12, 'quantity': 5, 'lowPriceData': {'price': 6, 'market_Id': 3}}", Product.class)));
        row(list, 0).findViewById(R.id.addToCartBtn).performClick();
        list.getAdapter().notifyDataSetChanged();
        // With keys built as in put, the two products give "u1_1_23" and "u1_12_3". Joined without
        // separators both would read "u1123", and the second row would then look already carted.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.addToCartCV).getVisibility());
    }

    /** Checkout needs a priced item: only free items show a message; an emptied cart hides the button. */
    @Test
    public void onlyFreeItemsOrAnEmptyCartDoNotCheckOut() {
        signIn(SARA, "u1");
        // A cart holding only a 0-priced item.
        put(5, "Baladi Bread", 1, 0);
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        TextView checkOut = activity.findViewById(R.id.checkOutBtn);
        checkOut.performClick();
        settle();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.addPricedProduct)));
        // No checkout screen is started while the message is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(activity.findViewById(R.id.cartRecycler), 0).findViewById(R.id.deleteProductBtn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        // Deleting the last entry shows the empty layout, and the checkout button is hidden with
        // it.
        assertEquals(View.GONE, checkOut.getVisibility());
    }

    /** Puts an item in the signed-in user's cart as the product screens do. */
    private static void put(int productId, String name, int marketId, double price) {
        CartItem item = new CartItem();
        String userId = Session.getInstance().getCurrentUserData().getUserId();
        item.setUserId(userId);
        // The same key form the product screens use, so entries made here are found by the cart
        // screens and counted by the session.
        item.setCartItemId(userId + "_" + productId + "_" + marketId);
        item.setProductId(productId);
        item.setProductName(name);
        item.setProductQuantity(1);
        item.setMarketId(marketId);
        item.setProductPrice(price);
        Session.getInstance().add_cart_item(item);
    }

    private static String label(Activity activity, int count, String total) {
        // For count 2 and total "39" this gives the BUY text, 2, the ITEMSFOR text, 39 and the EGP
        // text, joined by single spaces.
        return activity.getString(R.string.BUY) + " " + count + " " + activity.getString(R.string.ITEMSFOR) + " "
                + total + " " + activity.getString(R.string.EGP);
    }

}
