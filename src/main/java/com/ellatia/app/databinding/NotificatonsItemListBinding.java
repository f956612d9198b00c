/*
 * Binds the notificatons_item_list layout, a LinearLayout root with two nested LinearLayouts and
 * three TextViews, to public fields for callers to fill. Inflation goes through inflate, which
 * hands the new root to bind. bind looks up the five children in order and throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class NotificatonsItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so despite its name this is a container view, not an image.
   */
  @NonNull
  public final LinearLayout goArrow;

  @NonNull
  public final TextView notificationTV;

  @NonNull
  public final TextView orderStatusTV;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView timeTV;

  private NotificatonsItemListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goArrow, @NonNull TextView notificationTV,
      @NonNull TextView orderStatusTV, @NonNull LinearLayout secondLayout,
      @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.goArrow = goArrow;
    this.notificationTV = notificationTV;
    this.orderStatusTV = orderStatusTV;
    this.secondLayout = secondLayout;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificatonsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificatonsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload sends a null parent and false, and then the root gets no layout
    // params from a parent.
    View root = inflater.inflate(R.layout.notificatons_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificatonsItemListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path
    // below, with id still set to the failed lookup.
    missingId: {
      id = R.id.goArrow;
      LinearLayout goArrow = ViewBindings.findChildViewById(rootView, id);
      if (goArrow == null) {
        break missingId;
      }

      id = R.id.notificationTV;
      TextView notificationTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationTV == null) {
        break missingId;
      }

      id = R.id.orderStatusTV;
      TextView orderStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTV == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      // All five children were found. The root cast assumes the layout root is a LinearLayout and
      // throws ClassCastException otherwise.
      return new NotificatonsItemListBinding((LinearLayout) rootView, goArrow, notificationTV,
          orderStatusTV, secondLayout, timeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
