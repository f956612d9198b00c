/*
 * Binds the edit-profile screen. The constructor collects nine views from the inflated tree and
 * hands eight of them to the parent's public fields. It keeps the root LinearLayout itself, then
 * tags the root and marks everything dirty. A single dirty flag, read and written under the
 * instance lock, records whether a rebind is pending. setVariable accepts one variable id and
 * forwards the object to the view model setter, which only stores it.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_edit_profile binding. No view reads the view model, so a rebind
 * only clears the dirty flags.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: root 0, the mapped views in 1 to 8.
        sIncludes = null;
        // Each id's index must match the bindings[] cast for the same view in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profilePic, 1);
        sViewsWithIds.put(R.id.fullNameET, 2);
        sViewsWithIds.put(R.id.emailET, 3);
        sViewsWithIds.put(R.id.phoneET, 4);
        sViewsWithIds.put(R.id.birthDateTV, 5);
        sViewsWithIds.put(R.id.zoneTV, 6);
        sViewsWithIds.put(R.id.apiErrorTV, 7);
        sViewsWithIds.put(R.id.saveBtn, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at first, so the binding looks pending until a rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order. fullNameET sits in slot 2 yet is the
        // fourth argument, and saveBtn comes from slot 8 as the seventh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain tag the root carried during mapping before setRootTag links the root
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag makes hasPendingBindings true until executeBindings resets it.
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
        // 12 is the id of the editProfileViewModel variable
        if (12 == variableId) {
            // Throws ClassCastException when the object under id 12 is some other type; null is
            // accepted.
            setEditProfileViewModel((com.ellatia.app.ui.activities.editProfile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditProfileViewModel(@Nullable com.ellatia.app.ui.activities.editProfile.EditProfileViewModel editProfileViewModel) {
        this.mEditProfileViewModel = editProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the parent was given 0, so nothing here asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
