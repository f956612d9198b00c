/*
 * Lists the user's saved addresses and adds new ones. onCreate shows a loader and asks
 * AddAddressViewModel for the list. From then on the view model's LiveData drive the screen: a
 * posted list refills the adapter, the ended signal dismisses the loader, a success clears the
 * form and reloads the list, and an ended session logs out. A new address needs all six text
 * fields and a point returned by MapsActivity through onActivityResult; addAddress copies them
 * into one reused AddAddressRequest and sends it.
 */
package com.ellatia.app.ui.activities.addAddress;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityAddAddressBinding;
import com.ellatia.app.models.AddAddressRequest;
import com.ellatia.app.models.Address;
import com.ellatia.app.ui.activities.checkOut.CheckOutActivity;
import com.ellatia.app.ui.activities.editAddress.EditAddressActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.List;

/**
 * Shows the saved addresses, with a radio to choose the delivery address, and a form for adding
 * one at a point picked in MapsActivity.
 */
public class AddAddressActivity extends AppCompatActivity {
    /**
     * Request code for the map pick; onActivityResult acts only on results that carry this code
     * with RESULT_OK.
     */
    private static final int PICK_POINT_REQUEST = 1;
    private ActivityAddAddressBinding mBinding;
    private AddAddressViewModel mViewModel;
    public Toolbar toolbar;
    TextView titleTV;
    AddressAdapter addressAdapter;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    /**
     * Created once in onCreate and refilled by every addAddress call, with each field overwritten
     * before the request goes out.
     */
    AddAddressRequest addressRequest;
    /**
     * Size of the last list the view model posted; it decides whether the edit link shows. It
     * stays 0 until a non-empty list arrives, because getAddresses posts nothing for an empty one.
     */
    int addressesListSize = 0;
    /**
     * The point picked on the map; null until MapsActivity returns one.
     */
    LatLng pickedPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons, suited to a light status-bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Runs before the layout is inflated, and again in onConfigurationChanged.
        Constant.changeLanguage(this);
        mViewModel = ViewModelProviders.of(this).get(AddAddressViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        // With the activity as lifecycle owner, LiveData bound in the layout updates while the
        // screen is active.
        mBinding.setLifecycleOwner(this);
        mBinding.setAddAddressViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // The action-bar title is blanked; titleTV inside the toolbar shows the title instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.AddAddress));

        addressRequest = new AddAddressRequest();

        addressAdapter = new AddressAdapter(this);
        // The adapter saves the chosen address in the session itself; this screen needs no more.
        addressAdapter.setOnClickHandler(new AddressAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int addressId, String address, String building, String floor, String apartment, String phone, String description, double latitude, double longitude) {
            }
        });
        mBinding.addressRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.addressRecycler.setAdapter(addressAdapter);

        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        // The loader covers the first list load; the addAddressEnded observer dismisses it once
        // the response or failure comes in.
        if (!dialogLoader.isAdded())
            dialogLoader.show(fragmentManager, "Loader");
        // Each request carries the language saved in preferences.
        mViewModel.getAddresses(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

        mViewModel.AddressesList.observe(this, new Observer<List<Address>>() {
            @Override
            public void onChanged(List<Address> addressList) {
                // The whole list is replaced, not merged. For example, a reload returning 3
                // addresses sets the size to 3 and shows the edit link, while 0 hides it.
                addressAdapter.updateList(addressList);
                addressesListSize = addressList.size();
                mBinding.editAddresses.setVisibility(addressesListSize > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.editAddresses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches the visibility rule, so a tap does nothing while no address is known.
                // This screen finishes once EditAddressActivity starts.
                if (addressesListSize > 0) {
                    startActivity(new Intent(AddAddressActivity.this, EditAddressActivity.class));
                    finish();
                }
            }
        });
        mBinding.locationTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMapsActivity();
            }
        });
        mBinding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAddress(view);
            }
        });

        mViewModel.addAddressEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ended) {
                // dialogLoader is read when the signal arrives, so this dismisses whichever loader
                // onCreate or addAddress showed last. The isAdded check makes a repeated signal
                // harmless.
                if (dialogLoader.isAdded())
                    dialogLoader.dismiss();
            }
        });
        mViewModel.Error.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                // Only true is ever posted, but the check keeps a false value from showing a
                // toast.
                if (error)
                    Toast.makeText(AddAddressActivity.this, "" + getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });
        mViewModel.addAddressSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean added) {
                // The reload started here dismisses the loader when its response arrives.
                if (added) {
                    // Reloads the list so the new address appears, then empties the form for
                    // another entry.
                    mViewModel.getAddresses(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                    mBinding.streetET.setText("");
                    mBinding.buildingET.setText("");
                    mBinding.floorET.setText("");
                    mBinding.apartmentET.setText("");
                    mBinding.phoneET.setText("");
                    mBinding.descriptionET.setText("");
                    // Dropping the point means the next add needs a fresh map pick, and the map
                    // then opens without a preset point.
                    pickedPoint = null;
                    mBinding.locationTV.setText(getResources().getString(R.string.PickLocation));
                }
            }
        });
        mViewModel.apiError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // Shows the server's first error message below the form; addAddress hides it again
                // before the next request.
                mBinding.apiErrorTV.setVisibility(View.VISIBLE);
                mBinding.apiErrorTV.setText("" + error);
            }
        });
        // Any emitted value, even false, logs out.
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean change) {
                Session.getInstance().logoutAndGoToLogin(AddAddressActivity.this);
            }
        });
    }

    /**
     * Opens the map at the point picked before, if any.
     */
    public void openMapsActivity() {
        Intent intent = new Intent(this, MapsActivity.class);
        if (pickedPoint != null) {
            // The earlier pick goes as two double extras, latitude and longitude.
            intent.putExtra("latitude", pickedPoint.latitude);
            intent.putExtra("longitude", pickedPoint.longitude);
        }
        startActivityForResult(intent, PICK_POINT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without an intent leave the earlier
        // point and label untouched.
        if (requestCode == PICK_POINT_REQUEST && resultCode == RESULT_OK && data != null) {
            pickedPoint = data.getParcelableExtra("picked_point");
            if (pickedPoint != null) {
                mBinding.locationTV.setError(null);
                // The label shows the point as latitude, comma, longitude, for example 30.05,
                // 31.23, and any earlier missing-point error mark is cleared.
                mBinding.locationTV.setText(pickedPoint.latitude + ", " + pickedPoint.longitude);
            }
        }
    }

    /**
     * Fields are checked in order, and only the first empty one gets an error and focus, as in
     * AddPaymentActivity. The point on the map is required too.
     */
    public void addAddress(View view) {
        // Offline, nothing is checked or sent; a snackbar on the tapped view says so.
        if (Validation.isConnected(this)) {
            // This array order is the check order. With street filled and building empty, only
            // building is flagged, even if later fields are empty too.
            EditText[] fields = {mBinding.streetET, mBinding.buildingET, mBinding.floorET,
                    mBinding.apartmentET, mBinding.phoneET, mBinding.descriptionET};
            for (EditText field : fields) {
                // Text is trimmed for the check, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(field.getText().toString().trim())) {
                    field.setError("");
                    field.requestFocus();
                    return;
                }
            }
            // The map point is checked last, so it is flagged only once every text field is
            // filled.
            if (pickedPoint == null) {
                mBinding.locationTV.setError("");
                mBinding.locationTV.requestFocus();
                return;
            }
            // Any earlier server message is cleared before a new attempt.
            mBinding.apiErrorTV.setText("");
            mBinding.apiErrorTV.setVisibility(View.GONE);
            // A new loader replaces the field each time, so the observers dismiss this instance.
            dialogLoader = new DialogLoader();
            fragmentManager = getSupportFragmentManager();
            if (!dialogLoader.isAdded())
                dialogLoader.show(fragmentManager, "Loader");

            // Every value is written into the shared request object before the call, so nothing
            // from an earlier add survives.
            addressRequest.setStreet(mBinding.streetET.getText().toString());
            addressRequest.setBuilding(mBinding.buildingET.getText().toString());
            addressRequest.setFloor(mBinding.floorET.getText().toString());
            addressRequest.setApartment(mBinding.apartmentET.getText().toString());
            addressRequest.setPhone(mBinding.phoneET.getText().toString());
            addressRequest.setDescription(mBinding.descriptionET.getText().toString());
            addressRequest.setLatitude(pickedPoint.latitude);
            addressRequest.setLongitude(pickedPoint.longitude);
            mViewModel.AddAddress(addressRequest, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        } else
            Snackbar.make(view, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up always opens CheckOutActivity, which finished itself when it opened this screen.
        startActivity(new Intent(this, CheckOutActivity.class));
        finish();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch hides the keyboard while a view has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // The touch is still dispatched as usual, so it reaches the touched view too.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The language is applied again after a configuration change that this activity handles
        // itself.
        Constant.changeLanguage(this);
    }
}
