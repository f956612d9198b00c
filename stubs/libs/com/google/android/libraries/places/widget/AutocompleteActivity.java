// Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity (Google Places SDK, a
// service not rebuilt here). There is no autocomplete screen; only its error result code is kept.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public final class AutocompleteActivity {

    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private AutocompleteActivity() {
    }
}
