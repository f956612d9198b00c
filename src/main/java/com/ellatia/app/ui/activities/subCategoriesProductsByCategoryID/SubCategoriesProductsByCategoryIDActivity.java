/*
 * Displays one category's sub-categories as a horizontal strip, a banner image and a paged
 * two-column product grid. onCreate reads the ids from the intent and builds the adapters and
 * recyclers, which start the first requests. It then observes the view model: sub-categories fill
 * the strip and banner, product pages go through updateAdapterList, pagesCount limits paging, and
 * a session end logs the user out. Paging state is held in index and listAdded; scrolling to the
 * bottom, pull-to-refresh and tapping a sub-category each change index before calling getProducts.
 */
package com.ellatia.app.ui.activities.subCategoriesProductsByCategoryID;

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
import com.ellatia.app.databinding.ActivitySubCategoriesProductsByCategoryIdBinding;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.SubCategoryDetails;
import com.ellatia.app.ui.activities.categoryProducts.ProductsAdapter;
import com.ellatia.app.ui.activities.filter.FilterActivity;
import com.ellatia.app.ui.activities.notifications.NotificationsActivity;
import com.ellatia.app.ui.activities.search.SearchActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.ArrayList;
import java.util.List;

public class SubCategoriesProductsByCategoryIDActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ActivitySubCategoriesProductsByCategoryIdBinding mBinding;
    private SubCategoriesProductsByCategoryIDViewModel mViewModel;
    public Toolbar toolbar;
    HorizontalSubCategoriesAdapter horizontalCategoriesAdapter;
    ProductsAdapter productsAdapter;
    /**
     * index is the zero-based page last requested. listAdded is 0 while a requested page has not
     * been applied and 1 afterwards, so updateAdapterList appends each later page only once.
     */
    int index = 0, listAdded = 0;
    /**
     * Starts at 1 so that the scroll check allows no further page until the server reports a
     * count.
     */
    int pagesCount = 1;
    String productsType;
    TextView textNotificationsCount;
    /**
     * One-based strip position from the intent, where 0 means none. It is used to scroll the strip
     * once.
     */
    int selectedItemPosition;
    int mNotificationsCount;

    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;

    /**
     * subCategoryID comes from the "categoryID" extra and selects which sub-categories and banner
     * are shown. subSubCategoryID is the sub-category whose products are listed and highlighted.
     */
    int subCategoryID, subSubCategoryID;

    List<SubCategoryDetails> categoriesItems = new ArrayList<>();


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_sub_categories_products_by_category_id);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());

        mViewModel = ViewModelProviders.of(this).get(SubCategoriesProductsByCategoryIDViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_categories_products_by_category_id);
        mBinding.setLifecycleOwner(this);
        mBinding.setSubCategoriesProductsByCategoryIDViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        // These must be read before setUpRecyclers, because it issues the first requests with
        // these ids.
        subCategoryID = getIntent().getIntExtra("categoryID", 0);
        subSubCategoryID = getIntent().getIntExtra("subCategoryID", 0);
        selectedItemPosition = getIntent().getIntExtra("selectedItemPosition", 0);

        // Adapters must exist before the recyclers attach them and before the click handler is
        // registered below.
        setUpAdapter();
        setUpRecyclers();

        mViewModel.SubCategories.observe(this, new Observer<List<SubCategoryDetails>>() {
            @Override
            public void onChanged(List<SubCategoryDetails> categoriesItems) {
                horizontalCategoriesAdapter.updateList(categoriesItems, subSubCategoryID);
                SubCategoriesProductsByCategoryIDActivity.this.categoriesItems = categoriesItems;
                dismissLoader();
                // For example, an extra of 3 scrolls to adapter position 2. The value is then
                // reset to 0, so later deliveries, such as after a refresh, do not scroll again.
                if (selectedItemPosition != 0) {
                    mBinding.categoriesRecycler.scrollToPosition(selectedItemPosition - 1);
                    selectedItemPosition = 0;
                }
                String imageUrl = "";
                // The banner comes from the entry whose id equals subCategoryID. If no entry
                // matches, only the base URL is requested, and the placeholder drawable covers a
                // failed load.
                for (int i = 0; i < categoriesItems.size(); i++) {
                    if (categoriesItems.get(i).getId() == subCategoryID) {
                        imageUrl = categoriesItems.get(i).getBanner();
                        break;

                    }
                }

                Glide.with(SubCategoriesProductsByCategoryIDActivity.this).load(Constant.BASE_URL_HTTP + imageUrl)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                        .error(getResources().getDrawable(R.drawable.placeholder_img)).into(mBinding.bannerIV);


            }
        });


        mViewModel.subCategoryProducts.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> items) {
                updateAdapterList(items);
                dismissLoader();
            }
        });

        mViewModel.pagesCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // This arrives just after the matching product list, because the view model posts
                // the products first.
                pagesCount = count;
            }
        });


        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ended) {
                // Any delivery logs out; the view model only ever posts true here.
                Session.getInstance().logoutAndGoToLogin(SubCategoriesProductsByCategoryIDActivity.this);
            }
        });


        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Bottom is reached when scrollY is at least the content height minus the
                    // viewport height, and only while scrolling down. For example, with 3000 px of
                    // content and a 1200 px viewport, it triggers at scrollY of 1800 or more.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {

                        // Requires that a next page exists and that no page request is in flight;
                        // the visible progress bar marks a request in flight until
                        // updateAdapterList hides it. For example, with pagesCount 3, pages 1 and
                        // 2 are requested, and at index 2 the check fails.
                        if (((index + 1) < pagesCount) && mBinding.progressPar.getVisibility() == View.GONE) {


                            // Cleared so that the result for this new page gets appended.
                            listAdded = 0;
                            index++;
                            mBinding.progressPar.setVisibility(View.VISIBLE);

                            getProducts();

                        }

                    }
                }
            }
        });


        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (Validation.isConnected(SubCategoriesProductsByCategoryIDActivity.this)) {
                    // Going back to page 0 makes the next product result replace the grid instead
                    // of extending it. The strip and banner are fetched again as well.
                    index = 0;
                    dialogLoader = new DialogLoader();
                    fragmentManager = getSupportFragmentManager();
                    if (!dialogLoader.isAdded()) {
                        dialogLoader.show(fragmentManager, "Loader");
                    }

                    mViewModel.getSubCategories(SaveSharedPreference.getSelectedLanguage(getApplicationContext()), subCategoryID);
                    getProducts();
                    // Stops the swipe spinner right away; the DialogLoader shows progress instead.
                    mBinding.swipeContainer.setRefreshing(false);

                } else {
                    Snackbar.make(mBinding.swipeContainer, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
                    mBinding.swipeContainer.setRefreshing(false);
                }

            }
        });


        horizontalCategoriesAdapter.setOnClickHandler(new HorizontalSubCategoriesAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int id) {
                // A new sub-category restarts paging at page 0, so its first result replaces the
                // current grid.
                index = 0;
                listAdded = 0;
                productsType = "subSubCategory";
                subSubCategoryID = id;


                // The banner is still keyed by subCategoryID, the parent category. It therefore
                // loads the same image as the initial load, here without centerCrop.
                String imageUrl = "";
                for (int i = 0; i < categoriesItems.size(); i++) {
                    if (categoriesItems.get(i).getId() == subCategoryID) {
                        imageUrl = categoriesItems.get(i).getBanner();
                        break;

                    }
                }

                Glide.with(SubCategoriesProductsByCategoryIDActivity.this).
                        load(Constant.BASE_URL_HTTP + imageUrl)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                        .error(getResources().getDrawable(R.drawable.placeholder_img))
                        .into(mBinding.bannerIV);


                // A fresh loader is created for each load; dismissLoader closes whichever one was
                // stored last.
                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if (!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                }
                getProducts();
            }
        });

        mBinding.filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterActivity();
            }
        });


    }


    private void setUpAdapter() {
        horizontalCategoriesAdapter = new HorizontalSubCategoriesAdapter(this);
        productsAdapter = new ProductsAdapter(this);
        // A product click reporting an ended session logs the user out.
        productsAdapter.setOnClickHandler(new ProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean sessionEnded) {
                if (sessionEnded)
                    Session.getInstance().logoutAndGoToLogin(SubCategoriesProductsByCategoryIDActivity.this);
            }
        });
    }


    private void setUpRecyclers() {


        mBinding.categoriesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.categoriesRecycler.setAdapter(horizontalCategoriesAdapter);
        // First sub-categories request; the strip and banner fill in when the observer fires.
        mViewModel.getSubCategories(SaveSharedPreference.getSelectedLanguage(getApplicationContext()), subCategoryID);


        // Products are laid out in two vertical columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mBinding.productsRecycler.setLayoutManager(layoutManager);
        mBinding.productsRecycler.setAdapter(productsAdapter);

        // The loader is shown before the first product request. dialogLoader must be assigned here
        // because every observer calls dismissLoader, which uses it.
        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }
        getProducts();


    }

    public void getProducts() {
        // Uses the current subSubCategoryID and index, so every caller sets those first.
        mViewModel.getSubCategoryProducts(subSubCategoryID, index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The notification item uses a custom action view, so its clicks are routed to
        // onOptionsItemSelected by hand.
        final MenuItem menuItem = menu.findItem(R.id.action_notification);
        View actionView = menuItem.getActionView();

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
        // The notification item is consumed here; search opens its screen and then falls through
        // to the superclass.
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
        // Hides the soft keyboard on any touch while a view has focus, then dispatches the event
        // normally.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onRefresh() {

    }


    public void updateAdapterList(List<Product> items) {

        // Hiding the progress bar re-enables the scroll listener's next-page check.
        mBinding.progressPar.setVisibility(View.GONE);
        // Page 0 replaces the list. A later page is appended only while listAdded is 0. For
        // example, at index 1 with listAdded 0, the items are appended and listAdded becomes 1, so
        // a repeat delivery at index 1 adds nothing.
        if (index == 0) {
            productsAdapter.updateList(items);
            listAdded = 1;
        } else if (index > 0 && listAdded == 0) {
            listAdded = 1;
            for (int i = 0; i < items.size(); i++) {
                productsAdapter.addItem(items.get(i));
            }
        }
        dismissLoader();
    }


    public void dismissLoader() {
        // Dismisses only if the dialog is currently attached, so repeated calls from several
        // observers are harmless.
        if (dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
    }


    public void openSearchActivity() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    public void openNotificationActivity() {
        Intent intent = new Intent(this, NotificationsActivity.class);
        startActivity(intent);
    }

    public void openFilterActivity() {
        Intent intent = new Intent(this, FilterActivity.class);
        startActivity(intent);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app language after a configuration change.
        Constant.changeLanguage(this);
    }

    private void setupBadge() {
        // The badge view is null until the options menu is created; onResume may run before that.
        if (textNotificationsCount != null) {
            if (mNotificationsCount == 0) {
                if (textNotificationsCount.getVisibility() != View.GONE) {
                    textNotificationsCount.setVisibility(View.GONE);
                }
            } else {
                // The count shown is capped at 99; for example, 150 displays as "99".
                textNotificationsCount.setText(String.valueOf(Math.min(mNotificationsCount, 99)));
                if (textNotificationsCount.getVisibility() != View.VISIBLE) {
                    textNotificationsCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored count on return, such as after viewing notifications, so the badge
        // stays current.
        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());
        setupBadge();
    }


}
