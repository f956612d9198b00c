/*
 * Holds typed references to the three id'd views of activity_forgot_password and a
 * ForgotPasswordViewModel variable that subclasses set. Instances come from inflate, which loads
 * the layout through inflateInternal, or from bind on an existing view. The overloads without a
 * component argument fill in DataBindingUtil's default component.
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

import com.ellatia.app.ui.activities.forgotPassword.ForgotPasswordViewModel;

/**
 * Binding for the activity_forgot_password layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final EditText mobileET;
    @NonNull
    public final Button sendBtn;
    /**
     * Null until setForgotPasswordViewModel stores a value in the subclass.
     */
    @Bindable
    protected ForgotPasswordViewModel mForgotPasswordViewModel;

    /**
     * The subclass passes the view arguments in this order, casting them out of its mapped array.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView apiErrorTV
        , EditText mobileET
        , Button sendBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apiErrorTV = apiErrorTV;
        this.mobileET = mobileET;
        this.sendBtn = sendBtn;
    }

    public abstract void setForgotPasswordViewModel(@Nullable ForgotPasswordViewModel forgotPasswordViewModel);

    @Nullable
    public ForgotPasswordViewModel getForgotPasswordViewModel() {
        return mForgotPasswordViewModel;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_forgot_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must place the returned root view itself.
        return androidx.databinding.ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_forgot_password, null, false, component);
    }
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from activity_forgot_password.
        return (ActivityForgotPasswordBinding)bind(component, view, com.ellatia.app.R.layout.activity_forgot_password);
    }
}
