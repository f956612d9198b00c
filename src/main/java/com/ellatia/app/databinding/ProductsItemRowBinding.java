/*
 * Wraps the products_item_row layout, whose root is a CardView. inflate builds the tree, bind
 * resolves fourteen child views by id, and the private constructor stores them in final public
 * fields. Callers update buttons, prices, stock and quantity views through these fields without
 * searching the tree again. Since bind either returns a complete instance or throws, no field of a
 * returned instance is null. getRoot hands back the CardView so it can be placed in a parent.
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

public final class ProductsItemRowBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike most other row holders, so getRoot returns a CardView and callers
   * need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton addToCartBtn;

  /**
   * A second CardView, found by id inside the root; it is not the root view itself.
   */
  @NonNull
  public final CardView addToCartCV;

  @NonNull
  public final ImageView decreaseBtn;

  @NonNull
  public final LinearLayout favoriteBtn;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final TextView inStockTV;

  @NonNull
  public final ImageView increaseBtn;

  @NonNull
  public final LinearLayout increaseDecreaseLayout;

  @NonNull
  public final TextView oldPriceTV;

  @NonNull
  public final LinearLayout outOfStockLayout;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final ImageView productIV;

  @NonNull
  public final TextView productTV;

  @NonNull
  public final TextView quantityTV;

  /**
   * The parameters follow the same order as the field assignments, and bind passes its lookup
   * results in that order, so adding a view means changing all three places together.
   */
  private ProductsItemRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton addToCartBtn,
      @NonNull CardView addToCartCV, @NonNull ImageView decreaseBtn,
      @NonNull LinearLayout favoriteBtn, @NonNull ImageView heartIcon, @NonNull TextView inStockTV,
      @NonNull ImageView increaseBtn, @NonNull LinearLayout increaseDecreaseLayout,
      @NonNull TextView oldPriceTV, @NonNull LinearLayout outOfStockLayout,
      @NonNull TextView priceTV, @NonNull ImageView productIV, @NonNull TextView productTV,
      @NonNull TextView quantityTV) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.addToCartCV = addToCartCV;
    this.decreaseBtn = decreaseBtn;
    this.favoriteBtn = favoriteBtn;
    this.heartIcon = heartIcon;
    this.inStockTV = inStockTV;
    this.increaseBtn = increaseBtn;
    this.increaseDecreaseLayout = increaseDecreaseLayout;
    this.oldPriceTV = oldPriceTV;
    this.outOfStockLayout = outOfStockLayout;
    this.priceTV = priceTV;
    this.productIV = productIV;
    this.productTV = productTV;
    this.quantityTV = quantityTV;
  }

  /**
   * The return type narrows ViewBinding's View to CardView, matching the root field.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the new root its layout params, while false leaves attaching to the
    // branch below. That branch calls addView and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.products_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order listed here, and the first null stops the rest. If only quantityTV
    // is absent, thirteen lookups succeed, then the break leaves id at quantityTV, and the message
    // names it.
    missingId: {
      id = R.id.addToCartBtn;
      // The lookup's return type is inferred from this variable, so a view with this id that is
      // not an AppCompatButton throws ClassCastException instead of returning null.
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
      // favoriteBtn is held as a LinearLayout, so the view carrying this id must be a
      // LinearLayout, not a button widget.
      LinearLayout favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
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

      id = R.id.oldPriceTV;
      TextView oldPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTV == null) {
        break missingId;
      }

      id = R.id.outOfStockLayout;
      LinearLayout outOfStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockLayout == null) {
        break missingId;
      }

      id = R.id.priceTV;
      TextView priceTV = ViewBindings.findChildViewById(rootView, id);
      if (priceTV == null) {
        break missingId;
      }

      id = R.id.productIV;
      ImageView productIV = ViewBindings.findChildViewById(rootView, id);
      if (productIV == null) {
        break missingId;
      }

      id = R.id.productTV;
      TextView productTV = ViewBindings.findChildViewById(rootView, id);
      if (productTV == null) {
        break missingId;
      }

      id = R.id.quantityTV;
      TextView quantityTV = ViewBindings.findChildViewById(rootView, id);
      if (quantityTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, the same type getRoot promises.
      return new ProductsItemRowBinding((CardView) rootView, addToCartBtn, addToCartCV, decreaseBtn,
          favoriteBtn, heartIcon, inStockTV, increaseBtn, increaseDecreaseLayout, oldPriceTV,
          outOfStockLayout, priceTV, productIV, productTV, quantityTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
