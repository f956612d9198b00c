/*
 * Holds the views of the change-password layout, namely two password fields, an error label and a
 * submit button, plus its view model. Static methods inflate that layout or wrap an existing
 * hierarchy. The overloads without a component fill in the default binding component and delegate
 * to those that take one. A concrete subclass supplies the views and implements the model setter.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.ui.activities.changePassword.ChangePasswordViewModel;

/**
 * Binding for the activity_change_password layout. Each view with an id is a public final
 * field, assigned once in the constructor.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final EditText passwordET;
    @NonNull
    public final EditText rePassET;
    @NonNull
    public final Button submitBtn;
    /**
     * Set through the subclass setter. It remains null until a model is assigned, hence the
     * nullable getter.
     */
    @Bindable
    protected ChangePasswordViewModel mChangePasswordViewModel;

    /**
     * The views come in already looked up and cast by the subclass. The local field count tells
     * the base class how many observable fields to track.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView apiErrorTV
        , EditText passwordET
        , EditText rePassET
        , Button submitBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apiErrorTV = apiErrorTV;
        this.passwordET = passwordET;
        this.rePassET = rePassET;
        this.submitBtn = submitBtn;
    }

    /**
     * Abstract, so the subclass decides what setting a model does.
     */
    public abstract void setChangePasswordViewModel(@Nullable ChangePasswordViewModel changePasswordViewModel);

    @Nullable
    public ChangePasswordViewModel getChangePasswordViewModel() {
        return mChangePasswordViewModel;
    }

    /**
     * With attachToRoot false, the parent only provides layout parameters, and the views are not
     * added to it.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_change_password, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_change_password, null, false, component);
    }
    /**
     * Wraps a hierarchy already inflated from activity_change_password rather than inflating a new
     * one. The overload below casts the result to this type.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangePasswordBinding)bind(component, view, com.ellatia.app.R.layout.activity_change_password);
    }
}
