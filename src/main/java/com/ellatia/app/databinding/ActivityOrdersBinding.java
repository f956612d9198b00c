/*
 * Gives typed access to the orders screen's two views with ids, a text view and a recycler view,
 * and holds an optional orders view model. A subclass supplies both views through the protected
 * constructor and implements the setter. Callers get an instance from inflate, which inflates
 * activity_orders, or from bind on a view already inflated from it. Overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated ones.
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

import com.ellatia.app.ui.activities.orders.OrdersViewModel;

/**
 * Binding for the activity_orders layout. Each view with an id is a public final field, assigned
 * once in the constructor.
 */
public abstract class ActivityOrdersBinding extends ViewDataBinding {
    @NonNull
    public final TextView noOrdersTV;
    @NonNull
    public final RecyclerView ordersRecycler;
    /**
     * Stays null until the setter runs; getOrdersViewModel returns it as it is.
     */
    @Bindable
    protected OrdersViewModel mOrdersViewModel;

    /**
     * noOrdersTV comes before ordersRecycler, matching the alphabetical order of the fields, so
     * the subclass must pass its views in that order.
     */
    protected ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView noOrdersTV
        , RecyclerView ordersRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noOrdersTV = noOrdersTV;
        this.ordersRecycler = ordersRecycler;
    }

    public abstract void setOrdersViewModel(@Nullable OrdersViewModel ordersViewModel);

    @Nullable
    public OrdersViewModel getOrdersViewModel() {
        return mOrdersViewModel;
    }

    /**
     * Attaches the inflated view to root only when attachToRoot is true; otherwise root supplies
     * only layout parameters.
     */
    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_orders, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, leaving the root view detached.
     */
    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_orders, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_orders, using the default component.
     */
    public static ActivityOrdersBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrdersBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrdersBinding)bind(component, view, com.ellatia.app.R.layout.activity_orders);
    }
}
