/*
 * Exposes the views of the category-products layout, such as a banner, a category list, sort and
 * filter rows, a product list, a progress bar and a swipe-to-refresh container around a nested
 * scroll view, plus the view model attached to it. Static inflate and bind entry points either
 * create the layout or wrap an existing hierarchy. Each overload that takes no component looks up
 * the default binding component and forwards to its sibling. The concrete subclass provides the
 * views and the model setter, and this class stores them.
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

import com.ellatia.app.ui.activities.categoryProducts.CategoryProductsViewModel;

/**
 * Binding for the activity_category_products layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityCategoryProductsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerIV;
    @NonNull
    public final RecyclerView categoriesRecycler;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final RecyclerView productsRecycler;
    @NonNull
    public final ProgressBar progressPar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    /**
     * Assigned by the subclass setter. It is null until a model is set, which is why the getter is
     * nullable.
     */
    @Bindable
    protected CategoryProductsViewModel mCategoryProductsViewModel;

    /**
     * The subclass passes the views already found and cast, in this parameter order. The local
     * field count sets how many observable fields the base class tracks.
     */
    protected ActivityCategoryProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerIV
        , RecyclerView categoriesRecycler
        , LinearLayout filterLayout
        , RecyclerView productsRecycler
        , ProgressBar progressPar
        , NestedScrollView scrollView
        , LinearLayout sortLayout
        , SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerIV = bannerIV;
        this.categoriesRecycler = categoriesRecycler;
        this.filterLayout = filterLayout;
        this.productsRecycler = productsRecycler;
        this.progressPar = progressPar;
        this.scrollView = scrollView;
        this.sortLayout = sortLayout;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Abstract, leaving the response to a model change to the subclass. The shown one just stores
     * the model.
     */
    public abstract void setCategoryProductsViewModel(@Nullable CategoryProductsViewModel categoryProductsViewModel);

    @Nullable
    public CategoryProductsViewModel getCategoryProductsViewModel() {
        return mCategoryProductsViewModel;
    }

    /**
     * With attachToRoot false, the parent contributes layout parameters only, and the views are
     * not added to it.
     */
    @NonNull
    public static ActivityCategoryProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCategoryProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityCategoryProductsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_category_products, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static ActivityCategoryProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCategoryProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityCategoryProductsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_category_products, null, false, component);
    }
    /**
     * Wraps a hierarchy already inflated from activity_category_products instead of inflating it
     * again. The overload below casts the result to this type.
     */
    public static ActivityCategoryProductsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCategoryProductsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCategoryProductsBinding)bind(component, view, com.ellatia.app.R.layout.activity_category_products);
    }
}
