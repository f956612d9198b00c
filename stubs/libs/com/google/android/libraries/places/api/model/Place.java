// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK, a service not
// rebuilt here). The stand-in autocomplete finds no place, so nothing makes one.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();

    public enum Field {
        ADDRESS,
        LAT_LNG,
        NAME
    }
}
