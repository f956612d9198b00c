/*
 * Hosts the app's main screen: a bottom navigation bar bound to a navigation controller, a side
 * drawer of shortcuts, and a toolbar menu with a notifications badge. onCreate wires the views and
 * listeners. onResume refreshes the profile, active-order count, cart badge and notification badge
 * each time the screen returns to the foreground, and the two network calls update drawer views
 * from their callbacks. Drawer clicks either switch the hosted fragment through navigateToFragment
 * or start a separate activity, and logout signs out external providers before handing off to the
 * session. A static flag records whether the activity is between onStart and onStop.
 */
package com.ellatia.app.ui.activities.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.databinding.ActivityMainBinding;
import com.ellatia.app.models.ProfileResponse;
import com.ellatia.app.models.User;
import com.ellatia.app.ui.activities.favorites.FavoritesActivity;
import com.ellatia.app.ui.activities.notifications.NotificationsActivity;
import com.ellatia.app.ui.activities.orders.OrdersActivity;
import com.ellatia.app.ui.activities.profile.ProfileActivity;
import com.ellatia.app.ui.activities.search.SearchActivity;
import com.ellatia.app.ui.activities.settings.SettingsActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Set true in onStart and false in onStop, so it reads true only while this activity is
     * started; being static, it is shared by every instance and readable from other classes.
     */
    public static boolean inMainActivity = false;

    public Toolbar toolbar;
    BottomNavigationView navView;
    /**
     * Notification count read from shared preferences in onCreate and onResume and consumed by
     * setupBadge; zero hides the toolbar badge.
     */
    int mNotificationsCount = 0;
    private FragmentManager fragmentManager;

    private DialogLoader dialogLoader;
    private MainViewModel mViewModel;
    private ActivityMainBinding mBinding;

    DrawerLayout drawer;
    CircleImageView navUserProfilePic;
    /**
     * textNotificationsCount stays null until onCreateOptionsMenu inflates the toolbar menu, which
     * is why setupBadge checks it for null.
     */
    TextView categoriesTV, dealsTV, profileTV, OrdersTV, favoritesTV, logoutTV, navUserNameTV, pointsTV, settingsTV, orderCountTV, textNotificationsCount;
    NavController navController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so any locale change it makes applies to the layout
        // inflated next.
        Constant.changeLanguage(MainActivity.this);
        setContentView(R.layout.activity_main);
        // Requests dark status-bar icons, suited to a light status bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setElevation(3);

        // Makes Facebook login use a web dialog rather than the native Facebook app.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
        navView = findViewById(R.id.nav_view);

        // Finds the controller of the NavHostFragment in the layout; this must follow
        // setContentView or the view id cannot be resolved.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);


        // Binds bottom navigation items to destinations with matching ids, so tapping an item
        // navigates and the selected item follows the current destination.
        NavigationUI.setupWithNavController(navView, navController);
        // The cart badge is attached to the fourth menu item (index 3), so reordering the bottom
        // menu moves the badge to another item. The same block runs again in onResume so the count
        // is refreshed after other screens change the cart.
        int cartItemId = navView.getMenu().getItem(3).getItemId();
        BadgeDrawable badgeDrawable = navView.getOrCreateBadge(cartItemId);
        badgeDrawable.setNumber(Session.getInstance().getCartItemsCount());
        badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);

        // The badge shows only for a positive count; zero or a negative value hides it.
        if (Session.getInstance().getCartItemsCount() > 0) {
            badgeDrawable.setVisible(true);
        } else {
            badgeDrawable.setVisible(false);
        }

        navUserNameTV = findViewById(R.id.navUserNameTV);
        pointsTV = findViewById(R.id.pointsTV);
        navUserProfilePic = findViewById(R.id.navUserProfilePic);
        orderCountTV = findViewById(R.id.orderCountTV);
        profileTV = findViewById(R.id.profileTV);
        OrdersTV = findViewById(R.id.OrdersTV);
        categoriesTV = findViewById(R.id.categoriesTV);
        dealsTV = findViewById(R.id.dealsTV);
        favoritesTV = findViewById(R.id.favoritesTV);
        settingsTV = findViewById(R.id.settingsTV);
        logoutTV = findViewById(R.id.logoutTV);

        profileTV.setOnClickListener(this);
        OrdersTV.setOnClickListener(this);
        categoriesTV.setOnClickListener(this);
        dealsTV.setOnClickListener(this);
        favoritesTV.setOnClickListener(this);
        settingsTV.setOnClickListener(this);
        logoutTV.setOnClickListener(this);
        navUserProfilePic.setOnClickListener(this);

        drawer = findViewById(R.id.drawer_layout);

        // Supplies the hamburger/arrow icon in the toolbar; the drawer listener animates it as the
        // drawer slides, and syncState aligns it with the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorPrimary));
        drawer.addDrawerListener(toggle);
        toggle.syncState();

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Returns false, so no item is reported as selected; drawer entries are handled through
        // onClick instead.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profileTV:
                openProfileActivity();
                break;
            case R.id.OrdersTV:
                openOrdersActivity();
                break;
            case R.id.categoriesTV:
                // Categories and deals swap the fragment inside this activity, while the other
                // entries start separate activities.
                navigateToFragment(R.id.navigation_categories);
                break;
            case R.id.dealsTV:
                navigateToFragment(R.id.navigation_offers);
                break;
            case R.id.favoritesTV:
                openFavoritesActivity();
                break;
            case R.id.settingsTV:
                openSettingsActivity();
                break;
            case R.id.logoutTV:
                logout();
                break;
            // Tapping the profile picture does the same as the profile entry.
            case R.id.navUserProfilePic:
                openProfileActivity();
                break;

        }
        // Runs after every click, matched or not, closing the drawer if it is showing, including
        // after logout has started.
        if (drawer.isDrawerVisible(Gravity.START))
            drawer.closeDrawer(Gravity.START);
    }

    public void navigateToFragment(int navId) {
        // setPopUpTo(home, false) pops the back stack down to the home destination, keeping home,
        // before pushing the target, so repeated drawer jumps do not pile up and Back returns to
        // home. Example: with the stack home then categories, tapping deals leaves home then
        // deals.
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.navigation_home, false).build();
        navController.navigate(navId, null, navOptions);
    }

    public void openProfileActivity() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    public void openOrdersActivity() {
        startActivity(new Intent(this, OrdersActivity.class));
    }

    public void openFavoritesActivity() {
        startActivity(new Intent(this, FavoritesActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The notification item uses a custom action view, which does not route taps to
        // onOptionsItemSelected by itself, so a click listener on that view forwards them by hand.
        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        View actionView = menuItem.getActionView();
        textNotificationsCount = actionView.findViewById(R.id.notifications_badge);

        // The menu can be created after onResume has run, so the badge is set here too once its
        // view exists.
        setupBadge();

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Notification returns true to mark the event consumed; search starts its activity but
        // still falls through to the superclass call, whose result is returned.
        if (item.getItemId() == R.id.action_notification) {
            openNotificationActivity();
            return true;
        } else if (item.getItemId() == R.id.action_search) {
            openSearchActivity();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Runs for every touch while any view holds focus, hiding the soft keyboard; the event is
        // then dispatched normally so touches still reach their views.
        if (this.getCurrentFocus() != null) {
            // Remove keyboard when touch outside EditText
            ((InputMethodManager) MainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    MainActivity.this.getCurrentFocus().getWindowToken(), 0
            );
        }

        return super.dispatchTouchEvent(event);
    }

    public void openSearchActivity() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    public void openNotificationActivity() {
        startActivity(new Intent(this, NotificationsActivity.class));
    }

    public void openSettingsActivity() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public void logout() {
        // External-login users also have their Facebook permissions revoked and their Google
        // account signed out before the session logout; other users only reset the notification
        // count and log out.
        if (Session.getInstance().getCurrentUserData().isExternalLogin()) {
            if (AccessToken.getCurrentAccessToken() != null) {
                // A DELETE on /me/permissions revokes the app's Facebook permissions; the local
                // Facebook logout waits until that request completes, whether it succeeded or not.
                GraphRequest graphRequest = new GraphRequest(
                        AccessToken.getCurrentAccessToken(),   // The access token to use for this call
                        "/me/permissions/",                                // The graph path to retrieve data from.
                        null,                                       // No parameters are needed.
                        HttpMethod.DELETE,                          // The HTTP method to use for the call.
                        new GraphRequest.Callback() {

                            public void onCompleted(GraphResponse response) {
                                LoginManager.getInstance().logOut();
                            }

                        }
                );

                // Asynchronous, so logoutAndGoToLogin below runs before the Facebook callback
                // fires.
                graphRequest.executeAsync();
            }

            // A client built with default options is enough to sign out whichever Google account
            // last signed in to this app.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .build();

            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getApplicationContext(), gso);
            mGoogleSignInClient.signOut();

            // The notification count is reset so the next user does not inherit the badge.
            SaveSharedPreference.setNotificationsCount(getApplicationContext(), 0);
            Session.getInstance().logoutAndGoToLogin(this);
        } else {
            SaveSharedPreference.setNotificationsCount(getApplicationContext(), 0);
            Session.getInstance().logoutAndGoToLogin(this);
        }
    }


    public void getProfile() {
        // Asynchronous; Retrofit on Android delivers the callback on the main thread, which is why
        // it can touch views directly.
        NetworkUtil.getRetrofitByToken("").getProfile(SaveSharedPreference.getSelectedLanguage(this)).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Log.i("testZone", "Main acti zoneId: " + response.body().getZoneId());
                        Log.i("testZone", "Main acti zoneName: " + response.body().getZoneName());
                        // Builds a fresh User from the response, carrying over only the
                        // external-login flag from the stored user, then replaces the session's
                        // user with it.
                        User user = new User();
                        user.setUserId(response.body().getId());
                        user.setEmail(response.body().getEmail());
                        user.setUserFullName(response.body().getFullName());
                        user.setPhone(response.body().getPhone());
                        user.setPhoto(response.body().getPhoto());
                        user.setZoneId(response.body().getZoneId());
                        user.setZoneName(response.body().getZoneName());
                        user.setBalance(response.body().getBalance());
                        if (Session.getInstance().getCurrentUserData().isExternalLogin()) {
                            user.setExternalLogin(true);
                        } else {
                            user.setExternalLogin(false);
                        }
                        Session.getInstance().updateUser(user);

                        navUserNameTV.setText(response.body().getFullName() + "");
                        pointsTV.setText(response.body().getBalance() + " " + getString(R.string.Point));

                        // For external-login users with no server photo, the provider's picture
                        // URL with spaces removed is loaded; otherwise the server's photo path is
                        // appended to the base URL. Memory and disk caching are off so a changed
                        // photo at the same URL appears on the next load.
                        if (Session.getInstance().getCurrentUserData().isExternalLogin()) {
                            if (TextUtils.isEmpty(response.body().getPhoto())) {
                                Glide.with(MainActivity.this)
                                        .load(Session.getInstance().getCurrentUserData().getExternalLoginProfilePic().replaceAll(" ", ""))
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .centerCrop()
                                        .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                                        .error(getResources().getDrawable(R.drawable.placeholder_img))
                                        .into(navUserProfilePic);
                            } else {
                                Glide.with(MainActivity.this)
                                        .load(Constant.BASE_URL_HTTP + response.body().getPhoto())
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .centerCrop()
                                        .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                                        .error(getResources().getDrawable(R.drawable.placeholder_img))
                                        .into(navUserProfilePic);
                            }
                        } else {
                            Glide.with(MainActivity.this)
                                    .load(Constant.BASE_URL_HTTP + response.body().getPhoto())
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .centerCrop()
                                    .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                                    .error(getResources().getDrawable(R.drawable.placeholder_img))
                                    .into(navUserProfilePic);
                        }


                    }
                } else if (response.code() == 401) {
                    // A 401 ends the session and returns to login; other status codes and network
                    // failures leave the drawer unchanged.
                    Session.getInstance().logoutAndGoToLogin(MainActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable error) {

            }
        });
    }

    public void getOrdersCount() {

        // Shows the active order count in the drawer only when it is positive; zero, a status
        // other than 200 or 401, or a network failure hides it, and 401 logs out.
        NetworkUtil.getRetrofitByToken("").getActiveOrdersCount(SaveSharedPreference.getSelectedLanguage(this)).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.code() == 200) {
                    if (response.body() > 0) {
                        orderCountTV.setVisibility(View.VISIBLE);
                        orderCountTV.setText(response.body() + "");

                    } else {
                        orderCountTV.setVisibility(View.GONE);
                    }
                } else if (response.code() == 401) {
                    Session.getInstance().logoutAndGoToLogin(MainActivity.this);
                } else {
                    orderCountTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable error) {
                Log.i("testOrdersBadge", "onFailure: " + error.getMessage());
                orderCountTV.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the language after any configuration change delivered to this activity without
        // recreating it.
        Constant.changeLanguage(MainActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so returning from the profile, orders or settings
        // screens shows fresh data.
        getProfile();
        getOrdersCount();


        int cartItemId = navView.getMenu().getItem(3).getItemId();
        BadgeDrawable badgeDrawable = navView.getOrCreateBadge(cartItemId);
        badgeDrawable.setNumber(Session.getInstance().getCartItemsCount());
        badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);

        if (Session.getInstance().getCartItemsCount() > 0) {
            badgeDrawable.setVisible(true);
        } else {
            badgeDrawable.setVisible(false);
        }

        // Re-read from preferences because other screens may change the stored count; setupBadge
        // does nothing until the menu has been created.
        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());

        setupBadge();
    }

    @Override
    protected void onStart() {
        super.onStart();
        inMainActivity = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        inMainActivity = false;
    }

    /**
     * Caps the displayed count at 99, so 150 shows as 99 and 7 as 7; visibility is changed only
     * when it differs from the target state.
     */
    private void setupBadge() {

        if (textNotificationsCount != null) {
            if (mNotificationsCount == 0) {
                if (textNotificationsCount.getVisibility() != View.GONE) {
                    textNotificationsCount.setVisibility(View.GONE);
                }
            } else {
                textNotificationsCount.setText(String.valueOf(Math.min(mNotificationsCount, 99)));
                if (textNotificationsCount.getVisibility() != View.VISIBLE) {
                    textNotificationsCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
