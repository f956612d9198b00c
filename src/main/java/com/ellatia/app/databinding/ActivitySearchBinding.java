/*
 * Declares the typed binding for activity_search: an EditText, a RecyclerView, a NestedScrollView
 * and a ProgressBar become public fields, and the search view model sits in a @Bindable field that
 * the implementation's setter writes. Static inflate and bind helpers hand creation to the data
 * binding library. The non-deprecated overloads supply the default component.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.search.SearchViewModel;

/**
 * Binding for the activity_search layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressPar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final EditText searchET;
    @NonNull
    public final RecyclerView searchRecycler;
    /**
     * Null until setSearchViewModel stores a value.
     */
    @Bindable
    protected SearchViewModel mSearchViewModel;

    /**
     * The implementation casts its slots to this order: slot 5, progressPar, comes first and slot
     * 4, searchRecycler, comes last.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressPar
        , NestedScrollView scrollView
        , EditText searchET
        , RecyclerView searchRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressPar = progressPar;
        this.scrollView = scrollView;
        this.searchET = searchET;
        this.searchRecycler = searchRecycler;
    }

    public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

    /**
     * Returns the stored view model, or null.
     */
    @Nullable
    public SearchViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    /**
     * Uses the default component; attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_search, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the returned root view is not attached anywhere.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant that takes a caller's component.
     */
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_search, null, false, component);
    }
    /**
     * view must be the root of an inflated activity_search tree for the library to bind it with
     * this layout id.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchBinding)bind(component, view, com.ellatia.app.R.layout.activity_search);
    }
}
