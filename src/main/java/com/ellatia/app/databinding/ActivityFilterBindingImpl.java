/*
 * Binds the filter screen, whose root holds the shared toolbar include and seventeen mapped views.
 * The constructor collects nineteen slots and passes seventeen views to the parent in parameter
 * order. It keeps the root and the toolbar binding for itself, registers the toolbar as contained
 * and marks everything dirty. Each lifecycle method works on this binding and then on the toolbar,
 * and executeBindings clears the local flag before running the toolbar's pending work. The dirty
 * flag is guarded by the instance lock, and the view model setter only stores its argument.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_filter binding. No view reads the view model, so a rebind only clears
 * the dirty flags.
 */
public class ActivityFilterBindingImpl extends ActivityFilterBinding  {

    /**
     * Places the toolbar include under the root (slot 0) into slot 1, so mapBindings puts a
     * binding object in that slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: root 0, toolbar include 1, the mapped views in 2 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        // Slots run in layout order, from categoryTV at 2 to filterBtn at 18, and each must match
        // the bindings[] index cast for the same view in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryTV, 2);
        sViewsWithIds.put(R.id.categoriesRecycler, 3);
        sViewsWithIds.put(R.id.departmentTV, 4);
        sViewsWithIds.put(R.id.departmentRecycler, 5);
        sViewsWithIds.put(R.id.brandTV, 6);
        sViewsWithIds.put(R.id.brandsRecycler, 7);
        sViewsWithIds.put(R.id.sellerTV, 8);
        sViewsWithIds.put(R.id.sellerRecycler, 9);
        sViewsWithIds.put(R.id.priceTV, 10);
        sViewsWithIds.put(R.id.priceLayout, 11);
        sViewsWithIds.put(R.id.sortTV, 12);
        sViewsWithIds.put(R.id.sortLayout, 13);
        sViewsWithIds.put(R.id.nameRB, 14);
        sViewsWithIds.put(R.id.lowRB, 15);
        sViewsWithIds.put(R.id.highRB, 16);
        sViewsWithIds.put(R.id.resetBtn, 17);
        sViewsWithIds.put(R.id.filterBtn, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to one flag.
     */
    private long mDirtyFlags = -1L;

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order. brandTV comes first from
        // slot 6, filterBtn seventh from slot 18, and the radio buttons highRB, lowRB and nameRB
        // come from slots 16, 15 and 14. Swapping two indexes would put the wrong view in a field,
        // or throw ClassCastException if the types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[18]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds a binding, not a view, because sIncludes listed the toolbar there.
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
        // Invalidating the child as well means a full refresh never leaves the toolbar stale.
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
        // The screen stays pending while the toolbar has work, even when the local flag is zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the filterViewModel variable
        if (15 == variableId) {
            // A wrong type under id 15 throws ClassCastException at the cast; null is stored.
            setFilterViewModel((com.ellatia.app.ui.activities.filter.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterViewModel(@Nullable com.ellatia.app.ui.activities.filter.FilterViewModel filterViewModel) {
        this.mFilterViewModel = filterViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar, so anything it observes follows this screen's
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the parent was given 0, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after clearing this binding's flags. With no local
        // expressions, this is all a rebind visibly does.
        executeBindingsOn(toolbarBinding);
    }
}
