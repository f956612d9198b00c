/*
 * Wires the sub-category products layout. mapBindings finds the root, the included toolbar and six
 * views: swipe container, scroll view, banner, filter row, product list and progress bar. The
 * constructor hands those six views to the base class. Its only state is mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears under the object's lock,
 * and each of these calls is passed on to the toolbar binding. The view model setter just stores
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
 * Implements the activity_sub_categories_products binding. No view reads the view model, so a
 * rebind only clears the dirty flags.
 */
public class ActivitySubCategoriesProductsBindingImpl extends ActivitySubCategoriesProductsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: root 0, toolbar include 1, the mapped views in 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the root view at index 0, and its binding is placed in slot 1 of
        // the array.
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        // Each view id maps to a slot; a view found under one of these ids is stored at that
        // index, and the casts below rely on the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.bannerIV, 4);
        sViewsWithIds.put(R.id.filterLayout, 5);
        sViewsWithIds.put(R.id.productsRecycler, 6);
        sViewsWithIds.put(R.id.progressPar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    private long mDirtyFlags = -1L;

    public ActivitySubCategoriesProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySubCategoriesProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters come in field order, so bindings[4], the banner, is first and
        // bindings[2], the swipe container, is last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        // Links the toolbar binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings resets
                // the flags to 0.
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
        // Read outside the lock; returns true when only the toolbar has work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and becomes false only when the id is not 29, so the return tells the caller
        // whether the variable was taken.
        boolean variableSet = true;
        // 29 is the id of the subCategoriesProductsViewModel variable
        if (29 == variableId) {
            setSubCategoriesProductsViewModel((com.ellatia.app.ui.activities.subCategoriesProducts.SubCategoriesProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubCategoriesProductsViewModel(@Nullable com.ellatia.app.ui.activities.subCategoriesProducts.SubCategoriesProductsViewModel subCategoriesProductsViewModel) {
        this.mSubCategoriesProductsViewModel = subCategoriesProductsViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Runs after the flags are cleared, so the toolbar binds in the same pass.
        executeBindingsOn(toolbarBinding);
    }
}
