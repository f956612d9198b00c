/*
 * Gives typed access to the views of the products screen, namely a banner image, a filter layout,
 * a product list, a progress bar, a scroll view and a swipe-to-refresh container, and holds an
 * optional view model for that screen. A subclass passes the six views with ids to the protected
 * constructor and implements the setter. Callers obtain an instance from inflate, which inflates
 * activity_products_without_filter, or from bind on a view inflated from that layout. Overloads
 * without a component take DataBindingUtil's default component and delegate to the deprecated
 * overloads.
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

import com.ellatia.app.ui.activities.productsWithoutFilter.ProductsWithoutFilterViewModel;

/**
 * Binding for the activity_products_without_filter layout. Each view with an id is a public final
 * field, assigned once in the constructor.
 */
public abstract class ActivityProductsWithoutFilterBinding extends ViewDataBinding {
    /**
     * Each of the six view fields is annotated non-null, so screen code can use them without null
     * checks.
     */
    @NonNull
    public final ImageView bannerIV;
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
     * Null until the setter stores a view model; the getter returns the current reference as it
     * is.
     */
    @Bindable
    protected ProductsWithoutFilterViewModel mProductsWithoutFilterViewModel;

    /**
     * The parameters follow the alphabetical order of the fields, from bannerIV to swipeContainer,
     * and each has a different view type. A subclass must still pass its views in exactly this
     * order.
     */
    protected ActivityProductsWithoutFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerIV
        , LinearLayout filterLayout
        , RecyclerView productsRecycler
        , ProgressBar progressPar
        , NestedScrollView scrollView
        , SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerIV = bannerIV;
        this.filterLayout = filterLayout;
        this.productsRecycler = productsRecycler;
        this.progressPar = progressPar;
        this.scrollView = scrollView;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Implemented by the subclass, which chooses whether storing the view model also schedules a
     * rebind.
     */
    public abstract void setProductsWithoutFilterViewModel(@Nullable ProductsWithoutFilterViewModel productsWithoutFilterViewModel);

    @Nullable
    public ProductsWithoutFilterViewModel getProductsWithoutFilterViewModel() {
        return mProductsWithoutFilterViewModel;
    }

    /**
     * The inflated tree is added to root only when attachToRoot is true; otherwise root only
     * provides layout parameters.
     */
    @NonNull
    public static ActivityProductsWithoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates activity_products_without_filter by resource id and returns its
     * binding typed as this class.
     */
    @NonNull
    @Deprecated
    public static ActivityProductsWithoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityProductsWithoutFilterBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_products_without_filter, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root view stays detached until it is added somewhere.
     */
    @NonNull
    public static ActivityProductsWithoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductsWithoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityProductsWithoutFilterBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_products_without_filter, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_products_without_filter, using the default
     * component.
     */
    public static ActivityProductsWithoutFilterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The static ViewDataBinding.bind looks up the binding for this layout id on the view, and the
     * result is cast to this type.
     */
    @Deprecated
    public static ActivityProductsWithoutFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProductsWithoutFilterBinding)bind(component, view, com.ellatia.app.R.layout.activity_products_without_filter);
    }
}
