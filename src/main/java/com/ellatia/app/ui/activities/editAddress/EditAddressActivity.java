/*
 * Shows the user's saved addresses in a vertical list and lets each one be deleted through a
 * server call. onCreate binds the layout to an EditAddressViewModel, refills an EditAddressAdapter
 * whenever the view model publishes a new address list, and sends each delete tap from the adapter
 * back to the view model. A DialogLoader covers the screen while a load or delete is pending and
 * is dismissed when the view model reports that the call ended. The tapped row's index is held in
 * deletedItemPosition between the tap and the success reply, so a row leaves the list only after
 * the server confirms the delete. The toolbar arrow and the back key both open AddAddressActivity
 * and finish this screen.
 */
package com.ellatia.app.ui.activities.editAddress;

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
import com.ellatia.app.databinding.ActivityEditAddressBinding;
import com.ellatia.app.models.Address;
import com.ellatia.app.ui.activities.addAddress.AddAddressActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import java.util.List;

public class EditAddressActivity extends AppCompatActivity {

    public Toolbar toolbar ;

    private ActivityEditAddressBinding mBinding;
    private  EditAddressViewModel mViewModel;
    private DialogLoader dialogLoader ;
    private FragmentManager fragmentManager;

    EditAddressAdapter addressAdapter ;
    TextView titleTV ;
    /**
     * Index of the row whose delete button was last tapped, read when deleteAddressSuccess turns
     * true; a second tap before the first reply replaces it.
     */
    int deletedItemPosition ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for a light status bar, so the system draws its icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Runs before any layout is set, so whatever it changes on this activity is already in
        // place when the views are inflated.
        Constant.changeLanguage(this);

        setContentView(R.layout.activity_edit_address);

        /*---------------------- Initialize objects ----------------------*/
        mViewModel = ViewModelProviders.of(this).get(EditAddressViewModel.class);

        /*---------------------- Initialize data binding ----------------------*/
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        // With the activity as lifecycle owner, LiveData used in the layout's binding expressions
        // updates the views while the screen is active.
        mBinding.setLifecycleOwner(this);
        mBinding.setEditAddressViewModel(mViewModel);

        /*---------------------- Initialize Toolbar ----------------------*/
        toolbar= findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is left blank because the heading text goes into titleTV.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.EditAddress));

        /*---------------------- Initialize addressAdapter ----------------------*/
        addressAdapter = new EditAddressAdapter(this);

        /*---------------------- Initialize RecyclerView ----------------------*/
        mBinding.editAddressRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.editAddressRecycler.setAdapter(addressAdapter);

        /*---------------------- Initialize Dialog ----------------------*/
        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();

        // The loader goes up before the first request, so the screen stays covered until
        // AddressProcessEnded fires.
        if(!dialogLoader.isAdded())
            dialogLoader.show(fragmentManager,"Loader");

        // The request is asynchronous and its callback runs on the main thread after onCreate
        // returns, so the observers registered below are in place when the results arrive.
        mViewModel.getAddresses(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

        mViewModel.AddressesList.observe(this, new Observer<List<Address>>() {
            @Override
            public void onChanged(List<Address> addressList) {
                // Replaces the adapter's whole list; the adapter keeps this list object and later
                // removes deleted rows from it directly.
                addressAdapter.updateList(addressList);
            }
        });

        addressAdapter.setOnClickHandler(new EditAddressAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int addressID, int position) {

                // The field now holds the new loader, so the dismiss calls in the observers below
                // act on this one.
                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();

                if(!dialogLoader.isAdded())
                    dialogLoader.show(fragmentManager, "Loader");

                // Only the address ID goes to the server; the row index is kept on this side for
                // the success callback.
                mViewModel.deleteAddress(addressID,SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

                deletedItemPosition = position ;
            }
        });

        mViewModel.AddressProcessEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // Fires at the end of every load or delete, success or not, so the loader closes
                // on each outcome; the isAdded check skips the dismiss when it is not showing.
                if(dialogLoader.isAdded())
                    dialogLoader.dismiss();
            }
        });

        mViewModel.Error.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The view model only ever sets true here; a false value would show nothing.
                if(aBoolean)
                    Toast.makeText(EditAddressActivity.this, "" + getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        mViewModel.deleteAddressSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                if(aBoolean) {

                    if(dialogLoader.isAdded())
                        dialogLoader.dismiss();

                    // Removes just the remembered row instead of reloading; for example, a tap on
                    // row 2 followed by a confirmed delete drops row 2 and shifts the rows below
                    // it up.
                    addressAdapter.deleteItem(deletedItemPosition);
                }
            }
        });

        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reached when a request gets HTTP 401; aBoolean is not checked, so any value
                // posted here logs the user out.
                Session.getInstance().logoutAndGoToLogin(EditAddressActivity.this);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up starts AddAddressActivity as a new screen and closes this one, rather than returning
        // to whatever was open before.
        Intent i = new Intent(EditAddressActivity.this, AddAddressActivity.class);
        startActivity(i);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(EditAddressActivity.this, AddAddressActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        //If a view has focus, hide the keyboard on any touch
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The focused view's window token tells the input manager which window's keyboard to
            // hide; 0 sets no extra hide conditions.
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
