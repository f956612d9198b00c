/*
 * Holds typed references to the views of the activity_filter_result layout and to a
 * FilterResultViewModel variable. Callers get an instance through inflate or bind. The inflate
 * overloads without a component supply DataBindingUtil's default component and end in
 * inflateInternal with the layout id. bind passes an existing view to the library's bind and casts
 * the result. A concrete subclass fills the fields through the protected constructor and
 * implements the variable setter.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.filterResult.FilterResultViewModel;

/**
 * Binding for the activity_filter_result layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityFilterResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView productsRecycler;
    @NonNull
    public final ProgressBar progressPar;
    @NonNull
    public final CardView resultCV;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Read back by getFilterResultViewModel; it stays null until a subclass setter stores a value.
     */
    @Bindable
    protected FilterResultViewModel mFilterResultViewModel;

    /**
     * Subclasses pass the views in this parameter order. The int goes to ViewDataBinding as the
     * number of observable local fields.
     */
    protected ActivityFilterResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emptyLayout
        , RecyclerView productsRecycler
        , ProgressBar progressPar
        , CardView resultCV
        , NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.productsRecycler = productsRecycler;
        this.progressPar = progressPar;
        this.resultCV = resultCV;
        this.scrollView = scrollView;
    }

    public abstract void setFilterResultViewModel(@Nullable FilterResultViewModel filterResultViewModel);

    @Nullable
    public FilterResultViewModel getFilterResultViewModel() {
        return mFilterResultViewModel;
    }

    @NonNull
    public static ActivityFilterResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For example, inflate(inflater, parent, false) becomes the four-argument call with the
        // default component, so the view is inflated but not added to parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFilterResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFilterResultBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_filter_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFilterResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned root view has no parent and
        // the caller must attach it.
        return androidx.databinding.ViewDataBinding.<ActivityFilterResultBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_filter_result, null, false, component);
    }
    public static ActivityFilterResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFilterResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_filter_result, the layout id the
        // library's bind is given here.
        return (ActivityFilterResultBinding)bind(component, view, com.ellatia.app.R.layout.activity_filter_result);
    }
}
