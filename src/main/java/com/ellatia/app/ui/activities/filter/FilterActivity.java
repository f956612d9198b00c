/*
 * Builds a product filter screen where the user ticks entries in four lists (categories, brands,
 * departments, sellers), picks a sort order and a price range, then opens FilterResultActivity
 * with those choices. onCreate creates and attaches the four DropDownAdapters, shows a loader and
 * asks FilterViewModel for the four lists, whose LiveData observers fill the adapters and close
 * the loader. Each adapter shares one selected-id list with the activity: its handler adds or
 * removes ids there, and the adapter reads the same list to tick rows on bind. The reset button
 * clears all choices and fetches the lists again.
 */
package com.ellatia.app.ui.activities.filter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityFilterBinding;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.ui.activities.filterResult.FilterResultActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends AppCompatActivity {
    private FilterViewModel mViewModel;
    private ActivityFilterBinding mBinding;
    /**
     * One adapter per list, created in setUpAdapters. The handler setup further down in onCreate
     * calls methods on these fields, so setUpAdapters has to run before it.
     */
    DropDownAdapter categoriesDropDownAdapter;
    DropDownAdapter BrandsDropDownAdapter;
    DropDownAdapter DepartmentsDropDownAdapter;
    DropDownAdapter SellersDropDownAdapter;
    /**
     * Ids of the ticked rows, as strings, one list per adapter. The same objects are handed to the
     * adapters as their checked ids and are only cleared, never reassigned, so activity and
     * adapters always look at one list. Each is created as an ArrayList, which the casts in the
     * filter button rely on.
     */
    List<String> selectedCategoriesIds = new ArrayList<>();
    List<String> selectedBrandsIds = new ArrayList<>();
    List<String> selectedDepartmentsIds = new ArrayList<>();
    List<String> selectedSellersIds = new ArrayList<>();
    /**
     * Set to 0, 1 or 2 when the name, low or high radio button is checked; it stays 3 while none
     * of them has been checked since start or the last reset.
     */
    int sortFlag = 3;
    /**
     * Both prices stay -1 until the range seek bar reports a final value, and go back to -1 on a
     * reset, so -1 is what gets sent when the price range was not touched since.
     */
    int lowPrice = -1;
    int highPrice = -1;
    TextView titleTV;
    public Toolbar toolbar;
    private FragmentManager fragmentManager;
    private DialogLoader dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons, for a light status bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_filter);
        // The view model is given to the binding with this activity as lifecycle owner, so the
        // layout's bound expressions follow its LiveData.
        mViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        mBinding.setLifecycleOwner(this);

        mBinding.setFilterViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.FILTER));
        // The adapters have to exist before setUpRecyclers attaches them, and setUpRecyclers needs
        // the binding set above.
        setUpAdapters();
        setUpRecyclers();
        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        // A freshly created dialog is not yet added, so the loader is shown here; whichever of the
        // four list observers runs first dismisses it.
        if (!dialogLoader.isAdded())
            dialogLoader.show(fragmentManager, "Loader");

        // Four requests, each with the saved language. Their results come back through the four
        // LiveData lists observed below, and nothing here depends on the order they arrive in.
        mViewModel.getCategories(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        mViewModel.getBrands(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        mViewModel.getMainCategories(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        mViewModel.getMarkets(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        // A true value means the session is over: the user is logged out and sent to login, while
        // false does nothing.
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Session.getInstance().logoutAndGoToLogin(FilterActivity.this);
                }
            }
        });

        // A null list is shown as an empty one, so the adapter never holds null and getItemCount
        // can always read its size.
        mViewModel.categoriesList.observe(this, new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> list) {
                // The adapter is reattached from the field on every emission.
                mBinding.categoriesRecycler.setAdapter(categoriesDropDownAdapter);
                if (list != null) {
                    categoriesDropDownAdapter.updateList(list);
                } else {
                    categoriesDropDownAdapter.updateList(new ArrayList<>());
                }
                // Every observer dismisses the loader only if it is still added, so the first list
                // to arrive closes it and the later ones skip the call, even if other lists are
                // still loading.
                if (dialogLoader.isAdded())
                    dialogLoader.dismiss();
            }
        });

        mViewModel.brandsList.observe(this, new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> list) {
                mBinding.brandsRecycler.setAdapter(BrandsDropDownAdapter);
                if (list != null) {
                    BrandsDropDownAdapter.updateList(list);
                } else {
                    BrandsDropDownAdapter.updateList(new ArrayList<>());
                }
                if (dialogLoader.isAdded())
                    dialogLoader.dismiss();
            }
        });

        mViewModel.departmentsList.observe(this, new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> list) {
                mBinding.departmentRecycler.setAdapter(DepartmentsDropDownAdapter);
                if (list != null) {
                    DepartmentsDropDownAdapter.updateList(list);
                } else {
                    DepartmentsDropDownAdapter.updateList(new ArrayList<>());
                }
                if (dialogLoader.isAdded())
                    dialogLoader.dismiss();
            }
        });

        mViewModel.sellersList.observe(this, new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> list) {
                mBinding.sellerRecycler.setAdapter(SellersDropDownAdapter);
                if (list != null) {
                    SellersDropDownAdapter.updateList(list);
                } else {
                    SellersDropDownAdapter.updateList(new ArrayList<>());
                }
                if (dialogLoader.isAdded())
                    dialogLoader.dismiss();
            }
        });


        // Each tap flips the price section between gone and visible.
        mBinding.priceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.priceLayout.getVisibility() == View.GONE) {
                    mBinding.priceLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.priceLayout.setVisibility(View.GONE);

                }
            }
        });
        //setMy range seek bar
        CrystalRangeSeekbar rangeSeekbar = findViewById(R.id.rangeSeekbar1);
        TextView textMin = findViewById(R.id.textMin1);
        TextView textMax = findViewById(R.id.textMax1);

        //set OnRangeSeekbarChangeListener
        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                textMin.setText(String.valueOf(minValue));
                textMax.setText(String.valueOf(maxValue));
            }
        });
        //set on final value listener
        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                lowPrice = Integer.parseInt(String.valueOf(minValue));
                highPrice = Integer.parseInt(String.valueOf(maxValue));

            }
        });

        mBinding.sortTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.sortLayout.getVisibility() == View.GONE) {
                    mBinding.sortLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.sortLayout.setVisibility(View.GONE);

                }
            }
        });
        // The three buttons are unchecked by hand so they act as one choice. Checking lowRB after
        // nameRB unchecks nameRB, whose listener sees false and does nothing, leaving sortFlag at
        // 1. Unchecking a button never changes sortFlag.
        mBinding.nameRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.lowRB.setChecked(false);
                    mBinding.highRB.setChecked(false);
                    sortFlag = 0;
                }
            }
        });

        mBinding.lowRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.nameRB.setChecked(false);
                    mBinding.highRB.setChecked(false);
                    sortFlag = 1;
                }
            }
        });

        mBinding.highRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.nameRB.setChecked(false);
                    mBinding.lowRB.setChecked(false);
                    sortFlag = 2;
                }
            }
        });

        // Taps flip the categories list between gone and visible; until the categories arrive it
        // holds no rows.
        mBinding.categoryTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.categoriesRecycler.getVisibility() == View.GONE) {
                    mBinding.categoriesRecycler.setVisibility(View.VISIBLE);
                } else {
                    mBinding.categoriesRecycler.setVisibility(View.GONE);

                }
            }
        });

        // Keeps selectedCategoriesIds in step with the ticks, and the adapter reads that same list
        // on every bind, so a row scrolled off and back keeps its tick.
        categoriesDropDownAdapter.setOnClickHandler(new DropDownAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int id, boolean isChecked) {
                if (isChecked) {
                    selectedCategoriesIds.add(String.valueOf(id));
                } else {
                    // Unticking removes the first entry equal to the id's string and stops, so for
                    // id 7 one "7" is removed: one tick adds one entry and one untick takes one
                    // away.
                    for (int i = 0; i < selectedCategoriesIds.size(); i++) {
                        if (String.valueOf(id).equals(selectedCategoriesIds.get(i))) {
                            selectedCategoriesIds.remove(i);
                            break;
                        }
                    }
                }
            }
        });


        // Same gone and visible toggle as the categories list, for brands.
        mBinding.brandTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.brandsRecycler.getVisibility() == View.GONE) {
                    mBinding.brandsRecycler.setVisibility(View.VISIBLE);
                } else {
                    mBinding.brandsRecycler.setVisibility(View.GONE);

                }
            }
        });
        // Same add-on-tick and remove-first-match-on-untick as the categories handler, on
        // selectedBrandsIds.
        BrandsDropDownAdapter.setOnClickHandler(new DropDownAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int id, boolean isChecked) {
                if (isChecked) {
                    selectedBrandsIds.add(String.valueOf(id));
                } else {
                    for (int i = 0; i < selectedBrandsIds.size(); i++) {
                        if (String.valueOf(id).equals(selectedBrandsIds.get(i))) {
                            selectedBrandsIds.remove(i);
                            break;
                        }
                    }
                }
            }
        });

        mBinding.departmentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.departmentRecycler.getVisibility() == View.GONE) {
                    mBinding.departmentRecycler.setVisibility(View.VISIBLE);
                } else {
                    mBinding.departmentRecycler.setVisibility(View.GONE);

                }
            }
        });
        // Same add and remove as the categories handler, on selectedDepartmentsIds.
        DepartmentsDropDownAdapter.setOnClickHandler(new DropDownAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int id, boolean isChecked) {
                if (isChecked) {
                    selectedDepartmentsIds.add(String.valueOf(id));
                } else {
                    for (int i = 0; i < selectedDepartmentsIds.size(); i++) {
                        if (String.valueOf(id).equals(selectedDepartmentsIds.get(i))) {
                            selectedDepartmentsIds.remove(i);
                            break;
                        }
                    }
                }
            }
        });
        mBinding.sellerTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.sellerRecycler.getVisibility() == View.GONE) {
                    mBinding.sellerRecycler.setVisibility(View.VISIBLE);
                } else {
                    mBinding.sellerRecycler.setVisibility(View.GONE);

                }
            }
        });
        // Same add and remove as the categories handler, on selectedSellersIds.
        SellersDropDownAdapter.setOnClickHandler(new DropDownAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int id, boolean isChecked) {
                if (isChecked) {
                    selectedSellersIds.add(String.valueOf(id));
                } else {
                    for (int i = 0; i < selectedSellersIds.size(); i++) {
                        if (String.valueOf(id).equals(selectedSellersIds.get(i))) {
                            selectedSellersIds.remove(i);
                            break;
                        }
                    }
                }
            }
        });

        // The results screen opens only when at least one id is ticked in any of the four lists; a
        // sort order or price range alone only shows the snackbar.
        mBinding.filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedDepartmentsIds.size() == 0 && selectedCategoriesIds.size() == 0 && selectedBrandsIds.size() == 0 && selectedSellersIds.size() == 0) {
                    Snackbar.make(v, "Select One Category at least", Snackbar.LENGTH_LONG).show();
                } else {
                    Log.i("sortTest", "selectedCategoriesIds" + selectedCategoriesIds);
                    Log.i("sortTest", "selectedDepartmentsIds" + selectedDepartmentsIds);
                    Log.i("sortTest", "selectedBrandsIds" + selectedBrandsIds);
                    Log.i("sortTest", "selectedSellersIds" + selectedSellersIds);
                    Log.i("sortTest", "lowPrice" + lowPrice);
                    Log.i("sortTest", "highPrice" + highPrice);


                    // The four lists go in a Bundle merged into the intent, next to sortFlag,
                    // lowPrice and highPrice as int extras. When nothing was touched, sortFlag 3
                    // and prices of -1 are sent as they are.
                    Intent intent = new Intent(FilterActivity.this, FilterResultActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("CategoriesList", (ArrayList<String>) selectedCategoriesIds);
                    bundle.putStringArrayList("DepartmentList", (ArrayList<String>) selectedDepartmentsIds);
                    bundle.putStringArrayList("BrandsList", (ArrayList<String>) selectedBrandsIds);
                    bundle.putStringArrayList("SellersList", (ArrayList<String>) selectedSellersIds);
                    intent.putExtra("sortFlag", sortFlag);
                    intent.putExtra("lowPrice", lowPrice);
                    intent.putExtra("highPrice", highPrice);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        mBinding.resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection nothing is reset: selections, sort and price stay as they
                // are, and only the snackbar is shown.
                if (Validation.isConnected(FilterActivity.this)) {

                    // The adapters, which keep their click handlers, are attached again, so every
                    // row is rebuilt from the cleared id lists, unticked. The observers attach
                    // them again when the refetched lists arrive.
                    setUpRecyclers();
                    // Cleared in place rather than replaced, so the adapters, which hold these
                    // same list objects, see them empty when they rebind.
                    selectedCategoriesIds.clear();
                    selectedBrandsIds.clear();
                    selectedDepartmentsIds.clear();
                    selectedSellersIds.clear();
                    // Unchecking the buttons runs their listeners with false, which leave sortFlag
                    // alone, so this assignment is what puts the order back to 3.
                    sortFlag = 3;
                    mBinding.nameRB.setChecked(false);
                    mBinding.lowRB.setChecked(false);
                    mBinding.highRB.setChecked(false);
                    // The price range goes back to untouched: -1 for both, and the bar's thumbs at
                    // its ends.
                    lowPrice = -1;
                    highPrice = -1;
                    rangeSeekbar.apply();


                    // A new loader is shown for the refetch; as on start, the first list observer
                    // to run after it closes it.
                    dialogLoader = new DialogLoader();
                    fragmentManager = getSupportFragmentManager();
                    if (!dialogLoader.isAdded())
                        dialogLoader.show(fragmentManager, "Loader");

                    // Same four requests as in onCreate; their results replace each adapter's rows
                    // through the observers.
                    mViewModel.getCategories(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                    mViewModel.getBrands(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                    mViewModel.getMainCategories(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                    mViewModel.getMarkets(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                } else {
                    Snackbar.make(v, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Replaces all four adapter fields, each ticking the rows of its selected id list. Anything
     * holding an earlier instance keeps the old one.
     */
    public void setUpAdapters() {
        categoriesDropDownAdapter = new DropDownAdapter(this);
        BrandsDropDownAdapter = new DropDownAdapter(this);
        DepartmentsDropDownAdapter = new DropDownAdapter(this);
        SellersDropDownAdapter = new DropDownAdapter(this);
        // Passing the activity's own lists, not copies, is what lets the adapters tick exactly the
        // ids the handlers have recorded.
        categoriesDropDownAdapter.setCheckedIds(selectedCategoriesIds);
        BrandsDropDownAdapter.setCheckedIds(selectedBrandsIds);
        DepartmentsDropDownAdapter.setCheckedIds(selectedDepartmentsIds);
        SellersDropDownAdapter.setCheckedIds(selectedSellersIds);
    }

    /**
     * Gives each of the four RecyclerViews a vertical LinearLayoutManager and its adapter field.
     * On reset it replaces the layout managers too, not only the adapters, so every list is laid
     * out again from its first row.
     */
    public void setUpRecyclers() {
        //  setting categories recyclerView
        mBinding.categoriesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.categoriesRecycler.setAdapter(categoriesDropDownAdapter);

        //setting brands recyclerView
        mBinding.brandsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.brandsRecycler.setAdapter(BrandsDropDownAdapter);
        // setting department recyclerView
        mBinding.departmentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.departmentRecycler.setAdapter(DepartmentsDropDownAdapter);
        // setting seller recyclerView
        mBinding.sellerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.sellerRecycler.setAdapter(SellersDropDownAdapter);

    }


    /**
     * The toolbar's up arrow finishes this activity; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The language is applied again whenever this activity receives a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Constant.changeLanguage(this);

    }
}
