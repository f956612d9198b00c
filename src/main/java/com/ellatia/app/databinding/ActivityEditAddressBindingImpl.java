/*
 * Concrete edit-address binding built from a four-slot array: the root LinearLayout at 0, the
 * included toolbar's binding at 1, addAddress at 2 and the address list at 3. The constructor
 * hands slots 2 and 3 to the base class, keeps the root and registers the toolbar as a contained
 * binding. Invalidation, pending checks, the lifecycle owner and binding execution all cascade to
 * the toolbar. The view model is stored, but nothing here reads it.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 must match the size passed to mapBindings below and cover slots 0 through 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addAddress, 2);
        sViewsWithIds.put(R.id.editAddressRecycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull

    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    private long mDirtyFlags = -1L;

    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the array at the slots given by sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar, so both rebind on the next pass.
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
        // Pending work in the toolbar alone reports the whole screen as pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the editAddressViewModel variable
        if (10 == variableId) {
            setEditAddressViewModel((com.ellatia.app.ui.activities.editAddress.EditAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditAddressViewModel(@Nullable com.ellatia.app.ui.activities.editAddress.EditAddressViewModel EditAddressViewModel) {
        // Stores only; without a dirty bit or rebind request the views are not refreshed here.
        this.mEditAddressViewModel = EditAddressViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(toolbarBinding);
    }
}
