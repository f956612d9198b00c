/*
 * Fills the profile binding from an inflated activity_profile tree. mapBindings places the root,
 * the toolbar include's binding and seven id-mapped views into a nine-entry array. The private
 * constructor then passes the profile views to the base class in its parameter order. A single
 * dirty-flag word, held under this object's monitor, drives the rebind cycle. invalidateAll,
 * hasPendingBindings and executeBindings each also forward to the contained toolbar binding.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_profile binding. No view reads the view model, so a rebind only clears
 * the dirty flags.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: root 0, toolbar include 1, the mapped views in 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0 is the parent whose children mapBindings searches for the include.
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        // Each id maps to the array slot where mapBindings stores that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profilePic, 2);
        sViewsWithIds.put(R.id.fullNameTV, 3);
        sViewsWithIds.put(R.id.pointsTV, 4);
        sViewsWithIds.put(R.id.emailTV, 5);
        sViewsWithIds.put(R.id.mobileTV, 6);
        sViewsWithIds.put(R.id.zoneTV, 7);
        sViewsWithIds.put(R.id.birthDateTV, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    /**
     * Non-zero means a pass is pending; invalidateAll at the end of the constructor replaces this
     * starting value.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters: birthDateTV in slot 8 comes first, and profilePic
        // in slot 2 is the only CircleImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is not needed once mapping is done, and setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        // The toolbar's rebind requests now route through this binding, which runs the toolbar in
        // executeBindings.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well means the next pass rebinds both layouts in full.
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
        // Checked after this binding's own flags, so if either binding is dirty the method reports
        // pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: setVariable(25, vm) stores vm and returns true, while setVariable(24, vm)
        // returns false and stores nothing. A non-null value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        // 25 is the id of the profileViewModel variable
        if (25 == variableId) {
            setProfileViewModel((com.ellatia.app.ui.activities.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable com.ellatia.app.ui.activities.profile.ProfileViewModel profileViewModel) {
        // Writes only the field and requests no rebind.
        this.mProfileViewModel = profileViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the toolbar so that both bindings follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses to set it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
