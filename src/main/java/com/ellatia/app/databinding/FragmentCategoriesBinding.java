/*
 * Declares the binding for the categories screen, holding its two recycler views and the
 * categories view model. The static inflate and bind methods create the concrete binding for the
 * fragment_categories layout through ViewDataBinding. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin. All creation therefore ends
 * in inflateInternal or the base bind.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.fragments.categories.CategoriesViewModel;

/**
 * Binding for the fragment_categories layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoriesRecycler;
    @NonNull
    public final RecyclerView mainCategoriesRecycler;
    /**
     * Written by the subclass's setter and returned by getCategoriesViewModel; null until a view
     * model is set.
     */
    @Bindable
    protected CategoriesViewModel mCategoriesViewModel;

    /**
     * Called by the concrete subclass with views it found in the layout; the local field count
     * tells the base how many observables the subclass may watch.
     */
    protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoriesRecycler
        , RecyclerView mainCategoriesRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesRecycler = categoriesRecycler;
        this.mainCategoriesRecycler = mainCategoriesRecycler;
    }

    /**
     * The base only declares this; whether setting it refreshes any view is up to the subclass.
     */
    public abstract void setCategoriesViewModel(@Nullable CategoriesViewModel categoriesViewModel);

    @Nullable
    public CategoriesViewModel getCategoriesViewModel() {
        return mCategoriesViewModel;
    }

    /**
     * With attachToRoot true the layout is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, com.ellatia.app.R.layout.fragment_categories, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view is not attached and gets no layout parameters from
     * a container.
     */
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot false, matching the parentless overload above.
        return androidx.databinding.ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, com.ellatia.app.R.layout.fragment_categories, null, false, component);
    }
    /**
     * For a view already inflated from fragment_categories rather than a fresh inflation.
     */
    public static FragmentCategoriesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the fragment_categories
        // layout.
        return (FragmentCategoriesBinding)bind(component, view, com.ellatia.app.R.layout.fragment_categories);
    }
}
