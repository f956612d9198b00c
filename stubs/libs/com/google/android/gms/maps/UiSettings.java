// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK, a map renderer not rebuilt
// here). The stand-in map shows no controls.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
