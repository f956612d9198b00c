package com.ellatia.app.utilities;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;

import java.util.Locale;

/**
 * App-wide settings and small UI helpers.
 */
public class Constant {

    /**
     * Root of the backend (ending in "/"): the API paths and every relative image path hang off it.
     * It points at this machine, where the stand-in server listens; tests point it at their own port
     * with setBaseUrl.
     */
    public static String BASE_URL_HTTP;

    /*Pages the settings screen opens in a WebView*/
    public static String About_Us_URL, Contact_Us_URL, Terms_URL;

    static {
        setBaseUrl("http://localhost:8080/");
    }

    /**
     * Points the app at the backend at baseUrl (ending in "/"), pages included.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL_HTTP = baseUrl;
        About_Us_URL = baseUrl + "pages/about";
        Contact_Us_URL = baseUrl + "pages/contact";
        Terms_URL = baseUrl + "pages/terms";
    }

    /**
     * Applies the saved language ("en" or "ar") to the activity's locale and layout direction.
     */
    public static void changeLanguage(Activity activity) {
        Locale locale = new Locale(SaveSharedPreference.getSelectedLanguage(activity));
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        activity.getWindow().getDecorView().setLayoutDirection(config.getLayoutDirection());
    }

    /**
     * Runs the top-to-bottom layout animation over the recycler's items.
     */
    public static void runLayoutAnimation(RecyclerView recyclerView) {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                recyclerView.getContext(), R.anim.layout_animation_up_to_down);
        recyclerView.setLayoutAnimation(controller);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        recyclerView.scheduleLayoutAnimation();
    }
}
