/*
 * Declares the checkout screen's binding type. It has one public final field per id'd view in the
 * activity_check_out layout: address and cart lists, promo entry, payment radio buttons and their
 * layouts, price and fee labels, error text and the checkout button. It also holds a bindable
 * CheckOutViewModel slot. A concrete subclass supplies the views through the constructor and
 * implements the view-model setter. The static inflate and bind factories go through
 * ViewDataBinding, with the non-deprecated overloads passing the default component, so callers get
 * the concrete subclass typed as this class.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.checkOut.CheckOutViewModel;

public abstract class ActivityCheckOutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addAddress;
    @NonNull
    public final LinearLayout addPayment;
    @NonNull
    public final RecyclerView addressRecycler;
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final AppCompatButton applyPromoBtn;
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final TextView balanceTV;
    @NonNull
    public final LinearLayout balanceVerticalLine;
    @NonNull
    public final RecyclerView cartRecycler;
    @NonNull
    public final RadioButton cashRB;
    @NonNull
    public final AppCompatButton checkOutBtn;
    @NonNull
    public final TextView clearPromo;
    @NonNull
    public final TextView deliveryFeesTV;
    @NonNull
    public final TextView itemsCount;
    @NonNull
    public final EditText promoET;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView totalPriceBeforeDiscount;
    @NonNull
    public final LinearLayout visaLayout;
    @NonNull
    public final LinearLayout visaOnDeliveryLayout;
    @NonNull
    public final RadioButton visaOnDeliveryRB;
    @NonNull
    public final LinearLayout visaOnDeliveryVerticalLine;
    @NonNull
    public final RadioButton visaRB;
    @NonNull
    public final LinearLayout visaVerticalLine;
    @NonNull
    public final TextView youSavedTV;
    @NonNull
    public final RadioButton yourBalanceRB;
    @Bindable
    protected CheckOutViewModel mCheckOutViewModel;

    /**
     * Each view parameter is stored in the field of the same name. The caller must pass them in
     * this exact order, since several share a type (LinearLayout, TextView, RadioButton) and a
     * swap would still compile. _localFieldCount tells the base class how many observable fields
     * it tracks.
     */
    protected ActivityCheckOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addAddress
        , LinearLayout addPayment
        , RecyclerView addressRecycler
        , TextView apiErrorTV
        , AppCompatButton applyPromoBtn
        , LinearLayout balanceLayout
        , TextView balanceTV
        , LinearLayout balanceVerticalLine
        , RecyclerView cartRecycler
        , RadioButton cashRB
        , AppCompatButton checkOutBtn
        , TextView clearPromo
        , TextView deliveryFeesTV
        , TextView itemsCount
        , EditText promoET
        , TextView totalPrice
        , TextView totalPriceBeforeDiscount
        , LinearLayout visaLayout
        , LinearLayout visaOnDeliveryLayout
        , RadioButton visaOnDeliveryRB
        , LinearLayout visaOnDeliveryVerticalLine
        , RadioButton visaRB
        , LinearLayout visaVerticalLine
        , TextView youSavedTV
        , RadioButton yourBalanceRB
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddress = addAddress;
        this.addPayment = addPayment;
        this.addressRecycler = addressRecycler;
        this.apiErrorTV = apiErrorTV;
        this.applyPromoBtn = applyPromoBtn;
        this.balanceLayout = balanceLayout;
        this.balanceTV = balanceTV;
        this.balanceVerticalLine = balanceVerticalLine;
        this.cartRecycler = cartRecycler;
        this.cashRB = cashRB;
        this.checkOutBtn = checkOutBtn;
        this.clearPromo = clearPromo;
        this.deliveryFeesTV = deliveryFeesTV;
        this.itemsCount = itemsCount;
        this.promoET = promoET;
        this.totalPrice = totalPrice;
        this.totalPriceBeforeDiscount = totalPriceBeforeDiscount;
        this.visaLayout = visaLayout;
        this.visaOnDeliveryLayout = visaOnDeliveryLayout;
        this.visaOnDeliveryRB = visaOnDeliveryRB;
        this.visaOnDeliveryVerticalLine = visaOnDeliveryVerticalLine;
        this.visaRB = visaRB;
        this.visaVerticalLine = visaVerticalLine;
        this.youSavedTV = youSavedTV;
        this.yourBalanceRB = yourBalanceRB;
    }

    /**
     * Implemented by the concrete binding, which decides whether setting the model schedules a
     * view refresh.
     */
    public abstract void setCheckOutViewModel(@Nullable CheckOutViewModel CheckOutViewModel);

    @Nullable
    public CheckOutViewModel getCheckOutViewModel() {
        return mCheckOutViewModel;
    }

    @NonNull
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false the parent only supplies layout
        // params and the returned binding's root is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_check_out under root and returns the binding attached
        // to the new view, typed to this class.
        return androidx.databinding.ViewDataBinding.<ActivityCheckOutBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_check_out, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityCheckOutBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_check_out, null, false, component);
    }
    public static ActivityCheckOutBinding bind(@NonNull View view) {
        // Takes a view already inflated from activity_check_out and returns its binding, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckOutBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view against the activity_check_out layout id and casts it
        // to this type.
        return (ActivityCheckOutBinding)bind(component, view, com.ellatia.app.R.layout.activity_check_out);
    }
}
