/*
 * Fills the register binding from an inflated activity_register tree that has no includes.
 * mapBindings places the root and nine id-mapped views into a ten-entry array, which the private
 * constructor distributes. mDirtyFlags, guarded by this object's monitor, is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings. There is no contained binding, so
 * nothing is forwarded.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_register binding. No view reads the view model, so a rebind only clears
 * the dirty flags.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 slots: root 0, the mapped views in 1 to 9.
        sIncludes = null;
        // With sIncludes null, mapBindings places only the root and the views listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fullNameET, 1);
        sViewsWithIds.put(R.id.emailET, 2);
        sViewsWithIds.put(R.id.phoneET, 3);
        sViewsWithIds.put(R.id.zoneTV, 4);
        sViewsWithIds.put(R.id.passwordET, 5);
        sViewsWithIds.put(R.id.rePassET, 6);
        sViewsWithIds.put(R.id.apiErrorTV, 7);
        sViewsWithIds.put(R.id.registerBtn, 8);
        sViewsWithIds.put(R.id.loginTV, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Non-zero means a pass is pending; the constructor's invalidateAll overwrites this starting
     * value.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameters, not the slots: slot 7 goes first and slot 4 last,
        // with the TextViews, EditTexts and Button typed to match.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings and the
        // clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no contained binding, only this binding's own flags decide the result.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: id 26 stores the view model and returns true; id 25 returns false and leaves
        // the view model unchanged.
        boolean variableSet = true;
        // 26 is the id of the registerViewModel variable
        if (26 == variableId) {
            setRegisterViewModel((com.ellatia.app.ui.activities.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable com.ellatia.app.ui.activities.register.RegisterViewModel registerViewModel) {
        // Stores the reference only; no rebind is requested.
        this.mRegisterViewModel = registerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, because the base was given 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
