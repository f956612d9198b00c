/*
 * Holds typed references to the views of the fragment_home layout and one bindable HomeViewModel
 * slot, so a fragment can reach those views without looking them up by id. Each static inflate or
 * bind overload ends in a ViewDataBinding helper called with R.layout.fragment_home, and the
 * default DataBindingComponent is used when none is given. The data binding library then builds a
 * concrete subclass, whose constructor hands each found view to the protected constructor here.
 * The view fields are final and set once; the view model can change later, but only through the
 * abstract setter that the subclass supplies.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellatia.app.R;
import com.ellatia.app.ui.fragments.home.HomeViewModel;
import com.smarteist.autoimageslider.SliderView;

/**
 * Abstract because the view-model setter and the binding work live in a subclass, so callers get
 * instances from the static factories rather than by constructing one.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView OffersRecycler;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressTV;

  @NonNull
  public final LinearLayout horizontalCategLayout;

  @NonNull
  public final CardView hotDealsCV;

  @NonNull
  public final RecyclerView hotDealsRecycler;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView lowCostBanner;

  @NonNull
  public final RecyclerView lowCostRecycler;

  @NonNull
  public final ImageView selectZoneBtn;

  @NonNull
  public final TextView selectedTypeTV;

  @NonNull
  public final RecyclerView subCategoriesAndBrandsRecycler;

  /**
   * Top view of the layout, which the subclass fills from slot 0 of its mapped views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView switchToTV;

  @NonNull
  public final CardView topSellingCV;

  @NonNull
  public final RecyclerView topSellingRecycler;

  @NonNull
  public final CardView zeroCostCV;

  @NonNull
  public final RecyclerView zeroCostRecycler;

  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * Receives views already found in the inflated hierarchy, in exactly this parameter order;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView OffersRecycler, RelativeLayout addressLayout, TextView addressTV,
      LinearLayout horizontalCategLayout, CardView hotDealsCV, RecyclerView hotDealsRecycler,
      SliderView imageSlider, ImageView lowCostBanner, RecyclerView lowCostRecycler,
      ImageView selectZoneBtn, TextView selectedTypeTV,
      RecyclerView subCategoriesAndBrandsRecycler, SwipeRefreshLayout swipeContainer,
      TextView switchToTV, CardView topSellingCV, RecyclerView topSellingRecycler,
      CardView zeroCostCV, RecyclerView zeroCostRecycler) {
    // Java requires the superclass call first; it records the root view, the binding component and
    // the count of observed fields before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.OffersRecycler = OffersRecycler;
    this.addressLayout = addressLayout;
    this.addressTV = addressTV;
    this.horizontalCategLayout = horizontalCategLayout;
    this.hotDealsCV = hotDealsCV;
    this.hotDealsRecycler = hotDealsRecycler;
    this.imageSlider = imageSlider;
    this.lowCostBanner = lowCostBanner;
    this.lowCostRecycler = lowCostRecycler;
    this.selectZoneBtn = selectZoneBtn;
    this.selectedTypeTV = selectedTypeTV;
    this.subCategoriesAndBrandsRecycler = subCategoriesAndBrandsRecycler;
    this.swipeContainer = swipeContainer;
    this.switchToTV = switchToTV;
    this.topSellingCV = topSellingCV;
    this.topSellingRecycler = topSellingRecycler;
    this.zeroCostCV = zeroCostCV;
    this.zeroCostRecycler = zeroCostRecycler;
  }

  /**
   * The subclass decides what storing the model does; null is accepted and replaces any model
   * stored before.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  /**
   * Returns the stored reference, or null if no model has been set yet.
   */
  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  /**
   * Delegates with the default DataBindingComponent; when root is given it also supplies layout
   * parameters for the layout's top view, and with attachToRoot true the layout is added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home through DataBindingUtil and returns the
    // binding built for that layout, typed as this class.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag here are what give the single-argument overload its detached
    // result.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one; the view must be the
   * top view of a fragment_home layout.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for R.layout.fragment_home, and the cast relies on
    // that lookup returning a binding for this layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
