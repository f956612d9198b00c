/*
 * Wires the verification layout. mapBindings fills an eight-slot array with the root, the toolbar
 * binding and six views. The private constructor passes the views to the base class before
 * invalidateAll schedules the first rebind. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock and each also calls the matching toolbar method, which
 * keeps the toolbar in step with this binding.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_verification binding. No view reads the view model, so a rebind only
 * clears the dirty flags.
 */
public class ActivityVerificationBindingImpl extends ActivityVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: root 0, toolbar include 1, the mapped views in 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include lies under the root view at index 0, and its binding fills slot 1.
        sIncludes.setIncludes(0
            , new String[] {"activities_toolbar_layout"}
            , new int[] {1}
            , new int[] {com.ellatia.app.R.layout.activities_toolbar_layout});
        // The four inputs take slots 2 to 5 in order, then apiErrorTV takes 6 and sendBtn takes 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstNum, 2);
        sViewsWithIds.put(R.id.secondNum, 3);
        sViewsWithIds.put(R.id.thirdNum, 4);
        sViewsWithIds.put(R.id.fourthNum, 5);
        sViewsWithIds.put(R.id.apiErrorTV, 6);
        sViewsWithIds.put(R.id.sendBtn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding toolbarBinding;

    private long mDirtyFlags = -1L;

    public ActivityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is alphabetical: apiErrorTV from slot 6 comes first, then firstNum 2,
        // fourthNum 5, secondNum 3, sendBtn 7 and thirdNum 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.ellatia.app.databinding.ActivitiesToolbarLayoutBinding) bindings[1];
        // Registers the toolbar as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so the first hasPendingBindings call after construction returns
                // true.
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 30 is accepted; a non-null value of another type throws ClassCastException on
        // the cast.
        boolean variableSet = true;
        // 30 is the id of the verificationViewModel variable
        if (30 == variableId) {
            setVerificationViewModel((com.ellatia.app.ui.activities.verification.VerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerificationViewModel(@Nullable com.ellatia.app.ui.activities.verification.VerificationViewModel verificationViewModel) {
        // Stores the reference only; the dirty flags stay as they are.
        this.mVerificationViewModel = verificationViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared 0 local fields, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock that invalidateAll uses, so the two never interleave on
            // the flag.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
