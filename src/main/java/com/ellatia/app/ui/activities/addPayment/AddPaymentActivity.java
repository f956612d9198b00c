/*
 * Lists the user's saved payment methods and offers a form to add a card. On start it shows a
 * loader and asks the view model for the list. LiveData observers then refresh the list and the
 * edit link, clear the form and reload after a successful add, show errors, and log out when the
 * session ends. addPayment validates the four fields in order, shows a fresh loader and sends the
 * request. The loader closes when addPaymentEnded fires, which the list reload also sets.
 * paymentsListSize is shared between the list observer and the edit link's click listener.
 */
package com.ellatia.app.ui.activities.addPayment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityAddPaymentBinding;
import com.ellatia.app.models.AddPaymentRequest;
import com.ellatia.app.models.Payment;
import com.ellatia.app.ui.activities.checkOut.CheckOutActivity;
import com.ellatia.app.ui.activities.editPayment.EditPaymentActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.List;

public class AddPaymentActivity extends AppCompatActivity {
    private ActivityAddPaymentBinding mBinding;
    private AddPaymentViewModel mViewModel;
    public Toolbar toolbar;
    TextView titleTV;
    PaymentsAdapter paymentsAdapter;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    AddPaymentRequest paymentRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status bar flag, so status bar icons draw dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Language is applied before the layout is set, and again in onConfigurationChanged.
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_add_payment);
        mViewModel = ViewModelProviders.of(this).get(AddPaymentViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_payment);
        // The lifecycle owner lets LiveData expressions in the layout update while this activity
        // is active.
        mBinding.setLifecycleOwner(this);
        mBinding.setAddPaymentViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        titleTV=findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.AddPayment));

        // One request object is reused for every submit, and its four fields are overwritten each
        // time.
        paymentRequest=new AddPaymentRequest();

        paymentsAdapter=new PaymentsAdapter(this);
        mBinding.paymentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.paymentRecycler.setAdapter(paymentsAdapter);

        dialogLoader=new DialogLoader();
        fragmentManager=getSupportFragmentManager();
        // The first loader covers the initial load; getPayments ends it by setting addPaymentEnded
        // on both response and failure.
        if (!dialogLoader.isAdded())
            dialogLoader.show(fragmentManager,"Loader");
        mViewModel.getPayments(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        // getPayments only publishes non-empty lists, so an empty server list leaves the previous
        // rows, count and edit link visibility as they were.
        mViewModel.PaymentsList.observe(this, new Observer<List<Payment>>() {
            @Override
            public void onChanged(List<Payment> paymentList) {
                paymentsAdapter.updateList(paymentList);
                paymentsListSize=paymentList.size();
                if (paymentsListSize>0)
                    mBinding.editPayments.setVisibility(View.VISIBLE);
                else
                    mBinding.editPayments.setVisibility(View.GONE);
            }
        });
        mBinding.editPayments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves this screen for the edit screen only when some payment exists, then
                // finishes so back does not return here.
                if (paymentsListSize>0) {
                    Intent intent = new Intent(AddPaymentActivity.this, EditPaymentActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        mBinding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPayment(view);
            }
        });

        mViewModel.addPaymentEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ended) {
                // dialogLoader is replaced on each submit (the earlier one dismissed), so this
                // dismisses the loader still shown. The isAdded check skips dialogs not showing.
                if (dialogLoader.isAdded())
                    dialogLoader.dismiss();
            }
        });

        // Only a true value shows the generic toast.
        mViewModel.Error.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                if (error)
                    Toast.makeText(AddPaymentActivity.this, ""+getResources().getString(R.string.something_wrong),Toast.LENGTH_SHORT).show();
            }
        });

        mViewModel.addPaymentSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean added) {
                // Success does not fire addPaymentEnded itself. The reload started here sets it
                // when its response or failure arrives, which closes the submit loader.
                if (added)
                {
                   mViewModel.getPayments(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                    mBinding.cardHolderNameTV.setText("");
                    mBinding.cardCvvTV.setText("");
                    mBinding.cardExpDateTV.setText("");
                    mBinding.cardNumberTV.setText("");

                }
            }
        });
        mViewModel.apiError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // Server message shown inline; the next valid submit hides it again.
                mBinding.apiErrorTV.setVisibility(View.VISIBLE);
                mBinding.apiErrorTV.setText(""+error);
            }
        });
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean change) {
                // Any delivered value, true or false, logs the user out.
                Session.getInstance().logoutAndGoToLogin(AddPaymentActivity.this);
            }
        });

    }



    /**
     * Size of the last list delivered; stays 0 until a non-empty list arrives.
     */
    int paymentsListSize=0;





    /**
     * Checks holder name, number, expiry and CVV in that order. The first field that is empty
     * after trimming gets an error mark and focus, and nothing is sent. Values are sent as typed,
     * untrimmed.
     */
    public void addPayment(View view)
    {
        if (Validation.isConnected(this)) {
            if (TextUtils.isEmpty(mBinding.cardHolderNameTV.getText().toString().trim())) {
                mBinding.cardHolderNameTV.setError("");
                mBinding.cardHolderNameTV.requestFocus();
            } else if (TextUtils.isEmpty(mBinding.cardNumberTV.getText().toString().trim())) {
                mBinding.cardNumberTV.setError("");
                mBinding.cardNumberTV.requestFocus();
            } else if (TextUtils.isEmpty(mBinding.cardExpDateTV.getText().toString().trim())) {
                mBinding.cardExpDateTV.setError("");
                mBinding.cardExpDateTV.requestFocus();
            } else if (TextUtils.isEmpty(mBinding.cardCvvTV.getText().toString().trim())) {
                mBinding.cardCvvTV.setError("");
                mBinding.cardCvvTV.requestFocus();
            } else {
                mBinding.apiErrorTV.setText("");
                mBinding.apiErrorTV.setVisibility(View.GONE);
                // The earlier loader goes before a new one is shown, and each is shown at once, so
                // a second quick tap cannot leave one behind.
                if (dialogLoader.isAdded())
                    dialogLoader.dismiss();
                dialogLoader=new DialogLoader();
                fragmentManager=getSupportFragmentManager();
                if (!dialogLoader.isAdded())
                    dialogLoader.showNow(fragmentManager,"Loader");

                paymentRequest.setCardHolderName(mBinding.cardHolderNameTV.getText().toString());
                paymentRequest.setCardNumber(mBinding.cardNumberTV.getText().toString());
                paymentRequest.setCardExpDate(mBinding.cardExpDateTV.getText().toString());
                paymentRequest.setCvv(mBinding.cardCvvTV.getText().toString());
                // The result comes back through the addPaymentSuccess, apiError, Error,
                // addPaymentEnded and sessionEnded observers set in onCreate.
                mViewModel.AddPayment(paymentRequest,SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
            }
        }
        else
            Snackbar.make(view,getResources().getString(R.string.pls_check_connection),Snackbar.LENGTH_LONG).show();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up opens the checkout screen and finishes this one instead of returning to whatever
        // screen came before.
        startActivity(new Intent(this, CheckOutActivity.class));
        finish();
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Any touch hides the keyboard when a view has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // The event still reaches the views after the keyboard is hidden.
        return super.dispatchTouchEvent( ev );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        // Reapplies the chosen language after a configuration change.
        Constant.changeLanguage(this);
    }
}
