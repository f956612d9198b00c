/*
 * Binds the nav_layout layout, a LinearLayout root with ten TextViews, a CircleImageView for the
 * profile picture and a nested LinearLayout, to typed public fields. The inflate overloads build
 * the view tree and feed its root to bind. bind looks up all twelve children by id in a fixed
 * order and constructs the binding only when every one is found. The first id not found stops the
 * search and is reported by resource name through a NullPointerException, so fixing one missing
 * view can reveal the next.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellatia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capital letter matches the id R.id.OrdersTV, since the field name follows the id as
   * written.
   */
  @NonNull
  public final TextView OrdersTV;

  @NonNull
  public final TextView categoriesTV;

  @NonNull
  public final TextView dealsTV;

  @NonNull
  public final TextView favoritesTV;

  @NonNull
  public final TextView logoutTV;

  @NonNull
  public final TextView navUserNameTV;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that class
   * at this id; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView navUserProfilePic;

  @NonNull
  public final TextView orderCountTV;

  @NonNull
  public final TextView pointsTV;

  @NonNull
  public final TextView profileTV;

  @NonNull
  public final TextView settingsTV;

  @NonNull
  public final LinearLayout userProfileLayout;

  private NavLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView OrdersTV,
      @NonNull TextView categoriesTV, @NonNull TextView dealsTV, @NonNull TextView favoritesTV,
      @NonNull TextView logoutTV, @NonNull TextView navUserNameTV,
      @NonNull CircleImageView navUserProfilePic, @NonNull TextView orderCountTV,
      @NonNull TextView pointsTV, @NonNull TextView profileTV, @NonNull TextView settingsTV,
      @NonNull LinearLayout userProfileLayout) {
    this.rootView = rootView;
    this.OrdersTV = OrdersTV;
    this.categoriesTV = categoriesTV;
    this.dealsTV = dealsTV;
    this.favoritesTV = favoritesTV;
    this.logoutTV = logoutTV;
    this.navUserNameTV = navUserNameTV;
    this.navUserProfilePic = navUserProfilePic;
    this.orderCountTV = orderCountTV;
    this.pointsTV = pointsTV;
    this.profileTV = profileTV;
    this.settingsTV = settingsTV;
    this.userProfileLayout = userProfileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants hold all twelve ids, because findChildViewById searches
   * below the root rather than the root itself.
   */
  @NonNull
  public static NavLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.OrdersTV;
      TextView OrdersTV = ViewBindings.findChildViewById(rootView, id);
      if (OrdersTV == null) {
        break missingId;
      }

      id = R.id.categoriesTV;
      TextView categoriesTV = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTV == null) {
        break missingId;
      }

      id = R.id.dealsTV;
      TextView dealsTV = ViewBindings.findChildViewById(rootView, id);
      if (dealsTV == null) {
        break missingId;
      }

      id = R.id.favoritesTV;
      TextView favoritesTV = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTV == null) {
        break missingId;
      }

      id = R.id.logoutTV;
      TextView logoutTV = ViewBindings.findChildViewById(rootView, id);
      if (logoutTV == null) {
        break missingId;
      }

      id = R.id.navUserNameTV;
      TextView navUserNameTV = ViewBindings.findChildViewById(rootView, id);
      if (navUserNameTV == null) {
        break missingId;
      }

      // navUserProfilePic is checked seventh, so if it and a later view are both missing, only its
      // id appears in the error.
      id = R.id.navUserProfilePic;
      CircleImageView navUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (navUserProfilePic == null) {
        break missingId;
      }

      id = R.id.orderCountTV;
      TextView orderCountTV = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTV == null) {
        break missingId;
      }

      id = R.id.pointsTV;
      TextView pointsTV = ViewBindings.findChildViewById(rootView, id);
      if (pointsTV == null) {
        break missingId;
      }

      id = R.id.profileTV;
      TextView profileTV = ViewBindings.findChildViewById(rootView, id);
      if (profileTV == null) {
        break missingId;
      }

      id = R.id.settingsTV;
      TextView settingsTV = ViewBindings.findChildViewById(rootView, id);
      if (settingsTV == null) {
        break missingId;
      }

      id = R.id.userProfileLayout;
      LinearLayout userProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is cast to LinearLayout, the
      // binding's declared root type.
      return new NavLayoutBinding((LinearLayout) rootView, OrdersTV, categoriesTV, dealsTV,
          favoritesTV, logoutTV, navUserNameTV, navUserProfilePic, orderCountTV, pointsTV, profileTV,
          settingsTV, userProfileLayout);
    }
    // getResourceName turns the failed id into a full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
