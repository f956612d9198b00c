/*
 * Binds the change-password screen's layout to its views. A static table gives each of six id'd
 * views a slot in a seven-slot array. The public constructor fills that array from the inflated
 * tree, and the private one hands slots 1 to 6 to the base class fields and keeps slot 0 as the
 * root ConstraintLayout. A dirty-flag long, read and written while synchronized on this, tracks
 * pending work: invalidateAll sets it and schedules a rebind, and executeBindings clears it. The
 * view model is only stored, since nothing here reads it.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

public class ActivityChangePasswordUserBindingImpl extends ActivityChangePasswordUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] indexes the private constructor casts; for
        // example submitBtn goes to slot 6 and is passed on as the Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snefruLogoIV, 1);
        sViewsWithIds.put(R.id.apiErrorTV, 2);
        sViewsWithIds.put(R.id.currentPasswordET, 3);
        sViewsWithIds.put(R.id.passwordET, 4);
        sViewsWithIds.put(R.id.rePassET, 5);
        sViewsWithIds.put(R.id.submitBtn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 (all bits set), so the binding reads as pending until invalidateAll narrows it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangePasswordUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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
        // 7 is the id of the changePasswordUserViewModel variable
        if (7 == variableId) {
            setChangePasswordUserViewModel((com.ellatia.app.ui.activities.changePasswordUser.ChangePasswordUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePasswordUserViewModel(@Nullable com.ellatia.app.ui.activities.changePasswordUser.ChangePasswordUserViewModel ChangePasswordUserViewModel) {
        // No dirty bit is set and no rebind is requested here, so storing a new view model does
        // not by itself touch the views.
        this.mChangePasswordUserViewModel = ChangePasswordUserViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered (the base class was given a count of 0), so no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
