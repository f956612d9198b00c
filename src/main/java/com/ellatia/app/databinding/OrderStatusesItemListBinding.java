/*
 * Wraps the order_statuses_item_list layout. inflate builds the view tree, and bind looks up
 * dateTV, horizontalView, statusTV and verticalLineLayout by id. The constructor keeps those views
 * beside the root LinearLayout. Since bind is the only way to create an instance, each instance
 * holds all four views non-null, and getRoot returns the top-level view.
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

public final class OrderStatusesItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final LinearLayout horizontalView;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final LinearLayout verticalLineLayout;

  private OrderStatusesItemListBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTV,
      @NonNull LinearLayout horizontalView, @NonNull TextView statusTV,
      @NonNull LinearLayout verticalLineLayout) {
    this.rootView = rootView;
    this.dateTV = dateTV;
    this.horizontalView = horizontalView;
    this.statusTV = statusTV;
    this.verticalLineLayout = verticalLineLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusesItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusesItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params. The root is added by
    // hand below when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.order_statuses_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusesItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup leaves this block early with id set to the failing view's id, and the code
    // after the block turns it into a resource name. The constructor runs only when all four views
    // are found.
    missingId: {
      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      LinearLayout horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.verticalLineLayout;
      LinearLayout verticalLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new OrderStatusesItemListBinding((LinearLayout) rootView, dateTV, horizontalView,
          statusTV, verticalLineLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
