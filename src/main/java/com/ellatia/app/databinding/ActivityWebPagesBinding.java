/*
 * Declares the data-binding type for the activity_web_pages layout and exposes its single WebView
 * as a final field. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout's id. The forms without a component first fetch DataBindingUtil's default component and
 * delegate. bind follows the same pattern for a view that is already inflated. Subclasses do the
 * actual construction through the protected constructor, handing in the WebView they located.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.R;

public abstract class ActivityWebPagesBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Passes the component, the root and the number of observed fields to the base class, then
   * stores the WebView the subclass found in the inflated tree.
   */
  protected ActivityWebPagesBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component supplied, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
  */
  @Deprecated
  @NonNull
  public static ActivityWebPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPagesBinding>inflateInternal(inflater, R.layout.activity_web_pages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
  */
  @Deprecated
  @NonNull
  public static ActivityWebPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPagesBinding>inflateInternal(inflater, R.layout.activity_web_pages, null, false, component);
  }

  @NonNull
  public static ActivityWebPagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
  */
  @Deprecated
  @NonNull
  public static ActivityWebPagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and the base method's general binding result is
    // cast to this type.
    return (ActivityWebPagesBinding)bind(component, view, R.layout.activity_web_pages);
  }
}
