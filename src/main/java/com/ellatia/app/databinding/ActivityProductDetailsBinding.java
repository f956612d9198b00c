/*
 * Gives typed access to the product details screen's twenty-one views with ids, among them
 * buttons, image views, card views, two recycler views and layouts, and holds an optional product
 * details view model. A subclass supplies every view through the protected constructor and
 * implements the setter. Callers get an instance from inflate, which inflates
 * activity_product_details, or from bind on a view already built from that layout. Overloads
 * without a component take DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.productDetails.ProductDetailsViewModel;

/**
 * Binding for the activity_product_details layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityProductDetailsBinding extends ViewDataBinding {
    /**
     * OffersRecycler starts with a capital letter, so it sorts ahead of all the lowercase names
     * and is the first field and the first constructor parameter. Its name must stay as written,
     * because the subclass and callers use it.
     */
    @NonNull
    public final RecyclerView OffersRecycler;
    @NonNull
    public final LinearLayout addCartAndFavLayout;
    @NonNull
    public final Button addToCartBtn;
    @NonNull
    public final Button addToFavoriteBtn;
    @NonNull
    public final TextView brandTV;
    @NonNull
    public final TextView currentPrice;
    @NonNull
    public final ImageView decreaseBtn;
    @NonNull
    public final TextView inStockTV;
    @NonNull
    public final ImageView increaseBtn;
    @NonNull
    public final LinearLayout increaseDecreaseLayout;
    @NonNull
    public final TextView marketNameTV;
    @NonNull
    public final CardView offersCV;
    @NonNull
    public final TextView offersCount;
    @NonNull
    public final LinearLayout productDataLayout;
    @NonNull
    public final ImageView productIV;
    @NonNull
    public final TextView productOldPrice;
    @NonNull
    public final TextView productTV;
    @NonNull
    public final TextView quantityTV;
    @NonNull
    public final CardView recommendedCV;
    @NonNull
    public final RecyclerView recommendedRecycler;
    @NonNull
    public final ImageView shareBtn;
    /**
     * Null until the setter runs; getProductDetailsViewModel returns the current reference as it
     * is.
     */
    @Bindable
    protected ProductDetailsViewModel mProductDetailsViewModel;

    /**
     * The parameters follow field order: OffersRecycler first, then the lowercase names
     * alphabetically. Many share a type, such as several TextView or ImageView parameters.
     * Swapping two of them would still compile but would put the wrong views in those fields, so
     * the subclass's positional arguments must keep this order.
     */
    protected ActivityProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView OffersRecycler
        , LinearLayout addCartAndFavLayout
        , Button addToCartBtn
        , Button addToFavoriteBtn
        , TextView brandTV
        , TextView currentPrice
        , ImageView decreaseBtn
        , TextView inStockTV
        , ImageView increaseBtn
        , LinearLayout increaseDecreaseLayout
        , TextView marketNameTV
        , CardView offersCV
        , TextView offersCount
        , LinearLayout productDataLayout
        , ImageView productIV
        , TextView productOldPrice
        , TextView productTV
        , TextView quantityTV
        , CardView recommendedCV
        , RecyclerView recommendedRecycler
        , ImageView shareBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.OffersRecycler = OffersRecycler;
        this.addCartAndFavLayout = addCartAndFavLayout;
        this.addToCartBtn = addToCartBtn;
        this.addToFavoriteBtn = addToFavoriteBtn;
        this.brandTV = brandTV;
        this.currentPrice = currentPrice;
        this.decreaseBtn = decreaseBtn;
        this.inStockTV = inStockTV;
        this.increaseBtn = increaseBtn;
        this.increaseDecreaseLayout = increaseDecreaseLayout;
        this.marketNameTV = marketNameTV;
        this.offersCV = offersCV;
        this.offersCount = offersCount;
        this.productDataLayout = productDataLayout;
        this.productIV = productIV;
        this.productOldPrice = productOldPrice;
        this.productTV = productTV;
        this.quantityTV = quantityTV;
        this.recommendedCV = recommendedCV;
        this.recommendedRecycler = recommendedRecycler;
        this.shareBtn = shareBtn;
    }

    /**
     * The subclass decides what storing a new view model does beyond keeping the reference.
     */
    public abstract void setProductDetailsViewModel(@Nullable ProductDetailsViewModel productDetailsViewModel);

    @Nullable
    public ProductDetailsViewModel getProductDetailsViewModel() {
        return mProductDetailsViewModel;
    }

    /**
     * Adds the inflated tree to root only when attachToRoot is true; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates activity_product_details by resource id and returns the binding
     * created for it.
     */
    @NonNull
    @Deprecated
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityProductDetailsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_product_details, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view is not attached anywhere.
     */
    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityProductDetailsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_product_details, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_product_details, using the default component.
     */
    public static ActivityProductDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The static ViewDataBinding.bind returns the binding for that layout id, which is then cast
     * to this type.
     */
    @Deprecated
    public static ActivityProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProductDetailsBinding)bind(component, view, com.ellatia.app.R.layout.activity_product_details);
    }
}
