/*
 * Builds the categories screen's binding by having mapBindings fill a three-slot array from the
 * root view. The superclass receives the two recyclers from that array. A dirty-flag field guarded
 * by synchronizing on this records whether a rebind is pending. The view model setter only stores
 * the reference.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the fragment_categories binding. No view reads the view model, so a rebind only
 * clears the dirty flags.
 */
public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: root 0, the mapped views in 1 to 2.
        sIncludes = null;
        // The constructor casts by these slot numbers; the main recycler is slot 1 and the other
        // recycler slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainCategoriesRecycler, 1);
        sViewsWithIds.put(R.id.categoriesRecycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set, so the binding reports pending work even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (categoriesRecycler, then
        // mainCategoriesRecycler), which is why slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the inflation tag from the root, then setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with the single bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as every write, so the answer matches the latest
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any unknown id; only id 5 is accepted and cast.
        boolean variableSet = true;
        // 5 is the id of the categoriesViewModel variable
        if (5 == variableId) {
            setCategoriesViewModel((com.ellatia.app.ui.fragments.categories.CategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoriesViewModel(@Nullable com.ellatia.app.ui.fragments.categories.CategoriesViewModel categoriesViewModel) {
        // Stores the reference only; no flag is set, so nothing is queued.
        this.mCategoriesViewModel = categoriesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero ends the pending state seen by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
