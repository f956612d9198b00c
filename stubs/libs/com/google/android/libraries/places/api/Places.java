// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK, a service not
// rebuilt here): initialising takes the key and does nothing else.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
    }
}
