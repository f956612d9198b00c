// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging, a push
// service not rebuilt here): subscribing to a topic succeeds; no server pushes to it, and a message
// reaches the app only as the host hands it to the app's FirebaseMessagingService.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
