/*
 * Robolectric tests of the account flows, built on AppTest. Each test drives real activities by
 * typing into fields and clicking, then lets the server's answer arrive through waitFor, settle or
 * next. It then checks what the screen shows, the user saved in Session, or the profile the server
 * returns through the app's own Retrofit call. Robolectric does not launch the activities the app
 * starts, so each step's intent is taken with next and opened by hand as the following screen. The
 * tests cover the success routes and the refusals and failures these routes rest on, including
 * refusals that must survive recreating the activity.
 */
package com.ellatia.app;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.ProfileResponse;
import com.ellatia.app.models.User;
import com.ellatia.app.ui.activities.changePassword.ChangePasswordActivity;
import com.ellatia.app.ui.activities.forgotPassword.ForgotPasswordActivity;
import com.ellatia.app.ui.activities.login.LoginActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.activities.register.RegisterActivity;
import com.ellatia.app.ui.activities.verification.VerificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Start, log in (password, Facebook, Google), register, reset a password. */
public class AccountTest extends AppTest {

    // Helpers shared with ProfileTest

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup moves the activity through creation, start and resume, so its views exist and can
        // be typed into and clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another and returns that intent, checking its screen. */
    static Intent next(Activity from, Class<?> expected) {
        // peek leaves the intent in place while polling. getNextStartedActivity then removes it,
        // so a later call on the same activity sees the start that follows.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static boolean loaderShown(FragmentActivity activity) {
        // Screens show their DialogLoader under the tag "Loader", as OffersFragment does, so
        // finding that fragment means a loader is still up.
        return activity.getSupportFragmentManager().findFragmentByTag("Loader") != null;
    }

    /** Taps the zone named in an open zone dialog, once its list has arrived. */
    static void pickZone(FragmentActivity activity, String zone) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("zone dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("zone dialog");
        RecyclerView list = dialog.getDialog().findViewById(R.id.zonesRecycler);
        // This waits both for the server's zones to reach the adapter and for rows to be laid out.
        // Only laid-out children are searched, so the zone must be among the visible rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (zone.equals(((TextView) row.findViewById(R.id.zoneNameTV)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // Reached when no shown row has that name, which fails the calling test.
        throw new AssertionError("no zone " + zone);
    }

    /** The signed-in user's profile, as the server holds it, through the app's own call. */
    static ProfileResponse serverProfile() throws Exception {
        // execute is synchronous on the test thread, so no looper run is needed. Retrofit gives a
        // null body when the server answers with an error code.
        return NetworkUtil.getRetrofitByToken("").getProfile("en").execute().body();
    }

    /**
     * The login is only started here; callers wait for its outcome with next or waitFor.
     */
    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.emailET, email);
        type(login, R.id.passwordET, password);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    // Jobs

    @Test
    public void startShowsLoginThenGoesOnForASavedUser() {
        LoginActivity first = open(LoginActivity.class, null);
        assertTrue(first.findViewById(R.id.loginBtn).isShown());
        // With no saved user, the login screen stays and starts nothing.
        assertNull(shadowOf(first).getNextStartedActivity());

        signIn(SARA, "u1");
        Session.init(RuntimeEnvironment.getApplication()); // a restart: the user is read back from storage
        LoginActivity again = open(LoginActivity.class, null);
        Intent main = next(again, MainActivity.class);
        // CLEAR_TASK removes the login screen from the task, so back from main cannot return to
        // it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(again.isFinishing());
    }

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        next(logIn(SARA, PASSWORD), MainActivity.class);
        User user = Session.getInstance().getCurrentUserData();
        assertEquals("u1", user.getUserId());
        // A password login is marked as not external, unlike the two provider logins below.
        assertFalse(user.isExternalLogin());
        assertEquals("Sara Ahmed", serverProfile().getFullName());
    }

    @Test
    public void logInWithFacebook() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.facebookBtn).performClick();
        // The provider's screen was started for a result, and answerSignIn feeds back an OK.
        answerSignIn(login);
        next(login, MainActivity.class);
        User user = Session.getInstance().getCurrentUserData();
        assertTrue(user.isExternalLogin());
        assertEquals("http://localhost/stub/facebook-user.png", user.getExternalLoginProfilePic());
        // The server-side profile confirms the account was created or found for the provider's
        // user.
        assertEquals("Facebook User", serverProfile().getFullName());
    }

    @Test
    public void logInWithGoogle() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.googleBtn).performClick();
        answerSignIn(login);
        next(login, MainActivity.class);
        assertTrue(Session.getInstance().getCurrentUserData().isExternalLogin());
        assertEquals("google.user@example.com", serverProfile().getEmail());
    }

    @Test
    public void registerWithAZone() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.registerTV).performClick();
        // The register screen is built from the very intent login started, with its extras.
        RegisterActivity register = open(RegisterActivity.class, next(login, RegisterActivity.class));
        type(register, R.id.emailET, "mona@example.com");
        type(register, R.id.fullNameET, "Mona Adel");
        type(register, R.id.phoneET, "01000000009");
        register.findViewById(R.id.zoneTV).performClick();
        pickZone(register, "Maadi");
        // Picking a zone closes the dialog and writes the name into zoneTV.
        assertEquals("Maadi", text(register, R.id.zoneTV));
        type(register, R.id.passwordET, "secret123");
        type(register, R.id.rePassET, "secret123");
        register.findViewById(R.id.registerBtn).performClick();
        next(register, MainActivity.class);
        // The server's copy, not the screen, proves that the registration and its zone were
        // stored.
        ProfileResponse profile = serverProfile();
        assertEquals("Mona Adel", profile.getFullName());
        assertEquals("Maadi", profile.getZoneName());
    }

    /** Refused, then turned: the screen comes back with the server's refusal still shown. */
    @Test
    public void aRefusedRegistrationSurvivesTurningTheScreen() {
        // The controller is kept so the same activity can be recreated later, as on turning the
        // screen.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity register = controller.get();
        // SARA is a seeded user, so the server refuses this email.
        type(register, R.id.emailET, SARA);
        type(register, R.id.fullNameET, "Sara Two");
        type(register, R.id.phoneET, "01000000008");
        register.findViewById(R.id.zoneTV).performClick();
        pickZone(register, "Maadi");
        type(register, R.id.passwordET, "secret123");
        type(register, R.id.rePassET, "secret123");
        register.findViewById(R.id.registerBtn).performClick();
        waitFor(() -> register.findViewById(R.id.apiErrorTV).isShown());
        // recreate destroys the activity and rebuilds it. The asserted text must therefore come
        // from state that outlives the old instance.
        RegisterActivity turned = controller.recreate().get();
        assertEquals("This email is already registered.", text(turned, R.id.apiErrorTV));
        // No loader may be left up on the rebuilt screen after the refusal.
        assertFalse(loaderShown(turned));
    }

    @Test
    public void resetAForgottenPasswordBySms() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.forgotPasswordTV).performClick();
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, next(login, ForgotPasswordActivity.class));
        type(forgot, R.id.mobileET, "01000000002");
        forgot.findViewById(R.id.sendBtn).performClick();

        VerificationActivity verify = open(VerificationActivity.class, next(forgot, VerificationActivity.class));
        // The code the server sent to this number, read from the server itself.
        String code = server.lastSmsCode("01000000002");
        int[] boxes = {R.id.firstNum, R.id.secondNum, R.id.thirdNum, R.id.fourthNum};
        for (int i = 0; i < 4; i++) {
            // Each box gets one digit; for example, code "4821" puts "4", "8", "2" and "1" into
            // the four boxes in order.
            type(verify, boxes[i], code.substring(i, i + 1));
        }
        verify.findViewById(R.id.sendBtn).performClick();

        ChangePasswordActivity change = open(ChangePasswordActivity.class, next(verify, ChangePasswordActivity.class));
        type(change, R.id.passwordET, "brandnew123");
        type(change, R.id.rePassET, "brandnew123");
        change.findViewById(R.id.submitBtn).performClick();
        // A successful change returns to the login screen.
        next(change, LoginActivity.class);

        // Logging in with the new password proves the reset took effect on the server.
        next(logIn(OMAR, "brandnew123"), MainActivity.class);
        assertEquals("u2", Session.getInstance().getCurrentUserData().getUserId());
    }

    // Rules the jobs rest on

    @Test
    public void loginChecksTheFormThenShowsTheServersRefusal() {
        // The email has no "@", so the form check should stop the login before any request is
        // sent.
        LoginActivity login = logIn("sara.example.com", PASSWORD);
        // settle lets any request and its answer finish, so the asserts below would see a login
        // that wrongly went through.
        settle();
        assertEquals(login.getString(R.string.enterValidEmail), ((EditText) login.findViewById(R.id.emailET)).getError());
        assertFalse(loaderShown(login));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.emailET, SARA);
        type(login, R.id.passwordET, "wrongpass1");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(() -> login.findViewById(R.id.apiErrorTV).isShown());
        assertEquals("The email or password is incorrect.", text(login, R.id.apiErrorTV));
        // A refused login leaves no user saved in the session.
        assertNull(Session.getInstance().getCurrentUserData());
        assertFalse(loaderShown(login));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        // The screen is opened directly with its extras, and four 1s are checked against this
        // smsId and refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("phone", "01000000001").putExtra("smsId", "no-such-sms");
        ActivityController<VerificationActivity> controller = Robolectric.buildActivity(VerificationActivity.class, intent).setup();
        VerificationActivity verify = controller.get();
        int[] boxes = {R.id.firstNum, R.id.secondNum, R.id.thirdNum, R.id.fourthNum};
        for (int box : boxes) {
            type(verify, box, "1");
        }
        verify.findViewById(R.id.sendBtn).performClick();
        waitFor(() -> verify.findViewById(R.id.apiErrorTV).isShown());
        assertEquals(verify.getString(R.string.wrongCode), text(verify, R.id.apiErrorTV));
        assertNull(shadowOf(verify).getNextStartedActivity());
        // Turned after the refusal, the screen comes back with it.
        assertEquals(verify.getString(R.string.wrongCode), text(controller.recreate().get(), R.id.apiErrorTV));
    }

    /** With the server out of reach, each step of a reset says so and closes its loader. */
    @Test
    public void aResetThatCannotReachTheServerSaysSo() {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, null);
        // Both screens are filled in while the server is still up, so only their own requests meet
        // the stopped server.
        VerificationActivity verify = open(VerificationActivity.class, null);
        type(forgot, R.id.mobileET, "01000000002");
        for (int box : new int[]{R.id.firstNum, R.id.secondNum, R.id.thirdNum, R.id.fourthNum}) {
            type(verify, box, "1");
        }
        // After this, each request fails to connect instead of getting an answer.
        server.stop();
        forgot.findViewById(R.id.sendBtn).performClick();
        verify.findViewById(R.id.sendBtn).performClick();
        // settle waits until both failures have been delivered on the main looper.
        settle();
        assertEquals(forgot.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        // Two toasts, one from each screen, show that both failures were reported.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(loaderShown(forgot));
        assertFalse(loaderShown(verify));
    }

    /** Answers the provider's sign-in screen as the user would: OK, with the stand-in account it offers. */
    private static void answerSignIn(Activity activity) {
        // The provider's sign-in screen is the activity started for a result.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(asked);
        shadowOf(activity).getNextStartedActivity(); // the sign-in screen, so that next() sees what follows it
        // OK is handed back to the activity's result handling, with the asked intent as the result
        // data.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, asked.intent);
    }
}
