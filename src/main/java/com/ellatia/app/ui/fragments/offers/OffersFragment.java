/*
 * Shows the offers screen. loadOffers puts up a loader dialog and asks for the low-cost offer.
 * When the offer arrives, its observer records the offer id, loads the banner and asks for product
 * page 0. The products observer then fills a two-column staggered grid and closes the loader.
 * Scrolling to the bottom asks for the next page while the progress bar is hidden and pages
 * remain, and pull-to-refresh starts again from loadOffers. The scroll listener and the observers
 * share offerID, index, listAdded and pagesCount, and these fields decide whether an arriving page
 * replaces the list, is appended or is ignored.
 */
package com.ellatia.app.ui.fragments.offers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.FragmentOffersBinding;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.categoryProducts.ProductsAdapter;
import com.ellatia.app.ui.activities.filter.FilterActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.List;

/**
 * The offers tab: the low-cost offer's banner and its products, paged 10 at a time as the user
 * scrolls to the bottom.
 */
public class OffersFragment extends Fragment {

    private OffersViewModel mViewModel;
    private FragmentOffersBinding mBinding;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    OfferProductsAdapter offerProductsAdapter;
    /**
     * -1 until the low-cost offer arrives; its products are requested only after that.
     */
    int offerID = -1;
    /**
     * index is the zero-based page being requested. listAdded guards against appending the same
     * page twice, as in ProductsWithoutFilterActivity.
     */
    int index = 0;
    /**
     * listAdded is 1 once the current page has been applied, and the scroll listener sets it back
     * to 0 when it asks for a new page.
     */
    int listAdded = 0;
    /**
     * Starting at 1 makes (index + 1) < pagesCount false until a non-empty page reports the real
     * count, so no second page is asked for before the first answer arrives.
     */
    int pagesCount = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to the fragment, not to its view, so a recreated view's
        // observers get the last LiveData values delivered again.
        mViewModel = ViewModelProviders.of(this).get(OffersViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_offers, container, false);
        mBinding.setOffersViewModel(mViewModel);
        return mBinding.getRoot();
    }

    /**
     * The observers use the view's lifecycle, so a recreated view does not add them twice.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the layout's binding expressions on mViewModel's LiveData update while the view is
        // alive.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());

        offerProductsAdapter = new OfferProductsAdapter(getActivity());
        mBinding.productsRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.productsRecycler.setAdapter(offerProductsAdapter);

        // The adapter passes true when a favourite request gets 401.
        offerProductsAdapter.setOnClickHandler(new ProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean sessionEnded) {
                if (sessionEnded) {
                    Session.getInstance().logoutAndGoToLogin(getActivity());
                }
            }
        });

        // This runs before the observers are attached, which is harmless. Retrofit's answer
        // arrives later on the main thread, and LiveData also hands any value it already holds to
        // a new observer.
        loadOffers();

        mViewModel.lowCostBanner.observe(getViewLifecycleOwner(), new Observer<GeneralItem>() {
            @Override
            public void onChanged(GeneralItem generalItem) {
                // Once offerID leaves -1, the scroll listener is allowed to page.
                offerID = generalItem.getId();
                // Spaces are stripped from the path, as on the home screen.
                Glide.with(OffersFragment.this)
                        .load(Constant.BASE_URL_HTTP + ("" + generalItem.getImage()).replaceAll(" ", ""))
                        .centerCrop()
                        .placeholder(getResources().getDrawable(R.drawable.placeholder_img))
                        .error(getResources().getDrawable(R.drawable.placeholder_img))
                        .into(mBinding.BannerIV);
                // Resetting to 0 makes the products observer replace the grid's contents instead
                // of appending to them.
                index = 0;
                mViewModel.getOfferProducts(offerID, index, SaveSharedPreference.getSelectedLanguage(getActivity()));
            }
        });

        mViewModel.offerProducts.observe(getViewLifecycleOwner(), new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> pageList) {
                // Hiding the bar also reopens the scroll listener's in-flight guard, so the next
                // page can be asked for.
                mBinding.progressPar.setVisibility(View.GONE);
                // Page 0 replaces the list; a later page is appended once.
                if (index == 0) {
                    offerProductsAdapter.updateList(pageList);
                    listAdded = 1;
                } else if (listAdded == 0) {
                    listAdded = 1;
                    for (int i = 0; i < pageList.size(); i++) {
                        offerProductsAdapter.addItem(pageList.get(i));
                    }
                }
                // dialogLoader is always set here, because loadOffers creates it before any
                // request is sent.
                dismissLoader();
            }
        });

        mViewModel.pagesCount.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // Only a page with items sets the count, so an empty answer leaves the previous
                // limit in place.
                pagesCount = count;
            }
        });

        mViewModel.Error.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                mBinding.progressPar.setVisibility(View.GONE);
                dismissLoader();
                // A false value still closes the progress bar and the loader, but shows no toast.
                if (error)
                    Toast.makeText(getActivity(), "" + getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        // Any emission logs out, whatever its value.
        mViewModel.sessionEnded.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                Session.getInstance().logoutAndGoToLogin(getActivity());
            }
        });

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A scroll view with no children is skipped.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // At the bottom, while scrolling down, ask for the next page if there is one.
                    // The progress bar doubles as the in-flight guard.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        // For example, with pagesCount 3: at index 1, 2 < 3 holds and page 2 is
                        // requested; at index 2, 3 < 3 fails and paging stops.
                        if (offerID != -1 && (index + 1) < pagesCount && mBinding.progressPar.getVisibility() == View.GONE) {
                            // Cleared before the request, so the page that answers is appended
                            // exactly once.
                            listAdded = 0;
                            index++;
                            mBinding.progressPar.setVisibility(View.VISIBLE);
                            mViewModel.getOfferProducts(offerID, index, SaveSharedPreference.getSelectedLanguage(getActivity()));
                        }
                    }
                }
            }
        });

        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once; the loader dialog shows progress instead.
                if (Validation.isConnected(getActivity())) {
                    loadOffers();
                } else {
                    Snackbar.make(mBinding.swipeContainer, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
                }
                mBinding.swipeContainer.setRefreshing(false);
            }
        });

        mBinding.filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen is started without extras.
                startActivity(new Intent(getActivity(), FilterActivity.class));
            }
        });
    }

    /**
     * Shows the loader and asks for the low-cost offer; its observer then asks for page 0.
     */
    private void loadOffers() {
        // Set back to page 0 so the next products answer replaces the list, which matters on
        // pull-to-refresh after paging.
        index = 0;
        // A new loader is created on every call, and dismissLoader acts only on the most recent
        // one.
        dialogLoader = new DialogLoader();
        fragmentManager = getActivity().getSupportFragmentManager();
        if (!dialogLoader.isAdded())
            dialogLoader.show(fragmentManager, "Loader");
        mViewModel.getLowCostBanner(SaveSharedPreference.getSelectedLanguage(getActivity()));
    }

    public void dismissLoader() {
        // The check avoids dismissing a loader that was never shown or has already gone.
        if (dialogLoader.isAdded())
            dialogLoader.dismiss();
    }
}
