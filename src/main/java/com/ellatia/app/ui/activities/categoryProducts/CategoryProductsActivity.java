/*
 * Shows one category's products in a paged, two-column grid, with a horizontal strip of sibling
 * categories and a banner for the selected one. The activity asks CategoryProductsViewModel for
 * categories and product pages and reacts to its LiveData: categories set the selection and
 * banner, product lists replace or extend the adapter, a page count limits endless scrolling, and
 * a session-ended signal sends the user to login. The shared fields index, pagesCount, listAdded,
 * categoryID, sortFlag and isSortedList decide what getProducts requests next. Category taps,
 * pull-to-refresh and the sort sheet each reset index to 0 before fetching, and scrolling to the
 * bottom advances it. A loader dialog is shown before each category, refresh or first load and is
 * dismissed when products arrive.
 */
package com.ellatia.app.ui.activities.categoryProducts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityCategoryProductsBinding;
import com.ellatia.app.models.CategoriesItem;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.filter.FilterActivity;
import com.ellatia.app.ui.activities.notifications.NotificationsActivity;
import com.ellatia.app.ui.activities.search.SearchActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.ui.fragments.offers.HorizontalCategoriesAdapter;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.ArrayList;
import java.util.List;

/**
 * onRefresh from the implemented interface is empty; pull-to-refresh is handled by the listener
 * set in onCreate.
 */
public class CategoryProductsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    ProductsAdapter productsAdapter;

    private DialogLoader dialogLoader;

    private FragmentManager fragmentManager;

    /**
     * index is the zero-based page being requested. listAdded is 0 while a requested page is still
     * unappended and 1 afterwards. pagesCount starts at 1, so only page 0 can be requested until
     * the view model reports a count. A categoryID of 0 means no category was asked for.
     */
    int index = 0, listAdded = 0, pagesCount = 1, categoryID;

    HorizontalCategoriesAdapter horizontalCategoriesAdapter;

    private CategoryProductsViewModel mViewModel;

    private ActivityCategoryProductsBinding mBinding;

    /**
     * Set only by the sort sheet: 0 when nameRB is checked, 1 for lowRB, 2 for highRB. It is read
     * only when isSortedList is true.
     */
    int sortFlag = 0;

    RadioButton nameRB, lowRB, highRB;

    boolean isSortedList = false;

    /**
     * Holds the last list posted to the Categories observer, so the category click handler can
     * find a banner without another request.
     */
    List<CategoriesItem> categoriesItems = new ArrayList<>();

    /**
     * 0 loads every category; any other value loads only categories under that main category.
     */
    int mainCategoryId;

    public Toolbar toolbar;

    TextView textNotificationsCount;

    /**
     * Read from shared preferences in onCreate and onResume, then shown by setupBadge.
     */
    int mNotificationsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Read before the menu exists; setupBadge applies it once onCreateOptionsMenu finds the
        // badge view.
        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_category_products);
        mViewModel = ViewModelProviders.of(this).get(CategoryProductsViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_products);
        mBinding.setLifecycleOwner(this);
        mBinding.setCategoryProductsViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        // Both extras default to 0 when missing. They must be read before setUpRecyclers, which
        // uses mainCategoryId to choose the categories call and categoryID to decide whether to
        // fetch products at once.
        categoryID = getIntent().getIntExtra("categoryID", 0);
        mainCategoryId = getIntent().getIntExtra("mainCategoryID", 0);

        // The adapters must exist before setUpRecyclers attaches them and before the click
        // handlers below are set on them.
        setUpAdapter();
        setUpRecyclers();
        productsAdapter.setOnClickHandler(new ProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean sessionEnded) {
                if (sessionEnded)
                    Session.getInstance().logoutAndGoToLogin(CategoryProductsActivity.this);
            }
        });

        // Finds the selected category in the posted list, scrolls the strip to it and takes its
        // banner; the loop stops at the first id match. The list is then kept in the field for
        // later taps, and the adapter receives the selected id so it can mark that item.
        mViewModel.Categories.observe(this, new Observer<List<CategoriesItem>>() {
            @Override
            public void onChanged(List<CategoriesItem> categoriesItems) {

                String bannerUrl = "";

                for (int i = 0; i < categoriesItems.size(); i++) {
                    if (categoriesItems.get(i).getId() == categoryID) {

                        bannerUrl = categoriesItems.get(i).getBanner();
                        mBinding.categoriesRecycler.scrollToPosition(i);
                        break;

                    }
                }

                // With no category asked for (categoryID 0), the first category is shown and its
                // products are requested. An asked-for category stays, banner or not, as its
                // products are already requested. The list holds at least one item, as the view
                // model posts only non-empty lists.
                if (categoryID == 0) {
                    bannerUrl = categoriesItems.get(0).getBanner();
                    categoryID = categoriesItems.get(0).getId();
                    getProducts();
                }

                horizontalCategoriesAdapter.updateList(categoriesItems, categoryID);
                CategoryProductsActivity.this.categoriesItems = categoriesItems;
                // The banner path is appended to Constant.BASE_URL_HTTP. Glide shows the
                // placeholder while loading and on error.
                Glide.with(CategoryProductsActivity.this)
                        .load(Constant.BASE_URL_HTTP + bannerUrl)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                        .error(getResources().getDrawable(R.drawable.placeholder_img))
                        .into(mBinding.bannerIV);
            }
        });

        mViewModel.categoryProducts.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {

                updateAdapterList(products);

            }
        });

        // Once a count arrives, it caps endless scrolling. For example, with 3 pages, scrolling
        // can request index 1 and 2 but not 3.
        mViewModel.pagesCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pagesCount) {

                CategoryProductsActivity.this.pagesCount = pagesCount;

            }
        });

        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sessionEnded) {

                Session.getInstance().logoutAndGoToLogin(CategoryProductsActivity.this);

            }
        });

        // Endless scrolling. With content 2000 px tall in an 800 px viewport, the bottom is
        // reached at scrollY 1200 or more. A request is made only while scrolling down, only when
        // another page exists and only when the progress bar is hidden. updateAdapterList hides
        // the bar again, so the same page is not requested twice while one is loading.
        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (v.getChildAt(v.getChildCount() - 1) != null) {

                    if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) {
                        //code to fetch more data for endless scrolling
                        if (scrollY > oldScrollY) {

                            if (index + 1 < pagesCount && mBinding.progressPar.getVisibility() == View.GONE) {
                                // listAdded is reset so updateAdapterList appends the page that
                                // this request returns.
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


        // When online, it starts over from page 0, reloads the categories the same way
        // setUpRecyclers does, shows the loader and refetches products. The refresh spinner stops
        // at once, and the loader dialog covers the wait.
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (Validation.isConnected(CategoryProductsActivity.this)) {

                    index = 0;
                    if (mainCategoryId == 0) {
                        mViewModel.getCategories(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                    } else {
                        mViewModel.getCategoriesByMainCategoryID(SaveSharedPreference.getSelectedLanguage(getApplicationContext()), mainCategoryId);
                    }
                    dialogLoader = new DialogLoader();
                    fragmentManager = getSupportFragmentManager();
                    if (!dialogLoader.isAdded()) {
                        dialogLoader.show(fragmentManager, "Loader");
                    }

                    getProducts();
                    mBinding.swipeContainer.setRefreshing(false);
                } else {

                    Snackbar.make(mBinding.swipeContainer, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
                    mBinding.swipeContainer.setRefreshing(false);
                }


            }
        });


        // A strip tap switches category. index and listAdded are reset so the reply replaces the
        // grid instead of appending, and the banner is looked up in the stored categoriesItems
        // list.
        horizontalCategoriesAdapter.setOnClickHandler(new HorizontalCategoriesAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int categoryID) {

                index = 0;
                listAdded = 0;
                CategoryProductsActivity.this.categoryID = categoryID;

                String bannerUrl = "";

                for (int i = 0; i < categoriesItems.size(); i++) {
                    if (categoriesItems.get(i).getId() == CategoryProductsActivity.this.categoryID) {

                        bannerUrl = categoriesItems.get(i).getBanner();
                        break;

                    }
                }

                Glide.with(CategoryProductsActivity.this)
                        .load(Constant.BASE_URL_HTTP + bannerUrl)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                        .error(getResources().getDrawable(R.drawable.placeholder_img))
                        .into(mBinding.bannerIV);

                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if (!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                }

                getProducts();
            }
        });

        mBinding.sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSort();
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

        horizontalCategoriesAdapter = new HorizontalCategoriesAdapter(CategoryProductsActivity.this);
        productsAdapter = new ProductsAdapter(CategoryProductsActivity.this);

    }

    /**
     * The categories call differs by mainCategoryId. Products are fetched here only when a
     * category was asked for; otherwise the Categories observer picks the first category and
     * fetches its products.
     */
    private void setUpRecyclers() {

        mBinding.categoriesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.categoriesRecycler.setAdapter(horizontalCategoriesAdapter);

        if (mainCategoryId == 0) {
            mViewModel.getCategories(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        } else {
            mViewModel.getCategoriesByMainCategoryID(SaveSharedPreference.getSelectedLanguage(getApplicationContext()), mainCategoryId);
        }


        // Two columns of variable-height cells, stacked vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.productsRecycler.setLayoutManager(layoutManager);
        mBinding.productsRecycler.setAdapter(productsAdapter);


        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }

        if (categoryID != 0) getProducts();

    }

    /**
     * Uses whatever categoryID, index and sort state are current. Once a sort is picked,
     * isSortedList stays true, so later pages, refreshes and category taps all use the sorted call
     * with the same sortFlag.
     */
    public void getProducts() {
        if (isSortedList) {
            mViewModel.getSortedProducts(categoryID, sortFlag, index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        } else {
            mViewModel.getCategoryProducts(categoryID, index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_notification);
        View actionView = menuItem.getActionView();
        // The badge lives inside the notification item's custom action view, which is only
        // available once the menu is inflated. setupBadge runs here because onResume may run
        // before the menu exists.
        textNotificationsCount = actionView.findViewById(R.id.notifications_badge);

        setupBadge();
        // A custom action view takes the click itself, so the click is passed on to
        // onOptionsItemSelected by hand.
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
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_notification: {
                // Notifications returns true here, while search falls through to the superclass
                // after starting SearchActivity.
                openNotificationActivity();
                return true;
            }


            case R.id.action_search: {
                openSearchActivity();
                break;
            }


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
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Page 0 replaces the whole list. Any later page is appended only while listAdded is 0, and
     * the flag is then set, so a repeated post for the same index adds nothing. For example, after
     * scrolling sets index to 1 and listAdded to 0, the first post appends its products and a
     * second post is ignored.
     */
    public void updateAdapterList(List<Product> products) {


        // Hides the paging progress bar, which allows the scroll listener to request the next
        // page.
        mBinding.progressPar.setVisibility(View.GONE);

        if (index == 0) {
            productsAdapter.updateList(products);
            listAdded = 1;
        } else if (index > 0) {
            if (listAdded == 0) {
                listAdded = 1;
                for (int i = 0; i < products.size(); i++) {
                    productsAdapter.addItem(products.get(i));
                }
            }
        }


        dismissLoader();

    }

    /**
     * Dismisses only if the dialog is currently shown.
     */
    public void dismissLoader() {
        if (dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
    }


    /**
     * Each call inflates a new bottom sheet and points nameRB, lowRB and highRB at its buttons.
     * Checking one button unchecks the other two, sets sortFlag, marks the list as sorted and
     * closes the sheet; when online it then refetches from page 0. isSortedList is set even when
     * offline, so a later fetch uses the sorted call.
     */
    public void openSort() {

        @SuppressLint("InflateParams") final View view = getLayoutInflater().inflate(R.layout.dialog_sort_products, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(CategoryProductsActivity.this, R.style.BottomSheetDialog);
        dialog.setContentView(view);
        dialog.show();
        nameRB = view.findViewById(R.id.nameRB);
        lowRB = view.findViewById(R.id.lowRB);
        highRB = view.findViewById(R.id.highRB);


        nameRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    CategoryProductsActivity.this.lowRB.setChecked(false);
                    CategoryProductsActivity.this.highRB.setChecked(false);
                    sortFlag = 0;
                    isSortedList = true;
                    dialog.dismiss();
                    if (Validation.isConnected(CategoryProductsActivity.this)) {
                        index = 0;
                        getProducts();
                        mBinding.swipeContainer.setRefreshing(false);
                    } else {

                        Snackbar.make(mBinding.swipeContainer, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
                        mBinding.swipeContainer.setRefreshing(false);
                    }
                }

            }
        });

        lowRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    CategoryProductsActivity.this.nameRB.setChecked(false);
                    highRB.setChecked(false);
                    sortFlag = 1;
                    isSortedList = true;
                    dialog.dismiss();
                    if (Validation.isConnected(CategoryProductsActivity.this)) {
                        index = 0;
                        getProducts();
                        mBinding.swipeContainer.setRefreshing(false);
                    } else {

                        Snackbar.make(mBinding.swipeContainer, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
                        mBinding.swipeContainer.setRefreshing(false);
                    }
                }
            }
        });

        highRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CategoryProductsActivity.this.nameRB.setChecked(false);
                    lowRB.setChecked(false);
                    sortFlag = 2;
                    isSortedList = true;
                    dialog.dismiss();
                    if (Validation.isConnected(CategoryProductsActivity.this)) {
                        index = 0;
                        getProducts();
                        mBinding.swipeContainer.setRefreshing(false);
                    } else {

                        Snackbar.make(mBinding.swipeContainer, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
                        mBinding.swipeContainer.setRefreshing(false);
                    }
                }
            }
        });

    }


    public void openSearchActivity() {

        startActivity(new Intent(CategoryProductsActivity.this, SearchActivity.class));

    }

    public void openNotificationActivity() {

        startActivity(new Intent(CategoryProductsActivity.this, NotificationsActivity.class));

    }

    public void openFilterActivity() {

        startActivity(new Intent(CategoryProductsActivity.this, FilterActivity.class));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Constant.changeLanguage(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());
        setupBadge();

    }


    /**
     * Does nothing until the menu has created the badge view. A count of 0 hides the badge, and
     * other counts are capped for display: 7 shows 7, and 150 shows 99.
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
