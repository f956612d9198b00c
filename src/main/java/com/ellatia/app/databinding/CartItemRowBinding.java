/*
 * Binds the cart_item_row layout and gives typed access to its ten child views: the increase,
 * decrease and delete image buttons, the product image and several text fields. bind resolves each
 * id in a fixed order and stops at the first one that is absent. As a result, a layout missing
 * several views reports only the earliest of them in that order. On success, the LinearLayout root
 * and all ten views go into the private constructor and stay fixed for the life of the binding.
 * inflate always produces the tree detached and then adds it to the parent only when asked.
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

public final class CartItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor. It is never null, because bind refuses to construct a
   * binding while any lookup has failed.
   */
  @NonNull
  public final ImageView decreaseBtn;

  @NonNull
  public final ImageView deleteProductBtn;

  @NonNull
  public final ImageView increaseBtn;

  @NonNull
  public final TextView marketNameTV;

  @NonNull
  public final TextView outOfStockTV;

  @NonNull
  public final ImageView productIV;

  @NonNull
  public final TextView productNameTV;

  @NonNull
  public final TextView productNotAvailableTV;

  @NonNull
  public final TextView productPriceTV;

  @NonNull
  public final TextView quantityTV;

  private CartItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView decreaseBtn,
      @NonNull ImageView deleteProductBtn, @NonNull ImageView increaseBtn,
      @NonNull TextView marketNameTV, @NonNull TextView outOfStockTV, @NonNull ImageView productIV,
      @NonNull TextView productNameTV, @NonNull TextView productNotAvailableTV,
      @NonNull TextView productPriceTV, @NonNull TextView quantityTV) {
    this.rootView = rootView;
    this.decreaseBtn = decreaseBtn;
    this.deleteProductBtn = deleteProductBtn;
    this.increaseBtn = increaseBtn;
    this.marketNameTV = marketNameTV;
    this.outOfStockTV = outOfStockTV;
    this.productIV = productIV;
    this.productNameTV = productNameTV;
    this.productNotAvailableTV = productNotAvailableTV;
    this.productPriceTV = productPriceTV;
    this.quantityTV = quantityTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets the inflater build matching layout parameters, while false
    // keeps the tree detached until the optional addView below.
    View root = inflater.inflate(R.layout.cart_item_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored just before its lookup, so on a break the variable id names exactly the
      // view that was not found.
      id = R.id.decreaseBtn;
      ImageView decreaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (decreaseBtn == null) {
        break missingId;
      }

      id = R.id.deleteProductBtn;
      ImageView deleteProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteProductBtn == null) {
        break missingId;
      }

      id = R.id.increaseBtn;
      ImageView increaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseBtn == null) {
        break missingId;
      }

      id = R.id.marketNameTV;
      TextView marketNameTV = ViewBindings.findChildViewById(rootView, id);
      if (marketNameTV == null) {
        break missingId;
      }

      id = R.id.outOfStockTV;
      TextView outOfStockTV = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTV == null) {
        break missingId;
      }

      id = R.id.productIV;
      ImageView productIV = ViewBindings.findChildViewById(rootView, id);
      if (productIV == null) {
        break missingId;
      }

      id = R.id.productNameTV;
      TextView productNameTV = ViewBindings.findChildViewById(rootView, id);
      if (productNameTV == null) {
        break missingId;
      }

      id = R.id.productNotAvailableTV;
      TextView productNotAvailableTV = ViewBindings.findChildViewById(rootView, id);
      if (productNotAvailableTV == null) {
        break missingId;
      }

      id = R.id.productPriceTV;
      TextView productPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTV == null) {
        break missingId;
      }

      // quantityTV is the last check; getting past it means all ten views were found.
      id = R.id.quantityTV;
      TextView quantityTV = ViewBindings.findChildViewById(rootView, id);
      if (quantityTV == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // Swapping two ImageViews or two TextViews here would still compile, so the order must be
      // kept by hand.
      return new CartItemRowBinding((LinearLayout) rootView, decreaseBtn, deleteProductBtn,
          increaseBtn, marketNameTV, outOfStockTV, productIV, productNameTV,
          productNotAvailableTV, productPriceTV, quantityTV);
    }
    // Reached only through a break. For example, if productPriceTV is missing, id still holds that
    // view's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
