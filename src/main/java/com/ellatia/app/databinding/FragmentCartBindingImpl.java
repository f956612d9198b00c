/*
 * Builds the cart screen's binding by having mapBindings walk the root view once and fill a
 * four-slot array. The slots are handed to the superclass as the recycler, empty-state layout and
 * check-out button fields. Pending work is tracked only in mDirtyFlags, and every read or write of
 * it synchronizes on this. Storing the view model touches neither the flags nor the views.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the fragment_cart binding. No view reads the view model, so a rebind only clears the
 * dirty flags.
 */
public class FragmentCartBindingImpl extends FragmentCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: root 0, the mapped views in 1 to 3.
        sIncludes = null;
        // Each view id gets the slot it will occupy in the array from mapBindings, and the
        // constructor's casts depend on these indices, so a change here needs the matching cast
        // changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cartRecycler, 1);
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.checkOutBtn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever watched. The slots go in the superclass
        // parameter order (recycler, button, layout), hence the index order 1, 3, 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag attaches this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing into them; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Any other id returns false so the caller learns this layout lacks that variable; a
        // non-null object of another type under id 4 fails the cast.
        boolean variableSet = true;
        // 4 is the id of the cartViewModel variable
        if (4 == variableId) {
            setCartViewModel((com.ellatia.app.ui.fragments.cart.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartViewModel(@Nullable com.ellatia.app.ui.fragments.cart.CartViewModel cartViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mCartViewModel = cartViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Taken under the same lock as invalidateAll, so a concurrent invalidation is not
            // half-seen.
            mDirtyFlags = 0;
        }
    }
}
