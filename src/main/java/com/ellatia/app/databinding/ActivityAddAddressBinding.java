/*
 * Declares the add-address screen's binding: eleven view fields, set once by the Impl's
 * constructor, and a view-model slot whose setter the Impl supplies. Every static inflate and bind
 * method passes R.layout.activity_add_address to ViewDataBinding, and the mapper turns that id
 * into ActivityAddAddressBindingImpl. The overloads without a component use DataBindingUtil's
 * default one.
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

import com.ellatia.app.ui.activities.addAddress.AddAddressViewModel;

/**
 * Binding for the activity_add_address layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityAddAddressBinding extends ViewDataBinding {
    @NonNull
    public final Button addBtn;
    @NonNull
    public final RecyclerView addressRecycler;
    @NonNull
    public final EditText apartmentET;
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final EditText buildingET;
    @NonNull
    public final EditText descriptionET;
    @NonNull
    public final TextView editAddresses;
    @NonNull
    public final EditText floorET;
    @NonNull
    public final TextView locationTV;
    @NonNull
    public final EditText phoneET;
    @NonNull
    public final EditText streetET;
    /**
     * Protected so that the Impl's setter can write it; it stays null until setAddAddressViewModel
     * is called.
     */
    @Bindable
    protected AddAddressViewModel mAddAddressViewModel;

    /**
     * The parameters follow the field names in alphabetical order, not the order of the views in
     * the layout. The Impl passes each one from its slot: for example, addBtn comes from slot 12
     * and addressRecycler from slot 2.
     */
    protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button addBtn
        , RecyclerView addressRecycler
        , EditText apartmentET
        , TextView apiErrorTV
        , EditText buildingET
        , EditText descriptionET
        , TextView editAddresses
        , EditText floorET
        , TextView locationTV
        , EditText phoneET
        , EditText streetET
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.addressRecycler = addressRecycler;
        this.apartmentET = apartmentET;
        this.apiErrorTV = apiErrorTV;
        this.buildingET = buildingET;
        this.descriptionET = descriptionET;
        this.editAddresses = editAddresses;
        this.floorET = floorET;
        this.locationTV = locationTV;
        this.phoneET = phoneET;
        this.streetET = streetET;
    }

    /**
     * ActivityAddAddressBindingImpl implements this by storing the value and nothing more.
     */
    public abstract void setAddAddressViewModel(@Nullable AddAddressViewModel addAddressViewModel);

    /**
     * Returns whatever was last set, possibly null; none of the bound views reads it.
     */
    @Nullable
    public AddAddressViewModel getAddAddressViewModel() {
        return mAddAddressViewModel;
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_add_address, root, attachToRoot, component);
    }
    /**
     * Inflates a detached root, with no parent and attachToRoot false.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_add_address, null, false, component);
    }
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds for the tagged root of activity_add_address, for which the mapper builds
     * ActivityAddAddressBindingImpl.
     */
    @Deprecated
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddAddressBinding)bind(component, view, com.ellatia.app.R.layout.activity_add_address);
    }
}
