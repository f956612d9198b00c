/*
 * Declares the binding for the edit-payment screen. The activity_edit_payment layout exposes one
 * RecyclerView, and a subclass implements the setter for the bindable EditPaymentViewModel. Static
 * inflate and bind factories resolve the layout through ViewDataBinding and return the binding
 * typed as this class; the non-deprecated ones pass the default component to their deprecated
 * counterparts.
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

import com.ellatia.app.ui.activities.editPayment.EditPaymentViewModel;

public abstract class ActivityEditPaymentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView editPaymentRecycler;
    @Bindable
    protected EditPaymentViewModel mEditPaymentViewModel;

    protected ActivityEditPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView editPaymentRecycler
    ) {
        // _localFieldCount is the number of observable fields the base class tracks for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.editPaymentRecycler = editPaymentRecycler;
    }

    public abstract void setEditPaymentViewModel(@Nullable EditPaymentViewModel EditPaymentViewModel);

    @Nullable
    public EditPaymentViewModel getEditPaymentViewModel() {
        // Returns the last stored model, or null before the setter runs.
        return mEditPaymentViewModel;
    }

    @NonNull
    public static ActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only provides layout params for the new root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityEditPaymentBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_edit_payment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityEditPaymentBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_edit_payment, null, false, component);
    }
    public static ActivityEditPaymentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an existing view by the activity_edit_payment layout id and
        // casts it to this type.
        return (ActivityEditPaymentBinding)bind(component, view, com.ellatia.app.R.layout.activity_edit_payment);
    }
}
