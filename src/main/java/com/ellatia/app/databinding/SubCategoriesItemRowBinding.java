/*
 * Wraps the sub_categories_item_row layout. inflate builds the view tree, bind finds categoryIV
 * and categoryTV by id, and the constructor keeps them with the root LinearLayout. Since bind
 * throws when either view is missing, every instance holds both views, and getRoot returns the
 * root.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class SubCategoriesItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIV;

  @NonNull
  public final TextView categoryTV;

  private SubCategoriesItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryIV,
      @NonNull TextView categoryTV) {
    this.rootView = rootView;
    this.categoryIV = categoryIV;
    this.categoryTV = categoryTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoriesItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCategoriesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the branch below attaches the root when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_categories_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoriesItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // categoryIV is looked up before categoryTV, so when both are absent the first null breaks
    // out, and the exception names categoryIV.
    missingId: {
      id = R.id.categoryIV;
      ImageView categoryIV = ViewBindings.findChildViewById(rootView, id);
      if (categoryIV == null) {
        break missingId;
      }

      id = R.id.categoryTV;
      TextView categoryTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryTV == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new SubCategoriesItemRowBinding((LinearLayout) rootView, categoryIV, categoryTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing integer id into its resource name so the message shows
    // which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
