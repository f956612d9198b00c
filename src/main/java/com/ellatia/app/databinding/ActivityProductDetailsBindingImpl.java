/*
 * Maps the product details views into twenty-three slots, hands the twenty-one views with ids to
 * the parent in its parameter order, and keeps the included toolbar as a child binding. Dirty-flag
 * state in mDirtyFlags, accessed while synchronized on this, is shared by three methods:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it before running the toolbar's bindings. Invalidation and the lifecycle owner reach the
 * toolbar binding through explicit calls.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_product_details binding. No view reads the view model, so a rebind only
 * clears the dirty flags.
 */
public class ActivityProductDetailsBindingImpl extends ActivityProductDetailsBinding  {

    /**
     * Describes the single include: activities_toolbar_layout inside the slot-0 layout, with its
     * binding stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 22 in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: root 0, toolbar include 1, the mapped views in 2 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productDataLayout, 2);
        sViewsWithIds.put(R.id.productIV, 3);
        sViewsWithIds.put(R.id.shareBtn, 4);
        sViewsWithIds.put(R.id.brandTV, 5);
        sViewsWithIds.put(R.id.productTV, 6);
        sViewsWithIds.put(R.id.currentPrice, 7);
        sViewsWithIds.put(R.id.productOldPrice, 8);
        sViewsWithIds.put(R.id.marketNameTV, 9);
        sViewsWithIds.put(R.id.inStockTV, 10);
        sViewsWithIds.put(R.id.increaseDecreaseLayout, 11);
        sViewsWithIds.put(R.id.decreaseBtn, 12);
        sViewsWithIds.put(R.id.quantityTV, 13);
        sViewsWithIds.put(R.id.increaseBtn, 14);
        sViewsWithIds.put(R.id.addCartAndFavLayout, 15);
        sViewsWithIds.put(R.id.addToCartBtn, 16);
        sViewsWithIds.put(R.id.addToFavoriteBtn, 17);
        sViewsWithIds.put(R.id.offersCV, 18);
        sViewsWithIds.put(R.id.offersCount, 19);
        sViewsWithIds.put(R.id.OffersRecycler, 20);
        sViewsWithIds.put(R.id.recommendedCV, 21);
        sViewsWithIds.put(R.id.recommendedRecycler, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    /**
     * -1 sets every bit, so the binding is pending from creation until the first executeBindings.
     * The constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indexes 0 to 22; slot 22, recommendedRecycler, is the highest in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the matching parameter's type. For example, R.id.OffersRecycler
        // maps to 20, so bindings[20] comes first, and R.id.shareBtn maps to 4, so bindings[4]
        // comes last. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the root layout's tag once mapping is done, then records this binding on the root
        // view so a later bind on it can find this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        // Registers the toolbar binding as a child of this one before it is invalidated below.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Called only after every field is set, so the scheduled rebind never sees a field that
        // has not been assigned yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus non-zero matters to the other methods; executeBindings never
                // reads the bit itself.
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar's work as pending so that executeBindingsOn in the next rebind will
        // run it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags are non-zero or the toolbar reports pending work. The
        // toolbar is asked after this lock is released.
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
        // Only id 23 is accepted; other ids return false with no effect. A value that is not a
        // ProductDetailsViewModel throws ClassCastException.
        boolean variableSet = true;
        // 23 is the id of the productDetailsViewModel variable
        if (23 == variableId) {
            setProductDetailsViewModel((com.ellatia.app.ui.activities.productDetails.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductDetailsViewModel(@Nullable com.ellatia.app.ui.activities.productDetails.ProductDetailsViewModel productDetailsViewModel) {
        // Stores the reference only, with no dirty flag and no rebind request, so the views do not
        // react to this call.
        this.mProductDetailsViewModel = productDetailsViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the toolbar's bindings run, so an invalidateAll
            // arriving during that work leaves this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
