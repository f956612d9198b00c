/*
 * Exposes the eight id'd views of activity_login (two text fields, three buttons and three text
 * views) as typed fields, plus a LoginViewModel variable for a subclass to set. The static inflate
 * methods turn the layout id into a binding through inflateInternal, and bind wraps an already
 * inflated view. Both paths use DataBindingUtil's default component unless one is passed.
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

import com.ellatia.app.ui.activities.login.LoginViewModel;

/**
 * Binding for the activity_login layout. Each view with an id is a public final
 * field, assigned once in the constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final EditText emailET;
    @NonNull
    public final Button facebookBtn;
    @NonNull
    public final TextView forgotPasswordTV;
    @NonNull
    public final Button googleBtn;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final EditText passwordET;
    @NonNull
    public final TextView registerTV;
    /**
     * Read by getLoginViewModel; null until setLoginViewModel in the subclass assigns it.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;

    /**
     * The int is the count of observable local fields handed to ViewDataBinding, and the views
     * follow in alphabetical field order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView apiErrorTV
        , EditText emailET
        , Button facebookBtn
        , TextView forgotPasswordTV
        , Button googleBtn
        , Button loginBtn
        , EditText passwordET
        , TextView registerTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apiErrorTV = apiErrorTV;
        this.emailET = emailET;
        this.facebookBtn = facebookBtn;
        this.forgotPasswordTV = forgotPasswordTV;
        this.googleBtn = googleBtn;
        this.loginBtn = loginBtn;
        this.passwordET = passwordET;
        this.registerTV = registerTV;
    }

    /**
     * Left to the subclass, which decides whether storing a model triggers a rebind.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For example, inflate(inflater, container, true) inflates activity_login, adds it to
        // container and returns its binding.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the view's layout is activity_login.
        return (ActivityLoginBinding)bind(component, view, com.ellatia.app.R.layout.activity_login);
    }
}
