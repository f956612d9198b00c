/*
 * Robolectric tests that drive the checkout, address and payment screens against the server held
 * by `AppTest`. Each test seeds the signed-in user and, for checkout, cart lines in `Session`,
 * then builds a screen with `setup()`. Because answers arrive asynchronously, it polls with
 * `waitFor` until the screen shows them. It then taps and types, and checks the server's stock,
 * balance, saved addresses and cards, and the session's cart. `row` and `count` read the
 * `RecyclerView` lists: `row` lays a list out so its rows exist, while `count` needs no layout.
 */
package com.ellatia.app;

import static com.ellatia.app.AccountTest.loaderShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Address;
import com.ellatia.app.models.CartItem;
import com.ellatia.app.models.SelectedAddress;
import com.ellatia.app.ui.activities.addAddress.AddAddressActivity;
import com.ellatia.app.ui.activities.addAddress.MapsActivity;
import com.ellatia.app.ui.activities.addPayment.AddPaymentActivity;
import com.ellatia.app.ui.activities.checkOut.CheckOutActivity;
import com.ellatia.app.ui.activities.editAddress.EditAddressActivity;
import com.ellatia.app.ui.activities.editPayment.EditPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** Check out, add and delete addresses, add and delete cards; and the rules they rest on. */
public class CheckOutTest extends AppTest {

    /** Signs a seeded user in with a delivery zone and the cart lines {productId, marketId, quantity, price}. */
    private void cart(String email, String userId, int zoneId, int[]... lines) {
        // Signs in first, so the zone and cart lines below land in the new user's session.
        signIn(email, userId);
        // Only the zone id is used here; the second argument is left empty.
        Session.getInstance().updateZone(zoneId, "");
        for (int[] line : lines) {
            CartItem item = new CartItem();
            item.setUserId(userId);
            // The id joins user, product and market: line {1, 1, 2, 22} for "u1" gives "u1_1_1",
            // so the same product at two markets gives two separate lines.
            item.setCartItemId(userId + "_" + line[0] + "_" + line[1]);
            item.setProductId(line[0]);
            item.setMarketId(line[1]);
            item.setProductQuantity(line[2]);
            item.setProductPrice(line[3]);
            item.setProductName("Product " + line[0]);
            item.setMarketName("Market " + line[1]);
            Session.getInstance().add_cart_item(item);
        }
    }

    /** The laid-out row of a list. */
    static View row(Activity activity, int listId, int position) {
        // The list is measured and laid out by hand because a built activity is never drawn, and
        // until layout `findViewHolderForAdapterPosition` has no holder to return.
        RecyclerView list = activity.findViewById(listId);
        // The list is exactly 1080 wide and up to 6000 tall, so a short list lays out every row. A
        // position outside the laid-out rows returns null, and `.itemView` then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the adapter's count rather than the laid-out children, so it works without layout; it
     * throws if the list has no adapter yet.
     */
    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static List<Address> savedAddresses() throws IOException {
        // The read-back goes straight to the server with an empty token and language "en", runs
        // synchronously and returns the response body's items.
        return NetworkUtil.getRetrofitByToken("").getAddresses("en").execute().body().getItems();
    }

    @Test
    public void checkOutWithAddressBalanceAndPromoCode() {
        // The goods are 2 × 22 = 44 plus 1 × 17 = 17, so 61 in all. Zone 1 adds 15 of delivery,
        // which makes the 76 awaited below. The quantities 2 + 1 make the "3 Items" shown.
        cart(SARA, "u1", 1, new int[]{1, 1, 2, 22}, new int[]{6, 2, 1, 17});
        final CheckOutActivity activity = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.totalPrice).startsWith("76 ") && count(activity, R.id.addressRecycler) == 1
                && activity.findViewById(R.id.balanceLayout).getVisibility() == View.VISIBLE);
        assertEquals("3 " + activity.getString(R.string.Items), text(activity, R.id.itemsCount));

        // Choosing the address and the balance comes before checkout, which refuses to order
        // without an address.
        row(activity, R.id.addressRecycler, 0).findViewById(R.id.radioBtn).performClick();
        activity.findViewById(R.id.yourBalanceRB).performClick();
        type(activity, R.id.promoET, "SAVE10");
        activity.findViewById(R.id.applyPromoBtn).performClick();
        // 10% off 61 is 6.1, so 54.9 of goods plus 15 of delivery gives 69.9.
        waitFor(() -> text(activity, R.id.totalPrice).startsWith("69.9 "));
        assertTrue(text(activity, R.id.promoET).startsWith("SAVE10 - 10.0%"));

        activity.findViewById(R.id.checkOutBtn).performClick();
        // 61 of goods less 10% plus 15 of delivery, paid from the balance of 500.
        waitFor(() -> server.balance(SARA) == 430.1);
        waitFor(() -> Session.getInstance().getCartItemsCount() == 0);
        // Placing the order clears the promo-used flag along with the cart.
        assertFalse(Session.getInstance().isTherePromoUsed());
        // The seeded stock of 50 for product 1 at market 1 drops by the 2 ordered.
        assertEquals(48, server.stock(1, 1));
    }

    @Test
    public void checkOutRefusesEmptyOrUnknownPromoCodeAndMissingAddress() {
        // A single line of 22 totals 42, so zone 2 adds 20 of delivery. For this user the balance
        // option stays hidden.
        cart(OMAR, "u2", 2, new int[]{1, 1, 1, 22});
        final CheckOutActivity activity = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.totalPrice).startsWith("42 "));
        assertEquals(View.GONE, activity.findViewById(R.id.balanceLayout).getVisibility());

        // With the code field empty, the message is shown in the screen's views, not as a toast,
        // so the check searches the decor view.
        activity.findViewById(R.id.applyPromoBtn).performClick();
        waitFor(() -> shows(activity.getWindow().getDecorView(), activity.getString(R.string.EnterYourCode)));

        type(activity, R.id.promoET, "NOPE");
        activity.findViewById(R.id.applyPromoBtn).performClick();
        // An unknown code is told by toast. No promo is recorded and the field stays editable for
        // another try.
        waitFor(() -> activity.getString(R.string.invalidPromoCode).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.getInstance().isTherePromoUsed());
        assertTrue(activity.findViewById(R.id.promoET).isEnabled());

        activity.findViewById(R.id.checkOutBtn).performClick();
        waitFor(() -> shows(activity.getWindow().getDecorView(), activity.getString(R.string.addYourAddress)));
        // `settle` lets any call still running finish before the stock and cart are checked.
        settle();
        assertEquals(50, server.stock(1, 1));
        assertEquals(1, Session.getInstance().getCartItemsCount());
    }

    /** The session's address not listed (the list failed to load): checkout asks for an address, nothing is ordered. */
    @Test
    public void checkOutAsksForAnAddressTheListDidNotShow() {
        cart(SARA, "u1", 1, new int[]{1, 1, 1, 22});
        SelectedAddress chosen = new SelectedAddress();
        chosen.setAddressID(1);
        Session.getInstance().save_Address(chosen);
        // The next address-list request fails with an HTML error page, so the list shows nothing
        // while the session still holds address 1.
        server.answerNext("get address/getaddresses", 500, "<html><body>Server Error</body></html>");
        final CheckOutActivity activity = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        // 22 of goods plus 15 of delivery gives 37.
        waitFor(() -> text(activity, R.id.totalPrice).startsWith("37 "));
        settle();
        activity.findViewById(R.id.checkOutBtn).performClick();
        settle();
        assertEquals(50, server.stock(1, 1));
        assertEquals(1, Session.getInstance().getCartItemsCount());
    }

    /** Quick quantity changes each ask for a preview; no loader is left over the screen. */
    @Test
    public void checkOutQuantityChangedQuicklyLeavesNoLoader() {
        cart(SARA, "u1", 1, new int[]{1, 1, 1, 22});
        final CheckOutActivity activity = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.totalPrice).startsWith("37 "));
        settle();
        View line = row(activity, R.id.cartRecycler, 0);
        line.findViewById(R.id.increaseBtn).performClick();
        line.findViewById(R.id.increaseBtn).performClick();
        // Two increases take the quantity from 1 to 3: 3 × 22 = 66, plus 15, gives 81. Waiting for
        // 81 means the answer to the last preview is the one shown.
        waitFor(() -> text(activity, R.id.totalPrice).startsWith("81 "));
        settle();
        assertFalse(loaderShown(activity));
    }

    /** A preview or order the server fails without a usable message (none, or an error page) is told as an error. */
    @Test
    public void checkOutFailuresWithoutAMessageAreShown() {
        cart(SARA, "u1", 1, new int[]{1, 1, 1, 22});
        final String wrong = RuntimeEnvironment.getApplication().getString(R.string.something_wrong);
        final CheckOutActivity activity = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.totalPrice).startsWith("37 ") && count(activity, R.id.addressRecycler) == 1);
        settle();
        // Only the next preview fails; later previews and orders reach the server as usual.
        server.answerNext("post orders/orderpreview", 500, "<html><body>Server Error</body></html>");
        row(activity, R.id.cartRecycler, 0).findViewById(R.id.increaseBtn).performClick();
        // The failed preview's error page carries no usable message, so the generic text is
        // expected.
        waitFor(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(loaderShown(activity));
        row(activity, R.id.addressRecycler, 0).findViewById(R.id.radioBtn).performClick();

        // Each pair is {status, body}: a 200 that says the order was not created and gives no
        // messages, then a 500 error page.
        String[][] answers = {{"200", "{\"createdSuccessfully\":false,\"errorMessages\":[]}"},
                {"500", "<html><body>Server Error</body></html>"}};
        for (String[] answer : answers) {
            // The toast is reset on each pass; otherwise the toast from the step before already
            // matches and the wait would end at once.
            ShadowToast.reset();
            server.answerNext("post orders/addorder", Integer.parseInt(answer[0]), answer[1]);
            activity.findViewById(R.id.checkOutBtn).performClick();
            waitFor(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        }
        settle();
        assertFalse(loaderShown(activity));
        // The failed preview still kept the increase, so the one line now counts 2.
        // `getCartItemsCount` therefore sums quantities, not lines.
        assertEquals(2, Session.getInstance().getCartItemsCount());
        assertEquals(50, server.stock(1, 1));
    }

    @Test
    public void checkOutEmptiedThenOpenedAgainAsksForItems() {
        cart(SARA, "u1", 1, new int[]{1, 1, 1, 22});
        final CheckOutActivity first = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        waitFor(() -> text(first, R.id.totalPrice).startsWith("37 "));
        // Deleting the line empties the cart at once, with no server round trip to wait for.
        row(first, R.id.cartRecycler, 0).findViewById(R.id.deleteProductBtn).performClick();
        assertEquals(0, Session.getInstance().getCartItemsCount());

        // Off to add an address and up again: checkout opens anew, with the empty cart.
        first.findViewById(R.id.addAddress).performClick();
        // The screen opened by the tap is built from the intent that started it. Going up from it
        // starts checkout again, which is built the same way.
        AddAddressActivity address = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        address.onSupportNavigateUp();
        final CheckOutActivity again = Robolectric.buildActivity(CheckOutActivity.class,
                shadowOf(address).getNextStartedActivity()).setup().get();
        waitFor(() -> count(again, R.id.addressRecycler) == 1);
        again.findViewById(R.id.checkOutBtn).performClick();
        waitFor(() -> shows(again.getWindow().getDecorView(), again.getString(R.string.addItemsFirst)));
    }

    @Test
    public void checkOutMarksLinesNotAtTheMarketOrOutOfStock() {
        // Cheddar is sold at City Mart only: the preview names the line, which is marked not available.
        cart(SARA, "u1", 1, new int[]{4, 1, 1, 60});
        final CheckOutActivity notThere = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        waitFor(() -> row(notThere, R.id.cartRecycler, 0).findViewById(R.id.productNotAvailableTV).getVisibility() == View.VISIBLE);

        // Milk sells out while the order is being made: placing it marks the line, and nothing is taken.
        Session.getInstance().clearCart();
        cart(SARA, "u1", 1, new int[]{1, 1, 2, 22});
        final CheckOutActivity soldOut = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        // 2 × 22 + 15 = 59.
        waitFor(() -> text(soldOut, R.id.totalPrice).startsWith("59 ") && count(soldOut, R.id.addressRecycler) == 1);
        // Takes 50 from the stock of product 1 at market 1, which leaves none of the 2 wanted.
        server.restock(1, 1, -50);
        row(soldOut, R.id.addressRecycler, 0).findViewById(R.id.radioBtn).performClick();
        soldOut.findViewById(R.id.checkOutBtn).performClick();
        waitFor(() -> row(soldOut, R.id.cartRecycler, 0).findViewById(R.id.outOfStockTV).getVisibility() == View.VISIBLE);
        assertEquals(soldOut.getString(R.string.QuantityNotAvailable),
                ((TextView) row(soldOut, R.id.cartRecycler, 0).findViewById(R.id.outOfStockTV)).getText().toString());
        // The balance stays at its seeded 500, and the one line stays in the cart.
        assertEquals(500.0, server.balance(SARA), 0);
        assertEquals(1, Session.getInstance().getAllCartItem().size());
    }

    @Test
    public void addAddressPickedOnTheMap() throws IOException {
        signIn(SARA, "u1");
        final AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        waitFor(() -> count(activity, R.id.addressRecycler) == 1);

        activity.findViewById(R.id.locationTV).performClick();
        // The location tap starts the map for a result. The map's result is then handed back by
        // hand through `receiveResult`, since the two screens are built separately.
        Intent toMap = shadowOf(activity).getNextStartedActivityForResult().intent;
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, toMap).setup().get();
        settle();
        map.findViewById(R.id.okBtn).performClick();
        ShadowActivity mapShadow = shadowOf(map);
        assertTrue(map.isFinishing());
        shadowOf(activity).receiveResult(toMap, mapShadow.getResultCode(), mapShadow.getResultIntent());
        // The chosen point is shown as "latitude, longitude" with six decimals.
        assertEquals("30.033333, 31.233334", text(activity, R.id.locationTV));

        type(activity, R.id.streetET, "5 Tahrir Street");
        type(activity, R.id.buildingET, "5");
        type(activity, R.id.floorET, "2");
        type(activity, R.id.apartmentET, "4");
        type(activity, R.id.phoneET, "01000000009");
        type(activity, R.id.descriptionET, "Office");
        activity.findViewById(R.id.addBtn).performClick();
        // The new address comes after the one seeded, at position 1. The form is cleared after a
        // successful add.
        waitFor(() -> count(activity, R.id.addressRecycler) == 2);
        assertEquals("5 Tahrir Street", ((TextView) row(activity, R.id.addressRecycler, 1).findViewById(R.id.addressTV)).getText());
        assertEquals("", text(activity, R.id.streetET));
        // The server's copy keeps the map latitude and the description that was typed.
        Address saved = savedAddresses().get(1);
        assertEquals(30.033333, saved.getLatitude(), 1e-9);
        assertEquals("Office", saved.getDescription());
    }

    @Test
    public void deleteTheSelectedAddress() throws IOException {
        signIn(SARA, "u1");
        // Address 1 is both selected in the session and the one deleted below, so deleting it must
        // also clear the session's selection.
        SelectedAddress selected = new SelectedAddress();
        selected.setAddressID(1);
        Session.getInstance().save_Address(selected);
        final EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        waitFor(() -> count(activity, R.id.editAddressRecycler) == 1);

        row(activity, R.id.editAddressRecycler, 0).findViewById(R.id.deleteBtn).performClick();
        waitFor(() -> count(activity, R.id.editAddressRecycler) == 0);
        assertFalse(Session.getInstance().isThereSelectedAddress());
        assertTrue(savedAddresses().isEmpty());
    }

    @Test
    public void addCardAndChooseItAsDefault() {
        signIn(SARA, "u1");
        final AddPaymentActivity activity = Robolectric.buildActivity(AddPaymentActivity.class).setup().get();
        waitFor(() -> count(activity, R.id.paymentRecycler) == 1);

        type(activity, R.id.cardHolderNameTV, "Sara A");
        type(activity, R.id.cardNumberTV, "4111 1111 1111 1111");
        type(activity, R.id.cardExpDateTV, "12/35");
        type(activity, R.id.cardCvvTV, "123");
        // Two quick taps send the card twice and leave no loader over the screen.
        activity.findViewById(R.id.addBtn).performClick();
        activity.findViewById(R.id.addBtn).performClick();
        waitFor(() -> count(activity, R.id.paymentRecycler) == 3);
        settle();
        assertFalse(loaderShown(activity));
        View added = row(activity, R.id.paymentRecycler, 1);
        assertEquals("Sara A", ((TextView) added.findViewById(R.id.paymentTV)).getText().toString());
        // The seeded card at position 0 starts as the default.
        assertTrue(((android.widget.RadioButton) row(activity, R.id.paymentRecycler, 0).findViewById(R.id.radioBtn)).isChecked());

        added.findViewById(R.id.radioBtn).performClick();
        // Choosing the added card stores its id in shared preferences. It is above 1, so it is not
        // the seeded card's id.
        assertTrue(SaveSharedPreference.getSelectedPayment(RuntimeEnvironment.getApplication()) > 1);
        assertTrue(((android.widget.RadioButton) row(activity, R.id.paymentRecycler, 1).findViewById(R.id.radioBtn)).isChecked());
        assertFalse(((android.widget.RadioButton) row(activity, R.id.paymentRecycler, 0).findViewById(R.id.radioBtn)).isChecked());
    }

    @Test
    public void emptyFormFieldsAreRefusedWithoutACallAndServerErrorsShown() throws IOException {
        signIn(SARA, "u1");
        final AddPaymentActivity card = Robolectric.buildActivity(AddPaymentActivity.class).setup().get();
        waitFor(() -> count(card, R.id.paymentRecycler) == 1);
        type(card, R.id.cardHolderNameTV, "Sara A");
        type(card, R.id.cardExpDateTV, "12/35");
        type(card, R.id.cardCvvTV, "123");
        // With the card number empty, only that field gets an error and nothing is sent.
        card.findViewById(R.id.addBtn).performClick();
        assertNotNull(((EditText) card.findViewById(R.id.cardNumberTV)).getError());
        assertNull(((EditText) card.findViewById(R.id.cardHolderNameTV)).getError());

        type(card, R.id.cardNumberTV, "4111111111111111");
        // Month 13 gets past the form's own checks. The server rejects it, and its message is
        // shown in the error text.
        type(card, R.id.cardExpDateTV, "13/35");
        card.findViewById(R.id.addBtn).performClick();
        waitFor(() -> card.findViewById(R.id.apiErrorTV).getVisibility() == View.VISIBLE);
        assertEquals("The expiry date is not valid.", text(card, R.id.apiErrorTV));
        // A 200 whose body says the card was not added shows its message too.
        server.answerNext("post paymentmethods/addpaymentmethod", 200, "{\"createdSuccessfully\":false,\"errorMessages\":[\"Cards are not taken now.\"]}");
        type(card, R.id.cardExpDateTV, "12/35");
        card.findViewById(R.id.addBtn).performClick();
        waitFor(() -> "Cards are not taken now.".equals(text(card, R.id.apiErrorTV)));
        // Neither refused add left a card on the server; only the seeded one remains.
        assertEquals(1, NetworkUtil.getRetrofitByToken("").getPayments("en").execute().body().getItems().size());

        // An address needs its point on the map too.
        final AddAddressActivity address = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        waitFor(() -> count(address, R.id.addressRecycler) == 1);
        // Every text field holds "1" but no map point is chosen, so only the location field is
        // flagged.
        for (int id : new int[]{R.id.streetET, R.id.buildingET, R.id.floorET, R.id.apartmentET, R.id.phoneET, R.id.descriptionET}) {
            type(address, id, "1");
        }
        address.findViewById(R.id.addBtn).performClick();
        assertNotNull(((TextView) address.findViewById(R.id.locationTV)).getError());
        settle();
        assertEquals(1, savedAddresses().size());
    }

    @Test
    public void deleteACard() throws IOException {
        signIn(SARA, "u1");
        // The controller is kept so that the same screen can be recreated later in the test.
        ActivityController<EditPaymentActivity> controller = Robolectric.buildActivity(EditPaymentActivity.class).setup();
        final EditPaymentActivity activity = controller.get();
        waitFor(() -> count(activity, R.id.editPaymentRecycler) == 1);

        row(activity, R.id.editPaymentRecycler, 0).findViewById(R.id.deleteBtn).performClick();
        waitFor(() -> count(activity, R.id.editPaymentRecycler) == 0);
        assertTrue(NetworkUtil.getRetrofitByToken("").getPayments("en").execute().body().getItems().isEmpty());

        // Turned, the screen is made anew and still lists no card.
        controller.recreate();
        settle();
        assertEquals(0, count(controller.get(), R.id.editPaymentRecycler));
    }
}
