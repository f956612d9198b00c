/*
 * Shows one brand's products in a two-column grid under a horizontal strip of brands and a banner
 * image for the chosen brand. Data arrives through BrandsProductsViewModel's LiveData. The brand
 * list fills the strip and picks the banner, each product page replaces the grid or is appended to
 * it in updateAdapterList, and the reported page count limits scroll loading. The fields index,
 * listAdded and pagesCount hold the shared paging state: reaching the bottom, pull-to-refresh and
 * tapping a brand each set them before calling getProducts. A DialogLoader is shown while loading
 * and dismissed when either list arrives.
 */
package com.ellatia.app.ui.activities.brandProducts;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityBrandProductsBinding;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.categoryProducts.ProductsAdapter;
import com.ellatia.app.ui.activities.filter.FilterActivity;
import com.ellatia.app.ui.activities.notifications.NotificationsActivity;
import com.ellatia.app.ui.activities.search.SearchActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.ArrayList;
import java.util.List;

public class BrandsProductsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {


    private BrandsProductsViewModel mViewModel;
    private ActivityBrandProductsBinding mBinding;

   HorizontalBrandsAdapter brandsAdapter;
   ProductsAdapter productsAdapter;
    public Toolbar toolbar;
    /**
     * Brand whose products are loaded; it starts from the "brandID" extra (0 if absent) and
     * changes when a brand in the strip is tapped.
     */
    int brandID;
    /**
     * When non-zero, the strip scrolls to the item one before this position once brands first
     * arrive; it is then set to 0 so later brand lists do not scroll again.
     */
    int selectedItemPosition;
    int mNotificationsCount;
    TextView textNotificationsCount;

    /**
     * Zero-based page sent to the server; page 0 replaces the grid and higher pages are appended.
     */
    int index = 0;
    /**
     * Set to 1 once the current page is in the grid; a later page is appended only while this is
     * 0, so the same page delivered twice is added once.
     */
    int listAdded = 0;
    /**
     * Total pages from the last non-empty reply; starting at 1 means scrolling asks for no second
     * page before the first reply.
     */
    int pagesCount = 1;
    /**
     * Kept so a tap in the strip can find the tapped brand's image without another request.
     */
    List<GeneralItem> brandsItems=new ArrayList<>();

    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Constant.changeLanguage(this);
        setContentView(R.layout.activity_brand_products);
        View decor=getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mNotificationsCount= SaveSharedPreference.getNotificationsCount(getApplicationContext());

        // The view model is obtained before binding so the layout can be bound to it, and
        // setLifecycleOwner lets the binding observe its LiveData.
        mViewModel = ViewModelProviders.of(BrandsProductsActivity.this).get(BrandsProductsViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_brand_products);

        mBinding.setLifecycleOwner(BrandsProductsActivity.this);

        mBinding.setBrandsProductsViewModel(mViewModel);


        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        brandID = getIntent().getIntExtra("brandID", 0);
        selectedItemPosition= getIntent().getIntExtra("selectedItemPosition", 0);
        // setUpAdapter must run first: setUpRecyclers attaches the adapters it creates, and the
        // observers and brand click handler below use brandsAdapter.
        setUpAdapter();
        setUpRecyclers();

        // Each brand list marks brandID as selected in the strip, closes the loader and loads the
        // banner; if brandID is not in the list, the image path stays empty and the banner URL is
        // BASE_URL_HTTP alone.
        mViewModel.Brands.observe(BrandsProductsActivity.this, new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> items) {

                brandsAdapter.updateList(items,brandID);
                brandsItems=items;
                dismissLoader();
                if(selectedItemPosition!=0) {
                    // Example: selectedItemPosition 4 scrolls the strip to position 3.
                    mBinding.brandsRecycler.scrollToPosition(selectedItemPosition - 1);
                    selectedItemPosition=0;
                }

                String brandImage = "";
                for(int i=0;i<items.size();i++)
                {
                    if(items.get(i).getId()==brandID) {
                        brandImage = items.get(i).getImage();
                        break;
                    }
                }


                Glide.with(BrandsProductsActivity.this)
                        .load(Constant.BASE_URL_HTTP+brandImage).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .placeholder(getResources().getDrawable(R.drawable.placeholder_img)) // optional
                        .error(getResources().getDrawable(R.drawable.placeholder_img)).into(mBinding.bannerIV);
            }
        });

        mViewModel.brandProducts.observe(BrandsProductsActivity.this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> list) {
                updateAdapterList(list);
                dismissLoader();
            }
        });
        mViewModel.pagesCount.observe(BrandsProductsActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pages) {
                pagesCount = pages;
            }
        });
        // Any posted value, true or false, logs out; the view model posts only true, on a 401
        // reply.
        mViewModel.sessionEnded.observe(BrandsProductsActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnded) {
                Session.getInstance().logoutAndGoToLogin(BrandsProductsActivity.this);
            }
        });
        // Loads the next page when a downward scroll reaches the bottom. Example: content 3000
        // tall in a 1000 view triggers at scrollY 2000 or more. The progress bar doubles as a
        // lock: it stays visible until updateAdapterList hides it, so no second request starts
        // meanwhile. With pagesCount 3, index goes 0, 1, 2 and then stops because 3 < 3 fails.
        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {

                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        if ((index + 1) < pagesCount) {
                            if (mBinding.progressPar.getVisibility() == View.GONE) {
                                // Cleared so the page about to arrive is appended once.
                                listAdded = 0;
                                index++;
                                mBinding.progressPar.setVisibility(View.VISIBLE);
                                getProducts();

                            }
                        }

                    }
                }
            }
        });
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh goes back to page 0 and reloads both brands and products; the swipe
                // spinner stops at once because the loader dialog shows progress instead.
                if (Validation.isConnected(BrandsProductsActivity.this)) {


                    index = 0;
                    // A new dialog is made each time, and dismissLoader acts only on the instance
                    // held in this field.
                    dialogLoader=new DialogLoader();
                    fragmentManager = getSupportFragmentManager();
                    if(!dialogLoader.isAdded()) {
                        dialogLoader.show(fragmentManager, "Loader");
                    }
                    mViewModel.getBrands(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                    getProducts();

                    mBinding.swipeContainer.setRefreshing(false);

                } else {


                    Snackbar snackbar = Snackbar
                            .make(mBinding.swipeContainer, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG);

                    snackbar.show();
                    mBinding.swipeContainer.setRefreshing(false);

                }

            }
        });
        // A tap resets paging to page 0 so the grid is replaced, swaps the banner using the cached
        // brandsItems, shows the loader and requests the new brand's products.
        brandsAdapter.setOnClickHandler(new HorizontalBrandsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int brandId) {

                index=0;
                listAdded=0;
                brandID=brandId;

                String brandImage = "";
                for(int i=0;i<brandsItems.size();i++)
                {
                    if(brandsItems.get(i).getId()==brandID) {
                        brandImage = brandsItems.get(i).getImage();
                        break;
                    }
                }
                Glide.with(BrandsProductsActivity.this)
                        .load(Constant.BASE_URL_HTTP+brandImage).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA) // optional

                        .placeholder(getResources().getDrawable(R.drawable.placeholder_img)) // optional
                        .error(getResources().getDrawable(R.drawable.placeholder_img)).into(mBinding.bannerIV);

                dialogLoader=new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if(!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                }
                getProducts();

            }
        });


        mBinding.filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterActivity();
            }
        });

    }

    private void setUpAdapter() {
        brandsAdapter = new HorizontalBrandsAdapter(BrandsProductsActivity.this);
        productsAdapter = new ProductsAdapter(BrandsProductsActivity.this);
        productsAdapter.setOnClickHandler(new ProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean sessionEnded) {
                if (sessionEnded)
                    Session.getInstance().logoutAndGoToLogin(BrandsProductsActivity.this);
            }
        });

    }

    private void setUpRecyclers() {

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                BrandsProductsActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false);
        mBinding.brandsRecycler.setLayoutManager(layoutManager);

        mBinding.brandsRecycler.setAdapter(brandsAdapter);
        mViewModel.getBrands(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

        // Two staggered columns, so product cards of different heights pack without gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.productsRecycler.setLayoutManager(staggeredGridLayoutManager);
        mBinding.productsRecycler.setAdapter(productsAdapter);

        // The loader is assigned before the first request, because both observers call
        // dismissLoader, which reads this field.
        dialogLoader=new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if(!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }

        getProducts();

    }

    public void getProducts() {
        // Uses the current brandID and index, so callers set those fields before calling this.
        mViewModel.getBrandProducts(brandID, index,SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        // A custom action view does not trigger the menu item's own click, so its clicks are
        // passed to onOptionsItemSelected by hand.
        View actionView = menuItem.getActionView();
        // Kept so onResume can refresh the badge; it is null until the menu is created, which
        // setupBadge checks.
        textNotificationsCount = actionView.findViewById(R.id.notifications_badge);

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
        int id = item.getItemId();


        if (id == R.id.action_notification) {
            openNotificationActivity();
            return true;
        } else if (id == R.id.action_search) {
            // Search opens its screen and then still falls through to the superclass result rather
            // than returning true.
            openSearchActivity();

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch while a view holds focus hides the soft keyboard, then the event is dispatched
        // as usual.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Page 0 replaces the grid, even with an empty list, which clears it. A later page is added
     * item by item only while listAdded is 0. Example: index 2, listAdded 0 and 10 products give
     * 10 addItem calls, then listAdded becomes 1. An empty later page only hides the progress bar,
     * which unlocks scroll loading.
     */
    public void updateAdapterList(List<Product> productList) {

        mBinding.progressPar.setVisibility(View.GONE);
        if (index == 0) {
            productsAdapter.updateList(productList);
            listAdded = 1;
        } else if (index > 0 && listAdded == 0) {
            listAdded = 1;
            for (int i = 0; i < productList.size(); i++) {
                productsAdapter.addItem(productList.get(i));
            }
        }
        dismissLoader();

    }

    public void dismissLoader() {
        // The isAdded check lets both observers call this safely, whether or not the dialog is
        // still showing.
        if (dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
    }

    public void openSearchActivity() {
        Intent intent = new Intent(BrandsProductsActivity.this, SearchActivity.class);
        startActivity(intent);
    }

    public void openNotificationActivity() {
        Intent intent = new Intent(BrandsProductsActivity.this, NotificationsActivity.class);
        startActivity(intent);
    }

    public void openFilterActivity() {
        Intent intent = new Intent(BrandsProductsActivity.this, FilterActivity.class);
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Constant.changeLanguage(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a count changed on another screen shows on return.
        mNotificationsCount= SaveSharedPreference.getNotificationsCount(getApplicationContext());
        setupBadge();
    }

    /**
     * Hides the badge at zero and caps the shown number at 99. Example: a count of 150 shows "99".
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
