/*
 * Concrete binding for activity_login with no included layouts. mapBindings fills a nine-entry
 * array, with slot 0 as the root LinearLayout and slots 1 to 8 as the two text fields, three
 * buttons and three text views, and the constructor casts them into the parent's fields.
 * mDirtyFlags, guarded by synchronized(this), is the only pending state, since there is no child
 * binding to consult. invalidateAll sets it, executeBindings clears it, and setting the view model
 * changes neither.
 */
package com.ellatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

/**
 * Implements the activity_login binding. No view reads the view model, so a rebind
 * only clears the dirty flags.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: root 0, the mapped views in 1 to 8.
        sIncludes = null;
        // Slots follow the indices the constructor reads, for example emailET at 1 and registerTV
        // at 8, so a change here needs the same change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailET, 1);
        sViewsWithIds.put(R.id.passwordET, 2);
        sViewsWithIds.put(R.id.forgotPasswordTV, 3);
        sViewsWithIds.put(R.id.apiErrorTV, 4);
        sViewsWithIds.put(R.id.loginBtn, 5);
        sViewsWithIds.put(R.id.facebookBtn, 6);
        sViewsWithIds.put(R.id.googleBtn, 7);
        sViewsWithIds.put(R.id.registerTV, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1L sets every bit, so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the null sIncludes, since this layout includes no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are in the parent's order, so slots are read out of sequence: 4, 1, 6, 3, 7,
        // 5, 2, 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks pending; no code in this class tests the specific value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flag matters, as there is no included toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and flips to false when the id is not the login model's, telling the caller
        // the variable is not part of this layout.
        boolean variableSet = true;
        // 18 is the id of the loginViewModel variable
        if (18 == variableId) {
            // Null is accepted and stored; an object of another type throws ClassCastException.
            setLoginViewModel((com.ellatia.app.ui.activities.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.ellatia.app.ui.activities.login.LoginViewModel loginViewModel) {
        // Plain assignment: no rebind follows, as no expression uses the model.
        this.mLoginViewModel = loginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no view expressions or child
            // bindings to run.
            mDirtyFlags = 0;
        }
    }
}
