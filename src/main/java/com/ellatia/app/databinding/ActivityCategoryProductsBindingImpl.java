/*
 * Binds the category-products layout. A static table assigns each view id a slot, mapBindings
 * gathers the inflated views into an array by those slots, and the constructor casts each slot
 * into a field. The included toolbar sits in slot 1 as a child binding, and invalidation, pending
 * checks, the lifecycle owner and execution are each forwarded to it. Whether a rebind is due is
 * held in one dirty-flag word, always accessed under the instance lock.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_category_products binding. No view reads the view model, so a rebind
 * only clears the dirty flags.
 */
public class ActivityCategoryProductsBindingImpl extends ActivityCategoryProductsBinding  {

    /**
     * Registers the activities_toolbar_layout include inside the root (slot 0), to be bound into
     * slot 1 as its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot number. A slot here must match the index that the private constructor reads
     * for the same view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 slots: root 0, toolbar include 1, the mapped views in 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.bannerIV, 4);
        sViewsWithIds.put(R.id.categoriesRecycler, 5);
        sViewsWithIds.put(R.id.sortLayout, 6);
        sViewsWithIds.put(R.id.filterLayout, 7);
        sViewsWithIds.put(R.id.productsRecycler, 8);
        sViewsWithIds.put(R.id.progressPar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    /**
     * Begins nonzero, so the binding reports pending work from the start. Any nonzero value marks
     * a rebind as due.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings builds a 10-element array from the root hierarchy. The private constructor
     * exists because the array has to be ready before the super call.
     */
    public ActivityCategoryProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are in superclass parameter order, not slot order: bannerIV is from slot 4 and
     * swipeContainer from slot 2. filterLayout (slot 7) and sortLayout (slot 6) are both
     * LinearLayout, so swapping these indices would compile and run but hand each field the other
     * row.
     */
    private ActivityCategoryProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Dirties the flags and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings, which also read or clear the flags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the one requested rebind covers both.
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the categoryProductsViewModel variable
        if (6 == variableId) {
            setCategoryProductsViewModel((com.ellatia.app.ui.activities.categoryProducts.CategoryProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryProductsViewModel(@Nullable com.ellatia.app.ui.activities.categoryProducts.CategoryProductsViewModel categoryProductsViewModel) {
        this.mCategoryProductsViewModel = categoryProductsViewModel;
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
        // Runs the toolbar's pending bindings inside this pass.
        executeBindingsOn(toolbarBinding);
    }
}
