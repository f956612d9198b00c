/*
 * Drives the order screens end to end under Robolectric against the test server inherited from
 * AppTest. Each test first places a real order through the network layer with placeOrder, then
 * builds the orders list, order details or notifications screen and waits until its lists fill.
 * Cancelling is checked where it succeeds, with the server stock back to 50, and where a driver
 * has already advanced the order and the server refuses it. Pushed messages go through
 * MyFirebaseMessagingService, and the posted notifications and list rows are followed to the
 * activity they start, with unread counts read from SaveSharedPreference.
 */
package com.ellatia.app;

import static com.ellatia.app.CheckOutTest.count;
import static com.ellatia.app.CheckOutTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.AddOrderRequest;
import com.ellatia.app.models.PostOrderDetails;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.activities.notifications.NotificationsActivity;
import com.ellatia.app.ui.activities.orderDetails.OrderDetailsActivity;
import com.ellatia.app.ui.activities.orders.OrdersActivity;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** My orders, order details, notifications, pushed messages; and cancelling once a driver has the order. */
public class OrdersTest extends AppTest {

    /** Sara orders two milks (44 + 15 delivery) by cash, as checkout sends it; returns the order's id. */
    private int placeOrder() throws IOException {
        // The order is placed directly through the API, not through the checkout screens, so each
        // test starts with one pending order already on the server.
        signIn(SARA, "u1");
        AddOrderRequest request = new AddOrderRequest();
        request.setStreet("12 Abbas El Akkad");
        request.setBuilding("12");
        request.setPhone("01000000001");
        request.setZone_Id(1);
        request.setPromoCode("");
        // One order line of two units of product 1 from market 1; these two units are what the
        // stock checks later expect to be returned on cancel or still held when refused.
        PostOrderDetails line = new PostOrderDetails();
        line.setProduct_Id(1);
        line.setMarket_Id(1);
        line.setQuantity(2);
        request.setPostOrderDetails(Collections.singletonList(line));
        // The call runs synchronously, so the order exists on the server before any activity is
        // built; a null body here would end the test with an exception rather than an assertion.
        assertTrue(NetworkUtil.getRetrofitByToken("").AddOrder("en", request).execute().body().isCreatedSuccessfully());
        // The id is read back from the first item of page 0 (size 10), which the later single-row
        // waits show to be this order.
        return NetworkUtil.getRetrofitByToken("").getOrders("en", 0, 10).execute().body().getItems().get(0).getId();
    }

    /**
     * Key is either "order_Id", as the lists send it, or "notifications_order_Id", as a
     * notification opening sends it; both carry the same order id.
     */
    private static Intent details(String key, int orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra(key, orderId);
    }

    /**
     * Checks the row's id, status and price, cancels from the row, checks the change survives a
     * rebind, then follows the row's click to details.
     */
    @Test
    public void myOrdersAndCancelOne() throws IOException {
        int id = placeOrder();
        // setup() runs create, start and resume, so the list request is already sent; the test
        // then waits until the single row appears.
        final OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        waitFor(() -> count(activity, R.id.ordersRecycler) == 1);
        final View order = row(activity, R.id.ordersRecycler, 0);
        assertEquals(activity.getString(R.string.order) + " #" + id, ((TextView) order.findViewById(R.id.orderID)).getText().toString());
        assertEquals("Pending", ((TextView) order.findViewById(R.id.orderStatus)).getText().toString());
        // The total is shown as a whole number, 59 rather than 59.0, followed by the currency
        // string.
        assertEquals("59 " + activity.getString(R.string.EGP), ((TextView) order.findViewById(R.id.orderPrice)).getText().toString());

        order.findViewById(R.id.cancelOrderBtn).performClick();
        // The status text changes only after the server answers, so the test waits for it instead
        // of asserting right after the click.
        waitFor(() -> activity.getString(R.string.canceled).equals(((TextView) order.findViewById(R.id.orderStatus)).getText().toString()));
        assertEquals(View.GONE, order.findViewById(R.id.cancelOrderCV).getVisibility());
        // Stock of product 1 at market 1 is back to 50 once the cancel releases the two ordered
        // units.
        assertEquals(50, server.stock(1, 1));
        // Scrolled off and back, the row is bound anew and still shows the order canceled.
        ((RecyclerView) activity.findViewById(R.id.ordersRecycler)).getAdapter().notifyItemChanged(0);
        // This holder may differ from the view captured above, so its status and hidden cancel
        // control must come from the bound data, not from views changed in place.
        View rebound = row(activity, R.id.ordersRecycler, 0);
        assertEquals(activity.getString(R.string.canceled), ((TextView) rebound.findViewById(R.id.orderStatus)).getText().toString());
        assertEquals(View.GONE, rebound.findViewById(R.id.cancelOrderCV).getVisibility());

        // The row opens details by starting an activity, so the started intent is read from the
        // activity's shadow.
        order.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // With 0 as the default, a missing extra would fail the match instead of passing by
        // chance.
        assertEquals(id, opened.getIntExtra("order_Id", 0));
    }

    /**
     * The same cancel done from the details screen, where it appears as a second status entry.
     */
    @Test
    public void orderDetailsAndCancel() throws IOException {
        int id = placeOrder();
        final OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, details("order_Id", id)).setup().get();
        // Details have arrived once the one product line is listed.
        waitFor(() -> count(activity, R.id.productsRecycler) == 1);
        assertEquals("59 " + activity.getString(R.string.EGP), text(activity, R.id.orderTotalPriceTV));
        assertEquals("44 " + activity.getString(R.string.EGP), text(activity, R.id.subTotalTV));
        assertEquals(activity.getString(R.string.Cash), text(activity, R.id.paymentMethodTV));
        // A new order has a single status entry before any cancel.
        assertEquals(1, count(activity, R.id.orderStatusesRecycler));

        activity.findViewById(R.id.cancelOrderBtn).performClick();
        // The cancel shows as the statuses list growing from 1 to 2, with "Canceled" at position
        // 1.
        waitFor(() -> count(activity, R.id.orderStatusesRecycler) == 2);
        assertEquals("Canceled", ((TextView) row(activity, R.id.orderStatusesRecycler, 1).findViewById(R.id.statusTV)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cancelOrderCV).getVisibility());
        // As in the list, the two units go back and stock reads 50.
        assertEquals(50, server.stock(1, 1));
    }

    /**
     * Checks that a refused cancel leaves the row as it was, and that screens loaded later hide
     * the cancel control.
     */
    @Test
    public void cancelIsRefusedOnceADriverHasTheOrder() throws IOException {
        int id = placeOrder();
        final OrdersActivity list = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        waitFor(() -> count(list, R.id.ordersRecycler) == 1);
        final View order = row(list, R.id.ordersRecycler, 0);
        // Cancel is offered while the order is still pending.
        assertEquals(View.VISIBLE, order.findViewById(R.id.cancelOrderCV).getVisibility());

        // The driver takes the order while the list is shown: the server refuses, the row keeps its status.
        server.advanceOrder(id);
        // The first advance is not checked; the second returns "On the way", the state in which
        // the server then refuses the cancel.
        assertEquals("On the way", server.advanceOrder(id));
        order.findViewById(R.id.cancelOrderBtn).performClick();
        // The refusal reaches the user only as a toast with this exact text.
        waitFor(() -> "A driver has taken this order, it can no longer be canceled.".equals(ShadowToast.getTextOfLatestToast()));
        // The row was bound before the advances and is not refreshed, so it still reads Pending.
        assertEquals("Pending", ((TextView) order.findViewById(R.id.orderStatus)).getText().toString());
        // 48 is the starting 50 less the two units the order still holds.
        assertEquals(48, server.stock(1, 1));

        // Shown again (here from its notification, which also counts it read), it offers no cancel.
        SaveSharedPreference.setNotificationsCount(RuntimeEnvironment.getApplication(), 2);
        // Opened with the notification key; the count set to 2 just above is the value the
        // decrement is checked against.
        final OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, details("notifications_order_Id", id)).setup().get();
        waitFor(() -> count(details, R.id.orderStatusesRecycler) == 3);
        assertEquals(View.GONE, details.findViewById(R.id.cancelOrderCV).getVisibility());
        // Opening from a notification took the count from 2 to 1.
        assertEquals(1, SaveSharedPreference.getNotificationsCount(RuntimeEnvironment.getApplication()));
        final OrdersActivity again = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        waitFor(() -> count(again, R.id.ordersRecycler) == 1);
        // A fresh list, loaded after the advances, hides the cancel control on the row.
        assertEquals(View.GONE, row(again, R.id.ordersRecycler, 0).findViewById(R.id.cancelOrderCV).getVisibility());
    }

    /** Messages pushed for an order and for a product: each counts on the bell, and its notification opens it. */
    @Test
    public void pushedMessagesRaiseTheBadgeAndOpenTheirOrderOrProduct() throws Exception {
        // placeOrder gives a real id for the order message to point at.
        int id = placeOrder();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        TextView badge = home.get().findViewById(R.id.notifications_badge);
        // With no pushes yet the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());

        // Each entry is message text, extra key and extra value; the key decides whether the
        // notification opens an order or a product.
        String[][] messages = {{"Your order #" + id + " is now: On the way.", "order_Id", String.valueOf(id)},
                {"Skimmed Milk 1L is back in stock.", "product_Id", "2"}};
        for (String[] message : messages) {
            Intent push = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class)
                    .putExtra("message", message[0]).putExtra(message[1], message[2]);
            // Each push is delivered as a start command carrying those extras, once per entry.
            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        }
        // Pausing and resuming makes the home screen read the count again; the two pushes give
        // "2".
        home.pause().resume();
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Robolectric keeps every posted notification, so both can be fetched and fired here.
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        // The posting order is not relied on; each notification is told apart by its content text.
        for (Notification notification : posted) {
            // Sending the content intent records the started activity on the application's shadow,
            // which is taken next and built into its screen.
            notification.contentIntent.send();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (shadowOf(notification).getContentText().equals(messages[0][0])) {
                OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, opened).setup().get();
                // The order title is asserted without waiting, so it is shown as soon as the
                // screen is set up.
                assertEquals(order.getString(R.string.order) + " #" + id, text(order, R.id.titleTV));
            } else {
                assertEquals(messages[1][0], shadowOf(notification).getContentText());
                ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, opened).setup().get();
                // The product title comes from the server, so it is waited for.
                waitFor(() -> "Skimmed Milk 1L".equals(text(product, R.id.titleTV)));
            }
            settle();
        }
        // Opening both pushed items counts them read, so after another resume the badge is hidden
        // again.
        home.pause().resume();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /**
     * Follows both rows of the notifications list, one for the order and one for a restocked
     * product.
     */
    @Test
    public void notificationsOpenTheirOrderOrProduct() throws IOException {
        int id = placeOrder();
        // Skimmed milk is out of stock: following it brings a notification when it is back.
        NetworkUtil.getRetrofitByToken("").followProduct("en", 2).execute();
        // Restocking product 2 at market 1 with 10 units is what produces the followed product's
        // message.
        server.restock(2, 1, 10);
        // Two unread notifications are stored so the list can be seen clearing them.
        SaveSharedPreference.setNotificationsCount(RuntimeEnvironment.getApplication(), 2);

        final NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        waitFor(() -> count(activity, R.id.notificationsRecycler) == 2);
        // Showing the list counts every notification read at once, taking the count from 2 to 0.
        assertEquals(0, SaveSharedPreference.getNotificationsCount(RuntimeEnvironment.getApplication()));
        // The product message, created last, is the first row and the order message the second.
        View product = row(activity, R.id.notificationsRecycler, 0);
        View order = row(activity, R.id.notificationsRecycler, 1);
        assertEquals("Skimmed Milk 1L is back in stock.", ((TextView) product.findViewById(R.id.orderStatusTV)).getText().toString());
        // Order rows show the order string and id in notificationTV, while product rows carry
        // their message in orderStatusTV.
        assertEquals(activity.getString(R.string.order) + " #" + id, ((TextView) order.findViewById(R.id.notificationTV)).getText().toString());

        product.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Product rows open details with the id under "productId".
        assertEquals(2, opened.getIntExtra("productId", 0));

        order.performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        final OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, opened).setup().get();
        // The started intent is built into a real details screen, which must then show this
        // order's id.
        waitFor(() -> text(details, R.id.orderIDTV).equals(details.getString(R.string.order) + " #" + id));
    }
}
