/*
 * Shows a banner and a paged two-column grid of products for one sub-category, whose id and banner
 * path come from the launching intent. The activity asks the view model for a page, and the view
 * model's LiveData fields push back the products, the page count and a session-ended flag to
 * observers set up in onCreate. The fields index, listAdded and pagesCount tie scrolling,
 * pull-to-refresh and list updates together. index is the page being requested, listAdded keeps a
 * page from being appended twice, and pagesCount stops paging past the last page. A modal loader
 * dialog covers the first load and each refresh.
 */
package com.ellatia.app.ui.activities.subCategoriesProducts;

import android.content.Context;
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
import com.ellatia.app.databinding.ActivitySubCategoriesProductsBinding;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.SubCategoryDetails;
import com.ellatia.app.ui.activities.categoryProducts.ProductsAdapter;
import com.ellatia.app.ui.activities.filter.FilterActivity;
import com.ellatia.app.ui.activities.notifications.NotificationsActivity;
import com.ellatia.app.ui.activities.search.SearchActivity;
import com.ellatia.app.ui.activities.subCategoriesProductsByCategoryID.HorizontalSubCategoriesAdapter;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.ArrayList;
import java.util.List;

public class SubCategoriesProductsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivitySubCategoriesProductsBinding mBinding;
    private SubCategoriesProductsViewModel mViewModel;
    public Toolbar toolbar;
    int subCategoryID;
    String bannerImg;
    /**
     * Zero-based page that getProducts requests. At 0 updateAdapterList replaces the list, and
     * above 0 it appends.
     */
    int index = 0;
    /**
     * Set to 0 just before a next-page request and to 1 once a page is shown, so the same page is
     * appended at most once while index is unchanged.
     */
    int listAdded = 0;
    /**
     * Total pages from the latest response. Starting at 1 means the scroll listener's check (index
     * + 1) < pagesCount is 1 < 1, so no second page is requested before the first response
     * arrives.
     */
    int pagesCount = 1;
    HorizontalSubCategoriesAdapter horizontalCategoriesAdapter;
    ProductsAdapter productsAdapter;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    List<SubCategoryDetails> categoriesItems = new ArrayList<>();

    //notifications
    TextView textNotificationsCount;
    /**
     * Unread count read from shared preferences in onCreate and onResume; setupBadge shows it.
     */
    int mNotificationsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Constant.changeLanguage(this);

        setContentView(R.layout.activity_sub_categories_products_by_category_id);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // Make the status bar icons dark for a light status bar

        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());

        mViewModel = ViewModelProviders.of(this).get(SubCategoriesProductsViewModel.class);
        // Replaces the content view set above; the toolbar and every view reached through mBinding
        // come from this layout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_categories_products);
        mBinding.setLifecycleOwner(this);
        mBinding.setSubCategoriesProductsViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        // Falls back to 0 when the extra is missing, and the value is sent unchanged to the
        // products request.
        subCategoryID = getIntent().getIntExtra("subCategoryID", 0);
        bannerImg = getIntent().getStringExtra("bannerImg");

        setUpAdapter();
        setUpRecyclers();

        // bannerImg is joined to Constant.BASE_URL_HTTP as a path, and the placeholder drawable is
        // shown both while loading and on error.
        Glide.with(this)
                .load(Constant.BASE_URL_HTTP + bannerImg)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .placeholder(this.getResources().getDrawable(R.drawable.placeholder_img))
                .error(this.getResources().getDrawable(R.drawable.placeholder_img))
                .into(mBinding.bannerIV);

        // Each non-empty page, and the empty list of a failed request, lands here.
        // updateAdapterList either replaces or appends it depending on index.
        mViewModel.subSubCategoryProducts.observe(this, new Observer<List<Product>>()
        {
            @Override
            public void onChanged(List<Product> products)
            {
                updateAdapterList(products);
                dismissLoader();
            }
        });

        // Only a 200 response with a non-empty page sends a value, so pagesCount changes only
        // together with new products.
        mViewModel.pagesCount.observe(this, new Observer<Integer>()
        {
            @Override
            public void onChanged(Integer integer)
            {
                pagesCount = integer;
            }
        });

        // The view model sets this only on an HTTP 401, and any value logs the user out and opens
        // login.
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean sessionEnded)
            {
                Session.getInstance().logoutAndGoToLogin(SubCategoriesProductsActivity.this);
            }
        });

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
            {
                if (v.getChildAt(v.getChildCount() - 1) != null)
                {
                    // True at the bottom of the last child while scrolling down: with content 3000
                    // px tall and a 1000 px viewport, it fires from scrollY 2000 on.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY)
                    {
                        //code to fetch more data for endless scrolling
                        if (((index + 1) < pagesCount) && mBinding.progressPar.getVisibility() == View.GONE)
                        {
                            // The check above also needs the progress bar hidden, and it stays
                            // visible until updateAdapterList runs, so further scroll events can't
                            // start a second request. With pagesCount 3, index goes 0, 1, 2 and
                            // then stops.
                            listAdded = 0;
                            index++;
                            mBinding.progressPar.setVisibility(View.VISIBLE);
                            getProducts();
                        }
                    }
                }
            }
        });

        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                if (Validation.isConnected(SubCategoriesProductsActivity.this))
                {
                    // Back to the first page so updateAdapterList replaces the whole list instead
                    // of appending.
                    index = 0;
                    // A new loader replaces the field's instance, and dismissLoader acts on
                    // whichever one the field holds.
                    dialogLoader = new DialogLoader();
                    fragmentManager = getSupportFragmentManager();
                    if(!dialogLoader.isAdded())
                    {
                        dialogLoader.show(fragmentManager, "Loader");
                    }
                    getProducts();
                    // The swipe spinner stops at once, and the loader dialog shows progress until
                    // the response arrives.
                    mBinding.swipeContainer.setRefreshing(false);
                }
                else
                {
                    // Without a connection nothing is requested and index keeps its value.
                    Snackbar.make(mBinding.swipeContainer, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
                    mBinding.swipeContainer.setRefreshing(false);
                }
            }
        });

        mBinding.filterLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openFilterActivity();
            }
        });
    }

    /**
     * The product adapter reports a session flag through this handler, which logs out when it is
     * true, like the view model's 401 path.
     */
    private void setUpAdapter()
    {
        horizontalCategoriesAdapter = new HorizontalSubCategoriesAdapter(this);
        productsAdapter = new ProductsAdapter(this);
        productsAdapter.setOnClickHandler(new ProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean sessionEnded) {
                if (sessionEnded)
                    Session.getInstance().logoutAndGoToLogin(SubCategoriesProductsActivity.this);
            }
        });
    }

    /**
     * Must run after setUpAdapter so productsAdapter exists. It sets a two-column vertical
     * staggered grid, shows the loader and fetches page 0, since index starts at 0.
     */
    private void setUpRecyclers()
    {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.productsRecycler.setLayoutManager(staggeredGridLayoutManager);
        mBinding.productsRecycler.setAdapter(productsAdapter);

        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if(!dialogLoader.isAdded())
        {
            dialogLoader.show(fragmentManager, "Loader");
        }
        getProducts();
    }

    /**
     * Requests page index in the saved language; the result arrives through the observers in
     * onCreate, not as a return value.
     */
    public void getProducts()
    {
        mViewModel.getSubCategoryProducts(subCategoryID, index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        // A menu item with an action view does not reach onOptionsItemSelected by itself, so the
        // listener below forwards its clicks.
        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        View actionView = menuItem.getActionView();
        // Kept in a field so onResume can refresh the badge; until the menu exists it is null and
        // setupBadge does nothing.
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
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notification)
        {
            openNotificationActivity();
            return true;
        }

        // Search returns nothing of its own here, so the item also goes to super.
        if (id == R.id.action_search)
        {
            openSearchActivity();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // The Up arrow just finishes, returning to whichever screen opened this one.
        finish();
        return true;
    }

    /**
     * Any touch hides the soft keyboard when a view has focus, then the event is dispatched
     * normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        if (getCurrentFocus() != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Page 0 replaces the adapter list. A later page is appended item by item only while listAdded
     * is 0, which then becomes 1. Example: at index 2 with listAdded 0, a page of 10 adds 10
     * items, and a second delivery at index 2 adds none.
     */
    public void updateAdapterList(List<Product> products)
    {
        // Hiding the bar lets the scroll listener request the next page again.
        mBinding.progressPar.setVisibility(View.GONE);

        if (index == 0)
        {
            productsAdapter.updateList(products);
            listAdded = 1;
        }
        else if (index > 0)
        {
            if (listAdded == 0)
            {
                listAdded = 1;
                for (int i = 0; i < products.size(); i++)
                {
                    productsAdapter.addItem(products.get(i));
                }
            }
        }

        dismissLoader();
    }

    @Override
    public void onRefresh()
    {

    }

    /**
     * The isAdded check skips dismissing when the current loader is not showing.
     */
    public void dismissLoader()
    {
        if(dialogLoader.isAdded())
        {
            dialogLoader.dismiss();
        }
    }

    public void openSearchActivity()
    {
        startActivity(new Intent(SubCategoriesProductsActivity.this, SearchActivity.class));
    }

    public void openNotificationActivity()
    {
        startActivity(new Intent(SubCategoriesProductsActivity.this, NotificationsActivity.class));
    }

    public void openFilterActivity()
    {
        // Starts the filter screen with no extras, so the sub-category id is not passed on.
        startActivity(new Intent(SubCategoriesProductsActivity.this, FilterActivity.class));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        Constant.changeLanguage(this);
    }

    /**
     * Rereads the stored count so the badge reflects changes made while this screen was in the
     * background.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        mNotificationsCount = SaveSharedPreference.getNotificationsCount(getApplicationContext());
        setupBadge();
    }

    /**
     * A count of 0 hides the badge, and any other count is shown capped at 99, so 150 displays as
     * 99.
     */
    private void setupBadge()
    {
        if (textNotificationsCount != null)
        {
            if (mNotificationsCount == 0)
            {
                if (textNotificationsCount.getVisibility() != View.GONE)
                {
                    textNotificationsCount.setVisibility(View.GONE);
                }
            }
            else
            {
                textNotificationsCount.setText(String.valueOf(Math.min(mNotificationsCount, 99)));
                if (textNotificationsCount.getVisibility() != View.VISIBLE)
                {
                    textNotificationsCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
