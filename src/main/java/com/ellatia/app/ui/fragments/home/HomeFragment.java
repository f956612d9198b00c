/*
 * Builds a home screen from a HomeViewModel. On view creation it makes the list adapters, sets
 * each RecyclerView's layout manager and requests the profile, slider, low-cost banner, categories
 * or brands, offers and product rows. LiveData observers then fill each section as its result
 * arrives. A DialogLoader is shown while loading, and the categories, hot-deals and zone-change
 * observers dismiss it. A zone picked in HomeZoneDialog comes back through getZoneData, goes to
 * the view model's ChangeZone, and is written to Session only when that call reports success.
 */
package com.ellatia.app.ui.fragments.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.FragmentHomeBinding;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.productsWithoutFilter.ProductsWithoutFilterActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.ui.dialogs.HomeZoneDialog;
import com.ellatia.app.ui.dialogs.ZoneDialog;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ZoneDialog.ZoneListener, so HomeZoneDialog is built with this fragment and
 * getZoneData receives a zone's id and name.
 */
public class HomeFragment extends Fragment implements ZoneDialog.ZoneListener{

    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to the fragment rather than to
     * its view, and repeated lookups return the same instance.
     */
    private HomeViewModel mViewModel;
    private SliderAdapter sliderAdapter ;
    /**
     * setUpRecyclers and getZoneData each replace this with a new instance, and observers dismiss
     * whichever instance the field holds when they fire.
     */
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;

    /**
     * All adapters are created by setUpAdapter before any observer or click handler that uses them
     * is registered.
     */
    HomeCategoriesAdapter subCategoriesAdapter ;
    HomeOffersAdapter homeOffersAdapter;
    HomeProductsAdapter zeroCostAdapter  ;
    HomeProductsAdapter lowCostAdapter;
    HomeProductsAdapter hotDealsAdapter ;
    HomeProductsAdapter mostSellingAdapter ;
    FragmentHomeBinding mBinding;
    HomeZoneDialog zoneDialog;

    Boolean subCategoriesLoaded =false;
    Boolean homeOffersLoaded =false;
    Boolean lowCostProductsLoaded =false;
    Boolean hotDealsProductsLoaded =false;
    Boolean mostSellingProductsLoaded =false;
    /**
     * A value of 1 shows categories in the horizontal row and any other value shows brands;
     * switchToTV toggles it between 1 and 2.
     */
    int selectedType = 1;
    /**
     * Stays -1 until the lowCostBanner observer stores an offer id, and banner clicks are ignored
     * while it is -1.
     */
    int lowCostOfferID=-1;
    String LowCostBanner="";
    /**
     * Caches for the two kinds of row content, filled by the Categories observer according to
     * selectedType. switchToTV uses a non-empty cache and otherwise fetches again.
     */
    List<GeneralItem> categories = new ArrayList<>();
    List<GeneralItem> brands = new ArrayList<>();
    /**
     * Pending zone, held from getZoneData until zoneChangedSuccessfully reports success; only then
     * is it written to the session and the address label.
     */
    int zone_id =0;
    String zone_name="";

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view model must exist before the binding is given it on the next lines.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home,container, false);
        View root = mBinding.getRoot();

        mBinding.setHomeViewModel(mViewModel);


        // Must run before the handlers registered below, because lowCostAdapter and the other
        // adapters are dereferenced there and would be null otherwise.
        setUpAdapter();
        // Besides setting layout managers and starting requests, this creates and shows the
        // DialogLoader that the Categories and hot-deals observers later dismiss.
        setUpRecyclers();

        mViewModel.getProfile(SaveSharedPreference.getSelectedLanguage(getActivity()));
        mViewModel.getSlider(SaveSharedPreference.getSelectedLanguage(getActivity()));
        mViewModel.getLowCostBanner(SaveSharedPreference.getSelectedLanguage(getActivity()));

        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // When online, re-requests every section; setUpRecyclers fetches the currently
                // selected type and shows a fresh loader. The spinner is stopped at once in both
                // branches, not when the data arrives.
                if (Validation.isConnected(getActivity())){
                    mViewModel.getProfile(SaveSharedPreference.getSelectedLanguage(getActivity()));
                    setUpRecyclers();
                    mViewModel.getSlider(SaveSharedPreference.getSelectedLanguage(getActivity()));
                    mViewModel.getLowCostBanner(SaveSharedPreference.getSelectedLanguage(getActivity()));
                    mBinding.swipeContainer.setRefreshing(false);
                }else {
                    Snackbar.make(mBinding.swipeContainer,getResources().getString(R.string.pls_check_connection),Snackbar.LENGTH_LONG).show();
                    mBinding.swipeContainer.setRefreshing(false);

                }


            }
        });

        // All observers use the fragment's view as lifecycle owner, so each new view of this
        // fragment has one set of them, gone with the view.
        mViewModel.getProfileSuccess.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // Reads the session zone before result is checked, so it logs even when the
                // profile call failed.
                Log.i("testZone2","getProfileSuccess :"+Session.getInstance().getCurrentUserData().getZoneName());

                // On success the label shows the session zone. If that zone is null or empty, the
                // zone dialog opens by itself; for example, a user with no saved zone is prompted
                // right after the profile loads.
                if (result){
                    mBinding.addressTV.setText(Session.getInstance().getCurrentUserData().getZoneName());
                    if (Session.getInstance().getCurrentUserData().getZoneName()==null ||Session.getInstance().getCurrentUserData().getZoneName().isEmpty()){
                        openZonesDialog();
                    }
                }


            }
        });

        mViewModel.zoneChangedSuccessfully.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                Log.i("testZone2","zoneChangedSuccessfully");

                // Dismisses the loader shown by getZoneData whether or not the change succeeded.
                if (dialogLoader.isAdded()){
                    dialogLoader.dismiss();
                }

                // Only on success is the pending zone committed to the label and the session and
                // the zone dialog closed. On failure the dialog stays open so another zone can be
                // picked.
                if (result){
                    mBinding.addressTV.setText(zone_name);
                    Session.getInstance().updateZone(zone_id,zone_name);
                    zoneDialog.dismiss();
                }else {
                    Toast.makeText(getActivity(), ""+getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }

            }
        });


        mViewModel.SliderList.observe(getViewLifecycleOwner(), new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> sliderList) {
                // Each emission builds a new SliderAdapter from the list and restarts auto-cycling
                // with a 4-second interval.
                sliderAdapter = new SliderAdapter(getContext(), sliderList);
                mBinding.imageSlider.setSliderAdapter(sliderAdapter);
                mBinding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.THIN_WORM);
                mBinding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                mBinding.imageSlider.setAutoCycleDirection(2);
                mBinding.imageSlider.setIndicatorSelectedColor(getResources().getColor(R.color.colorOrange));
                mBinding.imageSlider.setIndicatorUnselectedColor(Color.WHITE);
                mBinding.imageSlider.setScrollTimeInSec(4); //set scroll delay in seconds
                mBinding.imageSlider.startAutoCycle();
            }
        });
        mViewModel.Categories.observe(getViewLifecycleOwner(), new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> categoriesList) {
                // An empty list hides the whole row. The empty list is still cached below, so the
                // next switch to this type fetches again.
                if (categoriesList.size()>0) {
                    mBinding.horizontalCategLayout.setVisibility(View.VISIBLE);
                    mBinding.subCategoriesAndBrandsRecycler.setAdapter(subCategoriesAdapter);
                    subCategoriesAdapter.updateList(categoriesList,selectedType);
                    subCategoriesLoaded=true;
                }else {
                    mBinding.horizontalCategLayout.setVisibility(View.GONE);
                }

                // The response goes into the cache of whichever type is selected when it arrives,
                // not the type that was selected when it was requested.
                if (selectedType ==1){
                    mBinding.selectedTypeTV.setText(getResources().getString(R.string.Categories));
                    categories=categoriesList;

                }else {
                    mBinding.selectedTypeTV.setText(getResources().getString(R.string.Brands));
                    brands=categoriesList;

                }
                // One of the observers that closes the loader shown by setUpRecyclers.
                if (dialogLoader.isAdded()){
                    dialogLoader.dismiss();
                }
            }
        });
        mViewModel.homeOffers.observe(getViewLifecycleOwner(), new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> list) {
                mBinding.OffersRecycler.setAdapter(homeOffersAdapter);
                homeOffersAdapter.updateList(list);
                homeOffersLoaded=true;
            }
        });
        mViewModel.lowCostBanner.observe(getViewLifecycleOwner(), new Observer<GeneralItem>() {
            @Override
            public void onChanged(GeneralItem generalItem) {
                // The id and image are kept for openProductsWithoutActivity. All spaces are
                // removed from the image path before it is appended to BASE_URL_HTTP; for example,
                // "a b.png" becomes "ab.png".
                mBinding.lowCostBanner.setVisibility(View.VISIBLE);
                lowCostOfferID = generalItem.getId();
                LowCostBanner = generalItem.getImage();
                Glide.with(getActivity())
                        .load(Constant.BASE_URL_HTTP + generalItem.getImage().replaceAll(" ", ""))
                        .centerCrop()
                        .placeholder(getActivity().getResources().getDrawable(R.drawable.placeholder_img))
                        .error(getActivity().getResources().getDrawable(R.drawable.placeholder_img))
                        .into(mBinding.lowCostBanner);
            }
        });
        mViewModel.lowCostsProducts.observe(getViewLifecycleOwner(), new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                // The adapter is attached only when data arrives, so the row stays without an
                // adapter until then.
                mBinding.lowCostRecycler.setAdapter(lowCostAdapter);
                lowCostAdapter.updateList(products);
                lowCostProductsLoaded=true;

            }
        });

        mViewModel.zeroCostsProducts.observe(getViewLifecycleOwner(), new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                // The zero-cost card and list are made visible only once a list arrives.
                mBinding.zeroCostCV.setVisibility(View.VISIBLE);
                mBinding.zeroCostRecycler.setVisibility(View.VISIBLE);
                mBinding.zeroCostRecycler.setAdapter(zeroCostAdapter);
                zeroCostAdapter.updateList(products);
            }
        });
        mViewModel.hotDealsProducts.observe(getViewLifecycleOwner(), new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                mBinding.hotDealsCV.setVisibility(View.VISIBLE);
                mBinding.hotDealsRecycler.setAdapter(hotDealsAdapter);
                hotDealsAdapter.updateList(products);
                hotDealsProductsLoaded=true;

                // The hot-deals result also closes the loader shown by setUpRecyclers.
                if (dialogLoader.isAdded()){
                    dialogLoader.dismiss();
                }
            }
        });
        mViewModel.mostSellingProducts.observe(getViewLifecycleOwner(), new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                mBinding.topSellingCV.setVisibility(View.VISIBLE);
                mBinding.topSellingRecycler.setAdapter(mostSellingAdapter);
                mostSellingAdapter.updateList(products);
                mostSellingProductsLoaded=true;
            }
        });

        // Count comes from getNewOffersCount, which onResume requests each time the fragment
        // resumes.
        mViewModel.newLowCostOffers.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                updateOffersBadge(count);
            }
        });


        // Any emission logs the user out, whatever its value.
        mViewModel.sessionEnded.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                Session.getInstance().logoutAndGoToLogin(getActivity());
            }
        });

        mBinding.selectZoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openZonesDialog();
            }
        });


        // Each product adapter reports through this handler; true logs the user out and opens
        // login, false does nothing.
        lowCostAdapter.setOnClickHandler(new HomeProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean isNavigateToLoginActivity) {
                if (isNavigateToLoginActivity){
                    Session.getInstance().logoutAndGoToLogin(getActivity());
                }
            }
        });

        zeroCostAdapter.setOnClickHandler(new HomeProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean isNavigateToLoginActivity) {
                if (isNavigateToLoginActivity){
                    Session.getInstance().logoutAndGoToLogin(getActivity());
                }
            }
        });

        hotDealsAdapter.setOnClickHandler(new HomeProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean isNavigateToLoginActivity) {
                if (isNavigateToLoginActivity){
                    Session.getInstance().logoutAndGoToLogin(getActivity());
                }
            }
        });


        mostSellingAdapter.setOnClickHandler(new HomeProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean isNavigateToLoginActivity) {
                if (isNavigateToLoginActivity){
                    Session.getInstance().logoutAndGoToLogin(getActivity());
                }
            }
        });


        mBinding.switchToTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to brands: a non-empty cache is shown at once, otherwise brands are
                // fetched and the Categories observer fills the row and the brands cache.
                if (selectedType==1) {
                    selectedType=2;
                    mBinding.switchToTV.setText(getString(R.string.SwitchForCategories));
                    if (brands.size()>0) {
                        mBinding.horizontalCategLayout.setVisibility(View.VISIBLE);
                        mBinding.subCategoriesAndBrandsRecycler.setAdapter(subCategoriesAdapter);
                        subCategoriesAdapter.updateList(brands,selectedType);
                        subCategoriesLoaded=true;
                    }else {
                        mViewModel.getBrands(SaveSharedPreference.getSelectedLanguage(getActivity()));
                    }
                } else {
                    // Switching back to categories mirrors the branch above, using the categories
                    // cache.
                    selectedType=1;
                    mBinding.switchToTV.setText(getString(R.string.SwitchForBRANDS));
                    if (categories.size()>0) {
                        mBinding.horizontalCategLayout.setVisibility(View.VISIBLE);
                        mBinding.subCategoriesAndBrandsRecycler.setAdapter(subCategoriesAdapter);
                        subCategoriesAdapter.updateList(categories,selectedType);
                        subCategoriesLoaded=true;
                    }else {
                        mViewModel.getCategories(SaveSharedPreference.getSelectedLanguage(getActivity()));
                    }
                }
            }
        });
        mBinding.lowCostBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until a banner has been loaded and lowCostOfferID set.
                if (lowCostOfferID != -1)
                    openProductsWithoutActivity("LowCostOffer");
            }
        });

        mBinding.zeroCostCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductsWithoutActivity("zeroCost");
            }
        });
        mBinding.hotDealsCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductsWithoutActivity("hotDeals");
            }
        });
        mBinding.topSellingCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductsWithoutActivity("topSelling");
            }
        });

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks up the same fragment-scoped instance already obtained in onCreateView.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
    }



    /**
     * Creates one adapter per section; the four product rows share HomeProductsAdapter with the
     * same constructor arguments.
     */
    private void setUpAdapter(){

        subCategoriesAdapter  = new HomeCategoriesAdapter(getActivity());
        homeOffersAdapter     = new HomeOffersAdapter(getActivity());
        lowCostAdapter        = new HomeProductsAdapter(getActivity(),true);
        zeroCostAdapter       = new HomeProductsAdapter(getActivity(),true);
        hotDealsAdapter       = new HomeProductsAdapter(getActivity(),true);
        mostSellingAdapter    = new HomeProductsAdapter(getActivity(),true);



    }
    /**
     * Sets each list's layout manager and requests categories or brands, offers, zero-cost,
     * hot-deals and most-selling products, then shows a new loader. It is called on view creation
     * and on each connected refresh.
     */
    private void setUpRecyclers(){

        mBinding.subCategoriesAndBrandsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The switch label always names the type not currently shown.
        if (selectedType ==1){
            mViewModel.getCategories(SaveSharedPreference.getSelectedLanguage(getActivity()));
            mBinding.switchToTV.setText(getString(R.string.SwitchForBRANDS));
        }else {
            mViewModel.getBrands(SaveSharedPreference.getSelectedLanguage(getActivity()));
            mBinding.switchToTV.setText(getString(R.string.SwitchForCategories));
        }




        // Offers are laid out in a vertical staggered grid of 2 columns.
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mBinding.OffersRecycler.setLayoutManager(mStaggeredLayoutManager);
        mViewModel.getHomeOffers(SaveSharedPreference.getSelectedLanguage(getActivity()));


        mBinding.lowCostRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        mBinding.zeroCostRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mViewModel.getZeroCostProducts(SaveSharedPreference.getSelectedLanguage(getActivity()));

        mBinding.hotDealsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mViewModel.getHotDealsProducts(SaveSharedPreference.getSelectedLanguage(getActivity()));

        mBinding.topSellingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mViewModel.getMostSellingProducts(SaveSharedPreference.getSelectedLanguage(getActivity()));


        // A fresh instance is never added yet, so the loader is shown on every call.
        dialogLoader = new DialogLoader();
        fragmentManager = getActivity().getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }
    }



    /**
     * Passes the section name as "productsType". Only for "LowCostOffer" are the stored offer id
     * and image added, so those extras are absent for the other sections.
     */
    public void openProductsWithoutActivity(String type){
        Intent intent =new Intent(getActivity(), ProductsWithoutFilterActivity.class);
        intent.putExtra("productsType",type);
        if (type.equals("LowCostOffer")){
            intent.putExtra("offerID",lowCostOfferID);
            intent.putExtra("offerImage",LowCostBanner);
        }
        startActivity(intent);
    }

    /**
     * A new dialog is made on each call, and the field keeps the latest so zoneChangedSuccessfully
     * dismisses that one.
     */
    public void openZonesDialog(){
        zoneDialog  = new HomeZoneDialog(this);
        zoneDialog.show(getActivity().getSupportFragmentManager(), "home zone dialog");
    }

    /**
     * Stores the chosen zone as pending, shows a new loader and requests the change. The
     * zoneChangedSuccessfully observer handles the outcome.
     */
    @Override
    public void getZoneData(int id, String name) {

        zone_id = id;
        zone_name=name;

        dialogLoader = new DialogLoader();
        fragmentManager = getActivity().getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }

        mViewModel.ChangeZone(SaveSharedPreference.getSelectedLanguage(getActivity()),id);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so the offers badge updates after returning from another
        // screen.
        mViewModel.getNewOffersCount(SaveSharedPreference.getSelectedLanguage(getActivity()));

    }


    /**
     * Puts the badge on the bottom navigation item at index 2 of the activity's nav_view menu. The
     * number is always set, but the badge is visible only when count is greater than 0; for
     * example, a count of 0 hides it.
     */
    public void updateOffersBadge(int count) {
        BottomNavigationView navView = getActivity().findViewById(R.id.nav_view);
        BadgeDrawable badge = navView.getOrCreateBadge(navView.getMenu().getItem(2).getItemId());
        badge.setNumber(count);
        badge.setBadgeGravity(BadgeDrawable.TOP_END);
        if (count > 0) {
            badge.setVisible(true);
        } else {
            badge.setVisible(false);
        }
    }


}
