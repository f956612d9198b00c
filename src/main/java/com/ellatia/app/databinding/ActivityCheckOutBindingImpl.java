/*
 * Concrete checkout binding built from a 27-slot array. A static table places 25 id'd views at
 * slots 2 to 26 and the included toolbar layout at slot 1, with slot 0 as the root LinearLayout.
 * The public constructor fills that array from the view tree, and the private one passes the views
 * to the base class and keeps the root and the nested toolbar binding. Invalidation, the pending
 * check, the lifecycle owner and binding execution are all forwarded to the toolbar binding after
 * this binding's own dirty flag is handled, so the toolbar stays in step with the screen.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

public class ActivityCheckOutBindingImpl extends ActivityCheckOutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count: root at 0, toolbar at 1, and slots 2 through 26 for the
        // views listed below; it must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Index 0 is the view that hosts the include, slot 1 receives the toolbar's binding, and
        // the layout id tells mapBindings which layout that include inflates.
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addAddress, 2);
        sViewsWithIds.put(R.id.addressRecycler, 3);
        sViewsWithIds.put(R.id.itemsCount, 4);
        sViewsWithIds.put(R.id.cartRecycler, 5);
        sViewsWithIds.put(R.id.clearPromo, 6);
        sViewsWithIds.put(R.id.promoET, 7);
        sViewsWithIds.put(R.id.applyPromoBtn, 8);
        sViewsWithIds.put(R.id.addPayment, 9);
        sViewsWithIds.put(R.id.cashRB, 10);
        sViewsWithIds.put(R.id.visaVerticalLine, 11);
        sViewsWithIds.put(R.id.visaLayout, 12);
        sViewsWithIds.put(R.id.visaRB, 13);
        sViewsWithIds.put(R.id.visaOnDeliveryVerticalLine, 14);
        sViewsWithIds.put(R.id.visaOnDeliveryLayout, 15);
        sViewsWithIds.put(R.id.visaOnDeliveryRB, 16);
        sViewsWithIds.put(R.id.balanceVerticalLine, 17);
        sViewsWithIds.put(R.id.balanceLayout, 18);
        sViewsWithIds.put(R.id.balanceTV, 19);
        sViewsWithIds.put(R.id.yourBalanceRB, 20);
        sViewsWithIds.put(R.id.totalPriceBeforeDiscount, 21);
        sViewsWithIds.put(R.id.deliveryFeesTV, 22);
        sViewsWithIds.put(R.id.youSavedTV, 23);
        sViewsWithIds.put(R.id.totalPrice, 24);
        sViewsWithIds.put(R.id.apiErrorTV, 25);
        sViewsWithIds.put(R.id.checkOutBtn, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull

    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    private long mDirtyFlags = -1L;

    public ActivityCheckOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCheckOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: addAddress
        // comes from slot 2 but addPayment from slot 9, so reordering either list silently
        // mismatches views of the same type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RadioButton) bindings[20]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the screen also invalidates the included toolbar, so both rebind together.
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
        // A pending change in the toolbar alone is enough to report the whole screen as pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the checkOutViewModel variable
        if (9 == variableId) {
            setCheckOutViewModel((com.ellatia.app.ui.activities.checkOut.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckOutViewModel(@Nullable com.ellatia.app.ui.activities.checkOut.CheckOutViewModel CheckOutViewModel) {
        // Only stores the model; no dirty bit or rebind follows, so the views are not refreshed by
        // this call.
        this.mCheckOutViewModel = CheckOutViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding uses the same lifecycle owner as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's flags are cleared first, then the toolbar's pending bindings run as part
        // of the same pass.
        executeBindingsOn(toolbarBinding);
    }
}
