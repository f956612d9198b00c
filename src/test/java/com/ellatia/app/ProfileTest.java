/*
 * Covers the signed-in user's account screens under Robolectric against the AppTest server: the
 * profile and its edit form with the zone dialog, the password change, language, the web pages
 * reached from settings, and logging out. Screens are opened with AccountTest's open and the
 * intent each starts is taken with next, so a test follows the app from one screen to the next.
 * Results are checked on the server, through serverProfile and logsIn, and on Session and
 * SaveSharedPreference where they are stored on the device. The last two tests check the token
 * handling that the other tests rely on.
 */
package com.ellatia.app;

import static com.ellatia.app.AccountTest.next;
import static com.ellatia.app.AccountTest.open;
import static com.ellatia.app.AccountTest.pickZone;
import static com.ellatia.app.AccountTest.serverProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.LoginRequest;
import com.ellatia.app.models.ProfileResponse;
import com.ellatia.app.models.User;
import com.ellatia.app.ui.activities.changePasswordUser.ChangePasswordUserActivity;
import com.ellatia.app.ui.activities.editProfile.EditProfileActivity;
import com.ellatia.app.ui.activities.login.LoginActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.activities.profile.ProfileActivity;
import com.ellatia.app.ui.activities.settings.SettingsActivity;
import com.ellatia.app.ui.activities.webPages.WebPagesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/** Profile, edit it, change password, language, pages, log out. */
public class ProfileTest extends AppTest {

    /**
     * Tries a login through NetworkUtil.getRetrofit(), the client built without a token, and
     * reports only whether the HTTP answer was a success, not its body.
     */
    private static boolean logsIn(String email, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.setEmail(email);
        request.setPassword(password);
        return NetworkUtil.getRetrofit().Login("en", request).execute().isSuccessful();
    }

    /**
     * Every profile field comes from the server; the name is awaited first, then the rest is read
     * at once.
     */
    @Test
    public void profileShowsTheUser() {
        signIn(SARA, "u1");
        ProfileActivity profile = open(ProfileActivity.class, null);
        waitFor(() -> text(profile, R.id.fullNameTV).equals("Sara Ahmed"));
        assertEquals(SARA, text(profile, R.id.emailTV));
        assertEquals("01000000001", text(profile, R.id.mobileTV));
        assertEquals("Nasr City", text(profile, R.id.zoneTV));
        assertEquals("17/05/1990", text(profile, R.id.birthDateTV));
        // Points are checked only by their leading 500, so any suffix after the number is allowed.
        assertTrue(text(profile, R.id.pointsTV).startsWith("500"));
    }

    @Test
    public void editTheProfile() throws Exception {
        signIn(SARA, "u1");
        ProfileActivity profile = open(ProfileActivity.class, null);
        waitFor(() -> text(profile, R.id.fullNameTV).equals("Sara Ahmed"));
        // The edit screen is reached from the profile's menu item, as a user would reach it.
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        // The intent the profile started is the one used to build the edit screen, so the fields
        // it carries, such as the birth date, reach the form.
        EditProfileActivity edit = open(EditProfileActivity.class, next(profile, EditProfileActivity.class));
        assertEquals("17/05/1990", text(edit, R.id.birthDateTV));
        type(edit, R.id.fullNameET, "Sara Ali");
        type(edit, R.id.phoneET, "01000000077");
        edit.findViewById(R.id.zoneTV).performClick();
        // The zone is picked by name from the dialog the zone field opened.
        pickZone(edit, "Dokki");
        edit.findViewById(R.id.saveBtn).performClick();
        waitFor(edit::isFinishing);

        // The saved profile is read back from the server, not from the screen.
        ProfileResponse saved = serverProfile();
        assertEquals("Sara Ali", saved.getFullName());
        assertEquals("01000000077", saved.getPhone());
        assertEquals("Dokki", saved.getZoneName());
        // The date shown as 17/05/1990 on screen is held on the server as 1990-05-17T00:00:00.
        assertEquals("1990-05-17T00:00:00", saved.getDateOfBirth());
    }

    /** A field the server refuses, whichever it is, is shown under the form. */
    @Test
    public void aFieldTheServerRefusesIsShown() {
        signIn(SARA, "u1");
        // The next edit is answered 400 with an errors map; the message under its Phone key is the
        // one expected on screen.
        server.answerNext("put user/editprofile", 400, "{\"errors\":{\"Phone\":[\"The phone number is not valid.\"]}}");
        // The form's values come from the intent extras, so no profile needs to be loaded first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                .putExtra("fullName", "Sara Ahmed").putExtra("email", SARA).putExtra("phone", "0100");
        EditProfileActivity edit = open(EditProfileActivity.class, intent);
        edit.findViewById(R.id.saveBtn).performClick();
        // isShown also needs every parent to be visible, so the error must really be on screen.
        waitFor(() -> edit.findViewById(R.id.apiErrorTV).isShown());
        assertEquals("The phone number is not valid.", text(edit, R.id.apiErrorTV));
        // A refused save keeps the form open.
        assertFalse(edit.isFinishing());
    }

    /** The edit screen's zone dialog pages on to the zones past its first ten. */
    @Test
    public void theZoneDialogPagesOn() {
        // Eight zones, Zone 5 to Zone 12, are added so the dialog has more than its first page of
        // ten.
        for (int i = 5; i <= 12; i++) {
            server.addZone("Zone " + i);
        }
        signIn(SARA, "u1");
        EditProfileActivity edit = open(EditProfileActivity.class, null);
        edit.findViewById(R.id.zoneTV).performClick();
        // The dialog is found by its "zone dialog" tag once the fragment has been added.
        waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("zone dialog") != null);
        Dialog dialog = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("zone dialog")).getDialog();
        RecyclerView zones = dialog.findViewById(R.id.zonesRecycler);
        // The first page shows ten zones.
        waitFor(() -> zones.getAdapter().getItemCount() == 10);
        NestedScrollView scroll = dialog.findViewById(R.id.scrollView);
        // Scrolling to the bottom of the scroll view's child asks for the next page, which brings
        // the list to 12.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> zones.getAdapter().getItemCount() == 12);
        pickZone(edit, "Zone 12");
        // A zone from the second page is set on the form like any other.
        assertEquals("Zone 12", text(edit, R.id.zoneTV));
    }

    /** The zone dialog shown when the edit screen is re-created (a rotation) closes; the zone is picked again. */
    @Test
    public void theZoneDialogClosesWhenTheEditScreenIsRecreated() {
        signIn(SARA, "u1");
        ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class).setup();
        edit.get().findViewById(R.id.zoneTV).performClick();
        // Idling the main looper lets the dialog show before the screen is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        edit.recreate();
        settle();
        // After recreate no fragment with the dialog's tag remains.
        assertNull(edit.get().getSupportFragmentManager().findFragmentByTag("zone dialog"));
        // The zone can then be picked from a new dialog.
        edit.get().findViewById(R.id.zoneTV).performClick();
        pickZone(edit.get(), "Dokki");
        assertEquals("Dokki", text(edit.get(), R.id.zoneTV));
    }

    @Test
    public void changeThePasswordWhileSignedIn() throws Exception {
        signIn(SARA, "u1");
        SettingsActivity settings = open(SettingsActivity.class, null);
        settings.findViewById(R.id.changePasswordTV).performClick();
        ChangePasswordUserActivity change = open(ChangePasswordUserActivity.class,
                next(settings, ChangePasswordUserActivity.class));

        // A wrong current password with a matching new pair is sent first; the server's error is
        // shown under the form.
        type(change, R.id.currentPasswordET, "notmine123");
        type(change, R.id.passwordET, "fresher123");
        type(change, R.id.rePassET, "fresher123");
        change.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> change.findViewById(R.id.apiErrorTV).isShown());
        assertEquals("The current password is incorrect.", text(change, R.id.apiErrorTV));

        // Only the current password is retyped; the new fields still hold "fresher123".
        type(change, R.id.currentPasswordET, PASSWORD);
        change.findViewById(R.id.submitBtn).performClick();
        waitFor(change::isFinishing);
        // The change holds on the server: the new password logs in and the old one no longer does.
        assertTrue(logsIn(SARA, "fresher123"));
        assertFalse(logsIn(SARA, PASSWORD));
    }

    @Test
    public void changeTheLanguage() {
        signIn(SARA, "u1");
        SettingsActivity settings = open(SettingsActivity.class, null);
        settings.findViewById(R.id.arTV).performClick();
        // Choosing Arabic starts the main screen, taken here as the next started activity.
        next(settings, MainActivity.class);
        assertEquals("ar", SaveSharedPreference.getSelectedLanguage(settings));
        // Settings finishes after the switch.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aLanguageChangeTheServerRefusesIsShown() {
        signIn(SARA, "u1");
        // A refusal with no messages shows the generic something_wrong toast.
        server.answerNext("put user/changeusercurrentlanguage", 200, "{\"excuteSuccessfully\":false}");
        SettingsActivity settings = open(SettingsActivity.class, null);
        settings.findViewById(R.id.arTV).performClick();
        settle();
        assertEquals(settings.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        // With errorMessages present, the first message, "Not now.", becomes the toast.
        server.answerNext("put user/changeusercurrentlanguage", 200, "{\"excuteSuccessfully\":false,\"errorMessages\":[\"Not now.\"]}");
        settings.findViewById(R.id.arTV).performClick();
        settle();
        assertEquals("Not now.", ShadowToast.getTextOfLatestToast());
        // Neither refusal changes the stored language or starts a screen.
        assertEquals("en", SaveSharedPreference.getSelectedLanguage(settings));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void aboutContactAndTermsPages() {
        signIn(SARA, "u1");
        SettingsActivity settings = open(SettingsActivity.class, null);
        int[] entries = {R.id.aboutUsTV, R.id.contactUsTV, R.id.termsTV};
        // Page URLs are expected on the test server's port under /pages/.
        String base = "http://localhost:" + server.port() + "/pages/";
        String[] urls = {base + "about", base + "contact", base + "terms"};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            // Each entry starts the web page screen, built from that intent, whose WebView is
            // checked for the page it loaded.
            WebPagesActivity page = open(WebPagesActivity.class, next(settings, WebPagesActivity.class));
            WebView web = page.findViewById(R.id.webView);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void logOutFromTheDrawer() {
        signIn(SARA, "u1");
        // Three unread notifications are stored so the log out can be seen clearing them.
        SaveSharedPreference.setNotificationsCount(RuntimeEnvironment.getApplication(), 3);
        MainActivity main = open(MainActivity.class, null);
        settle(); // logged out from a loaded screen, with no answer still to come
        main.findViewById(R.id.logoutTV).performClick();
        Intent login = next(main, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK on the login intent clears the screens behind it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(Session.getInstance().getCurrentUserData());
        // The notification count goes from 3 to 0.
        assertEquals(0, SaveSharedPreference.getNotificationsCount(main));
    }

    // Rules the jobs rest on

    /** The profile refresh replaces the stored user but keeps its token and provider picture. */
    @Test
    public void profileRefreshKeepsTokenAndProviderPicture() {
        User user = signIn(SARA, "u1");
        // Marks the user as signed in through an external provider with its own picture, then
        // stores it in the session.
        user.setExternalLogin(true);
        user.setExternalLoginProfilePic("http://localhost/stub/sara.png");
        Session.getInstance().save_user_data(user);
        String token = user.getToken();

        // Opening the main screen refreshes the profile; the drawer name shows the refresh has
        // arrived.
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> text(main, R.id.navUserNameTV).equals("Sara Ahmed"));
        User stored = Session.getInstance().getCurrentUserData();
        assertEquals("Sara Ahmed", stored.getUserFullName());
        // The token read before the refresh must still be stored after it.
        assertEquals(token, stored.getToken());
        assertEquals("http://localhost/stub/sara.png", stored.getExternalLoginProfilePic());
        assertTrue(stored.isExternalLogin());
    }

    /** Requests carry the stored token; once it is gone the server answers 401 and the app logs out. */
    @Test
    public void withoutItsTokenARequestEndsTheSession() {
        User user = signIn(SARA, "u1");
        // With a null token stored on the user, the next request is sent without one.
        user.setToken(null);
        Session.getInstance().save_user_data(user);
        ProfileActivity profile = open(ProfileActivity.class, null);
        // The profile screen's first request is refused, the login screen is started, and the
        // stored user is then gone.
        next(profile, LoginActivity.class);
        assertNull(Session.getInstance().getCurrentUserData());
    }
}
