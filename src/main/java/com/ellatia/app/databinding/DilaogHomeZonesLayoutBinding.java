/*
 * Binds dilaog_home_zones_layout, whose LinearLayout root also serves as the cardView field and
 * contains a ProgressBar, a NestedScrollView and a RecyclerView. bind casts the root first, then
 * looks up the other three children in order, throwing with the resource name of the first missing
 * id. On success rootView and cardView are the same object, and the other three views are kept as
 * final public fields.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

public final class DilaogHomeZonesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView zonesRecycler;

  private DilaogHomeZonesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView zonesRecycler) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.zonesRecycler = zonesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilaogHomeZonesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogHomeZonesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root instead of the parent, so bind gets
    // the view it casts.
    View root = inflater.inflate(R.layout.dilaog_home_zones_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogHomeZonesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root layout itself is the card view.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // zonesRecycler is searched for under the root, not under scrollView.
      id = R.id.zonesRecycler;
      RecyclerView zonesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (zonesRecycler == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and cardView.
      return new DilaogHomeZonesLayoutBinding((LinearLayout) rootView, cardView, progressBar,
          scrollView, zonesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
