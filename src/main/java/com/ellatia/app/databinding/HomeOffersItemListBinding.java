/*
 * Gives typed access to the single image view of one home_offers_item_list layout, whose top view
 * is a LinearLayout. The inflate overloads inflate detached, optionally add the view to a parent
 * and call bind, which throws with the missing view's name if the image is not found.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class HomeOffersItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView offerIV;

  private HomeOffersItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView offerIV) {
    this.rootView = rootView;
    this.offerIV = offerIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOffersItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOffersItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the item's top view and not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_offers_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOffersItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before the search, so after a break it names the view that was not
      // found; only children of rootView are searched.
      id = R.id.offerIV;
      ImageView offerIV = ViewBindings.findChildViewById(rootView, id);
      if (offerIV == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout, otherwise ClassCastException.
      return new HomeOffersItemListBinding((LinearLayout) rootView, offerIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName on the line above supplies the qualified id name used in this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
