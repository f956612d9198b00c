/*
 * Builds the concrete binding for fragment_home. A static table gives each view id a slot number,
 * mapBindings fills an 18-slot array by walking the inflated tree, and the private constructor
 * passes those slots to the parent constructor in its parameter order. A long of dirty flags,
 * guarded by the instance lock, records whether a rebind is pending: invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it. setVariable recognises one variable id only.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the bindings[] index read in the private constructor; slot 0
        // is left out because the top view, swipeContainer, is read from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressLayout, 1);
        sViewsWithIds.put(R.id.addressTV, 2);
        sViewsWithIds.put(R.id.selectZoneBtn, 3);
        sViewsWithIds.put(R.id.imageSlider, 4);
        sViewsWithIds.put(R.id.horizontalCategLayout, 5);
        sViewsWithIds.put(R.id.selectedTypeTV, 6);
        sViewsWithIds.put(R.id.switchToTV, 7);
        sViewsWithIds.put(R.id.subCategoriesAndBrandsRecycler, 8);
        sViewsWithIds.put(R.id.OffersRecycler, 9);
        sViewsWithIds.put(R.id.lowCostBanner, 10);
        sViewsWithIds.put(R.id.lowCostRecycler, 11);
        sViewsWithIds.put(R.id.zeroCostCV, 12);
        sViewsWithIds.put(R.id.zeroCostRecycler, 13);
        sViewsWithIds.put(R.id.hotDealsCV, 14);
        sViewsWithIds.put(R.id.hotDealsRecycler, 15);
        sViewsWithIds.put(R.id.topSellingCV, 16);
        sViewsWithIds.put(R.id.topSellingRecycler, 17);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 18 is one more than the highest slot, 17, so every mapped view has a
        // place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example R.id.OffersRecycler maps to slot 9, so bindings[9] is cast to RecyclerView
        // and passed as the first view argument; a mismatched index would cast the wrong view and
        // throw ClassCastException. The 0 passed as field count means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.smarteist.autoimageslider.SliderView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Clears the tag that mapBindings read from the top view once mapping is done.
        this.swipeContainer.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty at construction, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since hasPendingBindings only tests for a nonzero value.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings hold while writing
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 17; any other id gives false so the caller learns this layout
        // lacks that variable, and a non-null value of another type with id 17 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 17 is the generated id of the homeViewModel variable
        if (17 == variableId) {
            setHomeViewModel((com.ellatia.app.ui.fragments.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.ellatia.app.ui.fragments.home.HomeViewModel HomeViewModel) {
        // Only stores the reference; the dirty flags are left as they are.
        this.mHomeViewModel = HomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so every change report is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; clearing the flags is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
