/*
 * Binds the main_categories_item_row layout, whose root LinearLayout is also exposed as
 * categoryItemRowLl, together with a TextView and a plain View, horizontalView. inflate builds the
 * tree and calls bind. bind checks the children in order and either builds the binding or throws
 * with the resource name of the first missing id.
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

public final class MainCategoriesItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryItemRowLl;

  @NonNull
  public final TextView categoryTV;

  /**
   * Typed only as View, so callers can change its visibility or layout params but must cast for
   * anything more specific.
   */
  @NonNull
  public final View horizontalView;

  private MainCategoriesItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryItemRowLl, @NonNull TextView categoryTV,
      @NonNull View horizontalView) {
    this.rootView = rootView;
    this.categoryItemRowLl = categoryItemRowLl;
    this.categoryTV = categoryTV;
    this.horizontalView = horizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCategoriesItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCategoriesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_categories_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCategoriesItemRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      // No lookup is needed for the root's own id. The cast alone fails with ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout categoryItemRowLl = (LinearLayout) rootView;

      id = R.id.categoryTV;
      TextView categoryTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryTV == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      return new MainCategoriesItemRowBinding((LinearLayout) rootView, categoryItemRowLl,
          categoryTV, horizontalView);
    }
    // For example, if categoryTV exists but horizontal_view does not, id was last set to
    // R.id.horizontal_view and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
