/*
 * Declares the typed handle for the filter layout. It holds seventeen final view fields: labels,
 * recyclers, radio buttons, two layouts and two buttons. The nullable view model lives in a
 * bindable field that subclasses write through the abstract setter and callers read through the
 * getter. The static inflate overloads create the view tree from the layout resource together with
 * its binding. The bind overloads wrap a tree that is already inflated. Overloads without a
 * component argument forward the default component from DataBindingUtil, so each pair ends in the
 * same library call.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.filter.FilterViewModel;

/**
 * Binding for the activity_filter layout. Each view with an id is a public final field, assigned
 * once in the constructor.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandTV;
    @NonNull
    public final RecyclerView brandsRecycler;
    @NonNull
    public final RecyclerView categoriesRecycler;
    @NonNull
    public final TextView categoryTV;
    @NonNull
    public final RecyclerView departmentRecycler;
    @NonNull
    public final TextView departmentTV;
    @NonNull
    public final Button filterBtn;
    @NonNull
    public final RadioButton highRB;
    @NonNull
    public final RadioButton lowRB;
    @NonNull
    public final RadioButton nameRB;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView priceTV;
    @NonNull
    public final Button resetBtn;
    @NonNull
    public final RecyclerView sellerRecycler;
    @NonNull
    public final TextView sellerTV;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final TextView sortTV;
    @Bindable
    protected FilterViewModel mFilterViewModel;

    /**
     * Parameters come in alphabetical order of field name, not in layout order, so subclasses must
     * map each slot to the matching position. Every view must belong to the inflated
     * activity_filter tree, because the fields are final and are set only here.
     */
    protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView brandTV
        , RecyclerView brandsRecycler
        , RecyclerView categoriesRecycler
        , TextView categoryTV
        , RecyclerView departmentRecycler
        , TextView departmentTV
        , Button filterBtn
        , RadioButton highRB
        , RadioButton lowRB
        , RadioButton nameRB
        , LinearLayout priceLayout
        , TextView priceTV
        , Button resetBtn
        , RecyclerView sellerRecycler
        , TextView sellerTV
        , LinearLayout sortLayout
        , TextView sortTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandTV = brandTV;
        this.brandsRecycler = brandsRecycler;
        this.categoriesRecycler = categoriesRecycler;
        this.categoryTV = categoryTV;
        this.departmentRecycler = departmentRecycler;
        this.departmentTV = departmentTV;
        this.filterBtn = filterBtn;
        this.highRB = highRB;
        this.lowRB = lowRB;
        this.nameRB = nameRB;
        this.priceLayout = priceLayout;
        this.priceTV = priceTV;
        this.resetBtn = resetBtn;
        this.sellerRecycler = sellerRecycler;
        this.sellerTV = sellerTV;
        this.sortLayout = sortLayout;
        this.sortTV = sortTV;
    }

    /**
     * The getter returns exactly what this setter last stored, which may be null.
     */
    public abstract void setFilterViewModel(@Nullable FilterViewModel filterViewModel);

    @Nullable
    public FilterViewModel getFilterViewModel() {
        return mFilterViewModel;
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the new view to root, and false
        // uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_filter, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_filter, null, false, component);
    }
    public static ActivityFilterBinding bind(@NonNull View view) {
        // For a view already inflated from activity_filter; the library finds or builds the
        // binding for that view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to ActivityFilterBinding before it is returned.
        return (ActivityFilterBinding)bind(component, view, com.ellatia.app.R.layout.activity_filter);
    }
}
