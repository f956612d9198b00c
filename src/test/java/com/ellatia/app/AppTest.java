package com.ellatia.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.User;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.utilities.Constant;
import com.ellatia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Base of the job tests: a fresh stand-in server on a free port for each test, the app's base URL
 * pointed at it, and a wait that lets the server answer and the main looper deliver the answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seeded users (see stubs/server/resources/seed.json). */
    protected static final String SARA = "sara@example.com";
    protected static final String OMAR = "omar@example.com";
    protected static final String PASSWORD = "password123";

    protected StubServer server;

    @Before
    public void startServer() {
        // Each test is a fresh start of the app: no MainActivity left shown by an earlier test.
        MainActivity.inMainActivity = false;
        server = StubServer.start(0);
        Constant.setBaseUrl("http://localhost:" + server.port() + "/");
    }

    @After
    public void stopServer() throws Exception {
        // Calls still on their way end here, so that their answers go with this test's main looper
        // and never reach the next test.
        for (long end = System.currentTimeMillis() + 10000; callsInFlight() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        server.stop();
    }

    /** Signs the seeded user in, as LoginActivity would leave the session. */
    protected User signIn(String email, String userId) {
        User user = new User();
        user.setUserId(userId);
        user.setEmail(email);
        user.setToken(server.tokenFor(email));
        Session.getInstance().save_user_data(user);
        return user;
    }

    /** The text of a TextView found in an activity or a view. */
    protected static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether a shown view of the window (a snackbar's, say) has this text. */
    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
    }

    /** Waits until every call the app has made is answered and the answer delivered. */
    protected static void settle() {
        waitFor(() -> callsInFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Calls of the app's clients not yet ended (NetworkUtil's clients share one dispatcher). */
    private static int callsInFlight() throws Exception {
        Field client = NetworkUtil.class.getDeclaredField("HTTP_CLIENT");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }
}
