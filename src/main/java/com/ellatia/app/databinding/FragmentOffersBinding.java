/*
 * Holds typed references to the six views of the fragment_offers layout and one bindable
 * OffersViewModel slot. Every static inflate or bind overload ends in a ViewDataBinding helper
 * with R.layout.fragment_offers, using the default DataBindingComponent when none is given. The
 * library builds a concrete subclass, whose constructor passes the found views to the protected
 * constructor, and the view model is changed only through the abstract setter.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellatia.app.R;
import com.ellatia.app.ui.fragments.offers.OffersViewModel;

/**
 * Abstract because the view-model setter and binding work are supplied by a subclass; instances
 * come from the static factories.
 */
public abstract class FragmentOffersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView BannerIV;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final ProgressBar progressPar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @Bindable
  protected OffersViewModel mOffersViewModel;

  /**
   * Views must arrive in exactly this parameter order, which the subclass matches by slot index.
   */
  protected FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView BannerIV, LinearLayout filterLayout, RecyclerView productsRecycler,
      ProgressBar progressPar, NestedScrollView scrollView,
      SwipeRefreshLayout swipeContainer) {
    // The superclass call comes first and records the root view, binding component and
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.BannerIV = BannerIV;
    this.filterLayout = filterLayout;
    this.productsRecycler = productsRecycler;
    this.progressPar = progressPar;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setOffersViewModel(@Nullable OffersViewModel offersViewModel);

  @Nullable
  public OffersViewModel getOffersViewModel() {
    return mOffersViewModel;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; a given root supplies layout parameters, and
    // attachToRoot true also adds the layout to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_offers through DataBindingUtil and returns the
    // binding for that layout as this type.
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_offers instead of inflating a new one.
   */
  public static FragmentOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the inherited lookup returning a binding built for
    // R.layout.fragment_offers.
    return (FragmentOffersBinding)bind(component, view, R.layout.fragment_offers);
  }
}
