/*
 * Wraps the order_products_item_row layout. inflate builds the view tree, bind finds its five
 * required child views by id, and the private constructor stores them beside the root LinearLayout
 * in final fields. Callers then read these fields directly instead of searching the tree again,
 * and getRoot returns the top-level view to place on screen. Instances come only through bind, so
 * each one holds all five views non-null.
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

public final class OrderProductsItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout horizontalView;

  @NonNull
  public final TextView marketName;

  @NonNull
  public final ImageView productIV;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private OrderProductsItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizontalView, @NonNull TextView marketName,
      @NonNull ImageView productIV, @NonNull TextView productName,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.horizontalView = horizontalView;
    this.marketName = marketName;
    this.productIV = productIV;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProductsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProductsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false leaves attaching to
    // the step below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_products_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProductsItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor, so id still holds
    // the failing id. If marketName and productPrice are both absent, the exception names
    // marketName because it is looked up first.
    missingId: {
      id = R.id.horizontal_view;
      LinearLayout horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.marketName;
      TextView marketName = ViewBindings.findChildViewById(rootView, id);
      if (marketName == null) {
        break missingId;
      }

      id = R.id.productIV;
      ImageView productIV = ViewBindings.findChildViewById(rootView, id);
      if (productIV == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderProductsItemRowBinding((LinearLayout) rootView, horizontalView, marketName,
          productIV, productName, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
