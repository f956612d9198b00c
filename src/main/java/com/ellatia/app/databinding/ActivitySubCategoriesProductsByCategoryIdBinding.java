/*
 * Declares the views and the view model slot for the products-by-category layout, with static ways
 * to obtain the binding. The inflate overloads that omit a component pass DataBindingUtil's
 * default. Every path ends in the library's inflateInternal or bind with this layout's id, and
 * those build the binding registered for that id. The subclass passes the seven views to the
 * constructor and writes the view model through the abstract setter.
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

import com.ellatia.app.ui.activities.subCategoriesProductsByCategoryID.SubCategoriesProductsByCategoryIDViewModel;

/**
 * Binding for the activity_sub_categories_products_by_category_id layout. Each view with an id is
 * a public final field, assigned once in the constructor.
 */
public abstract class ActivitySubCategoriesProductsByCategoryIdBinding extends ViewDataBinding {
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
    public final SwipeRefreshLayout swipeContainer;
    @Bindable
    protected SubCategoriesProductsByCategoryIDViewModel mSubCategoriesProductsByCategoryIDViewModel;

    /**
     * The seven view parameters are in alphabetical field order; the subclass must pass each view
     * found under the matching id.
     */
    protected ActivitySubCategoriesProductsByCategoryIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerIV
        , RecyclerView categoriesRecycler
        , LinearLayout filterLayout
        , RecyclerView productsRecycler
        , ProgressBar progressPar
        , NestedScrollView scrollView
        , SwipeRefreshLayout swipeContainer
    ) {
        // Runs the ViewDataBinding setup with the component and root before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerIV = bannerIV;
        this.categoriesRecycler = categoriesRecycler;
        this.filterLayout = filterLayout;
        this.productsRecycler = productsRecycler;
        this.progressPar = progressPar;
        this.scrollView = scrollView;
        this.swipeContainer = swipeContainer;
    }

    /**
     * The subclass stores the value in mSubCategoriesProductsByCategoryIDViewModel, which the
     * getter then returns.
     */
    public abstract void setSubCategoriesProductsByCategoryIDViewModel(@Nullable SubCategoriesProductsByCategoryIDViewModel subCategoriesProductsByCategoryIDViewModel);

    @Nullable
    public SubCategoriesProductsByCategoryIDViewModel getSubCategoriesProductsByCategoryIDViewModel() {
        return mSubCategoriesProductsByCategoryIDViewModel;
    }

    @NonNull
    public static ActivitySubCategoriesProductsByCategoryIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubCategoriesProductsByCategoryIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // params, and the caller adds the view.
        return androidx.databinding.ViewDataBinding.<ActivitySubCategoriesProductsByCategoryIdBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_sub_categories_products_by_category_id, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySubCategoriesProductsByCategoryIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubCategoriesProductsByCategoryIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no parent layout params until the caller adds it to
        // one.
        return androidx.databinding.ViewDataBinding.<ActivitySubCategoriesProductsByCategoryIdBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_sub_categories_products_by_category_id, null, false, component);
    }
    public static ActivitySubCategoriesProductsByCategoryIdBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySubCategoriesProductsByCategoryIdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from this layout id.
        return (ActivitySubCategoriesProductsByCategoryIdBinding)bind(component, view, com.ellatia.app.R.layout.activity_sub_categories_products_by_category_id);
    }
}
