// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK, a map renderer not
// rebuilt here): where a marker goes and its title.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
