/*
 * Shows the products that match filters chosen on an earlier screen, in a vertical list that grows
 * page by page. onCreate reads the selected ids, sort flag and price bounds from the intent, shows
 * a loader, asks FilterResultViewModel for page 0 and then observes its LiveData. Each delivered
 * page goes through updateAdapterList, which turns products into OrderDetails rows for
 * OrderProductsAdapter. Scrolling to the bottom raises index and calls Filter again until the
 * server's page count is reached. The fields index, listAdded and pagesCount, together with the
 * progress bar's visibility, decide when another page may be requested and whether a delivered
 * list is used.
 */
package com.ellatia.app.ui.activities.filterResult;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityFilterResultBinding;
import com.ellatia.app.models.OrderDetails;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.orderDetails.OrderProductsAdapter;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class FilterResultActivity extends AppCompatActivity {

    // Views
    private ActivityFilterResultBinding mBinding;

    // ViewModel
    private FilterResultViewModel mViewModel;

    /**
     * Created by setUpAdapter before any observer is registered, because every delivered page is
     * written into it.
     */
    OrderProductsAdapter orderProductsAdapter;

    // Dialog Preparing
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;

    /**
     * Zero-based page number sent to the server; page 0 replaces the list and higher pages are
     * appended to it.
     */
    int index = 0;
    /**
     * Set to 0 just before a later page is requested and to 1 once a page's list is taken in; a
     * later page is appended only while it is 0, so the same page is not appended twice.
     */
    int listAdded = 0;
    /**
     * Sort value passed through to the server; 3, the intent default, sends no SortBy parameter.
     */
    int sortFlag;
    /**
     * Price bounds passed through as they are; -1, the intent default, leaves that bound out of
     * the request.
     */
    int lowPrice;
    int highPrice;
    /**
     * Page count reported by the server, starting at 1 so no second page is requested before a
     * count arrives; with a count of 3, indexes 0, 1 and 2 are loaded and paging stops there.
     */
    int pagesCount = 1;

    TextView titleTV;
    public Toolbar toolbar;

    /**
     * Replaced by the intent extras when those are present; the view model joins each list into
     * one comma separated parameter.
     */
    List<String> selectedCategoriesIds = new ArrayList<>();
    List<String> selectedBrandsIds = new ArrayList<>();
    List<String> selectedDepartmentsIds = new ArrayList<>();
    List<String> selectedSellersIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag draws dark status bar icons, suited to a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_filter_result);

        // Initialize viewModel to apply MVVM Design Pattern
        mViewModel = ViewModelProviders.of(this).get(FilterResultViewModel.class);
        // initialize binding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter_result);
        // set this for dataBinding lifecycle related
        mBinding.setLifecycleOwner(this);
        // pass viewModel reference to mBinding
        mBinding.setFilterResultViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.FiltrationResult));

        // Get Selected Filters
        Bundle getData = getIntent().getExtras();
        if (getData != null) {
            selectedCategoriesIds = getData.getStringArrayList("CategoriesList");
            selectedDepartmentsIds = getData.getStringArrayList("DepartmentList");
            selectedBrandsIds = getData.getStringArrayList("BrandsList");
            selectedSellersIds = getData.getStringArrayList("SellersList");
        }
        // These defaults match the view model's markers for no sort and no price bound.
        sortFlag = getIntent().getIntExtra("sortFlag", 3);
        lowPrice = getIntent().getIntExtra("lowPrice", -1);
        highPrice = getIntent().getIntExtra("highPrice", -1);

        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        // The loader covers the screen until the first page or an empty result arrives, and
        // dismissLoader then hides it.
        if (!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager,"Loader");
        }

        // The result is delivered later through ResultProducts, which is observed below.
        Filter();

        setUpAdapter();
        setUpRecyclers();

        mViewModel.ResultProducts.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                // A non-null list is never empty here, because the view model posts null instead
                // of an empty list.
                if (products != null) {
                    updateAdapterList(products);
                } else {
                    if (products == null) {
                        // null means the server returned no items or the request failed. Only on
                        // the first page is this shown as an empty result; on a later page it
                        // only hides the progress bar, so the next page can be asked for.
                        mBinding.progressPar.setVisibility(View.GONE);
                        if (index == 0) {
                            dismissLoader();
                            orderProductsAdapter.updateList(new ArrayList<>());
                            mBinding.resultCV.setVisibility(View.GONE);
                            mBinding.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        mViewModel.pagesCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // Updated only together with a non-empty page, so an empty or failed response
                // keeps the earlier count.
                pagesCount = count;
            }
        });

        // event of token expired on any api call
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Fires when a request from the view model gets a 401 status.
                Session.getInstance().logoutAndGoToLogin(FilterResultActivity.this);
            }
        });

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY){

                // The scroll view's last child holds the content, and its height is needed to tell
                // whether the bottom has been reached.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached when scrollY is at least content height minus viewport
                    // height, for example 2000 - 800 = 1200; requiring scrollY > oldScrollY keeps
                    // upward scrolls from starting a load.
                    if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() &&
                            scrollY > oldScrollY) {
                        // A visible progress bar marks a request in flight, so only one later page
                        // is requested at a time; it is hidden again when a list or null arrives.
                        if (index + 1 < pagesCount && mBinding.progressPar.getVisibility() == View.GONE) {
                            listAdded = 0;
                            index += 1;
                            mBinding.progressPar.setVisibility(View.VISIBLE);
                            Filter();
                        }
                    }
                }
            }
        });

    }

    private void setUpAdapter() {
        orderProductsAdapter = new OrderProductsAdapter(this);
    }

    private void setUpRecyclers() {
        // Vertical and not reversed, so appended pages appear below the earlier ones.
        mBinding.productsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.productsRecycler.setAdapter(orderProductsAdapter);
    }

    public void Filter() {
        mViewModel.getFilterResult(selectedCategoriesIds,
                selectedBrandsIds,
                selectedDepartmentsIds,
                selectedSellersIds,
                lowPrice,
                highPrice,
                sortFlag,
                index,
                SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
    }

    /**
     * Each product becomes an OrderDetails row with its id, name and image, plus the market name,
     * market id and price taken from its low price data.
     */
    public void updateAdapterList(List<Product> products) {
        // The progress bar is hidden first so that the scroll listener may request the next page.
        mBinding.progressPar.setVisibility(View.GONE);
        // first page replaces the whole list
        if (index == 0) {
            // An empty first page shows the empty layout and leaves the adapter unchanged.
            if (products.size() == 0) {
                mBinding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.emptyLayout.setVisibility(View.GONE);
                mBinding.resultCV.setVisibility(View.VISIBLE);
                List<OrderDetails> orderDetails = new ArrayList<>();

                for (int i = 0; i < products.size(); i++) {
                    OrderDetails orderDetail = new OrderDetails();

                    orderDetail.setProduct_Id(products.get(i).getId());
                    orderDetail.setProductName(products.get(i).getName());
                    orderDetail.setImage(products.get(i).getImage());
                    orderDetail.setMarketName(products.get(i).getLowPriceData().getMarketName());
                    orderDetail.setMarket_Id(products.get(i).getLowPriceData().getMarket_Id());
                    orderDetail.setPrice(products.get(i).getLowPriceData().getPrice());

                    orderDetails.add(orderDetail);
                }

                orderProductsAdapter.updateList(orderDetails);
                // denied receive list again
                listAdded = 1;
            }
        } else if (index > 0 && listAdded == 0) {
            // If listAdded is already 1, this branch is skipped and the list is ignored, but the
            // progress bar and loader are still hidden.
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.resultCV.setVisibility(View.VISIBLE);
            // prevent receive list again
            listAdded = 1;

            for(int i = 0; i < products.size(); i++) {
                OrderDetails orderDetails = new OrderDetails();

                orderDetails.setProduct_Id(products.get(i).getId());
                orderDetails.setProductName(products.get(i).getName());
                orderDetails.setImage(products.get(i).getImage());
                orderDetails.setMarketName(products.get(i).getLowPriceData().getMarketName());
                orderDetails.setMarket_Id(products.get(i).getLowPriceData().getMarket_Id());
                orderDetails.setPrice(products.get(i).getLowPriceData().getPrice());

                orderProductsAdapter.addItem(orderDetails);
            }
        }

        // Called for every page; after the first page the loader is no longer added, so this call
        // does nothing.
        dismissLoader();
    }

    public void dismissLoader() {
        // The isAdded check means that repeated calls do nothing once the loader has been
        // dismissed.
        if (dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Closes this screen and returns to the previous one.
        finish();

        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-runs the language setup from onCreate after a configuration change that this activity
        // handles itself.
        Constant.changeLanguage(this);
    }

}
