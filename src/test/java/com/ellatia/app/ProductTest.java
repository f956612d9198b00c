/*
 * Exercises the product screens under Robolectric against the AppTest server: details with
 * per-market offers, recommendations and sharing, the heart on product rows and on details, the
 * favourites list, and answers with no body, a dropped connection or a 401. The static helpers
 * details, categoryProducts and row open a screen and wait for its data, or lay a list out so a
 * holder exists, and each test goes through them. Server state is read back directly through
 * NetworkUtil with like and favourites, so every UI action is checked against what the server
 * holds.
 */
package com.ellatia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.categoryProducts.CategoryProductsActivity;
import com.ellatia.app.ui.activities.favorites.FavoritesActivity;
import com.ellatia.app.ui.activities.favorites.FavoritesAdapter;
import com.ellatia.app.ui.activities.login.LoginActivity;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Product details, marking a favourite, the favourites list; and a 401 on a heart. */
public class ProductTest extends AppTest {

    /**
     * Product 1's details: the current price and market, each market's offer, the recommendations
     * loaded after the details, and the share intent.
     */
    @Test
    public void detailsShowPricesPerMarketRecommendedAndShare() {
        signIn(SARA, "u1");
        ProductDetailsActivity details = details(1);

        // The current price has no space before the currency string while offer rows have one;
        // "22.0" is the price printed as a double.
        assertEquals("22.0" + details.getString(R.string.EGP), text(details, R.id.currentPrice));
        // Market names carry a leading space both here and in the offer rows.
        assertEquals(" Corner Market", text(details, R.id.marketNameTV));
        // Two markets offer product 1, so the count reads 2.
        assertEquals("2 " + details.getString(R.string.OFFER), text(details, R.id.offersCount));
        // Offer row 1 is the second market, priced at 24.0.
        View cityMart = row(details.findViewById(R.id.OffersRecycler), 1);
        assertEquals(" City Mart", text(cityMart, R.id.marketNameTV));
        assertEquals("24.0 " + details.getString(R.string.EGP), text(cityMart, R.id.priceTV));

        RecyclerView recommended = details.findViewById(R.id.recommendedRecycler);
        // Recommendations come from their own request, so the adapter may still be null when
        // details show; three products are expected.
        waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 3);
        assertEquals("Skimmed Milk 1L", text(row(recommended, 0), R.id.productTV));

        details.findViewById(R.id.shareBtn).performClick();
        // Share goes through a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only containment is checked, so other text may surround the product link and its
        // trailing newline.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.store.example/products/1\n"));
    }

    /**
     * Marks product 1 from its row in category 1 and unmarks it from its details screen.
     */
    @Test
    public void heartOnARowAndOnDetailsMarksAndUnmarksAFavourite() throws Exception {
        signIn(SARA, "u1");
        RecyclerView products = categoryProducts(1);
        View milk = row(products, 0);
        assertEquals("Full Cream Milk 1L", text(milk, R.id.productTV));
        ImageView heart = milk.findViewById(R.id.heartIcon);
        // Drawables loaded from one resource share a ConstantState, so comparing it with == tells
        // whether the filled heart is shown.
        Drawable.ConstantState filled = products.getResources().getDrawable(R.drawable.favorite_filled).getConstantState();
        milk.findViewById(R.id.favoriteBtn).performClick();
        // The heart changes only after the server answers, so the test waits for it.
        waitFor(() -> heart.getDrawable().getConstantState() == filled);
        // The server now holds product 1 as the only favourite.
        assertEquals(Arrays.asList(1), favourites());
        // The row bound again keeps the heart.
        products.getAdapter().notifyDataSetChanged();
        // After notifyDataSetChanged the row is bound again and must still show the filled heart.
        assertEquals(filled, ((ImageView) row(products, 0).findViewById(R.id.heartIcon)).getDrawable().getConstantState());

        // Details opened after the row change already know the product is a favourite, so the
        // label reads AddedToLIST.
        ProductDetailsActivity details = details(1);
        TextView button = details.findViewById(R.id.addToFavoriteBtn);
        assertEquals(details.getString(R.string.AddedToLIST), button.getText().toString());
        button.performClick();
        // The label turns back to AddToLIST once the server answers the removal, and the server's
        // favourites are then empty.
        waitFor(() -> button.getText().toString().equals(details.getString(R.string.AddToLIST)));
        assertEquals(new ArrayList<Integer>(), favourites());
    }

    /**
     * Two favourites are listed with their market, one is removed from its row, the other opens
     * its details, and a row is rebound to a product with no price.
     */
    @Test
    public void favouritesListShowsAndRemovesOne() throws Exception {
        signIn(SARA, "u1");
        // Products 1 and 3 are marked through the API before the screen opens, so it loads both.
        like(1);
        like(3);
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView rows = favorites.findViewById(R.id.favoritesRecycler);
        // Two rows, in the order the server returns them: product 1, then product 3.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Full Cream Milk 1L", text(row(rows, 0), R.id.productTV));
        assertEquals("Corner Market", text(row(rows, 0), R.id.marketNameTV));

        // Removing product 1 from its row leaves one row, White Cheese, and the server holds only
        // 3.
        row(rows, 0).findViewById(R.id.favoriteBtn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("White Cheese 500g", text(row(rows, 0), R.id.productTV));
        assertEquals(Arrays.asList(3), favourites());

        // A favourite row opens details with its id under "productId".
        row(rows, 0).performClick();
        Intent open = shadowOf(favorites).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("productId", 0));

        // The row bound again to a product without a price keeps no market or price of the one before.
        ((FavoritesAdapter) rows.getAdapter()).updateList(Arrays.asList(new Gson().fromJson("{'id': 11, 'name': 'Sample'}", Product.class)));
        // updateList takes effect on the next layout, which row() performs before the holder is
        // read.
        assertEquals("Sample", text(row(rows, 0), R.id.productTV));
        assertEquals("", text(row(rows, 0), R.id.marketNameTV));
        assertEquals("", text(row(rows, 0), R.id.priceTV));
    }

    /** Recommendations and a heart answered 200 with no body leave the details as they were. */
    @Test
    public void detailsTakeAnswersWithoutABody() {
        signIn(SARA, "u1");
        // Both next answers are 200 with the literal JSON null, so each call succeeds with a null
        // body.
        server.answerNext("get products/getrecommendedproducts", 200, "null");
        server.answerNext("post favorites/likeproduct", 200, "null");
        ProductDetailsActivity details = details(1);
        details.findViewById(R.id.addToFavoriteBtn).performClick();
        settle();
        // With no recommendations the recommended card stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.recommendedCV).getVisibility());
        // The heart's empty answer leaves the button at AddToLIST, as for a product not yet
        // marked.
        assertEquals(details.getString(R.string.AddToLIST), text(details, R.id.addToFavoriteBtn));
    }

    /** Adding an out-of-stock product follows it first; when that fails the loader closes. */
    @Test
    public void aFailedFollowOnDetailsClosesTheLoader() {
        signIn(SARA, "u1");
        ProductDetailsActivity details = details(2);
        View add = details.findViewById(R.id.addCartAndFavLayout).findViewById(R.id.addToCartBtn);
        // The screen's own requests finish before the server stops, so only the request sent by
        // the click fails.
        settle();
        server.stop();
        add.performClick();
        // Any toast marks the failure being handled; its text is not checked.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        settle();
        // No fragment tagged "Loader" remains once the failure is handled.
        assertNull(details.getSupportFragmentManager().findFragmentByTag("Loader"));
        // The add button is still shown, so the user can try again.
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    /** A heart answered with 401 (the token has expired meanwhile) signs out to the login screen. */
    @Test
    public void aHeartAnsweredWith401SignsOut() {
        signIn(SARA, "u1");
        RecyclerView products = categoryProducts(1);
        settle(); // only the heart meets the expired token
        // Replacing the token on the stored user is enough for the server to answer the next
        // request with 401.
        Session.getInstance().getCurrentUserData().setToken("expired");
        row(products, 0).findViewById(R.id.favoriteBtn).performClick();
        // The row's context is the category screen, whose shadow records the login screen being
        // started.
        assertSignedOut((Activity) products.getContext());

        // Signs in again to repeat the check from a recommended row on details.
        signIn(SARA, "u1");
        ProductDetailsActivity details = details(1);
        RecyclerView recommended = details.findViewById(R.id.recommendedRecycler);
        // Waits for at least one recommended row before the token is replaced.
        waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        Session.getInstance().getCurrentUserData().setToken("expired");
        row(recommended, 0).findViewById(R.id.favoriteBtn).performClick();
        assertSignedOut(details);
    }

    /**
     * Waits until the session holds no user, then checks that the next started activity is the
     * login screen.
     */
    private void assertSignedOut(Activity activity) {
        waitFor(() -> Session.getInstance().getCurrentUserData() == null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens a product's details as the product rows do, once its details have arrived. */
    static ProductDetailsActivity details(int productId) {
        // The id goes under "productId", the key the product rows use.
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        // The screen is returned only once productDataLayout has turned visible.
        waitFor(() -> details.findViewById(R.id.productDataLayout).getVisibility() == View.VISIBLE);
        return details;
    }

    /** Opens a category's products as the home categories do, once they have arrived. */
    static RecyclerView categoryProducts(int categoryId) {
        // productsType "category" together with categoryID selects a category listing.
        CategoryProductsActivity list = Robolectric.buildActivity(CategoryProductsActivity.class,
                new Intent().putExtra("productsType", "category").putExtra("categoryID", categoryId)).setup().get();
        RecyclerView products = list.findViewById(R.id.productsRecycler);
        // Waits for at least one product rather than a fixed count.
        waitFor(() -> products.getAdapter().getItemCount() > 0);
        return products;
    }

    /** The row at a position, after a layout pass of the list. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 5000 makes the list create holders for the
        // rows that fit before one is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // findViewHolderForAdapterPosition returns null for a position without a holder, so asking
        // for a row that did not fit fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Marks a product through the API and fails the test unless the server reports success.
     */
    private static void like(int productId) throws Exception {
        HashMap<String, Object> body = new HashMap<>();
        body.put("product_Id", productId);
        assertTrue(NetworkUtil.getRetrofitByToken("").AddToFavorites("en", body).execute().body().isExcuteSuccessfully());
    }

    /** The ids of the favourites the server holds for the signed-in user. */
    private static List<Integer> favourites() throws Exception {
        // Reads page 0 with size 500, so every favourite comes back in one page.
        List<Integer> ids = new ArrayList<>();
        for (Product p : NetworkUtil.getRetrofitByToken("").getFavorites("en", 0, 500).execute().body().getItems()) {
            ids.add(p.getId());
        }
        return ids;
    }
}
