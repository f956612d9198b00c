/*
 * Gives typed access to the views of the order details screen and holds an optional order details
 * view model. A subclass supplies the views through the protected constructor and implements the
 * setter. Callers get an instance in one of two ways: from one of the static inflate methods,
 * which inflate activity_order_details, or from bind, which wraps a view already inflated from
 * that layout. Each overload without a component fetches the default binding component from
 * DataBindingUtil and delegates to the deprecated overload that takes one explicitly.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.orderDetails.OrderDetailsviewModel;

/**
 * Binding for the activity_order_details layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
    /**
     * Sixteen view fields follow, one for each view with an id, and each is annotated non-null, so
     * activity code can use them without null checks.
     */
    @NonNull
    public final TextView addressDescription;
    @NonNull
    public final TextView addressTV;
    @NonNull
    public final Button cancelOrderBtn;
    @NonNull
    public final CardView cancelOrderCV;
    @NonNull
    public final TextView deliveryTV;
    @NonNull
    public final TextView itemsCount;
    @NonNull
    public final TextView orderDateTV;
    @NonNull
    public final TextView orderIDTV;
    @NonNull
    public final CardView orderStatusCV;
    @NonNull
    public final RecyclerView orderStatusesRecycler;
    @NonNull
    public final TextView orderTotalPriceTV;
    @NonNull
    public final TextView paymentMethodTV;
    @NonNull
    public final TextView phoneTV;
    @NonNull
    public final RecyclerView productsRecycler;
    @NonNull
    public final TextView subTotalTV;
    @NonNull
    public final TextView userNameTV;
    /**
     * Starts null and holds whatever the setter last stored. The getter returns it unchanged, so
     * callers must handle null until a view model has been set.
     */
    @Bindable
    protected OrderDetailsviewModel mOrderDetailsviewModel;

    /**
     * The view parameters follow the alphabetical order of the fields, and the subclass passes
     * them by position. Swapping two TextView arguments would still compile but would put the
     * wrong views in those fields. _localFieldCount is the number of observed fields handed to
     * ViewDataBinding.
     */
    protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressDescription
        , TextView addressTV
        , Button cancelOrderBtn
        , CardView cancelOrderCV
        , TextView deliveryTV
        , TextView itemsCount
        , TextView orderDateTV
        , TextView orderIDTV
        , CardView orderStatusCV
        , RecyclerView orderStatusesRecycler
        , TextView orderTotalPriceTV
        , TextView paymentMethodTV
        , TextView phoneTV
        , RecyclerView productsRecycler
        , TextView subTotalTV
        , TextView userNameTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressDescription = addressDescription;
        this.addressTV = addressTV;
        this.cancelOrderBtn = cancelOrderBtn;
        this.cancelOrderCV = cancelOrderCV;
        this.deliveryTV = deliveryTV;
        this.itemsCount = itemsCount;
        this.orderDateTV = orderDateTV;
        this.orderIDTV = orderIDTV;
        this.orderStatusCV = orderStatusCV;
        this.orderStatusesRecycler = orderStatusesRecycler;
        this.orderTotalPriceTV = orderTotalPriceTV;
        this.paymentMethodTV = paymentMethodTV;
        this.phoneTV = phoneTV;
        this.productsRecycler = productsRecycler;
        this.subTotalTV = subTotalTV;
        this.userNameTV = userNameTV;
    }

    /**
     * The subclass decides whether storing a new view model also marks the binding dirty or
     * schedules a rebind.
     */
    public abstract void setOrderDetailsviewModel(@Nullable OrderDetailsviewModel orderDetailsviewModel);

    @Nullable
    public OrderDetailsviewModel getOrderDetailsviewModel() {
        return mOrderDetailsviewModel;
    }

    /**
     * As with LayoutInflater, the new view is added to root only when attachToRoot is true;
     * otherwise root only supplies layout parameters. The default component comes from
     * DataBindingUtil.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the layout by its resource id and returns the binding created for
     * it, typed to this class.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_order_details, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view is detached and has no parent layout
     * parameters until someone adds it to a container.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_order_details, null, false, component);
    }
    /**
     * For a view that was already inflated from activity_order_details; uses the default
     * component.
     */
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The static ViewDataBinding.bind returns a ViewDataBinding for the given layout id, which is
     * cast to this type here.
     */
    @Deprecated
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderDetailsBinding)bind(component, view, com.ellatia.app.R.layout.activity_order_details);
    }
}
