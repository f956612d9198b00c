/*
 * Gives typed access to the four id'd views of activity_notifications (an empty-state layout, the
 * recycler, a progress bar and the scroll view) and keeps a NotificationsViewModel variable for
 * the subclass to set. inflate loads the layout by id through inflateInternal, and bind wraps an
 * existing view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.ui.activities.notifications.NotificationsViewModel;

/**
 * Binding for the activity_notifications layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView notificationsRecycler;
    @NonNull
    public final ProgressBar progressPar;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Stays null until the subclass setter assigns it; the getter reads it directly.
     */
    @Bindable
    protected NotificationsViewModel mNotificationsViewModel;

    /**
     * The views are final and set only here, so a binding cannot be pointed at other views later.
     */
    protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emptyLayout
        , RecyclerView notificationsRecycler
        , ProgressBar progressPar
        , NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.notificationsRecycler = notificationsRecycler;
        this.progressPar = progressPar;
        this.scrollView = scrollView;
    }

    /**
     * Abstract so the concrete binding chooses how storing the model relates to rebinding.
     */
    public abstract void setNotificationsViewModel(@Nullable NotificationsViewModel notificationsViewModel);

    @Nullable
    public NotificationsViewModel getNotificationsViewModel() {
        return mNotificationsViewModel;
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root may be null when attachToRoot is false; the library then inflates a detached view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_notifications, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_notifications, null, false, component);
    }
    public static ActivityNotificationsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from activity_notifications.
        return (ActivityNotificationsBinding)bind(component, view, com.ellatia.app.R.layout.activity_notifications);
    }
}
