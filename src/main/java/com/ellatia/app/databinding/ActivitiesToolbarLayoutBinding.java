/*
 * Holds the toolbar layout's two views as typed fields and offers static entry points that either
 * inflate the layout or bind a root that already exists. Each entry point passes
 * R.layout.activities_toolbar_layout to ViewDataBinding, and the app's mapper turns that id into
 * ActivitiesToolbarLayoutBindingImpl. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activities_toolbar_layout layout. Each view with an id is a public final field,
 * assigned once in the constructor. The toolbar that the activity screens include; its root is the
 * Toolbar itself.
 */
public abstract class ActivitiesToolbarLayoutBinding extends ViewDataBinding {
    /**
     * Slot 0 of the Impl's mapped views, which is the tagged root itself.
     */
    @NonNull
    public final Toolbar mainToolbar;
    @NonNull
    public final TextView titleTV;

    /**
     * The Impl passes in the views it found under the inflated root, with 0 as _localFieldCount
     * because it observes no fields.
     */
    protected ActivitiesToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar mainToolbar
        , TextView titleTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainToolbar = mainToolbar;
        this.titleTV = titleTV;
    }

    @NonNull
    public static ActivitiesToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitiesToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitiesToolbarLayoutBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activities_toolbar_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
     * layout params from a parent.
     */
    @NonNull
    public static ActivitiesToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitiesToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitiesToolbarLayoutBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activities_toolbar_layout, null, false, component);
    }
    public static ActivitiesToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds for the tagged root of activities_toolbar_layout, for which the mapper builds
     * ActivitiesToolbarLayoutBindingImpl.
     */
    @Deprecated
    public static ActivitiesToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitiesToolbarLayoutBinding)bind(component, view, com.ellatia.app.R.layout.activities_toolbar_layout);
    }
}
