/*
 * Gives typed access to the image and text views of one home_categories_item_list layout, whose
 * top view is a LinearLayout. Both inflate overloads inflate detached, optionally add the result
 * to a parent, and pass it to bind, which finds each required child by id and throws with the
 * missing view's resource name if any lookup fails.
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

public final class HomeCategoriesItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIV;

  @NonNull
  public final TextView categoryTV;

  private HomeCategoriesItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIV, @NonNull TextView categoryTV) {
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
  public static HomeCategoriesItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoriesItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate with attach true would
    // return the parent rather than the item's top view that bind needs; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_categories_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoriesItemListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first view not
    // found; findChildViewById searches below rootView, never rootView itself.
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

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new HomeCategoriesItemListBinding((LinearLayout) rootView, categoryIV, categoryTV);
    }
    // getResourceName turns the numeric id into its qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
