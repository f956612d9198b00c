/*
 * Robolectric tests that sign a user in against the test server and then drive MainActivity's home
 * tab, the delivery-zone dialog, the drawer, the bottom tabs, the toolbar and the badges. The
 * static helpers texts, count, row, next and open read a RecyclerView's rows and follow the
 * intents a screen starts, and CartTest and CatalogTest import them too. Server answers arrive
 * asynchronously, so the tests poll with the inherited waitFor and drain leftover work with settle
 * before they assert. The home helper is the usual starting point: it signs in, builds
 * MainActivity and waits for the first home list to fill.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.brandProducts.BrandsProductsActivity;
import com.ellatia.app.ui.activities.categoryProducts.CategoryProductsActivity;
import com.ellatia.app.ui.activities.favorites.FavoritesActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.activities.notifications.NotificationsActivity;
import com.ellatia.app.ui.activities.orders.OrdersActivity;
import com.ellatia.app.ui.activities.productsWithoutFilter.ProductsWithoutFilterActivity;
import com.ellatia.app.ui.activities.profile.ProfileActivity;
import com.ellatia.app.ui.activities.search.SearchActivity;
import com.ellatia.app.ui.activities.settings.SettingsActivity;
import com.ellatia.app.ui.fragments.home.HomeProductsAdapter;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Home, the delivery zone and the main shell. */
public class BrowseTest extends AppTest {

    /** The texts of a list's shown rows, in adapter order. */
    static List<String> texts(RecyclerView list, int textId) {
        // Idling the main looper first runs pending layout and adapter posts, so the children read
        // below reflect the adapter's latest data.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Children come in layout order, which after rebinding or recycling need not match adapter
        // order. Sorting by adapter position turns children at positions 2, 0, 1 into 0, 1, 2.
        // Only attached children are read, so rows scrolled off screen are missing from the
        // result.
        Collections.sort(rows, (a, b) -> list.getChildAdapterPosition(a) - list.getChildAdapterPosition(b));
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Uses the adapter's item count rather than the child count, so rows not laid out are
     * included. A list with no adapter yet counts as 0, which lets waitFor poll a screen before it
     * has set one.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The shown row of a list whose text view holds the text. */
    static View row(RecyclerView list, int textId, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The text must match exactly, and the first attached child that matches is returned.
            if (((TextView) list.getChildAt(i).findViewById(textId)).getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        // A row that is absent or not attached fails the test with the text in the message.
        throw new AssertionError(text + " not shown");
    }

    static Intent next(Activity activity) {
        // The looper is idled so that clicks which post the startActivity call have run.
        // getNextStartedActivity hands back the oldest unread intent and removes it from the
        // queue, and it returns null when no intent is left.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name a component, as the explicit intents from next do. setup takes
            // the activity through create, start, resume and visible, as the system would.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown as an AssertionError, so callers fail the test
            // without declaring it.
            throw new AssertionError(e);
        }
    }


    private MainActivity home() {
        signIn(SARA, "u1");
        // Rows in the top-selling list are taken as the sign that the home fragment's first answer
        // is in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView topSelling = main.findViewById(R.id.topSellingRecycler);
        waitFor(() -> count(topSelling) > 0);
        settle(); // the profile, zone, banner and badge answers too
        return main;
    }

    private static int destination(MainActivity main) {
        settle(); // the tab's answers are in before the test leaves it
        // Reads the nav controller's current destination, so the tab check goes by the
        // controller's state and not by the bottom bar's highlight.
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void homeShowsSliderCategoriesBrandsOffersAndDeals() {
        MainActivity main = home();
        RecyclerView row = main.findViewById(R.id.subCategoriesAndBrandsRecycler);
        RecyclerView offers = main.findViewById(R.id.OffersRecycler);
        RecyclerView hotDeals = main.findViewById(R.id.hotDealsRecycler);
        RecyclerView zeroCost = main.findViewById(R.id.zeroCostRecycler);
        RecyclerView topSelling = main.findViewById(R.id.topSellingRecycler);
        // These counts are the sizes of the test server's home lists: 3 categories, 2 offers, 4
        // hot deals and 2 zero-cost items.
        waitFor(() -> count(row) == 3 && count(offers) == 2 && count(hotDeals) == 4 && count(zeroCost) == 2);
        assertEquals("Nasr City", text(main, R.id.addressTV));
        assertEquals("Dairy", texts(row, R.id.categoryTV).get(0));
        assertEquals(7, count(topSelling));
        assertEquals("Full Cream Milk 1L", texts(topSelling, R.id.productTV).get(0));
        assertEquals("Baladi Bread", texts(zeroCost, R.id.productTV).get(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lowCostBanner).getVisibility());

        // The slider shows one slide at a time; the second leads to its main category.
        ViewGroup slider = main.findViewById(R.id.imageSlider);
        // The slider only lays out its current slide, so one child means the first slide is bound.
        waitFor(() -> slider.getChildCount() == 1);
        // Advancing the clock by four seconds lets the slider move on to its second slide, and
        // that slide is the one the click below opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        slider.getChildAt(0).performClick();
        Intent slide = next(main);
        assertEquals(CategoryProductsActivity.class.getName(), slide.getComponent().getClassName());
        // A default of 0 means a missing extra fails the check instead of passing by chance.
        assertEquals(1, slide.getIntExtra("mainCategoryID", 0));
        RecyclerView food = open(slide).findViewById(R.id.productsRecycler);
        waitFor(() -> count(food) == 4);

        // The switch swaps the contents of the same recycler from categories to brands, which is
        // why the row reference from above still works.
        main.findViewById(R.id.switchToTV).performClick();
        waitFor(() -> "Brands".equals(text(main, R.id.selectedTypeTV)));
        assertEquals("Fresh Farm", texts(row, R.id.categoryTV).get(0));
        row.getChildAt(0).performClick();
        Intent brand = next(main);
        assertEquals(BrandsProductsActivity.class.getName(), brand.getComponent().getClassName());
        // The first brand row carries brand id 1 in the intent.
        assertEquals(1, brand.getIntExtra("brandID", 0));

        main.findViewById(R.id.hotDealsCV).performClick();
        Intent deals = next(main);
        assertEquals(ProductsWithoutFilterActivity.class.getName(), deals.getComponent().getClassName());
        assertEquals("hotDeals", deals.getStringExtra("productsType"));
    }

    @Test
    public void chooseTheDeliveryZone() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.selectZoneBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("home zone dialog");
        RecyclerView zones = dialog.getView().findViewById(R.id.zonesRecycler);
        waitFor(() -> count(zones) == 4);
        // The zones appear in the order the server lists them.
        assertEquals(Arrays.asList("Nasr City", "Heliopolis", "Maadi", "Dokki"), texts(zones, R.id.zoneNameTV));

        row(zones, R.id.zoneNameTV, "Maadi").performClick();
        waitFor(() -> "Maadi".equals(text(main, R.id.addressTV)));
        assertFalse(dialog.isAdded());
        // The choice must reach the session's user data, and on the next line the server's stored
        // profile, besides the address label.
        assertEquals(3, Session.getInstance().getCurrentUserData().getZoneId());
        assertEquals("Maadi", Session.getInstance().getCurrentUserData().getZoneName());
        assertEquals(3, NetworkUtil.getRetrofitByToken("").getProfile("en").execute().body().getZoneId());
    }

    /** The zone sheet shown when the screen is re-created (a rotation) closes; the zone is picked again. */
    @Test
    public void theZoneSheetClosesWhenTheScreenIsRecreated() {
        signIn(SARA, "u1");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        screen.get().findViewById(R.id.selectZoneBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the screen stands for a rotation. The dialog must not come back on its own,
        // and the button must still open a fresh one after that.
        screen.recreate();
        settle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("home zone dialog"));
        screen.get().findViewById(R.id.selectZoneBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("home zone dialog"));
    }

    /** Back from the categories tab shows home again, whose answers are taken once: a failed zone change is told once. */
    @Test
    public void homeShownAgainAfterBackAnswersOnce() {
        MainActivity main = home();
        // Leaving home for the categories tab and coming back rebuilds home's view. If the earlier
        // observers were still attached, a failed answer would be reported twice.
        main.findViewById(R.id.categoriesTV).performClick();
        settle();
        main.onBackPressed();
        assertEquals(R.id.navigation_home, destination(main));
        main.findViewById(R.id.selectZoneBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("home zone dialog");
        RecyclerView zones = dialog.getView().findViewById(R.id.zonesRecycler);
        waitFor(() -> count(zones) == 4);
        // With the server stopped, the zone change below fails and the failure is shown as a
        // toast.
        server.stop();
        row(zones, R.id.zoneNameTV, "Maadi").performClick();
        // Waiting for the first toast, then settling, gives any duplicate time to appear before
        // the count is checked for exactly one.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** Tiles bound again show their own product: its heart, and its old price or none. */
    @Test
    public void tilesBoundAgainShowTheirOwnHeartAndOldPrice() throws Exception {
        MainActivity main = home();
        RecyclerView topSelling = main.findViewById(R.id.topSellingRecycler);
        row(topSelling, R.id.productTV, "Full Cream Milk 1L").findViewById(R.id.favoriteBtn).performClick();
        // notifyDataSetChanged rebinds every row, so the heart must come from the product's own
        // favorite state and not from whatever the view showed before.
        settle();
        topSelling.getAdapter().notifyDataSetChanged();
        ImageView heart = row(topSelling, R.id.productTV, "Full Cream Milk 1L").findViewById(R.id.heartIcon);
        // Each getDrawable call creates a new Drawable, so the drawables are compared through
        // their shared constant state.
        assertEquals(main.getResources().getDrawable(R.drawable.favorite_filled).getConstantState(), heart.getDrawable().getConstantState());

        // The same top-selling page is fetched straight from the server and fed back reversed, so
        // each attached tile is rebound to a different product.
        List<Product> reversed = NetworkUtil.getRetrofitByToken("").getMostSellingProducts("en", 0, 10).execute().body().getItems();
        Collections.reverse(reversed);
        ((HomeProductsAdapter) topSelling.getAdapter()).updateList(reversed);
        assertEquals(Arrays.asList("Cheddar Slices", "Laundry Powder 3kg"), texts(topSelling, R.id.productTV).subList(0, 2));
        // A rebound tile for a product with no old price must show an empty label, not the old
        // price of the product it held before.
        assertEquals(Arrays.asList("", "180.0"), texts(topSelling, R.id.oldPriceTV).subList(0, 2));
    }

    @Test
    public void shellDrawerTabsAndToolbar() {
        MainActivity main = home();
        waitFor(() -> "Sara Ahmed".equals(text(main, R.id.navUserNameTV)));
        assertTrue(text(main, R.id.pointsTV).startsWith("500"));
        assertEquals(View.GONE, main.findViewById(R.id.orderCountTV).getVisibility());

        // The two arrays are parallel: the click on entries[i] must start screens[i], and the
        // avatar also opens the profile.
        int[] entries = {R.id.profileTV, R.id.OrdersTV, R.id.favoritesTV, R.id.settingsTV, R.id.navUserProfilePic};
        Class<?>[] screens = {ProfileActivity.class, OrdersActivity.class, FavoritesActivity.class, SettingsActivity.class, ProfileActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // next consumes each started intent, so every click is checked against its own intent
            // only.
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
        main.findViewById(R.id.categoriesTV).performClick();
        // The drawer's categories and deals entries switch tabs in place instead of starting a
        // screen.
        assertEquals(R.id.navigation_categories, destination(main));
        main.findViewById(R.id.dealsTV).performClick();
        assertEquals(R.id.navigation_offers, destination(main));

        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.findViewById(R.id.navigation_cart).performClick();
        assertEquals(R.id.navigation_cart, destination(main));
        nav.findViewById(R.id.navigation_home).performClick();
        assertEquals(R.id.navigation_home, destination(main));

        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        ((View) main.findViewById(R.id.notifications_badge).getParent()).performClick();
        assertEquals(NotificationsActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void shellBadgesCountCartOffersAndNotifications() {
        // A stored count of 150 is more than the badge shows, and the badge caps it at "99".
        SaveSharedPreference.setNotificationsCount(RuntimeEnvironment.getApplication(), 150);
        MainActivity main = home();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        TextView notifications = main.findViewById(R.id.notifications_badge);
        assertEquals("99", notifications.getText().toString());
        assertEquals(View.VISIBLE, notifications.getVisibility());

        // Two products joined the low-cost offer within the week: the offers tab shows 2 until seen.
        waitFor(() -> nav.getBadge(R.id.navigation_offers) != null && nav.getBadge(R.id.navigation_offers).isVisible());
        assertEquals(2, nav.getBadge(R.id.navigation_offers).getNumber());
        BadgeDrawable cart = nav.getBadge(R.id.navigation_cart);
        // The cart badge exists but stays hidden while the cart is empty.
        assertFalse(cart.isVisible());

        RecyclerView hotDeals = main.findViewById(R.id.hotDealsRecycler);
        waitFor(() -> count(hotDeals) == 4);
        View first = row(hotDeals, R.id.productTV, "Full Cream Milk 1L");
        first.findViewById(R.id.addToCartBtn).performClick();
        first.findViewById(R.id.increaseBtn).performClick();
        assertTrue(cart.isVisible());
        // Adding the product gives 1 and the increase makes it 2, which the badge shows as the
        // cart's item count.
        assertEquals(2, cart.getNumber());

        nav.findViewById(R.id.navigation_offers).performClick();
        waitFor(() -> main.findViewById(R.id.productsRecycler) != null && count(main.findViewById(R.id.productsRecycler)) == 4);
        nav.findViewById(R.id.navigation_home).performClick();
        // Opening the offers tab marks the new offers as seen, so its badge hides once home is
        // shown again.
        waitFor(() -> !nav.getBadge(R.id.navigation_offers).isVisible());
    }
}
