/*
 * Binds the categories_item_row layout, which exposes an arrow ImageView, a category name TextView
 * and a nested RecyclerView. bind looks up the three children in turn and aborts with the resource
 * name of the first missing id. Otherwise it hands them, together with the LinearLayout root, to
 * the private constructor. No adapter is attached to the RecyclerView here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class CategoriesItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBtn;

  @NonNull
  public final TextView categoryNameTV;

  @NonNull
  public final RecyclerView subcategoriesRecycler;

  private CategoriesItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowBtn,
      @NonNull TextView categoryNameTV, @NonNull RecyclerView subcategoriesRecycler) {
    this.rootView = rootView;
    this.arrowBtn = arrowBtn;
    this.categoryNameTV = categoryNameTV;
    this.subcategoriesRecycler = subcategoriesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step a parent, if given, is used only to build layout parameters; the addView call
    // below does the attaching.
    View root = inflater.inflate(R.layout.categories_item_row, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrowBtn;
      ImageView arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.categoryNameTV;
      TextView categoryNameTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTV == null) {
        break missingId;
      }

      id = R.id.subcategoriesRecycler;
      // The generic lookup takes its type from the assignment, so a view with this id that is not
      // a RecyclerView fails with ClassCastException rather than the missing-view error.
      RecyclerView subcategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subcategoriesRecycler == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new CategoriesItemRowBinding((LinearLayout) rootView, arrowBtn, categoryNameTV,
          subcategoriesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
