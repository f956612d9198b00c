/*
 * Declares the typed binding for activity_settings: six TextViews become public fields, and the
 * settings view model sits in a @Bindable field that a subclass's setter writes. Static inflate
 * and bind helpers let the data binding library create the binding for this layout. The
 * non-deprecated helpers fill in the default component, and the deprecated ones pass a caller's
 * component through.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.ui.activities.settings.SettingsViewModel;

/**
 * Binding for the activity_settings layout. Each view with an id is a public final field, assigned
 * once in the constructor.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutUsTV;
    @NonNull
    public final TextView arTV;
    @NonNull
    public final TextView changePasswordTV;
    @NonNull
    public final TextView contactUsTV;
    @NonNull
    public final TextView enTV;
    @NonNull
    public final TextView termsTV;
    /**
     * Null until a value is set through setSettingsViewModel.
     */
    @Bindable
    protected SettingsViewModel mSettingsViewModel;

    /**
     * Subclasses must pass the six TextViews in this order, because each parameter lands in the
     * field of the same name.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aboutUsTV
        , TextView arTV
        , TextView changePasswordTV
        , TextView contactUsTV
        , TextView enTV
        , TextView termsTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUsTV = aboutUsTV;
        this.arTV = arTV;
        this.changePasswordTV = changePasswordTV;
        this.contactUsTV = contactUsTV;
        this.enTV = enTV;
        this.termsTV = termsTV;
    }

    public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

    /**
     * Returns the last stored view model, or null.
     */
    @Nullable
    public SettingsViewModel getSettingsViewModel() {
        return mSettingsViewModel;
    }

    /**
     * Forwards with the default component; attachToRoot decides whether root receives the new
     * view.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_settings, root, attachToRoot, component);
    }
    /**
     * No parent is passed, so the view is inflated detached and without parent layout parameters.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null root and attachToRoot false, using a caller's component.
     */
    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_settings, null, false, component);
    }
    /**
     * Uses the default component; view must be the root of an inflated activity_settings tree.
     */
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a binding for activity_settings.
        return (ActivitySettingsBinding)bind(component, view, com.ellatia.app.R.layout.activity_settings);
    }
}
