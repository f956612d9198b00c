/*
 * Turns a root view and a layout id into the matching binding Impl, and a root's "layout/<name>_0"
 * tag back into its layout id. getDataBinder picks the Impl with a switch on the R.layout
 * constants, and that Impl's constructor then reads the tagged views under the root. getLayoutId
 * goes the other way: it looks the name up among R.layout's fields by reflection. The multi-view
 * overload and convertBrIdToString return null for every input.
 */
package com.ellatia.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.databinding.*;

/**
 * Maps the app's data-binding layouts to their binding Impls, as the data-binding generator would.
 * Each such layout carries android:tag="layout/<name>_0" on its root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds a new Impl over the given root on each call, with nothing cached, or returns null
     * when the id has no case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root without a tag is rejected before any layout id is looked at, whatever that id is.
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The case labels are the R.layout constants, so an id from any other layout, or 0, falls
        // through to the null return.
        switch (layoutId) {
            // One case per data-binding layout, in name order; add new layouts here.
            case R.layout.activities_toolbar_layout: return new ActivitiesToolbarLayoutBindingImpl(component, view);
            case R.layout.activity_add_address: return new ActivityAddAddressBindingImpl(component, view);
            case R.layout.activity_add_payment: return new ActivityAddPaymentBindingImpl(component, view);
            case R.layout.activity_brand_products: return new ActivityBrandProductsBindingImpl(component, view);
            case R.layout.activity_category_products: return new ActivityCategoryProductsBindingImpl(component, view);
            case R.layout.activity_change_password: return new ActivityChangePasswordBindingImpl(component, view);
            case R.layout.activity_change_password_user: return new ActivityChangePasswordUserBindingImpl(component, view);
            case R.layout.activity_check_out: return new ActivityCheckOutBindingImpl(component, view);
            case R.layout.activity_edit_address: return new ActivityEditAddressBindingImpl(component, view);
            case R.layout.activity_edit_payment: return new ActivityEditPaymentBindingImpl(component, view);
            case R.layout.activity_edit_profile: return new ActivityEditProfileBindingImpl(component, view);
            case R.layout.activity_favorites: return new ActivityFavoritesBindingImpl(component, view);
            case R.layout.activity_filter: return new ActivityFilterBindingImpl(component, view);
            case R.layout.activity_filter_result: return new ActivityFilterResultBindingImpl(component, view);
            case R.layout.activity_forgot_password: return new ActivityForgotPasswordBindingImpl(component, view);
            case R.layout.activity_login: return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_notifications: return new ActivityNotificationsBindingImpl(component, view);
            case R.layout.activity_order_details: return new ActivityOrderDetailsBindingImpl(component, view);
            case R.layout.activity_orders: return new ActivityOrdersBindingImpl(component, view);
            case R.layout.activity_product_details: return new ActivityProductDetailsBindingImpl(component, view);
            case R.layout.activity_products_without_filter: return new ActivityProductsWithoutFilterBindingImpl(component, view);
            case R.layout.activity_profile: return new ActivityProfileBindingImpl(component, view);
            case R.layout.activity_register: return new ActivityRegisterBindingImpl(component, view);
            case R.layout.activity_search: return new ActivitySearchBindingImpl(component, view);
            case R.layout.activity_settings: return new ActivitySettingsBindingImpl(component, view);
            case R.layout.activity_sub_categories_products: return new ActivitySubCategoriesProductsBindingImpl(component, view);
            case R.layout.activity_sub_categories_products_by_category_id: return new ActivitySubCategoriesProductsByCategoryIdBindingImpl(component, view);
            case R.layout.activity_verification: return new ActivityVerificationBindingImpl(component, view);
            case R.layout.activity_web_pages: return new ActivityWebPagesBindingImpl(component, view);
            case R.layout.fragment_cart: return new FragmentCartBindingImpl(component, view);
            case R.layout.fragment_categories: return new FragmentCategoriesBindingImpl(component, view);
            case R.layout.fragment_home: return new FragmentHomeBindingImpl(component, view);
            case R.layout.fragment_offers: return new FragmentOffersBindingImpl(component, view);
            case R.layout.main_toolbar_layout: return new MainToolbarLayoutBindingImpl(component, view);
            // (end of the data-binding layouts)
        }
        // Reached for any id without a case, including the 0 that getLayoutId returns for an
        // unknown tag.
        return null;
    }

    /**
     * Returns null for every views array and id, so no binding over several roots is produced
     * here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a <merge> root, so no binding spans several root views.
        return null;
    }

    /** Maps a root tag "layout/<name>_0" to R.layout.<name>, or 0 for a tag of no app layout. */
    @Override
    public int getLayoutId(String tag) {
        // Both checks run before any substring is taken. A tag that passes has at least 9
        // characters ("layout/_0"), so the end index below is never smaller than the start.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Example: "layout/activity_login_0" loses its first 7 characters ("layout/") and its
            // last 2 ("_0"), which leaves "activity_login". The value of the static field
            // R.layout.activity_login is returned; getInt(null) is allowed because the field is
            // static.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no such public field, such as the empty name left by "layout/_0", or a
            // field that can't be read, gives 0, the same answer as a malformed tag.
            return 0;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No BR class exists; the variable ids are written out in the Impls.
        return null;
    }
}
