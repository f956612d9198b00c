/*
 * Binds the edit-payment screen, which nests the shared toolbar layout as a child binding. Each
 * step of the binding's life is passed on to that child: invalidateAll marks both bindings dirty,
 * hasPendingBindings checks both, setLifecycleOwner hands the owner down, and executeBindings runs
 * the child's pending work after clearing its own flags. The only local state is the dirty flag,
 * which is guarded by the instance lock. The view model setter just stores its argument.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_edit_payment binding. No view reads the view model, so a rebind only
 * clears the dirty flags.
 */
public class ActivityEditPaymentBindingImpl extends ActivityEditPaymentBinding  {

    /**
     * Records one include under the root (slot 0). The toolbar layout fills slot 1, so mapBindings
     * puts a binding object there instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: root 0, toolbar include 1, the mapped view in 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler gets an id-based slot, and slot 2 must match the bindings[2] cast in
        // the constructor.
        sViewsWithIds.put(R.id.editPaymentRecycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with a single
     * flag.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds a binding object, not a view, because sIncludes listed the toolbar there.
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        // Registers the toolbar as a contained binding, so the library treats it as part of this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well keeps a full refresh from leaving the toolbar stale.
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
        // Pending work in the toolbar alone still makes the whole screen report pending bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the editPaymentViewModel variable
        if (11 == variableId) {
            // The cast throws ClassCastException for any other type under id 11; null is stored as
            // is.
            setEditPaymentViewModel((com.ellatia.app.ui.activities.editPayment.EditPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditPaymentViewModel(@Nullable com.ellatia.app.ui.activities.editPayment.EditPaymentViewModel editPaymentViewModel) {
        this.mEditPaymentViewModel = editPaymentViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner, so anything it observes follows this
        // screen's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding clears its own flags. Because
        // there are no local expressions, this is the only visible work of a rebind.
        executeBindingsOn(toolbarBinding);
    }
}
