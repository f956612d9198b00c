/*
 * Robolectric tests of the catalog screens: the categories tab, category, sub-category and brand
 * product lists, the deal lists the home screen opens, the offers tab, the filter screen and its
 * results, search, paging and failure handling. Screens are started from explicit intents built by
 * intent and run through open from BrowseTest, and lists are read with BrowseTest's texts, count
 * and row. products and results wait until a grid holds an exact number of rows before reading its
 * names. sort, tick and touch drive the sort dialog, the filter checkboxes and the price slider,
 * and loaderShown comes from AccountTest.
 */
package com.ellatia.app;

import static com.ellatia.app.AccountTest.loaderShown;
import static com.ellatia.app.BrowseTest.count;
import static com.ellatia.app.BrowseTest.next;
import static com.ellatia.app.BrowseTest.open;
import static com.ellatia.app.BrowseTest.row;
import static com.ellatia.app.BrowseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.User;
import com.ellatia.app.ui.activities.brandProducts.BrandsProductsActivity;
import com.ellatia.app.ui.activities.categoryProducts.CategoryProductsActivity;
import com.ellatia.app.ui.activities.filter.FilterActivity;
import com.ellatia.app.ui.activities.filterResult.FilterResultActivity;
import com.ellatia.app.ui.activities.login.LoginActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.activities.productsWithoutFilter.ProductsWithoutFilterActivity;
import com.ellatia.app.ui.activities.search.SearchActivity;
import com.ellatia.app.ui.activities.subCategoriesProducts.SubCategoriesProductsActivity;
import com.ellatia.app.ui.activities.subCategoriesProductsByCategoryID.SubCategoriesProductsByCategoryIDActivity;
import com.ellatia.app.ui.fragments.offers.OfferProductsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Categories, a category, a brand, deal lists, the offers tab, filter and search. */
public class CatalogTest extends AppTest {

    /**
     * The order in which the test server returns dairy, main category 1, before any sort is
     * chosen.
     */
    private static final List<String> DAIRY = Arrays.asList("Full Cream Milk 1L", "Skimmed Milk 1L", "White Cheese 500g", "Cheddar Slices");

    /** A product grid's names once it holds this many rows. */
    private static List<String> products(Activity activity, int rows) {
        RecyclerView grid = activity.findViewById(R.id.productsRecycler);
        // The wait needs an exact count, so a grid that keeps growing past rows never matches and
        // the wait does not end.
        waitFor(() -> count(grid) == rows);
        return texts(grid, R.id.productTV);
    }

    private static Intent intent(Class<?> screen) {
        // The intent names its class explicitly, which open needs to resolve the activity.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** CategoryProductsActivity as a home category tile opens it. */
    private static CategoryProductsActivity category(int id, int position) {
        // The extras a home category tile puts in: the list type, the category id and its position
        // in the category strip.
        return open(intent(CategoryProductsActivity.class).putExtra("productsType", "category")
                .putExtra("categoryID", id).putExtra("selectedItemPosition", position));
    }

    private static void sort(Activity screen, int radio) {
        screen.findViewById(R.id.sortLayout).performClick();
        // The sort dialog is the latest dialog shown after the tap on the sort layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(radio).performClick();
        // Choosing a sort must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void categoriesTabOpensASubCategorysProducts() {
        signIn(SARA, "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_view).findViewById(R.id.navigation_categories).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView mains = main.findViewById(R.id.mainCategoriesRecycler);
        RecyclerView categories = main.findViewById(R.id.categoriesRecycler);
        // Food and Home Care are the two main categories, and Food's two categories, Dairy and
        // Bakery, are shown first.
        waitFor(() -> count(mains) == 2 && count(categories) == 2);
        assertEquals(Arrays.asList("Food", "Home Care"), texts(mains, R.id.categoryTV));
        assertEquals(Arrays.asList("Dairy", "Bakery"), texts(categories, R.id.categoryNameTV));

        View dairy = row(categories, R.id.categoryNameTV, "Dairy");
        RecyclerView subs = dairy.findViewById(R.id.subcategoriesRecycler);
        // Tapping a category row opens its nested sub-category list inside the same row, which
        // then loads its rows.
        dairy.performClick();
        assertEquals(View.VISIBLE, subs.getVisibility());
        waitFor(() -> count(subs) == 2);
        row(subs, R.id.categoryTV, "Cheese").performClick();
        Intent intent = next(main);
        assertEquals(SubCategoriesProductsByCategoryIDActivity.class.getName(), intent.getComponent().getClassName());

        Activity cheese = open(intent);
        assertEquals(Arrays.asList("White Cheese 500g", "Cheddar Slices"), products(cheese, 2));
        RecyclerView strip = cheese.findViewById(R.id.categoriesRecycler);
        waitFor(() -> count(strip) == 2);
        // Choosing another sub-category in the strip reloads the grid in the same activity.
        row(strip, R.id.categoryTV, "Milk").performClick();
        waitFor(() -> texts(cheese.findViewById(R.id.productsRecycler), R.id.productTV)
                .equals(Arrays.asList("Full Cream Milk 1L", "Skimmed Milk 1L")));

        row(mains, R.id.categoryTV, "Home Care").performClick();
        // Choosing Home Care replaces Food's categories with its single category, Cleaning.
        waitFor(() -> count(categories) == 1);
        assertEquals("Cleaning", texts(categories, R.id.categoryNameTV).get(0));
    }

    /** Another main category chosen while the rows' sub-categories are still on their way. */
    @Test
    public void anotherMainCategoryWhileSubCategoriesLoad() {
        signIn(SARA, "u1");
        // The sub-category answers are held back, so they can arrive after the main category has
        // changed.
        server.answerLate("get categories/getsubcategories");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_view).findViewById(R.id.navigation_categories).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView mains = main.findViewById(R.id.mainCategoriesRecycler);
        RecyclerView categories = main.findViewById(R.id.categoriesRecycler);
        // The child count shows both Food rows are attached before Home Care is chosen.
        waitFor(() -> count(mains) == 2 && categories.getChildCount() == 2);
        row(mains, R.id.categoryTV, "Home Care").performClick();
        waitFor(() -> count(categories) == 1);
        // settle lets the late sub-category answers come in before the Cleaning row is checked.
        settle();
        View cleaning = row(categories, R.id.categoryNameTV, "Cleaning");
        cleaning.performClick();
        // Only Cleaning's own sub-category may appear, so a late answer meant for a Food row must
        // not end up in this row.
        assertEquals(Arrays.asList("Detergents"), texts(cleaning.findViewById(R.id.subcategoriesRecycler), R.id.categoryTV));
    }

    @Test
    public void aSubCategorySlideShowsItsProducts() {
        signIn(SARA, "u1");
        // As SliderAdapter opens it for a slide of type 3 (sub-category 4, Detergents).
        Activity detergents = open(intent(SubCategoriesProductsActivity.class)
                .putExtra("subCategoryID", 4).putExtra("bannerImg", "img/sliders/detergents.png"));
        // Sub-category 4 lists three products, read once the grid holds all three.
        assertEquals(Arrays.asList("Laundry Powder 3kg", "Dish Soap 1L", "Detergent Sample"), products(detergents, 3));
    }

    @Test
    public void categoryProductsSortedByPrice() {
        signIn(SARA, "u1");
        CategoryProductsActivity dairy = category(1, 0);
        assertEquals(DAIRY, products(dairy, 4));
        sort(dairy, R.id.highRB);
        waitFor(() -> texts(dairy.findViewById(R.id.productsRecycler), R.id.productTV)
                .equals(Arrays.asList("Cheddar Slices", "White Cheese 500g", "Full Cream Milk 1L", "Skimmed Milk 1L")));

        // A sort the server never answers leaves no list that looks sorted.
        server.stop();
        sort(dairy, R.id.lowRB);
        // The failed request ends with an empty grid and not the earlier order.
        waitFor(() -> count(dairy.findViewById(R.id.productsRecycler)) == 0);
    }

    /** A category with an empty banner (Cleaning) stays the one shown and sorted. */
    @Test
    public void aCategoryWithAnEmptyBannerStaysShown() {
        signIn(SARA, "u1");
        // Category 3 at strip position 2 is Cleaning, the category with the empty banner.
        CategoryProductsActivity cleaning = category(3, 2);
        settle();
        sort(cleaning, R.id.nameRB);
        waitFor(() -> texts(cleaning.findViewById(R.id.productsRecycler), R.id.productTV)
                .equals(Arrays.asList("Detergent Sample", "Dish Soap 1L", "Laundry Powder 3kg")));
    }

    /** Sort flags: name 0, low price 1; a chosen sort stays with the next category of the strip. */
    @Test
    public void sortOrderByNameAndLowPriceStaysForTheNextCategory() {
        signIn(SARA, "u1");
        CategoryProductsActivity dairy = category(1, 0);
        products(dairy, 4);
        RecyclerView grid = dairy.findViewById(R.id.productsRecycler);
        sort(dairy, R.id.nameRB);
        // The name sort orders the grid alphabetically.
        waitFor(() -> texts(grid, R.id.productTV)
                .equals(Arrays.asList("Cheddar Slices", "Full Cream Milk 1L", "Skimmed Milk 1L", "White Cheese 500g")));

        sort(dairy, R.id.lowRB);
        waitFor(() -> texts(grid, R.id.productTV)
                .equals(Arrays.asList("Skimmed Milk 1L", "Full Cream Milk 1L", "White Cheese 500g", "Cheddar Slices")));

        RecyclerView strip = dairy.findViewById(R.id.categoriesRecycler);
        waitFor(() -> count(strip) == 3);
        row(strip, R.id.categoryTV, "Bakery").performClick();
        // The strip switches to Bakery and the chosen sort stays. With the low-price sort,
        // Bakery's products come in the order Baladi Bread, Butter Croissant, Toast Bread.
        waitFor(() -> texts(grid, R.id.productTV)
                .equals(Arrays.asList("Baladi Bread", "Butter Croissant", "Toast Bread")));
        // The row that showed Full Cream Milk's old price shows none for the croissant.
        assertEquals("", text(row(grid, R.id.productTV, "Butter Croissant"), R.id.oldPriceTV));
        // Toast Bread's own old price is still shown after the rows were rebound.
        assertEquals("20.0", text(row(grid, R.id.productTV, "Toast Bread"), R.id.oldPriceTV));
    }

    @Test
    public void brandProducts() {
        signIn(SARA, "u1");
        // Brand 3, Sparkle, is opened at strip position 2.
        Activity sparkle = open(intent(BrandsProductsActivity.class).putExtra("brandID", 3)
                .putExtra("selectedItemPosition", 2).putExtra("brandName", "Sparkle"));
        assertEquals(Arrays.asList("Laundry Powder 3kg", "Dish Soap 1L", "Detergent Sample"), products(sparkle, 3));
        RecyclerView strip = sparkle.findViewById(R.id.brandsRecycler);
        waitFor(() -> count(strip) == 3);
        // row only finds attached children, so the strip is scrolled back to its first brand,
        // Fresh Farm.
        strip.scrollToPosition(0);
        row(strip, R.id.categoryTV, "Fresh Farm").performClick();
        waitFor(() -> texts(sparkle.findViewById(R.id.productsRecycler), R.id.productTV)
                .equals(Arrays.asList("Full Cream Milk 1L", "Skimmed Milk 1L")));
    }

    /** Every deal list the home screen opens: an offer tile, the low-cost banner and the three cards. */
    @Test
    public void dealLists() {
        signIn(SARA, "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView offers = main.findViewById(R.id.OffersRecycler);
        // All three conditions mean the offers, the top-selling list and the banner are in, so the
        // home screen's answers have arrived.
        waitFor(() -> count(offers) == 2 && count(main.findViewById(R.id.topSellingRecycler)) > 0
                && main.findViewById(R.id.lowCostBanner).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        // The holder at adapter position 0 is the first offer tile, whatever its place among the
        // children.
        offers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent offer = next(main);
        main.findViewById(R.id.lowCostBanner).performClick();
        // The offer tile's and the banner's intents come first. The three card intents fill slots
        // 2 to 4 in the loop below.
        Intent[] intents = {offer, next(main), null, null, null};
        // Each card opens its list when a tap lands on its title (the list covers the rest of it).
        int[][] cards = {{R.id.zeroCostCV, R.id.zeroCostTitleTV}, {R.id.hotDealsCV, R.id.hotDealsTitleTV},
                {R.id.topSellingCV, R.id.topSellingTitleTV}};
        for (int i = 0; i < cards.length; i++) {
            View card = main.findViewById(cards[i][0]);
            View title = main.findViewById(cards[i][1]);
            int[] at = new int[2], cardAt = new int[2];
            title.getLocationInWindow(at);
            card.getLocationInWindow(cardAt);
            // Both positions are in window coordinates, so their difference gives the title's
            // offset in the card. A title at window (40, 300) sized 100 × 20, in a card at (16,
            // 280), is tapped at (74, 30).
            float x = at[0] - cardAt[0] + title.getWidth() / 2f;
            // Lifting at the same x makes the gesture a tap.
            touch(card, x, at[1] - cardAt[1] + title.getHeight() / 2f, x);
            intents[i + 2] = next(main);
        }
        // The titles follow the order of intents: offer, banner, then the zero-cost, hot-deals and
        // top-selling cards.
        String[] titles = {"Weekly Deals", "Low Cost Offers", "Zero Cost", "Hot Deals", "Top Selling"};
        List<List<String>> lists = Arrays.asList(
                Arrays.asList("Full Cream Milk 1L", "White Cheese 500g", "Toast Bread", "Laundry Powder 3kg"),
                Arrays.asList("Baladi Bread", "Toast Bread", "Dish Soap 1L", "Detergent Sample"),
                Arrays.asList("Baladi Bread", "Detergent Sample"),
                Arrays.asList("Full Cream Milk 1L", "White Cheese 500g", "Toast Bread", "Laundry Powder 3kg"),
                Arrays.asList("Full Cream Milk 1L", "Dish Soap 1L", "Toast Bread", "Skimmed Milk 1L",
                        "White Cheese 500g", "Laundry Powder 3kg", "Cheddar Slices"));
        for (int i = 0; i < intents.length; i++) {
            ProductsWithoutFilterActivity deals = open(intents[i]);
            // Each screen must show the expected names in order, with the matching title in its
            // action bar.
            assertEquals(lists.get(i), products(deals, lists.get(i).size()));
            assertEquals(titles[i], deals.getSupportActionBar().getTitle().toString());
        }
    }

    /** A touch put down at (x, y) in the view and lifted at (upX, y). */
    private static void touch(View view, float x, float y, float upX) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the gesture has no duration. A different up x turns
        // it into a drag, which the price slider uses.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, upX, y, 0));
    }

    @Test
    public void offersTabShowsTheLowCostOffer() {
        signIn(SARA, "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's deals entry opens the offers tab, which lists the low-cost offer's four
        // products.
        main.findViewById(R.id.dealsTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Baladi Bread", "Toast Bread", "Dish Soap 1L", "Detergent Sample"), products(main, 4));
        main.findViewById(R.id.filterLayout).performClick();
        assertEquals(FilterActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** Offer rows bound again to other products show only their own old price. */
    @Test
    public void offerRowsBoundAgainShowTheirOwnOldPrice() throws Exception {
        signIn(SARA, "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.dealsTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        products(main, 4);
        // The same offer page fetched straight from the server and reversed, so every attached row
        // is rebound to another product.
        List<Product> reversed = NetworkUtil.getRetrofitByToken("").getProductsByOfferId("en", 3, 0, 10).execute().body().getItems();
        Collections.reverse(reversed);
        RecyclerView grid = main.findViewById(R.id.productsRecycler);
        ((OfferProductsAdapter) grid.getAdapter()).updateList(reversed);
        assertEquals(Arrays.asList("Detergent Sample", "Dish Soap 1L", "Toast Bread", "Baladi Bread"), texts(grid, R.id.productTV));
        // Only Toast Bread has an old price. The other rebound rows must show an empty label and
        // not the price left by the previous product.
        assertEquals(Arrays.asList("", "", "20.0", ""), texts(grid, R.id.oldPriceTV));
    }

    /** Opens the filter screen with its four lists loaded. */
    private static FilterActivity filter() {
        FilterActivity filter = open(intent(FilterActivity.class));
        int[] lists = {R.id.categoriesRecycler, R.id.brandsRecycler, R.id.departmentRecycler, R.id.sellerRecycler};
        waitFor(() -> {
            for (int list : lists) {
                // Categories, brands and sellers each hold 3 rows and departments hold 2, which
                // gives 3 - 1 for the department list.
                if (count(filter.findViewById(list)) != 3 - (list == R.id.departmentRecycler ? 1 : 0)) {
                    return false;
                }
            }
            return true;
        });
        return filter;
    }

    private static void tick(FilterActivity filter, int toggle, int list, String name) {
        // The toggle opens its section first, so the row's checkbox is laid out when it is
        // clicked.
        filter.findViewById(toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(filter.findViewById(list), R.id.itemNameTV, name).findViewById(R.id.checkBoxBtn).performClick();
    }

    private static List<String> results(Activity result, int rows) {
        RecyclerView list = result.findViewById(R.id.productsRecycler);
        waitFor(() -> count(list) == rows);
        // Result rows name their product in productName, not productTV as in the grids.
        return texts(list, R.id.productName);
    }

    /** A filter row's view bound again to another item shows that item's tick only. */
    @Test
    @SuppressWarnings("unchecked")
    public void aReboundFilterRowShowsItsOwnTick() {
        signIn(SARA, "u1");
        RecyclerView categories = filter().findViewById(R.id.categoriesRecycler);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = categories.getAdapter();
        // The holder is made and bound by hand, outside the recycler, so one view can be bound to
        // items 0, 1 and 0 in turn.
        RecyclerView.ViewHolder view = adapter.createViewHolder(categories, 0);
        adapter.bindViewHolder(view, 0);
        CheckBox box = view.itemView.findViewById(R.id.checkBoxBtn);
        box.performClick();
        adapter.bindViewHolder(view, 1);
        // The tick belongs to item 0, not to the view, so binding item 1 unticks the box and
        // binding item 0 again ticks it.
        assertFalse(box.isChecked());
        adapter.bindViewHolder(view, 0);
        assertTrue(box.isChecked());
    }

    @Test
    public void filterProductsAndSeeTheResults() {
        signIn(SARA, "u1");
        FilterActivity filter = filter();
        tick(filter, R.id.categoryTV, R.id.categoriesRecycler, "Dairy");
        // The category section is already open after the tick on Dairy, so Cleaning is ticked
        // directly.
        row(filter.findViewById(R.id.categoriesRecycler), R.id.itemNameTV, "Cleaning").findViewById(R.id.checkBoxBtn).performClick();
        filter.findViewById(R.id.sortTV).performClick();
        filter.findViewById(R.id.lowRB).performClick();
        filter.findViewById(R.id.filterBtn).performClick();
        Intent intent = next(filter);
        assertEquals(FilterResultActivity.class.getName(), intent.getComponent().getClassName());

        assertEquals(Arrays.asList("Detergent Sample", "Skimmed Milk 1L", "Full Cream Milk 1L", "Dish Soap 1L",
                "White Cheese 500g", "Cheddar Slices", "Laundry Powder 3kg"), results(open(intent), 7));
    }

    /** Nothing ticked is refused; a seller and a price range reach the server; no match shows the empty state; reset. */
    @Test
    public void filterKeysEmptyResultAndReset() {
        signIn(SARA, "u1");
        FilterActivity filter = filter();
        filter.findViewById(R.id.filterBtn).performClick();
        // With nothing ticked, the filter button starts no screen.
        assertNull(next(filter));

        tick(filter, R.id.sellerTV, R.id.sellerRecycler, "Green Grocer");
        filter.findViewById(R.id.priceTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = filter.findViewById(R.id.rangeSeekbar1);
        // Touches go along the bar's vertical centre so they hit its thumbs.
        float y = bar.getHeight() / 2f;
        // The lower thumb alone leaves the high price at the top of the range, above every price.
        touch(bar, 1, y, bar.getWidth() * 0.15f);
        int low = Integer.parseInt(text(filter, R.id.textMin1));
        // A low price between 12 and 35 drops product 10 at 12 and keeps product 8 at 35.
        assertTrue(low > 12 && low < 35);
        // The upper thumb stays at the top of the range, 200.
        assertEquals("200", text(filter, R.id.textMax1));
        filter.findViewById(R.id.sortTV).performClick();
        filter.findViewById(R.id.highRB).performClick();
        filter.findViewById(R.id.filterBtn).performClick();
        // Green Grocer sells 3, 7, 8 and 10 (43, 150, 35 and 12): the low price leaves out 10.
        assertEquals(Arrays.asList("Laundry Powder 3kg", "White Cheese 500g", "Dish Soap 1L"), results(open(next(filter)), 3));
        // Dragging from the right edge to 60% moves the upper thumb down.
        touch(bar, bar.getWidth() - 1, y, bar.getWidth() * 0.6f);
        int high = Integer.parseInt(text(filter, R.id.textMax1));
        // A high price between 43 and 150 keeps Laundry Powder at 43 and drops product 7 at 150.
        assertTrue(high > 43 && high < 150);
        filter.findViewById(R.id.filterBtn).performClick();
        // The high price leaves out the 150 of product 7.
        assertEquals(Arrays.asList("White Cheese 500g", "Dish Soap 1L"), results(open(next(filter)), 2));

        // A Fresh Farm brand tick on top of the seller and price filters matches no product, so
        // the result screen shows its empty state.
        tick(filter, R.id.brandTV, R.id.brandsRecycler, "Fresh Farm");
        filter.findViewById(R.id.filterBtn).performClick();
        Activity none = open(next(filter));
        waitFor(() -> none.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);

        // A reset unticks every row, and nothing ticked is refused again.
        filter.findViewById(R.id.resetBtn).performClick();
        settle();
        filter.findViewById(R.id.filterBtn).performClick();
        assertNull(next(filter));
        // The lists still take ticks, and the sort and the price range are gone.
        assertEquals("0", text(filter, R.id.textMin1));
        assertEquals("200", text(filter, R.id.textMax1));
        // With no price range and no sort after the reset, the seller tick alone returns all four
        // of Green Grocer's products.
        row(filter.findViewById(R.id.sellerRecycler), R.id.itemNameTV, "Green Grocer").findViewById(R.id.checkBoxBtn).performClick();
        filter.findViewById(R.id.filterBtn).performClick();
        assertEquals(Arrays.asList("White Cheese 500g", "Laundry Powder 3kg", "Dish Soap 1L", "Butter Croissant"),
                results(open(next(filter)), 4));
    }

    @Test
    public void searchProducts() {
        signIn(SARA, "u1");
        SearchActivity search = open(intent(SearchActivity.class));
        EditText field = search.findViewById(R.id.searchET);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with an empty field is refused and marks the field with an error.
        assertNotNull(field.getError());

        field.setText("milk");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.searchRecycler);
        waitFor(() -> count(list) == 2);
        // The "milk" search returns the two milk products in the server's order.
        assertEquals(Arrays.asList("Full Cream Milk 1L", "Skimmed Milk 1L"), texts(list, R.id.productName));

        field.setText("caviar");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match empties the list instead of keeping the old rows.
        waitFor(() -> count(list) == 0);
    }

    /** With every row on the one page there is, reaching the bottom asks for no further page. */
    @Test
    public void pagingStopsAtPagesCount() {
        signIn(SARA, "u1");
        Activity top = open(intent(ProductsWithoutFilterActivity.class).putExtra("productsType", "topSelling"));
        // All seven top-selling products fit on the one page the server reports.
        products(top, 7);
        NestedScrollView scroll = top.findViewById(R.id.scrollView);
        shadowOf(Looper.getMainLooper()).idle();
        // The content must be taller than the scroll view, or the scroll below could not reach a
        // bottom.
        assertTrue(scroll.getChildAt(0).getHeight() > scroll.getHeight());
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        assertTrue(scroll.getScrollY() > 0);
        // Reaching the bottom shows no loader for a next page.
        assertEquals(View.GONE, top.findViewById(R.id.progressPar).getVisibility());
        settle();
        // After settling the count is still 7, so no further page was requested and appended.
        assertEquals(7, count(top.findViewById(R.id.productsRecycler)));
    }

    /** A list whose server fails, with a 500 or no answer at all, ends its loader. */
    @Test
    public void aFailedListEndsItsLoader() {
        signIn(SARA, "u1");
        // A filter result for category 1 alone, with the other three lists present but empty.
        Intent filtered = intent(FilterResultActivity.class).putStringArrayListExtra("CategoriesList", new ArrayList<>(Arrays.asList("1")))
                .putStringArrayListExtra("DepartmentList", new ArrayList<String>())
                .putStringArrayListExtra("BrandsList", new ArrayList<String>())
                .putStringArrayListExtra("SellersList", new ArrayList<String>());
        // Only the next filtration request gets the 500 with an error body. The requests after it
        // are answered as usual.
        server.answerNext("get products/getproductsusingfiltration", 500, "{\"errorMessages\":[\"The server failed.\"]}");
        AppCompatActivity result = open(filtered);
        settle();
        // After the error the loader is hidden and the empty layout is shown.
        assertFalse(loaderShown(result));
        assertEquals(View.VISIBLE, result.findViewById(R.id.emptyLayout).getVisibility());

        // With the server stopped, every request fails without an answer, and each screen below
        // must still hide its loader.
        server.stop();
        Intent[] screens = {
                intent(CategoryProductsActivity.class).putExtra("categoryID", 1),
                intent(BrandsProductsActivity.class).putExtra("brandID", 1),
                intent(ProductsWithoutFilterActivity.class).putExtra("productsType", "hotDeals"),
                filtered};
        for (Intent screen : screens) {
            AppCompatActivity activity = open(screen);
            settle();
            // The class name is the failure message, so a failing screen is named.
            assertFalse(screen.getComponent().getClassName(), loaderShown(activity));
        }
    }

    /** A 401 on any catalog list ends the session and opens the login screen. */
    @Test
    public void listAnswered401LogsOut() {
        Intent[] screens = {
                intent(CategoryProductsActivity.class).putExtra("categoryID", 1),
                intent(BrandsProductsActivity.class).putExtra("brandID", 1),
                intent(ProductsWithoutFilterActivity.class).putExtra("productsType", "hotDeals"),
                intent(SubCategoriesProductsByCategoryIDActivity.class).putExtra("categoryID", 1).putExtra("subCategoryID", 2),
                intent(FilterResultActivity.class).putStringArrayListExtra("CategoriesList", new ArrayList<>(Arrays.asList("1")))
                        .putStringArrayListExtra("DepartmentList", new ArrayList<String>())
                        .putStringArrayListExtra("BrandsList", new ArrayList<String>())
                        .putStringArrayListExtra("SellersList", new ArrayList<String>())};
        for (Intent screen : screens) {
            // Each screen starts from a fresh sign-in. The saved token is then replaced by one the
            // server answers with a 401.
            User user = signIn(SARA, "u1");
            user.setToken("expired");
            Session.getInstance().save_user_data(user);
            Activity activity = open(screen);
            // The 401 clears the session's user data before the login screen is started.
            waitFor(() -> Session.getInstance().getCurrentUserData() == null);
            Intent login = next(activity);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // The login intent clears the task, so back cannot return to the catalog screen.
            assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            // settle drains the screen's remaining work before the next iteration signs in again.
            settle();
        }
    }
}
