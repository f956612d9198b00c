/*
 * Wraps the search_products_item_row layout, with a LinearLayout as its root. inflate builds the
 * views, and bind looks up fifteen children by id in alphabetical field order. The private
 * constructor then keeps them in final public fields for callers to read. Because every path to an
 * instance runs through bind, which throws on the first missing view, each instance holds all
 * fifteen views non-null. getRoot exposes the top-level LinearLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class SearchProductsItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addToCartBtn;

  @NonNull
  public final CardView addToCartCV;

  @NonNull
  public final ImageView decreaseBtn;

  @NonNull
  public final LinearLayout favoriteBtn;

  @NonNull
  public final ImageView heartIcon;

  /**
   * Filled from R.id.horizontal_view; the field name and resource id differ in form, so searching
   * for one does not find the other.
   */
  @NonNull
  public final LinearLayout horizontalView;

  @NonNull
  public final TextView inStockTV;

  @NonNull
  public final ImageView increaseBtn;

  @NonNull
  public final LinearLayout increaseDecreaseLayout;

  @NonNull
  public final TextView marketName;

  @NonNull
  public final LinearLayout outOfStockLayout;

  @NonNull
  public final ImageView productIV;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView quantityTV;

  /**
   * The parameter order matches both the field assignments and the argument list in bind. Any
   * added or removed view must change all three in step.
   */
  private SearchProductsItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addToCartBtn, @NonNull CardView addToCartCV,
      @NonNull ImageView decreaseBtn, @NonNull LinearLayout favoriteBtn,
      @NonNull ImageView heartIcon, @NonNull LinearLayout horizontalView,
      @NonNull TextView inStockTV, @NonNull ImageView increaseBtn,
      @NonNull LinearLayout increaseDecreaseLayout, @NonNull TextView marketName,
      @NonNull LinearLayout outOfStockLayout, @NonNull ImageView productIV,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView quantityTV) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.addToCartCV = addToCartCV;
    this.decreaseBtn = decreaseBtn;
    this.favoriteBtn = favoriteBtn;
    this.heartIcon = heartIcon;
    this.horizontalView = horizontalView;
    this.inStockTV = inStockTV;
    this.increaseBtn = increaseBtn;
    this.increaseDecreaseLayout = increaseDecreaseLayout;
    this.marketName = marketName;
    this.outOfStockLayout = outOfStockLayout;
    this.productIV = productIV;
    this.productName = productName;
    this.productPrice = productPrice;
    this.quantityTV = quantityTV;
  }

  /**
   * Returns LinearLayout instead of View, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProductsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets the parent's layout params; false defers attaching to the
    // check below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.search_products_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductsItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the code after this block with id left at the view that was
    // missing. For example, if heartIcon and quantityTV are both absent, four lookups succeed,
    // heartIcon fails fifth, and quantityTV is never checked.
    missingId: {
      id = R.id.addToCartBtn;
      // The variable's type decides the expected view type. A view with this id of another class
      // causes ClassCastException here rather than a null.
      AppCompatButton addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.addToCartCV;
      CardView addToCartCV = ViewBindings.findChildViewById(rootView, id);
      if (addToCartCV == null) {
        break missingId;
      }

      id = R.id.decreaseBtn;
      ImageView decreaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (decreaseBtn == null) {
        break missingId;
      }

      id = R.id.favoriteBtn;
      LinearLayout favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      // Uses the underscore id that backs the horizontalView field.
      id = R.id.horizontal_view;
      LinearLayout horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.inStockTV;
      TextView inStockTV = ViewBindings.findChildViewById(rootView, id);
      if (inStockTV == null) {
        break missingId;
      }

      id = R.id.increaseBtn;
      ImageView increaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseBtn == null) {
        break missingId;
      }

      id = R.id.increaseDecreaseLayout;
      LinearLayout increaseDecreaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (increaseDecreaseLayout == null) {
        break missingId;
      }

      id = R.id.marketName;
      TextView marketName = ViewBindings.findChildViewById(rootView, id);
      if (marketName == null) {
        break missingId;
      }

      id = R.id.outOfStockLayout;
      LinearLayout outOfStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockLayout == null) {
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

      id = R.id.quantityTV;
      TextView quantityTV = ViewBindings.findChildViewById(rootView, id);
      if (quantityTV == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new SearchProductsItemRowBinding((LinearLayout) rootView, addToCartBtn, addToCartCV,
          decreaseBtn, favoriteBtn, heartIcon, horizontalView, inStockTV, increaseBtn,
          increaseDecreaseLayout, marketName, outOfStockLayout, productIV, productName, productPrice,
          quantityTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
