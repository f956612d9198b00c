/*
 * Connects the inflated change-password screen to its binding object. The constructor maps the
 * view tree into a five-slot array, passes four of those views to the parent's public fields, tags
 * the root and marks the binding dirty. The dirty flag is the only mutable state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each while holding the
 * instance lock. setVariable sends the one known variable id to the view model setter.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_change_password binding. No view reads the view model, so a rebind
 * only clears the dirty flags.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    /**
     * Stays null because the layout has no include tags, so mapBindings has no nested binding to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: root 0, the mapped views in 1 to 4.
        sIncludes = null;
        // Maps each view id to its index in the bindings array, and each index must match a cast
        // in the private constructor; for example submitBtn goes to slot 4 and comes back as
        // bindings[4], the Button argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordET, 1);
        sViewsWithIds.put(R.id.rePassET, 2);
        sViewsWithIds.put(R.id.apiErrorTV, 3);
        sViewsWithIds.put(R.id.submitBtn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: apiErrorTV
        // comes first but sits in slot 3, and passwordET sits in slot 1. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the root carried during mapping; setRootTag then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; requestRebind then
                // schedules executeBindings.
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
        boolean variableSet = true;
        // 8 is the id of the changePasswordViewModel variable
        if (8 == variableId) {
            // The cast throws ClassCastException if the object given for this id is not a
            // ChangePasswordViewModel; null passes through and is stored.
            setChangePasswordViewModel((com.ellatia.app.ui.activities.changePassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePasswordViewModel(@Nullable com.ellatia.app.ui.activities.changePassword.ChangePasswordViewModel changePasswordViewModel) {
        this.mChangePasswordViewModel = changePasswordViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to zero is all a rebind does here; hasPendingBindings then
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
