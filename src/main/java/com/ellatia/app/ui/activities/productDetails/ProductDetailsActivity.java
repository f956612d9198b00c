/*
 * Shows one product's details fetched through a view model and lets the user add it to a locally
 * held cart, change its quantity, mark it as a favorite, follow it when it is out of stock, and
 * share a link to it. onCreate reads the product id from the launching intent, sets up the
 * toolbar, adapters and recyclers (which also start both fetches and open a loading dialog), then
 * observes the view model's LiveData streams. Each observer updates the bound views and the shared
 * fields isFav, productIsInStock, cartItemId and product. Cart contents live in the Session
 * singleton, keyed by user id, product id and market id, and the toolbar badge re-reads the cart
 * count after every cart change and on resume. The product field must be filled by the details
 * observer before addToCart or a follow request can use it.
 */
package com.ellatia.app.ui.activities.productDetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityProductDetailsBinding;
import com.ellatia.app.models.CartItem;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.ProductDetails;
import com.ellatia.app.ui.activities.cart.CartActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.ui.fragments.home.HomeProductsAdapter;
import com.ellatia.app.utilities.Constant;

import java.util.List;

public class ProductDetailsActivity extends AppCompatActivity {

    private ActivityProductDetailsBinding mBinding;
    private ProductDetailsViewModel mViewModel;
    public Toolbar toolbar;
    TextView titleTV;
    int productId;
    HomeProductsAdapter homeProductsAdapter;
    ProductOffersAdapter productOffersAdapter;
    TextView textCartItemCount;
    /**
     * Read once when the activity is constructed; every cart change and onResume read it again
     * from Session before the badge is redrawn.
     */
    int mCartItemCount = Session.getInstance().getCartItemsCount();
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    /**
     * Set when details arrive and again in addToCart; the increase and decrease buttons pass it to
     * Session to find the cart entry.
     */
    String cartItemId;
    /**
     * Stays true until details arrive; the add-to-cart click uses it to choose between adding
     * directly and following first.
     */
    boolean productIsInStock=true;
    /**
     * Starts empty and is filled by the details observer with the id, name, image and lowest-price
     * data that addToCart and followProduct read.
     */
    Product product;
    /**
     * Seeded from the server's value when details arrive and flipped by the favorite result
     * observer.
     */
    Boolean isFav = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag draws the status bar icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Runs before the layout is set, and again in onConfigurationChanged.
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_product_details);
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        mViewModel = ViewModelProviders.of(this).get(ProductDetailsViewModel.class);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_product_details);
        mBinding.setLifecycleOwner(this);
        mBinding.setProductDetailsViewModel(mViewModel);

        // Launches from a notification carry the id under a separate key and also lower the stored
        // notification count by one, but never below zero: a count of 3 becomes 2, a count of 0
        // stays 0.
        if (getIntent().getExtras().containsKey("notifications_product_Id"))
        {
            productId = getIntent().getExtras().getInt("notifications_product_Id");
        int notificationCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());
        if (notificationCount>0)
            SaveSharedPreference.setNotificationsCount(getApplicationContext(),notificationCount-1);
        }
        else  productId = getIntent().getIntExtra("productId", 0);


        product = new Product();
        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");    // Disable the default and enable the custom
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        titleTV = findViewById(R.id.titleTV);
        // setUpAdapter must run before the offers click handler is attached below, and
        // setUpRecyclers creates the dialogLoader that the details observer later checks.
        setUpAdapter();
        setUpRecyclers();


        // A null result sends the user to the main screen and closes this one; otherwise every
        // detail view is filled from the response.
        mViewModel.productsDetails.observe(this, new Observer<ProductDetails>() {
            @Override
            public void onChanged(ProductDetails productDetails) {
                if (productDetails!=null) {
                    mBinding.productDataLayout.setVisibility(View.VISIBLE);
                    mBinding.shareBtn.setVisibility(View.VISIBLE);

                    mBinding.addCartAndFavLayout.setVisibility(View.VISIBLE);
                    isFav = productDetails.getFav();
                    if (isFav ) {

                        mBinding.addToFavoriteBtn.setBackgroundColor(Color.RED);
                        mBinding.addToFavoriteBtn.setText(getResources().getString(R.string.AddedToLIST));
                        mBinding.addToFavoriteBtn.setTextColor(Color.WHITE);
                    } else {
                        mBinding.addToFavoriteBtn.setBackgroundColor(Color.WHITE);
                        mBinding.addToFavoriteBtn.setText(getResources().getString(R.string.AddToLIST));
                        mBinding.addToFavoriteBtn.setTextColor(getResources().getColor(R.color.textColor4));
                    }
                    // A quantity of 0 marks the product out of stock, which also switches the
                    // add-to-cart click into follow mode.
                    if (("" + productDetails.getQuantity()).equals(null) || productDetails.getQuantity()==0) {
                        mBinding.inStockTV.setText(R.string.outofStock);
                        mBinding.inStockTV.setBackgroundColor(getResources().getColor(R.color.outOfStockColor));
                        productIsInStock = false;
                    } else {
                        mBinding.inStockTV.setText(R.string.inStock);
                        mBinding.inStockTV.setBackgroundColor(getResources().getColor(R.color.inStockColor));
                        productIsInStock = true;
                    }


                    // Cart item key: user id + "_" + product id + "_" + market id
                    cartItemId = Session.getInstance().getCurrentUserData().getUserId() + "_" + productDetails.getId() + "_" + productDetails.getLowPriceData().getMarket_Id();
                    // If this key is already in the cart, the add button is replaced by the
                    // quantity stepper showing the stored quantity.
                    if (Session.getInstance().isCartItem(cartItemId)) {
                        mBinding.addToCartBtn.setVisibility(View.GONE);
                        mBinding.increaseDecreaseLayout.setVisibility(View.VISIBLE);
                        String productQuantity = "" + Session.getInstance().getCartItemQuantity(cartItemId);
                        mBinding.quantityTV.setText(productQuantity);
                    } else {
                        mBinding.addToCartBtn.setVisibility(View.VISIBLE);
                        mBinding.increaseDecreaseLayout.setVisibility(View.GONE);
                        mBinding.addToCartBtn.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                        mBinding.addToCartBtn.setText(getResources().getString(R.string.AddToCART));
                    }


                    titleTV.setText(productDetails.getName());

                    // The image path is appended to the base URL; Glide caches the fetched source
                    // data on disk and shows the placeholder both while loading and on error.
                    Glide.with(ProductDetailsActivity.this)
                            .load(Constant.BASE_URL_HTTP + productDetails.getImage()).skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .priority(Priority.HIGH)
                            .centerCrop()
                            .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                            .error(getResources().getDrawable(R.drawable.placeholder_img))
                            .into(mBinding.productIV);
                    mBinding.brandTV.setText("" + productDetails.getBrand().getName());
                    mBinding.productTV.setText("" + productDetails.getName());
                    mBinding.currentPrice.setText(productDetails.getLowPriceData().getPrice() + getString(R.string.EGP));
                    // The old price is shown struck through only when it is nonzero; OR-ing the
                    // flag keeps the text view's other paint flags.
                    if (productDetails.getLowPriceData().getOldPrice() != 0) {
                        mBinding.productOldPrice.setText("" + productDetails.getLowPriceData().getOldPrice());
                        int flags = mBinding.productOldPrice.getPaintFlags();
                        flags |= Paint.STRIKE_THRU_TEXT_FLAG;
                        mBinding.productOldPrice.setPaintFlags(flags);
                    }
                    mBinding.marketNameTV.setText(" " + productDetails.getLowPriceData().getMarketName());


                    // A null price list counts as 0 offers; with 3 prices the label reads "3 "
                    // followed by the offer string, and the offers card is shown only for a
                    // non-empty list.
                    mBinding.offersCount.setText((productDetails.getPrices() == null ? 0 : productDetails.getPrices().size()) + " " + getResources().getString(R.string.OFFER));
                    if (productDetails.getPrices() != null) {
                        if (productDetails.getPrices().size() > 0) {
                            mBinding.offersCV.setVisibility(View.VISIBLE);
                            mBinding.OffersRecycler.setAdapter(productOffersAdapter);
                            productOffersAdapter.updateList(productDetails.getPrices(),productId,productDetails.getName(),productDetails.getImage());
                        }
                    }
                    // Closes the loader opened in setUpRecyclers once the details have been drawn.
                    if (dialogLoader.isAdded())
                        dialogLoader.dismiss();
                    // Copies the fields that addToCart and the follow request need into the shared
                    // product.
                    product.setId(productDetails.getId());
                    product.setName(productDetails.getName());
                    product.setImage(productDetails.getImage());
                    product.setLowPriceData(productDetails.getLowPriceData());
                    product.setId(productDetails.getId());
                } else openMainActivity();
            }
        });

        // The recommended card stays hidden unless at least one product comes back.
        mViewModel.recommendedProducts.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                if (products.size() > 0) {
                    mBinding.recommendedCV.setVisibility(View.VISIBLE);
                    mBinding.recommendedRecycler.setAdapter(homeProductsAdapter);
                    homeProductsAdapter.updateList(products);
                }
            }
        });


        // A successful follow is followed at once by addToCart, so an out-of-stock product ends up
        // in the cart after the follow; a failure only shows a toast.
        mViewModel.followSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean followResponse) {
                dismissLoader();
                if (followResponse) {
                    addToCart();
                }
                else Toast.makeText(ProductDetailsActivity.this, ""+getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();

            }
        });
        // Any emission, whatever its value, logs the user out and opens the login screen.
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sessionEnded) {
                Session.getInstance().logoutAndGoToLogin(ProductDetailsActivity.this);
            }
        });
        // Out-of-stock products go through followProduct with the loader showing; in-stock
        // products are added straight away.
        mBinding.addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Out-of-stock products are followed first, then added once the follow succeeds
                if (!productIsInStock) {
                    showLoader();
                    mViewModel.followProduct(product.getId(), SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

                }
                else  addToCart();

            }
        });

        mBinding.addToFavoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFav)
                    mViewModel.addToFavorite(product.getId(),SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                else mViewModel.addToFavorite(product.getId(),SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                // The loader is dismissed by the favorite result observers.
                showLoader();
            }
        });
        mBinding.increaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read back from the displayed text, which always holds the
                // integer set by the observer or addToCart: 2 becomes 3 on screen and Session
                // increments its own copy.
                int quantity = Integer.parseInt(mBinding.quantityTV.getText().toString()) + 1;
                mBinding.quantityTV.setText(quantity + "");

                Session.getInstance().increase_cart_item_quantity(cartItemId);
                mCartItemCount = Session.getInstance().getCartItemsCount();
                setupBadge();

            }
        });
        mBinding.decreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stepper stops at 1, so this button never removes the item; at 1 nothing
                // changes, at 3 both the text and Session drop to 2.
                int quantity = Integer.parseInt(mBinding.quantityTV.getText().toString());
                if (quantity != 1) {
                    mBinding.quantityTV.setText((--quantity) + "");
                    Session.getInstance().decrease_cart_item_quantity(cartItemId);
                    mCartItemCount = Session.getInstance().getCartItemsCount();
                    setupBadge();
                }
            }
        });

        // On success the favorite state flips locally, using isFav to decide the direction: true
        // becomes false with the white "add" style, false becomes true with the red "added" style.
        mViewModel.addFavoriteSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean addFavoriteResponse) {
                dismissLoader();
                if (addFavoriteResponse) {
                    if (isFav){
                        isFav = false;
                        mBinding.addToFavoriteBtn.setBackgroundColor(Color.WHITE);
                        mBinding.addToFavoriteBtn.setText(getResources().getString(R.string.AddToLIST));
                        mBinding.addToFavoriteBtn.setTextColor(getResources().getColor(R.color.textColor4));

                    }else {
                        isFav = true;
                        mBinding.addToFavoriteBtn.setBackgroundColor(Color.RED);
                        mBinding.addToFavoriteBtn.setText(getResources().getString(R.string.AddedToLIST));
                        mBinding.addToFavoriteBtn.setTextColor(Color.WHITE);
                    }
                }
                else Toast.makeText(ProductDetailsActivity.this, ""+getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();

            }
        });

        // A successful delete always leaves the button in the not-favorite style with isFav false.
        mViewModel.deleteFavoriteSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean deleteFavoriteResponse) {
                dismissLoader();
                if (deleteFavoriteResponse) {
                    mBinding.addToFavoriteBtn.setBackgroundColor(Color.WHITE);
                    mBinding.addToFavoriteBtn.setText(getResources().getString(R.string.AddToLIST));
                    mBinding.addToFavoriteBtn.setTextColor(getResources().getColor(R.color.textColor4));
                    isFav = false;
                }
                else Toast.makeText(ProductDetailsActivity.this, ""+getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();

            }
        });

        // Called by the offers adapter after it changes the cart, so the badge count is refreshed
        // here.
        productOffersAdapter.setOnClickHandler(new ProductOffersAdapter.OnClickHandler() {
            @Override
            public void onClickHandler() {

                mCartItemCount = Session.getInstance().getCartItemsCount();
                setupBadge();            }
        });



        // Builds a plain-text share message from the recommendation string and a product link
        // built from productId, then opens a chooser; any exception while doing so is caught and
        // ignored.
        mBinding.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String sAux = "\n"+getString(R.string.LetMeRecommendYouThisProduct)+"\n\n";
                    sAux += "http://www.store.example/products/"+productId+"\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, ""+getString(R.string.chooseOne)));
                } catch(Exception e) {

                }
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.product_details_menu, menu);
        // The cart item uses a custom action view, whose clicks are forwarded here to
        // onOptionsItemSelected by hand.
        final MenuItem menuItem = menu.findItem(R.id.action_cart);
        View actionView = menuItem.getActionView();
        // textCartItemCount stays null until the menu is created, and setupBadge does nothing
        // before then.
        textCartItemCount = actionView.findViewById(R.id.cart_badge);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cart item opens CartActivity; any other item goes to the default handling.
        if (item.getItemId() == R.id.action_cart) {
            openCartActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen instead of starting a parent activity.
        finish();
        return true;
    }

    /**
     * Creates both adapters; the recommended adapter's callback logs the user out only when it
     * asks to go to login.
     */
    private void setUpAdapter() {
        productOffersAdapter = new ProductOffersAdapter(this);
        homeProductsAdapter = new HomeProductsAdapter(this, false);
        homeProductsAdapter.setOnClickHandler(new HomeProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean isNavigateToLoginActivity) {
                if (isNavigateToLoginActivity)
                    Session.getInstance().logoutAndGoToLogin(ProductDetailsActivity.this);
            }
        });
    }

    /**
     * Offers scroll vertically and recommendations horizontally; both fetches use the stored
     * language, and the loader opened last is closed by the details observer.
     */
    private void setUpRecyclers() {

        mBinding.OffersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewModel.getProductDetails(productId,SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

        mBinding.recommendedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mViewModel.getRecommendedProducts(productId,SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

        showLoader();
    }

    public void openCartActivity() {
        Intent intent = new Intent(this, CartActivity.class);
        startActivity(intent);
    }
    /**
     * Finishing here keeps the back button from returning to a screen with no product data.
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        finish();
    }

    /**
     * Any touch hides the soft keyboard when a view holds focus, then the event is dispatched as
     * usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reapplies the stored language after a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Constant.changeLanguage(this);
    }

    /**
     * The badge hides at 0 and caps its text at 99: a count of 5 shows "5", a count of 150 shows
     * "99"; visibility is only set when it differs from the current one.
     */
    private void setupBadge() {

        if (textCartItemCount != null) {
            if (mCartItemCount == 0) {
                if (textCartItemCount.getVisibility() != View.GONE) {
                    textCartItemCount.setVisibility(View.GONE);
                }
            } else {
                textCartItemCount.setText(String.valueOf(Math.min(mCartItemCount, 99)));
                if (textCartItemCount.getVisibility() != View.VISIBLE) {
                    textCartItemCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The cart may have been changed on other screens, so the count is read again each time this
     * one returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mCartItemCount = Session.getInstance().getCartItemsCount();
        setupBadge();
    }
    /**
     * Each call creates a new DialogLoader and replaces the field, so dismissLoader acts on the
     * most recently shown one.
     */
    public void showLoader(){
        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if (!dialogLoader.isAdded())
        dialogLoader.show(fragmentManager,"Loader");

    }
    public void dismissLoader(){
        if (dialogLoader.isAdded())
        dialogLoader.dismiss();

    }
    /**
     * Adds the product with quantity 1 at its lowest-price market, then swaps the add button for
     * the stepper showing the quantity Session reports; it depends on product having been filled
     * by the details observer.
     */
    public void addToCart(){
        // Rebuilt from the shared product with the same user_product_market format the details
        // observer uses, so the stepper finds the same cart entry.
        cartItemId = Session.getInstance().getCurrentUserData().getUserId() + "_" + product.getId() + "_" + product.getLowPriceData().getMarket_Id();

        CartItem cartItem = new CartItem();
        cartItem.setCartItemId(cartItemId);
        cartItem.setUserId(Session.getInstance().getCurrentUserData().getUserId());
        cartItem.setProductId(product.getId());
        cartItem.setProductName(product.getName());
        cartItem.setProductQuantity(1);
        cartItem.setMarketId(product.getLowPriceData().getMarket_Id());
        cartItem.setMarketName(product.getLowPriceData().getMarketName());
        cartItem.setProductPrice(product.getLowPriceData().getPrice());
        cartItem.setProductImage(product.getImage());

        Session.getInstance().add_cart_item(cartItem);
        mBinding.addToCartBtn.setVisibility(View.GONE);
        mBinding.increaseDecreaseLayout.setVisibility(View.VISIBLE);
        String productQuantity = Session.getInstance().getCartItemQuantity(cartItemId) + "";
        mBinding.quantityTV.setText(productQuantity);

        // Redraws the badge with the cart count after the item is added.
        mCartItemCount = Session.getInstance().getCartItemsCount();
        setupBadge();

    }


}
