/*
 * Binds the offers_inside_products_item_list layout, a LinearLayout root holding an addToCart
 * LinearLayout, an ImageView and three TextViews, to typed fields. inflate creates the tree and
 * passes its root to bind. bind resolves the five children in order and builds the binding only
 * when all exist, and getRoot then returns the root view for the caller to display.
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

public final class OffersInsideProductsItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout, not a Button, so any listener or state is set on the container view.
   */
  @NonNull
  public final LinearLayout addToCart;

  @NonNull
  public final TextView marketNameTV;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final ImageView productIV;

  @NonNull
  public final TextView productNameTV;

  private OffersInsideProductsItemListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addToCart, @NonNull TextView marketNameTV, @NonNull TextView priceTV,
      @NonNull ImageView productIV, @NonNull TextView productNameTV) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.marketNameTV = marketNameTV;
    this.priceTV = priceTV;
    this.productIV = productIV;
    this.productNameTV = productNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersInsideProductsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersInsideProductsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. addView below attaches the view only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.offers_inside_products_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersInsideProductsItemListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    // For example, if priceTV is missing, addToCart and marketNameTV have already been found, id
    // holds R.id.priceTV, and productIV is never looked up.
    missingId: {
      id = R.id.addToCart;
      LinearLayout addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.marketNameTV;
      TextView marketNameTV = ViewBindings.findChildViewById(rootView, id);
      if (marketNameTV == null) {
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

      id = R.id.productNameTV;
      TextView productNameTV = ViewBindings.findChildViewById(rootView, id);
      if (productNameTV == null) {
        break missingId;
      }

      return new OffersInsideProductsItemListBinding((LinearLayout) rootView, addToCart,
          marketNameTV, priceTV, productIV, productNameTV);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, which ends in id/productIV
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
