/*
 * Binds the home_zones_item_list layout, a ConstraintLayout root holding one required TextView,
 * zoneNameTV. Callers either inflate the layout through one of the inflate overloads, which all
 * end in bind, or pass an already inflated root to bind directly. bind looks up the child by id
 * and, when it is absent, fails at once with the id's resource name.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class HomeZonesItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView zoneNameTV;

  private HomeZonesItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView zoneNameTV) {
    this.rootView = rootView;
    this.zoneNameTV = zoneNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeZonesItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeZonesItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, while attaching is
    // done separately below. A null parent with attachToParent false is therefore allowed, but
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_zones_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeZonesItemListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.zoneNameTV;
      TextView zoneNameTV = ViewBindings.findChildViewById(rootView, id);
      if (zoneNameTV == null) {
        break missingId;
      }

      return new HomeZonesItemListBinding((ConstraintLayout) rootView, zoneNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
