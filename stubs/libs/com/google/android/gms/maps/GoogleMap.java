// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK, a map renderer not rebuilt
// here). Nothing is drawn: the map keeps its camera (centre and zoom) so that SupportMapFragment can
// turn a tap on its view into the LatLng under it (Web Mercator, 256 dp tiles), which goes to the
// map-click listener. Markers are accepted and not shown.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private OnMapClickListener onMapClickListener;

    GoogleMap() {
    }

    public void addMarker(MarkerOptions options) {
    }

    public void clear() {
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(2, Math.min(21, update.zoom));
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** A tap at (x, y) px on a map view of the given size whose centre shows the camera target. */
    void tap(float x, float y, int width, int height, float density) {
        if (onMapClickListener == null) {
            return;
        }
        double worldSize = 256 * density * Math.pow(2, zoom);
        double sinLat = Math.sin(Math.toRadians(target.latitude));
        double centreX = (target.longitude + 180) / 360 * worldSize;
        double centreY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        double worldX = centreX + x - width / 2.0;
        double worldY = centreY + y - height / 2.0;
        double longitude = worldX / worldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / worldSize))));
        onMapClickListener.onMapClick(new LatLng(latitude, longitude));
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
