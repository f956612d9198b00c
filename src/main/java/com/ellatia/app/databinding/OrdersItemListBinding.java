/*
 * Wraps the orders_item_list layout. inflate builds the view tree from it, then bind finds six
 * child views in a fixed order: cancelOrderBtn, cancelOrderCV, creationTimeTV, orderID, orderPrice
 * and orderStatus. The private constructor stores them in final public fields next to the root
 * LinearLayout, and getRoot returns that root. Every call path ends in bind, so a returned
 * instance never has a null view field.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class OrdersItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelOrderBtn;

  @NonNull
  public final CardView cancelOrderCV;

  @NonNull
  public final TextView creationTimeTV;

  @NonNull
  public final TextView orderID;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderStatus;

  private OrdersItemListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelOrderBtn, @NonNull CardView cancelOrderCV,
      @NonNull TextView creationTimeTV, @NonNull TextView orderID, @NonNull TextView orderPrice,
      @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.cancelOrderBtn = cancelOrderBtn;
    this.cancelOrderCV = cancelOrderCV;
    this.creationTimeTV = creationTimeTV;
    this.orderID = orderID;
    this.orderPrice = orderPrice;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and parent still supplies layout params.
    // An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.orders_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null result breaks straight to the code after this block, leaving id at the view that
    // failed. For example, if only orderPrice is absent, four lookups succeed first, and the
    // message names orderPrice.
    missingId: {
      id = R.id.cancelOrderBtn;
      // findChildViewById returns whatever type the variable declares, so a view with this id that
      // is not an AppCompatButton fails with ClassCastException on assignment rather than
      // returning null.
      AppCompatButton cancelOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.cancelOrderCV;
      CardView cancelOrderCV = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderCV == null) {
        break missingId;
      }

      id = R.id.creationTimeTV;
      TextView creationTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (creationTimeTV == null) {
        break missingId;
      }

      id = R.id.orderID;
      TextView orderID = ViewBindings.findChildViewById(rootView, id);
      if (orderID == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new OrdersItemListBinding((LinearLayout) rootView, cancelOrderBtn, cancelOrderCV,
          creationTimeTV, orderID, orderPrice, orderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
