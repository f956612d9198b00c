/*
 * Holds the views of the add-payment layout and the view model attached to it, and offers static
 * entry points that either inflate that layout or wrap a hierarchy already inflated from it. The
 * overloads without a component argument fetch the default binding component and forward to the
 * overloads that take one, which hand the layout resource to the binding library. The concrete
 * subclass looks up the views and implements the model setter. This class only keeps the view
 * references and the model field that it shares with that subclass.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.addPayment.AddPaymentViewModel;

/**
 * Binding for the activity_add_payment layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityAddPaymentBinding extends ViewDataBinding {
    @NonNull
    public final Button addBtn;
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final EditText cardCvvTV;
    @NonNull
    public final EditText cardExpDateTV;
    @NonNull
    public final EditText cardHolderNameTV;
    @NonNull
    public final EditText cardNumberTV;
    @NonNull
    public final TextView editPayments;
    @NonNull
    public final RecyclerView paymentRecycler;
    /**
     * Written by the subclass setter and read by the getter below. It stays null until a model is
     * set, so callers of the getter must handle null.
     */
    @Bindable
    protected AddPaymentViewModel mAddPaymentViewModel;

    /**
     * The subclass passes the views here already looked up and cast. The local field count tells
     * the base class how many observable fields to track.
     */
    protected ActivityAddPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button addBtn
        , TextView apiErrorTV
        , EditText cardCvvTV
        , EditText cardExpDateTV
        , EditText cardHolderNameTV
        , EditText cardNumberTV
        , TextView editPayments
        , RecyclerView paymentRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.apiErrorTV = apiErrorTV;
        this.cardCvvTV = cardCvvTV;
        this.cardExpDateTV = cardExpDateTV;
        this.cardHolderNameTV = cardHolderNameTV;
        this.cardNumberTV = cardNumberTV;
        this.editPayments = editPayments;
        this.paymentRecycler = paymentRecycler;
    }

    /**
     * Abstract so that the subclass decides what a model change triggers. The shown implementation
     * only stores the model.
     */
    public abstract void setAddPaymentViewModel(@Nullable AddPaymentViewModel addPaymentViewModel);

    @Nullable
    public AddPaymentViewModel getAddPaymentViewModel() {
        return mAddPaymentViewModel;
    }

    /**
     * When attachToRoot is false, the parent supplies layout parameters only, and the new views
     * are not added to it.
     */
    @NonNull
    public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityAddPaymentBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_add_payment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityAddPaymentBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_add_payment, null, false, component);
    }
    /**
     * Attaches to a hierarchy already inflated from activity_add_payment instead of inflating a
     * new one. The result is cast to this type.
     */
    public static ActivityAddPaymentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddPaymentBinding)bind(component, view, com.ellatia.app.R.layout.activity_add_payment);
    }
}
