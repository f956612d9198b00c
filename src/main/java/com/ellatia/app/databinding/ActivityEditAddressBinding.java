/*
 * Declares the binding for the edit-address screen. The activity_edit_address layout exposes an
 * addAddress LinearLayout and an address RecyclerView as public final fields, plus a bindable
 * EditAddressViewModel that a subclass sets. Static inflate and bind factories resolve the layout
 * through ViewDataBinding and return the result typed as this class, with the non-deprecated
 * overloads using the default component.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.editAddress.EditAddressViewModel;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addAddress;
    @NonNull
    public final RecyclerView editAddressRecycler;
    @Bindable
    protected EditAddressViewModel mEditAddressViewModel;

    /**
     * Stores the two views in the order given; the subclass passes the LinearLayout first and the
     * RecyclerView second.
     */
    protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addAddress
        , RecyclerView editAddressRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddress = addAddress;
        this.editAddressRecycler = editAddressRecycler;
    }

    public abstract void setEditAddressViewModel(@Nullable EditAddressViewModel EditAddressViewModel);

    @Nullable
    public EditAddressViewModel getEditAddressViewModel() {
        return mEditAddressViewModel;
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_edit_address, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_edit_address, null, false, component);
    }
    public static ActivityEditAddressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view against the activity_edit_address layout id
        // and casts it to this type.
        return (ActivityEditAddressBinding)bind(component, view, com.ellatia.app.R.layout.activity_edit_address);
    }
}
