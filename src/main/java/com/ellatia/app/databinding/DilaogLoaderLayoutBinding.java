/*
 * Binds dilaog_loader_layout, whose only view is the AVLoadingIndicatorView at its root. No child
 * lookup is done: bind rejects a null view, casts the root and stores that one object both as
 * rootView and as avi.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellatia.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DilaogLoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final AVLoadingIndicatorView rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  private DilaogLoaderLayoutBinding(@NonNull AVLoadingIndicatorView rootView,
      @NonNull AVLoadingIndicatorView avi) {
    this.rootView = rootView;
    this.avi = avi;
  }

  @Override
  @NonNull
  public AVLoadingIndicatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static DilaogLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the indicator itself rather than the parent, which bind's
    // cast relies on.
    View root = inflater.inflate(R.layout.dilaog_loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogLoaderLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is the only thing that stops a
    // binding from being built with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the loading indicator.
    AVLoadingIndicatorView avi = (AVLoadingIndicatorView) rootView;

    // Both fields receive the same object, so avi and getRoot() can be used interchangeably.
    return new DilaogLoaderLayoutBinding((AVLoadingIndicatorView) rootView, avi);
  }
}
