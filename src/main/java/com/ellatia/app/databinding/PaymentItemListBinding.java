/*
 * Wraps the payment_item_list layout. inflate builds the views, bind finds paymentTV and radioBtn
 * by id, and the constructor keeps them with the root LinearLayout. Because bind throws when
 * either view is missing, every instance has both.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class PaymentItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentTV;

  @NonNull
  public final RadioButton radioBtn;

  private PaymentItemListBinding(@NonNull LinearLayout rootView, @NonNull TextView paymentTV,
      @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.paymentTV = paymentTV;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and an attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // paymentTV is checked before radioBtn. If both are missing, the exception names paymentTV,
    // because the first null breaks out with id still set to it.
    missingId: {
      id = R.id.paymentTV;
      TextView paymentTV = ViewBindings.findChildViewById(rootView, id);
      if (paymentTV == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new PaymentItemListBinding((LinearLayout) rootView, paymentTV, radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
