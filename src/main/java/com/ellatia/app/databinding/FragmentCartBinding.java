/*
 * Declares the binding for the cart fragment layout: a RecyclerView, a checkout button, a layout
 * named emptyLayout and the cart view model slot, with static factories. Every inflate and bind
 * path reaches the library with the fragment_cart id. The library builds the concrete subclass,
 * which passes the views in and implements the setter.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.fragments.cart.CartViewModel;

/**
 * Binding for the fragment_cart layout. Each view with an id is a public final field, assigned
 * once in the constructor.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView cartRecycler;
    @NonNull
    public final Button checkOutBtn;
    @NonNull
    public final LinearLayout emptyLayout;
    /**
     * Null until the subclass setter runs; getCartViewModel returns the last stored value.
     */
    @Bindable
    protected CartViewModel mCartViewModel;

    /**
     * Each argument must be the view with the matching id from the inflated fragment_cart tree.
     */
    protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView cartRecycler
        , Button checkOutBtn
        , LinearLayout emptyLayout
    ) {
        // Base setup runs first; the three fields are then set once and, being final, never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartRecycler = cartRecycler;
        this.checkOutBtn = checkOutBtn;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

    @Nullable
    public CartViewModel getCartViewModel() {
        return mCartViewModel;
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is
        // returned unattached.
        return androidx.databinding.ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, com.ellatia.app.R.layout.fragment_cart, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no layout params from a container are applied.
        return androidx.databinding.ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, com.ellatia.app.R.layout.fragment_cart, null, false, component);
    }
    public static FragmentCartBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from fragment_cart.
        return (FragmentCartBinding)bind(component, view, com.ellatia.app.R.layout.fragment_cart);
    }
}
