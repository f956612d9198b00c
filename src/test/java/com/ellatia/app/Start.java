package com.ellatia.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellatia.app.ui.activities.login.LoginActivity;
import com.ellatia.app.utilities.Constant;
import com.ellatia.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): starts the stand-in server on a free port, points the app at it and
 * launches the launcher, LoginActivity, under Robolectric, printing what its first screen shows.
 * Run: mvn -o -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        StubServer server = StubServer.start(0);
        try {
            Constant.setBaseUrl("http://localhost:" + server.port() + "/");
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            System.out.println("Server " + Constant.BASE_URL_HTTP + " - first screen "
                    + activity.getClass().getSimpleName() + ":");
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** Prints each shown text view: its text, or its hint in brackets when it is empty. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (textView.length() > 0 ? textView.getText() : "[" + textView.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
