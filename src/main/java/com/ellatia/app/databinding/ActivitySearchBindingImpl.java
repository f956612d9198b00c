/*
 * Fills the search binding from an inflated activity_search tree. mapBindings puts the root, the
 * toolbar include's binding and four id-mapped views into a six-entry array. The private
 * constructor passes the four views to the base class in its parameter order. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's monitor, and each
 * also reaches the contained toolbar binding.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_search binding. No view reads the view model, so a rebind only
 * clears the dirty flags.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: root 0, toolbar include 1, the mapped views in 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is searched for among the children of slot 0, the root.
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        // Each id here names the slot where mapBindings stores that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchET, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.searchRecycler, 4);
        sViewsWithIds.put(R.id.progressPar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    /**
     * Non-zero means a pass is pending; invalidateAll replaces this value before the constructor
     * returns.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts match the base parameter order, so slot 5 goes first and slot 4 last.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        // After this link, the toolbar's rebind requests go through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Schedules the first pass for both this layout and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Resetting the toolbar as well means the requested pass rebinds it in full.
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
        // A toolbar with pending work makes this return true even when this binding's own flags
        // are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: setVariable(31, vm) stores vm and returns true, while id 26 returns false with
        // nothing stored. A non-null value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 31 is the id of the searchViewModel variable
        if (31 == variableId) {
            setSearchViewModel((com.ellatia.app.ui.activities.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable com.ellatia.app.ui.activities.search.SearchViewModel searchViewModel) {
        // Assignment only, without marking anything dirty.
        this.mSearchViewModel = searchViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same owner.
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
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbarBinding);
    }
}
