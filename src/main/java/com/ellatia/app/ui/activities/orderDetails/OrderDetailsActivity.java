/*
 * Shows one order's details. onCreate reads the order id from the launching intent, sets up two
 * list adapters, shows the loader and asks OrderDetailsviewModel to fetch the order. Results come
 * back through the view model's LiveData fields, and the observers turn them into text, visibility
 * changes, a toast or a logout. Cancelling goes through the same view model, and a successful
 * cancel starts a fresh fetch, so the screen is redrawn from server data. The loader dialog goes
 * up before each request and comes down when processEnded fires or Error fires with true.
 */
package com.ellatia.app.ui.activities.orderDetails;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.ellatia.app.databinding.ActivityOrderDetailsBinding;
import com.ellatia.app.models.OrderDetailsResponse;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderDetailsActivity extends AppCompatActivity {
    private OrderDetailsviewModel mViewModel;
    private ActivityOrderDetailsBinding mBinding;
    public Toolbar toolbar;
    OrderProductsAdapter orderProductsAdapter;
    OrderStatusesAdapter orderStatusesAdapter;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    TextView titleTV;
    /**
     * Stays 0 until onCreate reads it from the intent. It is then used for the title, for both
     * fetch calls and for the cancel request.
     */
    int orderID=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_order_details);

        mViewModel= ViewModelProviders.of(this).get(OrderDetailsviewModel.class);
        // The binding's inflated layout replaces the one set just above. Setting the lifecycle
        // owner lets binding expressions observe the view model's LiveData.
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_order_details);
        mBinding.setLifecycleOwner(this);
        mBinding.setOrderDetailsviewModel(mViewModel);



        // getExtras() must be non-null here. An id under notifications_order_Id means the screen
        // came from a notification, so the stored notification count drops by one and is never
        // taken below zero. Otherwise order_Id is read, and getInt gives 0 if that key is missing.
        if(getIntent().getExtras().containsKey("notifications_order_Id")){
            orderID=getIntent().getExtras().getInt("notifications_order_Id");
            int count =  SaveSharedPreference.getNotificationsCount(getApplicationContext());
            if(count >0){
                SaveSharedPreference.setNotificationsCount(getApplicationContext(),count -1 );
            }

        }
        else{
            orderID=getIntent().getExtras().getInt("order_Id");
        }

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        titleTV = findViewById(R.id.titleTV);
        // The title shows the requested id before any response arrives. For example, id 57 gives
        // the order string followed by " #57".
        titleTV.setText(getString(R.string.order)+" #"+orderID);

         /*Orders Products Recycler*/
        orderProductsAdapter = new OrderProductsAdapter(this);
        mBinding.productsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.productsRecycler.setAdapter(orderProductsAdapter);
        /*end Orders Products Recycler*/

        /*Order Statuses Recycler*/

        orderStatusesAdapter = new OrderStatusesAdapter(this);
        mBinding.orderStatusesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.orderStatusesRecycler.setAdapter(orderStatusesAdapter);


        /*End Order Statuses Recycler*/


        dialogLoader = new DialogLoader();

        // The loader goes up before the request, and the processEnded and Error observers below
        // take it down.
        showLoader();
        mViewModel.getOrderDetails(orderID,
                SaveSharedPreference.getSelectedLanguage(  getApplicationContext()));
        // Fills the screen from each successful response. getOrderDetails posts here only on HTTP
        // 200, and it runs again after a successful cancel.
        mViewModel.orderDetails.observe(this, new Observer<OrderDetailsResponse>() {
            @Override
            public void onChanged(OrderDetailsResponse response) {

                // write follwing code to convert date
                String input_date=response.getDateTime();
                // The server time is read with milliseconds and shown as day/month/year, and
                // Locale.ENGLISH keeps both patterns independent of the app language. If parsing
                // fails, the error is logged and orderDateTV keeps its previous text, while the
                // remaining fields are still filled.
                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                Date dateObj=null;
                String formattedDate ="";
                try {

                    dateObj = serverFormat.parse(input_date);
                    SimpleDateFormat  displayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    formattedDate  = displayFormat.format(dateObj);
                    mBinding.orderDateTV.setText(getResources().getString(R.string.placedOn)+" "+ formattedDate);
                    System.out.println("Result Date: " + formattedDate);
                } catch (Exception e) {
                    Log.e("error",e.toString());
                }
                mBinding.orderIDTV.setText(getResources().getString(R.string.order)+" #"+response.getId());
                mBinding.itemsCount.setText(getResources().getString(R.string.NOItems)+" "+response.getProductCount());

                // Shows at most two decimals with no trailing zeros, so 12.5 shows as 12.5 and
                // 10.0 as 10. The integer part is not limited by the two hash signs, so 1234.5
                // stays 1234.5.
                DecimalFormat df = new DecimalFormat("##.##");
                mBinding.orderTotalPriceTV.setText(df.format(response.getTotal())+" "+getResources().getString(R.string.EGP));
                mBinding.subTotalTV.setText(df.format(response.getSubTotal())+" "+getResources().getString(R.string.EGP));
                // The user name comes from the session, not from the response, so Session must
                // hold current user data here.
                mBinding.userNameTV.setText(""+ Session.getInstance().getCurrentUserData().getUserFullName());
                mBinding.addressTV.setText(""+response.getStreet()+"\n"+getResources().getString(R.string.BuildingNo)+": "+response.getBuilding()+"\n"+
                        getResources().getString(R.string.Floor)+": "+response.getFloor()+"\n"+getResources().getString(R.string.Apartment)+": "+response.getApartment());
                mBinding.addressDescription.setText(""+response.getDescription());

                mBinding.phoneTV.setText(response.getPhone());
                mBinding.deliveryTV.setText(response.getTaxs()+" "+getResources().getString(R.string.EGP));



                // Payment codes 0, 1 and 2 map to the Cash, Visa and VisaOnDelivery strings. Any
                // other code leaves paymentMethodTV as it was.
                if(response.getPaymentWay() == 0){
                    mBinding.paymentMethodTV.setText(""+getResources().getString(R.string.Cash));
                }
                else if(response.getPaymentWay()==1){
                    mBinding.paymentMethodTV.setText(""+getResources().getString(R.string.Visa));
                }
                else if(response.getPaymentWay() == 2){
                    mBinding.paymentMethodTV.setText(""+getResources().getString(R.string.VisaOnDelivery));
                }


                Log.i("testOrderDetails","driver_Id: "+response.getDriver_Id());
                // The cancel button is offered only while no driver is assigned.
                if(response.getDriver_Id() == null) {
                    Log.i("testOrderDetails","if");
                    mBinding.cancelOrderBtn.setVisibility(View.VISIBLE);
                }
                else{
                    Log.i("testOrderDetails","if");
                    mBinding.cancelOrderBtn.setVisibility(View.GONE);
                }




                // The cancel card needs both no driver and an open order. Either a closed order or
                // an assigned driver hides it.
                if(response.getDriver_Id() == null) {
                    if (response.isClosed()) {
                        mBinding.cancelOrderCV.setVisibility(View.GONE);

                    } else {
                        mBinding.cancelOrderCV.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    mBinding.cancelOrderCV.setVisibility(View.GONE);

                }

                /*Update products List Recycler*/
                if(response.getOrderDetails()!= null &&
                        response.getOrderDetails().size() != 0){
                    orderProductsAdapter.updateList(response.getOrderDetails());
                }
                /*end Update products List Recycler*/

                /*Update statuses List Recycler*/
                if(response.getOrderStatuses() != null &&
                        response.getOrderStatuses().size() != 0){
                    // The statuses card becomes visible only when there is at least one status.
                    // Nothing in this activity sets it back to GONE.
                    mBinding.orderStatusCV.setVisibility(View.VISIBLE);

                    orderStatusesAdapter.updateList(response.getOrderStatuses());
                }
                /*end Update statuses List Recycler*/



            }
        });


        // After a successful cancel the card is hidden at once. The loader stays up through the
        // fresh fetch, and that fetch's processEnded dismisses it.
        mViewModel.orderCanceled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                mBinding.cancelOrderCV.setVisibility(View.GONE);
                showLoader();
                mViewModel.getOrderDetails(orderID,SaveSharedPreference.getSelectedLanguage(  getApplicationContext()));

            }
        });

        mViewModel.processEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                    dismissLoader();
            }
        });


        // Acts only on a true value: it dismisses the loader and shows a generic error toast.
        mViewModel.Error.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                if(error == true){
                    dismissLoader();
                    Toast.makeText(OrderDetailsActivity.this,""+getResources().getString(R.string.something_wrong),Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Posted on HTTP 401 from either request. The session is ended and the user is sent to
        // login.
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                Session.getInstance().logoutAndGoToLogin(OrderDetailsActivity.this);
            }
        });


        // Shows the loader and sends the cancel request. The outcome arrives through
        // orderCanceled, sessionEnded or Error.
        mBinding.cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoader();
                mViewModel.cancelOrder(orderID,SaveSharedPreference.getSelectedLanguage(  getApplicationContext()));
            }
        });


    }

    /**
     * The isAdded check keeps a second request from showing the same dialog fragment again while
     * it is already on screen.
     */
    public void showLoader() {
        fragmentManager = getSupportFragmentManager();
        if (!dialogLoader.isAdded())
            dialogLoader.show(fragmentManager, "Loader");
    }

    /**
     * Does nothing when the dialog is not added. This matters because a failed request sets both
     * processEnded and Error, so both observers call this method.
     */
    public void dismissLoader() {
        if (dialogLoader.isAdded())
            dialogLoader.dismiss();
    }

    /**
     * The toolbar back arrow closes this screen instead of navigating to a parent activity.
     */
    @Override
    public boolean onSupportNavigateUp(){
        finish();
        return true;
    }
    /**
     * Any touch while a view has focus hides the soft keyboard, and the event is then dispatched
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
        super.onConfigurationChanged(newConfig);
        // Calls Constant.changeLanguage again after a configuration change, just as onCreate does
        // before inflating the layout.
        Constant.changeLanguage(this);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
