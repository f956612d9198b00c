/*
 * Lets the user pick a point on a map and returns it to the calling screen. The start point comes
 * from the "latitude" and "longitude" extras when both are nonzero, otherwise from a fixed
 * default. Tapping the map reverse-geocodes the tap and moves the single marker to the found
 * address. Tapping the search field opens a Places autocomplete overlay whose result moves the
 * marker the same way. Both paths go through moveCamera, which updates newLatLng. The OK button
 * returns newLatLng as the "picked_point" extra with RESULT_OK.
 */
package com.ellatia.app.ui.activities.addAddress;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.ellatia.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    LatLng newLatLng;
    EditText searchEt;
    /**
     * One zoom level used for the first view and for every later move.
     */
    float zoomLevel = 18;
    Button okBtn;
    private static final String TAG = "MapsActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Initialize the SDK
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Falls back to the default when either coordinate is exactly 0; for example, latitude 0
        // with longitude 31.2 still uses the default point.
        if (getIntent().getDoubleExtra("latitude",0)!=0 && getIntent().getDoubleExtra("longitude",0)!=0)
            newLatLng=new LatLng(getIntent().getDoubleExtra("latitude",0),getIntent().getDoubleExtra("longitude",0));
        else
            newLatLng=new LatLng(30.033333, 31.233334);

        okBtn=findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // LatLng is Parcelable, so it goes straight into the extra. The value is the last
                // point set by moveCamera, or the start point if the user never moved the marker.
                intent.putExtra("picked_point",newLatLng);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        searchEt=findViewById(R.id.searchEt);
        // Not focusable, so a tap does not open the keyboard; the click listener opens
        // autocomplete instead.
        searchEt.setFocusable(false);
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set the fields to specify which types of place data to
// return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME);

// Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                        .build(MapsActivity.this);
                // Request code 100 is the only one onActivityResult handles itself.
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;


        // The start marker has an empty title; it stays until the first moveCamera clears the map.
        mMap.addMarker(new MarkerOptions().position(newLatLng).title(""));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newLatLng,zoomLevel));

        mMap.getUiSettings().setZoomControlsEnabled(true);

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Geocoder geocoder = new Geocoder(MapsActivity.this);
                List<Address> list = new ArrayList<>();
                try {
                    // Asks for at most one address. On IOException, or on a null or empty result,
                    // the list check below fails and the tap does nothing.
                    list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                } catch (IOException e) {

                }
                if (list != null && list.size() > 0) {
                    Address address = list.get(0);
                    // The marker goes to the geocoded address's own coordinates, which can differ
                    // from the exact point tapped.
                    LatLng addressLatLng=new LatLng(address.getLatitude(),address.getLongitude());
                    moveCamera(addressLatLng,address.getAddressLine(0));
                }
            }
        });


    }
    /**
     * Records the point that OK will return, then clears every marker and adds one, so only a
     * single marker ever shows.
     */
    public void moveCamera(LatLng latLng, String title){
        newLatLng=latLng;
        MarkerOptions markerOptions=new MarkerOptions().position(latLng)
                .title(title);

        mMap.clear();

        mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));

        // The instant move with zoom follows the animated pan, so the view ends at zoomLevel
        // whatever the zoom was before.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoomLevel));

        mMap.addMarker(markerOptions);
    }
    /**
     * Sets this window's soft input mode to always hidden.
     */
    public void hideSoftKeyBoard() {
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled autocomplete matches neither branch, so the map and field stay unchanged.
        if (requestCode == 100)
        {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                searchEt.setText(place.getAddress());
                // The search field shows the full address, while the marker title uses the place
                // name.
                moveCamera(place.getLatLng(),place.getName());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                // Errors are only logged; the user sees no message.
                Log.i(TAG, status.getStatusMessage());
            }
        }
        else
            super.onActivityResult(requestCode, resultCode, data);

    }
}
