package com.ellatia.app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept on the device: the language, the unread notifications count and the
 * selected payment card.
 */
public class SaveSharedPreference {

    private static final String PREFS_NAME = "settings";
    private static final String LANGUAGE = "language";
    private static final String NOTIFICATIONS_COUNT = "notifications_count";
    private static final String SELECTED_PAYMENT = "selected_payment";

    private static SharedPreferences getPreferences(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "en" or "ar"; "en" when none is saved.
     */
    public static String getSelectedLanguage(Context ctx) {
        return getPreferences(ctx).getString(LANGUAGE, "en");
    }

    public static void setSelectedLanguage(Context ctx, String language) {
        getPreferences(ctx).edit().putString(LANGUAGE, language).apply();
    }

    public static int getNotificationsCount(Context ctx) {
        return getPreferences(ctx).getInt(NOTIFICATIONS_COUNT, 0);
    }

    public static void setNotificationsCount(Context ctx, int count) {
        getPreferences(ctx).edit().putInt(NOTIFICATIONS_COUNT, count).apply();
    }

    /**
     * Id of the selected payment card, 0 when none is selected.
     */
    public static int getSelectedPayment(Context ctx) {
        return getPreferences(ctx).getInt(SELECTED_PAYMENT, 0);
    }

    public static void setSelectedPayment(Context ctx, int paymentId) {
        getPreferences(ctx).edit().putInt(SELECTED_PAYMENT, paymentId).apply();
    }
}
