/*
 * Declares the typed binding for activity_register: five EditTexts, three TextViews and a Button
 * become public fields, and the register view model sits in a @Bindable field that the
 * implementation's setter writes. Static inflate and bind helpers reach the data binding library,
 * which builds the implementation. The non-deprecated overloads fill in the default binding
 * component before delegating.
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

import com.ellatia.app.ui.activities.register.RegisterViewModel;

/**
 * Binding for the activity_register layout. Each view with an id is a public final field, assigned
 * once in the constructor.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final EditText emailET;
    @NonNull
    public final EditText fullNameET;
    @NonNull
    public final TextView loginTV;
    @NonNull
    public final EditText passwordET;
    @NonNull
    public final EditText phoneET;
    @NonNull
    public final EditText rePassET;
    @NonNull
    public final Button registerBtn;
    @NonNull
    public final TextView zoneTV;
    /**
     * Null until setRegisterViewModel is called with a value.
     */
    @Bindable
    protected RegisterViewModel mRegisterViewModel;

    /**
     * The nine views must arrive in this order; the implementation passes slot 7, apiErrorTV,
     * first and slot 4, zoneTV, last.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView apiErrorTV
        , EditText emailET
        , EditText fullNameET
        , TextView loginTV
        , EditText passwordET
        , EditText phoneET
        , EditText rePassET
        , Button registerBtn
        , TextView zoneTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apiErrorTV = apiErrorTV;
        this.emailET = emailET;
        this.fullNameET = fullNameET;
        this.loginTV = loginTV;
        this.passwordET = passwordET;
        this.phoneET = phoneET;
        this.rePassET = rePassET;
        this.registerBtn = registerBtn;
        this.zoneTV = zoneTV;
    }

    public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

    /**
     * Returns whatever was last stored, including null.
     */
    @Nullable
    public RegisterViewModel getRegisterViewModel() {
        return mRegisterViewModel;
    }

    /**
     * Delegates to the four-argument overload with the default component. With attachToRoot true,
     * the new view is added to root.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_register, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller adds the returned root view where
     * it is needed.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated variant lets a caller pass its own component.
     */
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_register, null, false, component);
    }
    /**
     * view should be the root of an inflated activity_register tree; the layout id tells the
     * library which binding to create.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning this layout's binding.
        return (ActivityRegisterBinding)bind(component, view, com.ellatia.app.R.layout.activity_register);
    }
}
