/*
 * Concrete binding for main_toolbar_layout; it has no variables or observed fields, so its binding
 * pass only clears state. The constructor maps the inflated tree into a three-slot array using
 * sViewsWithIds, passes slots 1 and 2 to the parent's fields and keeps slot 0 as the CardView
 * root. mDirtyFlags is guarded by synchronized(this): invalidateAll marks work as pending and
 * requests a rebind, hasPendingBindings reads the flags, and executeBindings resets them to zero.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

public class MainToolbarLayoutBindingImpl extends MainToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the array that mapBindings builds; slot 0 is the root,
        // which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constLayout, 1);
        sViewsWithIds.put(R.id.main_toolbar, 2);
    }
    @NonNull
    private final CardView mboundView0;

    public MainToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, made up of the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
