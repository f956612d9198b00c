/*
 * Hosts the cart screen. It applies the language, inflates the layout, places a new CartFragment
 * into the container and sets up a toolbar whose back arrow closes the activity. The screen title
 * goes into a separate text view instead of the action bar.
 */
package com.ellatia.app.ui.activities.cart;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ellatia.app.R;
import com.ellatia.app.ui.fragments.cart.CartFragment;
import com.ellatia.app.utilities.Constant;

public class CartActivity extends AppCompatActivity {

    public Toolbar toolbar;

    TextView titleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so whatever it applies is in place when the layout and its
        // strings are loaded.
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_cart);


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CartFragment()).commit();

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is left blank because titleTV below shows the title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);


        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.CART));

    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * While any view has focus, every touch first hides the soft keyboard and is then dispatched
     * as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The language is applied again after each configuration change.
        super.onConfigurationChanged(newConfig);
        Constant.changeLanguage(this);
    }
}
