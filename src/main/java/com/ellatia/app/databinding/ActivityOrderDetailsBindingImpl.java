/*
 * Maps the inflated order details views into numbered slots, hands the sixteen views with ids to
 * the parent constructor, and wraps the included toolbar layout as a child binding. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, and each access is synchronized
 * on this. Invalidation marks the binding dirty and schedules a rebind; running the rebind clears
 * the flag and then executes the toolbar's pending bindings. Invalidation and the lifecycle owner
 * are also passed on to the toolbar binding.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_order_details binding. No view reads the view model, so a rebind only
 * clears the dirty flags.
 */
public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    /**
     * Describes the single include: the layout in slot 0 contains activities_toolbar_layout, and
     * its binding goes into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot that mapBindings fills for it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: root 0, toolbar include 1, the mapped views in 2 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderIDTV, 2);
        sViewsWithIds.put(R.id.orderDateTV, 3);
        sViewsWithIds.put(R.id.orderStatusCV, 4);
        sViewsWithIds.put(R.id.orderStatusesRecycler, 5);
        sViewsWithIds.put(R.id.itemsCount, 6);
        sViewsWithIds.put(R.id.productsRecycler, 7);
        sViewsWithIds.put(R.id.userNameTV, 8);
        sViewsWithIds.put(R.id.addressTV, 9);
        sViewsWithIds.put(R.id.addressDescription, 10);
        sViewsWithIds.put(R.id.phoneTV, 11);
        sViewsWithIds.put(R.id.paymentMethodTV, 12);
        sViewsWithIds.put(R.id.subTotalTV, 13);
        sViewsWithIds.put(R.id.deliveryTV, 14);
        sViewsWithIds.put(R.id.orderTotalPriceTV, 15);
        sViewsWithIds.put(R.id.cancelOrderCV, 16);
        sViewsWithIds.put(R.id.cancelOrderBtn, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    /**
     * Starts as -1, with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll replaces it with 0x2. Any non-zero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot. 18 covers
        // slots 0 to 17, the highest slot in sViewsWithIds being 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type of the matching parent parameter. For example, sViewsWithIds
        // maps R.id.addressDescription to 10, so bindings[10] is passed first because
        // addressDescription is the first view parameter. Passing 0 local fields matches
        // onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root layout's tag now that mapping is done, then records this binding on the
        // root view so that bind can find it again.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        // Registers the toolbar binding as a child of this one before invalidateAll reaches it.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Runs last, so every field, including the toolbar binding, is assigned before the first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The exact value does not matter here: executeBindings only resets it, and
                // hasPendingBindings only tests it for non-zero.
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar's work as pending, so the executeBindingsOn call made by the scheduled
        // rebind has something to run.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding's flags or the toolbar has some. The lock
        // is released before the toolbar is asked, so two bindings' locks are never held at once.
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
        // Returns true only for the view model id; any other id changes nothing and returns false.
        // A non-null value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 21 is the id of the orderDetailsviewModel variable
        if (21 == variableId) {
            setOrderDetailsviewModel((com.ellatia.app.ui.activities.orderDetails.OrderDetailsviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetailsviewModel(@Nullable com.ellatia.app.ui.activities.orderDetails.OrderDetailsviewModel orderDetailsviewModel) {
        // Only stores the reference. It neither sets mDirtyFlags nor requests a rebind, so the
        // views do not change because of this call.
        this.mOrderDetailsviewModel = orderDetailsviewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes the same owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the toolbar runs. An invalidateAll that
            // arrives while the toolbar is working therefore leaves this binding dirty again
            // instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
