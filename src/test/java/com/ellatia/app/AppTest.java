package com.ellatia.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellatia.app.data.local.Session;
import com.ellatia.app.models.User;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.utilities.Constant;
import com.ellatia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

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
        Constant.BASE_URL_HTTP = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopServer() {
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

    /** Lets pending answers arrive for a while when there is nothing particular to wait for. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
