/*
 * Binds the dialog_sort_products layout: a ConstraintLayout root with a LinearLayout and three
 * RadioButtons, highRB, lowRB and nameRB. bind checks card_view, highRB, lowRB and nameRB in that
 * order and throws with the resource name of the first absent id. Otherwise all five views go into
 * the private constructor. The four children are public final fields, while the root is reached
 * through getRoot.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class DialogSortProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout found under the id card_view.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final RadioButton highRB;

  @NonNull
  public final RadioButton lowRB;

  @NonNull
  public final RadioButton nameRB;

  private DialogSortProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardView, @NonNull RadioButton highRB, @NonNull RadioButton lowRB,
      @NonNull RadioButton nameRB) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.highRB = highRB;
    this.lowRB = lowRB;
    this.nameRB = nameRB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_sort_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is set just before its lookup, so a break leaves id pointing at the missing view.
      // For example, a missing lowRB after highRB was found reports lowRB.
      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.highRB;
      RadioButton highRB = ViewBindings.findChildViewById(rootView, id);
      if (highRB == null) {
        break missingId;
      }

      id = R.id.lowRB;
      RadioButton lowRB = ViewBindings.findChildViewById(rootView, id);
      if (lowRB == null) {
        break missingId;
      }

      id = R.id.nameRB;
      RadioButton nameRB = ViewBindings.findChildViewById(rootView, id);
      if (nameRB == null) {
        break missingId;
      }

      // The three radio buttons are only looked up here; nothing in this method groups them or
      // sets which one is checked.
      return new DialogSortProductsBinding((ConstraintLayout) rootView, cardView, highRB, lowRB,
          nameRB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
