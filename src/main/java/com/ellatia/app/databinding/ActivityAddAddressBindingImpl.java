/*
 * Builds the add-address binding from a 13-slot array that mapBindings fills from the tagged root,
 * the included toolbar and eleven id-mapped views. The included toolbar gets its own
 * ActivitiesToolbarLayoutBinding, registered as a child. Invalidation, pending checks, the
 * lifecycle owner and rebinding all reach that child through this binding. The view model is only
 * stored, and executeBindings writes no view of its own.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_add_address binding. No view reads the view model, so a rebind only
 * clears the dirty flags.
 */
public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: root 0, toolbar include 1, the mapped views in 2 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The leading 0 makes root slot 0 the parent of the include. The index 1 and the layout id
        // tell mapBindings to put an ActivitiesToolbarLayoutBinding for the include in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressRecycler, 2);
        sViewsWithIds.put(R.id.editAddresses, 3);
        sViewsWithIds.put(R.id.streetET, 4);
        sViewsWithIds.put(R.id.buildingET, 5);
        sViewsWithIds.put(R.id.floorET, 6);
        sViewsWithIds.put(R.id.apartmentET, 7);
        sViewsWithIds.put(R.id.phoneET, 8);
        sViewsWithIds.put(R.id.descriptionET, 9);
        sViewsWithIds.put(R.id.locationTV, 10);
        sViewsWithIds.put(R.id.apiErrorTV, 11);
        sViewsWithIds.put(R.id.addBtn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            );
        // The root LinearLayout is kept as a private view, and its layout tag is cleared once the
        // views are mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true. The toolbar is invalidated
                // too, before the rebind is requested.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the addAddressViewModel variable
        if (1 == variableId) {
            setAddAddressViewModel((com.ellatia.app.ui.activities.addAddress.AddAddressViewModel) variable);
        }
        else {
            // Any other id is turned down by returning false, not by throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddAddressViewModel(@Nullable com.ellatia.app.ui.activities.addAddress.AddAddressViewModel addAddressViewModel) {
        this.mAddAddressViewModel = addAddressViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run after this binding's flags have been cleared.
        executeBindingsOn(toolbarBinding);
    }
}
