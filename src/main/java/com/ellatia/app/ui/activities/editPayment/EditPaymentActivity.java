/*
 * Shows the user's saved payment entries in a vertical list and lets each one be deleted through a
 * server call. onCreate binds the layout to an EditPaymentViewModel, refills an EditPaymentAdapter
 * when the view model publishes a payment list, and forwards each delete tap from the adapter to
 * the view model. One DialogLoader field holds the loader that covers the screen while a request
 * is pending, and the observers dismiss whichever loader it holds when the view model reports that
 * the call ended. The tapped row's index is kept in deletedItemPosition until the server confirms
 * the delete, and the row is removed only then. The toolbar arrow and the back key both open
 * AddPaymentActivity and finish this screen.
 */
package com.ellatia.app.ui.activities.editPayment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityEditPaymentBinding;
import com.ellatia.app.models.Payment;
import com.ellatia.app.ui.activities.addPayment.AddPaymentActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import java.util.List;

public class EditPaymentActivity extends AppCompatActivity {

    public Toolbar toolbar ;

    private ActivityEditPaymentBinding mBinding;
    private EditPaymentViewModel mViewModel;
    private DialogLoader dialogLoader ;
    private FragmentManager fragmentManager;

    EditPaymentAdapter paymentAdapter ;
    TextView titleTV ;
    /**
     * Row index of the last delete tap, used when deletePaymentSuccess turns true; a later tap
     * replaces it.
     */
    int deletedItemPosition ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for a light status bar, so the system draws its icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Runs before any layout is set, so whatever it changes on this activity is in place when
        // the views are inflated.
        Constant.changeLanguage(this);

        setContentView(R.layout.activity_edit_payment);

        /*---------------------- Initialize objects ----------------------*/
        mViewModel = ViewModelProviders.of(this).get(EditPaymentViewModel.class);

        /*---------------------- Initialize data binding ----------------------*/
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_payment);
        // With the activity as lifecycle owner, LiveData used in the layout's binding expressions
        // updates the views while the screen is active.
        mBinding.setLifecycleOwner(this);
        mBinding.setEditPaymentViewModel(mViewModel);

        /*---------------------- Initialize Toolbar ----------------------*/
        toolbar= findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // The action bar title stays blank because the heading text goes into titleTV.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.EditPayment));

        /*---------------------- Initialize paymentAdapter ----------------------*/
        paymentAdapter = new EditPaymentAdapter(this);

        /*---------------------- Initialize RecyclerView ----------------------*/
        mBinding.editPaymentRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.editPaymentRecycler.setAdapter(paymentAdapter);

        /*---------------------- Initialize Dialog ----------------------*/
        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();

        // The loader goes up before the first request and stays until PaymentProcessEnded fires.
        if(!dialogLoader.isAdded())
            dialogLoader.show(fragmentManager, "Loader");

        // The callback runs on the main thread after onCreate returns, so the observers registered
        // below are in place when the reply arrives.
        mViewModel.getPayments(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

        mViewModel.PaymentList.observe(this, new Observer<List<Payment>>() {
            @Override
            public void onChanged(List<Payment> PaymentList) {
                // Replaces the adapter's whole list; later deletes remove rows from this same list
                // object.
                paymentAdapter.updateList(PaymentList);
            }
        });

        paymentAdapter.setOnClickHandler(new EditPaymentAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int id ,int position) {

                // The field now points at the new loader, so the observers dismiss this one. The
                // earlier one goes first, and this one is shown at once, so none is left behind.
                if(dialogLoader.isAdded())
                    dialogLoader.dismiss();
                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();

                if(!dialogLoader.isAdded())
                    dialogLoader.showNow(fragmentManager, "Loader");

                // Only the payment ID goes to the server; the row index stays on this side for the
                // success callback.
                mViewModel.deletePayment(id,SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

                // Saved after the request is queued; the reply runs later on the main thread, so
                // it still reads this value.
                deletedItemPosition = position ;
            }
        });

        mViewModel.PaymentProcessEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // Runs at the end of every load or delete, whatever the outcome; the isAdded check
                // skips the dismiss when no loader is showing.
                if(dialogLoader.isAdded())
                    dialogLoader.dismiss();
            }
        });

        mViewModel.Error.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The view model only ever posts true here, so each error shows one toast.
                if(aBoolean)
                    Toast.makeText(EditPaymentActivity.this, "" + getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        // The row is removed only once the server confirms the delete. The flag is then reset,
        // so a screen made anew (after a turn) does not remove a row again.
        mViewModel.deletePaymentSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                if(aBoolean) {

                    if(dialogLoader.isAdded())
                        dialogLoader.dismiss();

                    // Uses the index saved at tap time; for example, a tap on row 0 followed by a
                    // confirmed delete removes the first row and moves the others up.
                    paymentAdapter.deleteItem(deletedItemPosition);
                    mViewModel.deletePaymentSuccess.setValue(false);
                }
            }
        });

        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reached on HTTP 401; aBoolean is not checked, so any value posted here logs the
                // user out and opens the login screen.
                Session.getInstance().logoutAndGoToLogin(EditPaymentActivity.this);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up starts AddPaymentActivity as a new screen and closes this one, rather than returning
        // to whatever was open before.
        Intent i = new Intent(EditPaymentActivity.this,AddPaymentActivity.class);
        startActivity(i);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(EditPaymentActivity.this,AddPaymentActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        //If a view has focus, hide the keyboard on any touch
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The focused view's window token names the window whose keyboard is hidden; 0 sets no
            // extra hide conditions.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // The touch still goes through the normal dispatch, so hiding the keyboard does not
        // consume it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplied on each configuration change that reaches this activity without it being
        // recreated.
        Constant.changeLanguage(this);
    }
}
