/*
 * Binds the horizontal_categories_item_row layout, whose root is itself a CardView, to typed
 * fields. The inflate overloads create the view tree and hand its root to bind. bind checks for
 * the one required TextView, categoryTV, and builds the binding; a missing child ends in a
 * NullPointerException that names the resource.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class HorizontalCategoriesItemRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the root view, exposed under its layout id as well as through
   * getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView categoryTV;

  private HorizontalCategoriesItemRowBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView categoryTV) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.categoryTV = categoryTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalCategoriesItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalCategoriesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_categories_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalCategoriesItemRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      // The root is cast, not looked up, because the card id belongs to the root itself. A root
      // that is not a CardView throws ClassCastException here, before any child lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.categoryTV;
      TextView categoryTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryTV == null) {
        break missingId;
      }

      return new HorizontalCategoriesItemRowBinding((CardView) rootView, cardView, categoryTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
