/*
 * Declares the typed handle for the change-password-user layout: six views held in final fields,
 * plus a bindable view model slot that subclasses fill through the abstract setter. The static
 * inflate overloads create the view tree and its binding together from the layout resource. The
 * bind overloads attach a binding to a view that is already inflated. Overloads without a
 * component argument pass the default component from DataBindingUtil, so each path ends in the
 * same library call as its deprecated twin.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.ui.activities.changePasswordUser.ChangePasswordUserViewModel;

/**
 * Binding for the activity_change_password_user layout. Each view with an id is a public final
 * field, assigned once in the constructor.
 */
public abstract class ActivityChangePasswordUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final EditText currentPasswordET;
    @NonNull
    public final EditText passwordET;
    @NonNull
    public final EditText rePassET;
    @NonNull
    public final ImageView snefruLogoIV;
    @NonNull
    public final Button submitBtn;
    @Bindable
    protected ChangePasswordUserViewModel mChangePasswordUserViewModel;

    /**
     * _localFieldCount sizes the parent's table of observed fields. Each view argument must be the
     * object found in the inflated tree, because the fields are final and are set only here.
     */
    protected ActivityChangePasswordUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView apiErrorTV
        , EditText currentPasswordET
        , EditText passwordET
        , EditText rePassET
        , ImageView snefruLogoIV
        , Button submitBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apiErrorTV = apiErrorTV;
        this.currentPasswordET = currentPasswordET;
        this.passwordET = passwordET;
        this.rePassET = rePassET;
        this.snefruLogoIV = snefruLogoIV;
        this.submitBtn = submitBtn;
    }

    /**
     * Subclasses decide whether storing the model also schedules a rebind.
     */
    public abstract void setChangePasswordUserViewModel(@Nullable ChangePasswordUserViewModel changePasswordUserViewModel);

    @Nullable
    public ChangePasswordUserViewModel getChangePasswordUserViewModel() {
        return mChangePasswordUserViewModel;
    }

    @NonNull
    public static ActivityChangePasswordUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the new view is added to root
        // or only takes its layout parameters from it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityChangePasswordUserBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_change_password_user, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangePasswordUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityChangePasswordUserBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_change_password_user, null, false, component);
    }
    public static ActivityChangePasswordUserBinding bind(@NonNull View view) {
        // For a view already inflated from activity_change_password_user; the result is the
        // binding for that view, cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePasswordUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangePasswordUserBinding)bind(component, view, com.ellatia.app.R.layout.activity_change_password_user);
    }
}
