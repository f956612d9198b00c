/*
 * Declares the typed handle for the favorites layout. Its recycler and its empty-state text view
 * are held in final fields, and a bindable slot holds the view model. The static inflate overloads
 * build the view tree from the layout resource along with its binding, while bind wraps a tree
 * that is already inflated. Each overload without a component argument passes the default
 * component from DataBindingUtil to its deprecated twin.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.favorites.FavoritesViewModel;

/**
 * Binding for the activity_favorites layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityFavoritesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView favoritesRecycler;
    @NonNull
    public final TextView noFavoritesTV;
    @Bindable
    protected FavoritesViewModel mFavoritesViewModel;

    /**
     * Both views must belong to the inflated activity_favorites tree, since the fields are final.
     */
    protected ActivityFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView favoritesRecycler
        , TextView noFavoritesTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoritesRecycler = favoritesRecycler;
        this.noFavoritesTV = noFavoritesTV;
    }

    /**
     * Subclasses decide whether storing the model also triggers a rebind.
     */
    public abstract void setFavoritesViewModel(@Nullable FavoritesViewModel favoritesViewModel);

    @Nullable
    public FavoritesViewModel getFavoritesViewModel() {
        return mFavoritesViewModel;
    }

    @NonNull
    public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // true adds the inflated view to root; false only borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFavoritesBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_favorites, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFavoritesBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_favorites, null, false, component);
    }
    public static ActivityFavoritesBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from activity_favorites.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFavoritesBinding)bind(component, view, com.ellatia.app.R.layout.activity_favorites);
    }
}
