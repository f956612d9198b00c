/*
 * Shows main categories in one list and the categories of the selected main category in a second
 * list, with a loader dialog covering each fetch. onCreateView shows the loader and requests the
 * main categories. When they arrive, the first one's id is stored in mainCategoryID and its
 * categories are requested; tapping another main category repeats that request with a new loader.
 * CategoriesViewModel reports back through LiveData observed against the view's lifecycle:
 * ProcessEnded and each list result dismiss the loader, sessionEnded logs the user out, and the
 * offers count, refreshed on every onResume, sets the bottom navigation badge.
 */
package com.ellatia.app.ui.fragments.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.FragmentCategoriesBinding;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.ui.dialogs.DialogLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends Fragment {

    private CategoriesViewModel mViewModel;

    MainCategoriesAdapter mainCategoriesAdapter ;
    CategoriesAdapter categoriesAdapter ;

    /**
     * Id of the main category most recently requested. It is passed along with every categories
     * result, whichever request produced that result.
     */
    int mainCategoryID =0 ;
    FragmentCategoriesBinding mBinding ;

    private FragmentManager fragmentManager  ;
    private DialogLoader dialogLoader ;


    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mViewModel = ViewModelProviders.of(this).get(CategoriesViewModel.class);

        mBinding = DataBindingUtil.inflate(
                inflater,R.layout.fragment_categories,container,false);

        View v= mBinding.getRoot();

        mBinding.setCategoriesViewModel(mViewModel);

        // A freshly built dialog is not yet added, so the loader shows on each view creation.
        dialogLoader = new DialogLoader();
        fragmentManager = getActivity().getSupportFragmentManager();

        if(!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }

        mViewModel.getMainCategories(SaveSharedPreference.getSelectedLanguage(getActivity()));

        mainCategoriesAdapter = new MainCategoriesAdapter(getActivity());
        mBinding.mainCategoriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL,false));
        mBinding.mainCategoriesRecycler.setAdapter(mainCategoriesAdapter);

        categoriesAdapter = new CategoriesAdapter(getActivity());
        // The categories list gets its layout manager now but its adapter only when the first
        // categories result arrives.
        mBinding.categoriesRecycler
                .setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        mViewModel.ProcessEnded.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ended) {

                // ProcessEnded is set before each main or categories result, so the loader usually
                // closes here and the later isAdded checks find nothing to dismiss.
                if (ended) {
                    if(dialogLoader.isAdded()){
                        dialogLoader.dismiss();
                    }
                }
            }
        });

        mViewModel.newLowCostOffers.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                updateOffersBadge(count);
            }
        });

        mViewModel.mainCategoriesList.observe(getViewLifecycleOwner(), new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> list) {
                if(dialogLoader.isAdded()){
                    dialogLoader.dismiss();
                }

                mainCategoriesAdapter.updateList(list);

                // The first main category is selected by default, and its categories are fetched
                // without showing a new loader. LiveData hands its held list to a newly registered
                // observer, so on a recreated view this runs again and re-requests them.
                mainCategoryID = list.get(0).getId();
                mViewModel.getCategories(mainCategoryID
                        ,SaveSharedPreference.getSelectedLanguage(getActivity()));
            }
        });


        mViewModel.categoriesList.observe(getViewLifecycleOwner(), new Observer<List<GeneralItem>>() {
            @Override
            public void onChanged(List<GeneralItem> list) {

                mBinding.categoriesRecycler.setAdapter(categoriesAdapter);

                // The view model posts null for an empty or missing item list, and that case
                // clears the rows through an empty list.
                if (list != null) {
                    categoriesAdapter.updateList(mainCategoryID, list);
                } else {
                    categoriesAdapter.updateList(mainCategoryID, new ArrayList());
                }

                if (dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });

        mViewModel.sessionEnded.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ended) {

                // Any emitted value logs out; the view model only ever sets true.
                Session.getInstance().logoutAndGoToLogin(getActivity());
            }
        });

        mainCategoriesAdapter.setOnClickHandler(new MainCategoriesAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int mainCategory,int selectedItem) {

                mainCategoryID = mainCategory ;
                mViewModel.getCategories(mainCategoryID
                        ,SaveSharedPreference.getSelectedLanguage(getActivity()));

                // A new DialogLoader replaces the field, so the ProcessEnded and list observers
                // dismiss this one when the request finishes.
                dialogLoader = new DialogLoader();
                fragmentManager = getActivity().getSupportFragmentManager();

                if(!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                }
            }
        });


        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(CategoriesViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        mViewModel.getNewOffersCount(SaveSharedPreference.getSelectedLanguage(getActivity()));
    }

    public void updateOffersBadge(int count) {

        BottomNavigationView navView = getActivity().findViewById(R.id.nav_view);

        // Same badge rule as the cart screen: the third menu item gets the count, and the badge is
        // visible only for counts above zero.
        BadgeDrawable badgeDrawable = navView.getOrCreateBadge(navView.getMenu().getItem(2).getItemId());
        badgeDrawable.setNumber(count);
        badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);

        if (count > 0) {
            badgeDrawable.setVisible(true);
        } else {
            badgeDrawable.setVisible(false);
        }
    }
}
