/*
 * Shows the cart held by the Session singleton in a list, with either an empty-state layout or a
 * checkout button whose label gives the item count and the formatted total. The cart is read from
 * Session at three points: on view creation, on each adapter callback, and on every onResume. Each
 * read sets the totalPrice field that openCheckOutActivity later checks. onResume also asks
 * CartViewModel for the new low-cost offers count, whose LiveData drives the badge on the bottom
 * navigation's third item. Checkout opens CheckOutActivity only when Session reports items and the
 * last read total is above zero.
 */
package com.ellatia.app.ui.fragments.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.FragmentCartBinding;
import com.ellatia.app.models.CartItem;
import com.ellatia.app.ui.activities.checkOut.CheckOutActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment {

    private CartViewModel mViewModel;
    FragmentCartBinding mBinding;
    List<CartItem> cartItemList ;
    CartAdapter cartAdapter ;
    /**
     * Cart total as last read from Session. openCheckOutActivity decides on this copy, so it is
     * only as fresh as the last refresh in onCreateView, the adapter callback or onResume.
     */
    double totalPrice=0;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mViewModel = ViewModelProviders.of(this).get(CartViewModel.class);

        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_cart,container,false);

        final View v = mBinding.getRoot();

        mBinding.setCartViewModel(mViewModel);

        cartItemList = new ArrayList<>();
        cartAdapter = new CartAdapter(getActivity(),true) ;

        mBinding.cartRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        mBinding.cartRecycler.setAdapter(cartAdapter);

        // Session may return null or an empty list. In either case the adapter and the visibility
        // of the empty layout and button stay as inflated until onResume runs right after and
        // fills them in.
        cartItemList = Session.getInstance().getAllCartItem();
        if (cartItemList!= null && cartItemList.size() !=0) {

            cartAdapter.updateList(cartItemList);

            totalPrice = Session.getInstance().getCartTotalPrice();
            int itemsCount = Session.getInstance().getCartItemsCount();

            if (itemsCount == 0) {
                mBinding.emptyLayout.setVisibility(View.VISIBLE);
                mBinding.checkOutBtn.setVisibility(View.GONE);
            } else {
                mBinding.emptyLayout.setVisibility(View.GONE);
                mBinding.checkOutBtn.setVisibility(View.VISIBLE);

                // Example: two items totalling 12.5 give the BUY string, 2, the ITEMSFOR string,
                // 12.5 and the EGP string. "##.##" keeps at most two decimals and drops trailing
                // zeros, so 40.0 prints as 40 and 19.999 as 20.
                mBinding.checkOutBtn.setText(getString(R.string.BUY) + " " + itemsCount + " "+
                        getString(R.string.ITEMSFOR) + " " + new DecimalFormat("##.##").format(totalPrice) + " " +
                        getString(R.string.EGP));
            }
        }

        // Whenever the adapter fires this callback, the total, count and label are re-read from
        // Session, so the shown values follow whatever Session now holds.
        cartAdapter.setOnClickHandler(new CartAdapter.OnClickHandler() {
            @Override
            public void onClickHandler() {
                totalPrice = Session.getInstance().getCartTotalPrice();
                int itemsCount = Session.getInstance().getCartItemsCount();

                if (itemsCount == 0) {
                    mBinding.emptyLayout.setVisibility(View.VISIBLE);
                    mBinding.checkOutBtn.setVisibility(View.GONE);
                } else {
                    mBinding.emptyLayout.setVisibility(View.GONE);
                    mBinding.checkOutBtn.setVisibility(View.VISIBLE);

                    mBinding.checkOutBtn.setText(getString(R.string.BUY) + " " + itemsCount + " "+
                            getString(R.string.ITEMSFOR) + " " +
                            new DecimalFormat("##.##").format(totalPrice) + " " + getString(R.string.EGP));
                }
            }
        });

        mBinding.checkOutBtn
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // There are two gates: an empty cart shows addItemsFirst here, and a cart
                        // whose stored total is zero or less is stopped in openCheckOutActivity
                        // with addPricedProduct.
                        if (Session.getInstance().getCartItemsCount() == 0) {
                            Snackbar.make(view, getString(R.string.addItemsFirst), Snackbar.LENGTH_LONG).show();
                        } else {
                            openCheckOutActivity(view);
                        }
                    }
                });

        // The observer is registered against this fragment's view, so it ends with the view.
        mViewModel.newLowCostOffers.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                updateOffersBadge(count);
            }
        });

        return v;
    }

    public void openCheckOutActivity(View view){
        if (totalPrice <= 0) {
            Snackbar.make(view, getString(R.string.addPricedProduct), Snackbar.LENGTH_LONG).show();
        } else {
            Intent checkOutIntent = new Intent(getActivity(), CheckOutActivity.class);
            startActivity(checkOutIntent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) returns the instance already created for this fragment in
        // onCreateView, so the LiveData observers set up there stay attached to the same object.
        mViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The count arrives later through newLowCostOffers, and the observer registered in
        // onCreateView then updates the badge.
        mViewModel.getNewOffersCount( SaveSharedPreference.getSelectedLanguage(getActivity()));

        cartItemList = Session.getInstance().getAllCartItem();

        // Unlike onCreateView, an empty list replaces the adapter's items too, so a cart emptied
        // elsewhere shows no stale rows.
        if (cartItemList != null) {
            cartAdapter.updateList(cartItemList);
        }

        totalPrice = Session.getInstance().getCartTotalPrice();
        int itemsCount = Session.getInstance().getCartItemsCount();

        if (itemsCount == 0) {
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
            mBinding.checkOutBtn.setVisibility(View.GONE);
        } else {
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.checkOutBtn.setVisibility(View.VISIBLE);

            mBinding.checkOutBtn.setText(getString(R.string.BUY) + " " + itemsCount + " "+
                    getString(R.string.ITEMSFOR) + " " + new DecimalFormat("##.##").format(totalPrice) + " " +
                    getString(R.string.EGP));
        }
    }


    /**
     * Marks the bottom navigation's third menu item (index 2) with the offers count and hides the
     * badge for zero or negative counts. The badge is skipped when the host activity's layout has
     * no nav_view.
     */
    public void updateOffersBadge(int count) {

        BottomNavigationView navView = getActivity().findViewById(R.id.nav_view);

        if (navView != null ) {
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
}
