/*
 * Exposes the views of the brand-products layout, among them a banner image, two lists, a filter
 * row, a progress bar and a swipe-to-refresh container around a nested scroll view, together with
 * the view model attached to it. Static inflate and bind methods create or wrap that layout. The
 * overloads that lack a component fill in the default binding component and delegate to the
 * overloads that take one. The concrete subclass supplies the looked-up views and implements the
 * model setter, while this class stores them.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellatia.app.ui.activities.brandProducts.BrandsProductsViewModel;

/**
 * Binding for the activity_brand_products layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityBrandProductsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerIV;
    @NonNull
    public final RecyclerView brandsRecycler;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final RecyclerView productsRecycler;
    @NonNull
    public final ProgressBar progressPar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    /**
     * Shared with the subclass, whose setter assigns it. It is null until a model is set, so the
     * getter may return null.
     */
    @Bindable
    protected BrandsProductsViewModel mBrandsProductsViewModel;

    /**
     * Receives views that the subclass has already looked up and cast, in this parameter order.
     * The local field count is the number of observable fields the base class tracks.
     */
    protected ActivityBrandProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerIV
        , RecyclerView brandsRecycler
        , LinearLayout filterLayout
        , RecyclerView productsRecycler
        , ProgressBar progressPar
        , NestedScrollView scrollView
        , SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerIV = bannerIV;
        this.brandsRecycler = brandsRecycler;
        this.filterLayout = filterLayout;
        this.productsRecycler = productsRecycler;
        this.progressPar = progressPar;
        this.scrollView = scrollView;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Left abstract, so the effect of setting a model belongs to the subclass. The shown one only
     * stores the value.
     */
    public abstract void setBrandsProductsViewModel(@Nullable BrandsProductsViewModel brandsProductsViewModel);

    @Nullable
    public BrandsProductsViewModel getBrandsProductsViewModel() {
        return mBrandsProductsViewModel;
    }

    /**
     * With attachToRoot false, the parent is used only for layout parameters, and the inflated
     * views are not added to it.
     */
    @NonNull
    public static ActivityBrandProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrandProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityBrandProductsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_brand_products, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller is responsible for placing the
     * returned root view.
     */
    @NonNull
    public static ActivityBrandProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrandProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityBrandProductsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_brand_products, null, false, component);
    }
    /**
     * Wraps a hierarchy already inflated from activity_brand_products rather than inflating again.
     * The overload below casts the library's result to this type.
     */
    public static ActivityBrandProductsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBrandProductsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBrandProductsBinding)bind(component, view, com.ellatia.app.R.layout.activity_brand_products);
    }
}
