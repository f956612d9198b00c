package com.ellatia.app;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.ui.activities.orderDetails.OrderDetailsActivity;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the messages pushed to the user's topic (their user id). Their data carry the keys of a
 * notification of the list: "message", and "order_Id" or "product_Id". Each raises the unread count
 * that the bell badges show and posts a system notification of its text, whose tap opens the order
 * or the product it names; the screen opened that way takes the count down again.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "notifications";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        SaveSharedPreference.setNotificationsCount(getApplicationContext(),
                SaveSharedPreference.getNotificationsCount(getApplicationContext()) + 1);

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.Notifications)).build());
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notifications)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(data.get("message"))
                .setAutoCancel(true);

        // As in the notifications list, a message that names neither opens nothing.
        int orderId = id(data, "order_Id"), productId = id(data, "product_Id");
        Intent intent = null;
        if (orderId != 0) {
            intent = new Intent(this, OrderDetailsActivity.class).putExtra("notifications_order_Id", orderId);
        } else if (productId != 0) {
            intent = new Intent(this, ProductDetailsActivity.class).putExtra("notifications_product_Id", productId);
        }
        // One notification per order or product: a newer message about it takes the older one's place.
        int id = orderId != 0 ? orderId : productId;
        String tag = intent == null ? data.get("message") : intent.getComponent().getClassName();
        if (intent != null) {
            notification.setContentIntent(PendingIntent.getActivity(this, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(tag, id, notification.build());
    }

    /** An id of the message's data, 0 when absent. */
    private static int id(Map<String, String> data, String key) {
        String value = data.get(key);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
