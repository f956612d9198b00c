/*
 * Shows the user's orders in a vertical list and keeps the screen in step with the view model's
 * LiveData fields. onCreate applies the saved language, binds the layout, sets up the toolbar and
 * adapter, and shows a loader dialog. It then starts the fetch and observes four fields: the list,
 * the end of loading, an error flag and session expiry. The observers are attached after the fetch
 * starts, but LiveData still hands each one its latest value once the activity is active, so no
 * result is lost. The loader stays up until ProcessEnded fires. An empty list hides the recycler
 * and shows the no-orders text.
 */
package com.ellatia.app.ui.activities.orders;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityOrdersBinding;
import com.ellatia.app.models.Order;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import java.util.List;

public class OrdersActivity extends AppCompatActivity {

    public Toolbar toolbar;
    TextView titleTV;
    private OrdersViewModel mViewModel;
    private ActivityOrdersBinding mBinding;
    OrdersAdapter ordersAdapter;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks the system for dark status bar icons so they read on a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Runs before any layout is inflated or string read, so the title and texts below come
        // from the selected language.
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_orders);
        // ViewModelProviders returns the same instance for this activity across configuration
        // changes.
        mViewModel = ViewModelProviders.of(this).get(OrdersViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_orders);
        // Without a lifecycle owner, layout expressions bound to LiveData would not update.
        mBinding.setLifecycleOwner(this);
        mBinding.setOrdersViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title is cleared because titleTV in the layout shows the screen title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.Orders));


        ordersAdapter = new OrdersAdapter(this);

        mBinding.ordersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.ordersRecycler.setAdapter(ordersAdapter);


        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            // Dismissed only by the ProcessEnded observer below, which the view model sets on
            // every reply or failure.
            dialogLoader.show(fragmentManager, "Loader");
        }

        // The saved language goes with the request.
        mViewModel.getOrders(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        mViewModel.ordersList.observe(OrdersActivity.this, new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orderResponse) {
                // The view model always sets a non-null list, an empty one when there are no
                // items, so size() is safe here.
                if (orderResponse.size() > 0) {
                    mBinding.ordersRecycler.setVisibility(View.VISIBLE);
                    mBinding.noOrdersTV.setVisibility(View.GONE);
                    ordersAdapter.updateList(orderResponse);

                } else {
                    mBinding.ordersRecycler.setVisibility(View.GONE);
                    mBinding.noOrdersTV.setVisibility(View.VISIBLE);
                }
            }
        });

        mViewModel.ProcessEnded.observe(OrdersActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The isAdded check means dismiss runs only on a dialog that is currently
                // attached.
                if (dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });

        mViewModel.Error.observe(OrdersActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                // The view model only ever sets true, so this check just unboxes the value.
                if (error) {
                    Toast.makeText(OrdersActivity.this, "" + getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });

        mViewModel.SessionEnded.observe(OrdersActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any emitted value logs out; the view model emits only on a 401 reply.
                Session.getInstance().logoutAndGoToLogin(OrdersActivity.this);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up navigation as handled after the activity closes.
        finish();
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only when the activity handles a configuration change itself, so the
        // language is reapplied instead of waiting for a recreate.
        Constant.changeLanguage(this);
    }
}
