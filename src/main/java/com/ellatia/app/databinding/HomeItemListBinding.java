/*
 * Gives typed access to the fourteen child views of one home_item_list card, whose top view is a
 * CardView, covering cart buttons, quantity controls, favourite icon, stock labels, prices, image
 * and name. Both inflate overloads inflate detached, optionally add the result to a parent, then
 * call bind. bind looks up each child in a fixed order and either builds the binding from all of
 * them or throws a NullPointerException naming the first one it could not find.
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

/**
 * Final with a private constructor, so bind is the single way an instance is created, and only
 * once every child view was found.
 */
public final class HomeItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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
   * Receives views that bind has already checked for null, in the same order as its lookups.
   */
  private HomeItemListBinding(@NonNull CardView rootView, @NonNull AppCompatButton addToCartBtn,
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent, leaving the caller to place getRoot() in a
   * container.
   */
  @NonNull
  public static HomeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, since inflate with attach true would return the
    // parent instead of the card that bind must receive.
    View root = inflater.inflate(R.layout.home_item_list, parent, false);
    // Adding the view by hand keeps bind working on the card itself; attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path while id still
    // holds the id that failed.
    missingId: {
      // Lookups run in a fixed order, so only the first missing view is reported: if both
      // heartIcon and quantityTV are absent, the break happens at heartIcon and its name goes in
      // the message.
      id = R.id.addToCartBtn;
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

      // Reached only when all fourteen lookups succeeded; the cast requires the top view to be a
      // CardView, otherwise ClassCastException.
      return new HomeItemListBinding((CardView) rootView, addToCartBtn, addToCartCV, decreaseBtn,
          favoriteBtn, heartIcon, inStockTV, increaseBtn, increaseDecreaseLayout, oldPriceTV,
          outOfStockLayout, priceTV, productIV, productTV, quantityTV);
    }
    // getResourceName returns the qualified name, for example "com.ellatia.app:id/quantityTV" when
    // quantityTV is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the qualified resource name built just above, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
