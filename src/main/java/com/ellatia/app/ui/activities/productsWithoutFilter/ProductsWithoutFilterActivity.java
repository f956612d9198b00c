/*
 * Lists products of the kind named by the productsType intent extra (low cost, offer, hot deals,
 * top selling or zero cost) in a two-column staggered grid, loaded page by page. getProductsByType
 * asks the view model for page index, and each type's LiveData feeds updateAdapterList, which
 * replaces the list on page 0 and appends on later pages. Scrolling to the bottom advances index
 * while pages remain, with the progress bar's visibility guarding against overlapping requests,
 * and swipe-to-refresh goes back to page 0. The view model supplies pagesCount and can end the
 * session. The toolbar shows a notification badge and opens the search, notifications and filter
 * screens.
 */
package com.ellatia.app.ui.activities.productsWithoutFilter;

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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityProductsWithoutFilterBinding;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.categoryProducts.ProductsAdapter;
import com.ellatia.app.ui.activities.filter.FilterActivity;
import com.ellatia.app.ui.activities.notifications.NotificationsActivity;
import com.ellatia.app.ui.activities.search.SearchActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.ui.fragments.offers.HorizontalCategoriesAdapter;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.List;

public class ProductsWithoutFilterActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private FragmentManager fragmentManager;
    private DialogLoader dialogLoader;
    private ProductsWithoutFilterViewModel mViewModel;
    private ActivityProductsWithoutFilterBinding mBinding;
    public Toolbar toolbar;
    /**
     * Unread count from shared preferences, read again on resume; the badge shows it capped at 99.
     */
    int mNotificationsCount;
    TextView textNotificationsCount;
    HorizontalCategoriesAdapter horizontalCategoriesAdapter;
    ProductsAdapter productsAdapter;
    /**
     * Zero-based page last requested; 0 means the next result replaces the list instead of being
     * appended.
     */
    int index = 0;
    /**
     * Set to 0 when a further page is requested and to 1 once a page has been applied, so a second
     * delivery for the same page above 0 is not appended twice.
     */
    int listAdded = 0;
    String productsType = "", offerName = "", subSubCategoryName = "", brandName = "";
    int subCategoryID, offerID, categoryID, brandID;
    String offerImage = "";
    /**
     * Total pages as reported by the view model; starting at 1 means no extra page is requested
     * before the first count arrives.
     */
    int pagesCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_products_without_filter);
        mViewModel = ViewModelProviders.of(this).get(ProductsWithoutFilterViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_products_without_filter);
        mBinding.setLifecycleOwner(this);
        mBinding.setProductsWithoutFilterViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        // productsType picks the request and title in getProductsByType; offerID falls back to 0
        // when the extra is absent.
        productsType = getIntent().getStringExtra("productsType");
        offerID = getIntent().getIntExtra("offerID", 0);
        offerName = getIntent().getStringExtra("offerName");
        offerImage = getIntent().getStringExtra("offerImage");

        Glide.with(this).load(Constant.BASE_URL_HTTP + offerImage)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                .error(getResources().getDrawable(R.drawable.placeholder_img))
                .into(mBinding.bannerIV);

        // The adapter must exist before setUpRecyclers attaches it and fires the first request,
        // and the click handler below is set on that same instance.
        setUpAdapter();
        setUpRecyclers();

        productsAdapter.setOnClickHandler(new ProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean sessionEnded) {
                // The adapter reports an ended session through this callback; false is ignored.
                if (sessionEnded) {
                    Session.getInstance().logoutAndGoToLogin(ProductsWithoutFilterActivity.this);
                }
            }
        });

        //lowCostsProducts
        mViewModel.lowCostsProducts.observe(this, new Observer<List<Product>>() {
            // Each product type has its own LiveData, and all of them feed updateAdapterList, so
            // the paging rules are the same whichever type was requested.
            @Override
            public void onChanged(List<Product> list) {
                updateAdapterList(list);
            }
        });
        //zeroCostsProducts
        mViewModel.zeroCostsProducts.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> list) {
                updateAdapterList(list);
            }
        });
        //hotDealsProducts
        mViewModel.hotDealsProducts.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> list) {
                updateAdapterList(list);
            }
        });
        //mostSellingProducts
        mViewModel.mostSellingProducts.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> list) {
                updateAdapterList(list);
            }
        });

        mViewModel.offerProducts.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> list) {
                updateAdapterList(list);
            }
        });

        // pagesCount limits how far the scroll listener may advance index.
        mViewModel.pagesCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                pagesCount = count;
            }
        });

        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                Session.getInstance().logoutAndGoToLogin(ProductsWithoutFilterActivity.this);

            }
        });
        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached when scrollY is at least the last child's height minus
                    // the viewport height while scrolling down, e.g. a 3000 px child in a 1000 px
                    // view triggers at a scrollY of 2000 or more.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        // With pagesCount 3, pages 1 and 2 can still be fetched; at index 2 the
                        // test 2 + 1 < 3 fails and paging stops.
                        if ((index + 1) < pagesCount) {
                            // A visible progress bar means a page request is still pending, so
                            // repeated scroll events can't skip pages; updateAdapterList hides it
                            // again.
                            if (mBinding.progressPar.getVisibility() == View.GONE) {
                                listAdded = 0;
                                index++;
                                mBinding.progressPar.setVisibility(View.VISIBLE);
                                getProductsByType();
                            }
                        }
                    }
                }
            }
        });
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Validation.isConnected(ProductsWithoutFilterActivity.this)) {
                    // Resetting index to 0 makes the next result replace the list; listAdded can
                    // stay as it is because the page-0 branch ignores it.
                    index = 0;
                    // A fresh loader replaces the field, so dismissLoader closes the one shown for
                    // this refresh.
                    dialogLoader = new DialogLoader();
                    fragmentManager = getSupportFragmentManager();
                    if (!dialogLoader.isAdded())
                        dialogLoader.show(fragmentManager, "Loader");
                    getProductsByType();
                    // The swipe spinner stops at once, and the loader dialog shows progress until
                    // results arrive.
                    mBinding.swipeContainer.setRefreshing(false);
                } else {
                    Snackbar.make(mBinding.swipeContainer, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
                    mBinding.swipeContainer.setRefreshing(false);
                }
            }
        });

        mBinding.filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterActivity();
            }
        });

    }

    @Override
    public void onRefresh() {
    }

    private void setUpAdapter() {
        horizontalCategoriesAdapter = new HorizontalCategoriesAdapter(ProductsWithoutFilterActivity.this);
        productsAdapter = new ProductsAdapter(ProductsWithoutFilterActivity.this);
    }

    private void setUpRecyclers() {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mBinding.productsRecycler.setLayoutManager(gridLayoutManager);
        mBinding.productsRecycler.setAdapter(productsAdapter);

        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if (!dialogLoader.isAdded())
            dialogLoader.show(fragmentManager, "Loader");
        getProductsByType();
    }

    public void getProductsByType() {
        // Types are matched by exact, case-sensitive string. Offer takes its title from the
        // offerName extra, and the other types use fixed English titles.
        if (productsType.equals("LowCostOffer")) {
            getSupportActionBar().setTitle("Low Cost Offers");
            mViewModel.getLowCostProducts(offerID, index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        } else if (productsType.equals("Offer")) {
            mViewModel.getOfferProducts(offerID, index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
            getSupportActionBar().setTitle(offerName);
        } else if (productsType.equals("hotDeals")) {
            getSupportActionBar().setTitle("Hot Deals");
            mViewModel.getHotDealsProducts(index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        } else if (productsType.equals("topSelling")) {
            getSupportActionBar().setTitle("Top Selling");
            mViewModel.getMostSellingProducts(index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        } else if (productsType.equals("zeroCost")) {
            getSupportActionBar().setTitle("Zero Cost");
            mViewModel.getZeroCostProducts(index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        View actionView = menuItem.getActionView();
        textNotificationsCount = actionView.findViewById(R.id.notifications_badge);

        setupBadge();

        // A menu item with a custom action view doesn't pass its clicks on by itself, so this
        // listener sends them back to onOptionsItemSelected.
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
        // Notifications consume the event; search opens its screen but then falls through to the
        // default handling.
        if (id == R.id.action_notification) {
            openNotificationActivity();
            return true;
        } else if (id == R.id.action_search) {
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

        // Any touch while a view has focus hides the soft keyboard, and the event is still
        // dispatched as usual afterwards.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    public void updateAdapterList(List<Product> pageList) {
        mBinding.progressPar.setVisibility(View.GONE);

        // Page 0 replaces the whole list, and a later page is appended item by item only while
        // listAdded is 0; both branches then set listAdded to 1.
        if (index == 0) {
            productsAdapter.updateList(pageList);
            listAdded = 1;
        } else if (index > 0 && listAdded == 0) {
            listAdded = 1;
            for (int i = 0; i < pageList.size(); i++) {
                productsAdapter.addItem(pageList.get(i));
            }
        }
        // The loader is dismissed on every delivery, including ignored repeats.
        dismissLoader();
    }

    public void dismissLoader() {
        // Only the current dialogLoader is checked, so nothing happens when it isn't showing.
        if (dialogLoader.isAdded())
            dialogLoader.dismiss();
    }

    public void openSearchActivity() {
        Intent i = new Intent(ProductsWithoutFilterActivity.this, SearchActivity.class);
        startActivity(i);
    }

    public void openNotificationActivity() {
        Intent i = new Intent(ProductsWithoutFilterActivity.this, NotificationsActivity.class);
        startActivity(i);
    }

    public void openFilterActivity() {
        Intent i = new Intent(ProductsWithoutFilterActivity.this, FilterActivity.class);
        startActivity(i);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Constant.changeLanguage(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is read again so the badge reflects changes made while this screen was in the
        // background.
        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());
        setupBadge();
    }

    private void setupBadge() {

        // The badge view exists only after onCreateOptionsMenu, and onResume can run before it, so
        // a null view is skipped; onCreateOptionsMenu calls setupBadge again once the view exists.
        if (textNotificationsCount != null) {
            if (mNotificationsCount == 0) {
                if (textNotificationsCount.getVisibility() != View.GONE) {
                    textNotificationsCount.setVisibility(View.GONE);
                }
            } else {
                // Counts above 99 show as 99, e.g. 150 displays 99, while a count of 0 hides the
                // badge instead.
                textNotificationsCount.setText(String.valueOf(Math.min(mNotificationsCount, 99)));
                if (textNotificationsCount.getVisibility() != View.VISIBLE) {
                    textNotificationsCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
