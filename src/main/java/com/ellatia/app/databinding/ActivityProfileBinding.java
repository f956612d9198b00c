/*
 * Declares the typed binding for activity_profile: six TextViews and a CircleImageView become
 * public fields, and the profile view model sits in a @Bindable field that the implementation's
 * setter writes. The static inflate and bind helpers go through the data binding library, which
 * returns the implementation class. The shorter overloads supply the default binding component,
 * and the deprecated ones pass the caller's component through.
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

import com.ellatia.app.ui.activities.profile.ProfileViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the activity_profile layout. Each view with an id is a public final field, assigned
 * once in the constructor.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView birthDateTV;
    @NonNull
    public final TextView emailTV;
    @NonNull
    public final TextView fullNameTV;
    @NonNull
    public final TextView mobileTV;
    @NonNull
    public final TextView pointsTV;
    @NonNull
    public final CircleImageView profilePic;
    @NonNull
    public final TextView zoneTV;
    /**
     * Stays null until setProfileViewModel stores a value.
     */
    @Bindable
    protected ProfileViewModel mProfileViewModel;

    /**
     * The implementation passes 0 for _localFieldCount and must cast its slots to match this
     * parameter order.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView birthDateTV
        , TextView emailTV
        , TextView fullNameTV
        , TextView mobileTV
        , TextView pointsTV
        , CircleImageView profilePic
        , TextView zoneTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthDateTV = birthDateTV;
        this.emailTV = emailTV;
        this.fullNameTV = fullNameTV;
        this.mobileTV = mobileTV;
        this.pointsTV = pointsTV;
        this.profilePic = profilePic;
        this.zoneTV = zoneTV;
    }

    public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

    /**
     * Returns the last stored view model, which may be null.
     */
    @Nullable
    public ProfileViewModel getProfileViewModel() {
        return mProfileViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_profile, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the view is inflated detached and without a parent's layout
     * parameters.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_profile, null, false, component);
    }
    /**
     * view must be the root of an inflated activity_profile tree, because that layout id is what
     * the library binds against.
     */
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding for this layout.
        return (ActivityProfileBinding)bind(component, view, com.ellatia.app.R.layout.activity_profile);
    }
}
