// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode (Google
// Places SDK, a service not rebuilt here).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
