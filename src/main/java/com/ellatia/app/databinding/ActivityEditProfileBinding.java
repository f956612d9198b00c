/*
 * Declares the typed handle for the edit-profile layout. Eight views are held in final fields, and
 * the nullable view model is stored in a protected bindable field. Subclasses fill that field
 * through the abstract setter, and callers read it back through the getter. Two static paths
 * produce an instance: inflate builds the view tree from the layout resource together with its
 * binding, while bind wraps a view tree that already exists. Each overload without a component
 * argument forwards the default component from DataBindingUtil to its deprecated twin.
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

import com.ellatia.app.ui.activities.editProfile.EditProfileViewModel;

/**
 * Binding for the activity_edit_profile layout. Each view with an id is a public final
 * field, assigned once in the constructor.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final TextView birthDateTV;
    @NonNull
    public final EditText emailET;
    @NonNull
    public final EditText fullNameET;
    @NonNull
    public final EditText phoneET;
    @NonNull
    public final ImageView profilePic;
    @NonNull
    public final Button saveBtn;
    @NonNull
    public final TextView zoneTV;
    @Bindable
    protected EditProfileViewModel mEditProfileViewModel;

    /**
     * The views must come from the inflated activity_edit_profile tree, since the final fields
     * cannot be replaced later. _localFieldCount tells the parent how many observable fields to
     * track.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView apiErrorTV
        , TextView birthDateTV
        , EditText emailET
        , EditText fullNameET
        , EditText phoneET
        , ImageView profilePic
        , Button saveBtn
        , TextView zoneTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apiErrorTV = apiErrorTV;
        this.birthDateTV = birthDateTV;
        this.emailET = emailET;
        this.fullNameET = fullNameET;
        this.phoneET = phoneET;
        this.profilePic = profilePic;
        this.saveBtn = saveBtn;
        this.zoneTV = zoneTV;
    }

    /**
     * The getter returns whatever this setter last stored, including null.
     */
    public abstract void setEditProfileViewModel(@Nullable EditProfileViewModel editProfileViewModel);

    @Nullable
    public EditProfileViewModel getEditProfileViewModel() {
        return mEditProfileViewModel;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the new view to root, and false
        // only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_edit_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view has no container to supply layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_edit_profile, null, false, component);
    }
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // Use this when the view tree was inflated elsewhere. The returned binding is cast to this
        // type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditProfileBinding)bind(component, view, com.ellatia.app.R.layout.activity_edit_profile);
    }
}
