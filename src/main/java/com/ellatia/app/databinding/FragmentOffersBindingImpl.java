/*
 * Builds the concrete binding for fragment_offers: a static table assigns slots 1 to 5 to view
 * ids, mapBindings fills a 6-slot array from the inflated tree, and the private constructor passes
 * each slot to the parent constructor. A lock-guarded dirty-flag long tracks whether a rebind is
 * pending, and setVariable accepts one variable id only.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

public class FragmentOffersBindingImpl extends FragmentOffersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] indexes below; the top view, swipeContainer,
        // takes slot 0 and so is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterLayout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.BannerIV, 3);
        sViewsWithIds.put(R.id.productsRecycler, 4);
        sViewsWithIds.put(R.id.progressPar, 5);
    }

    public FragmentOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example R.id.BannerIV maps to slot 3, so bindings[3] becomes the first view
        // argument; a mismatched index would throw ClassCastException on the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the tag mapBindings read from the top view, after which setRootTag attaches this
        // binding to the root.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 20; other ids return false, and a value of the wrong type with
        // id 20 throws ClassCastException.
        boolean variableSet = true;
        // 20 is the generated id of the offersViewModel variable
        if (20 == variableId) {
            setOffersViewModel((com.ellatia.app.ui.fragments.offers.OffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffersViewModel(@Nullable com.ellatia.app.ui.fragments.offers.OffersViewModel OffersViewModel) {
        // Only stores the reference; no flag changes.
        this.mOffersViewModel = OffersViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the only work done, ending the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
