// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Google Places SDK, a service
// not rebuilt here). The autocomplete Intent names no activity here, so it ends without a place: a
// test (or host) answers it RESULT_CANCELED. The stand-in has no place to read from a result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        throw new IllegalStateException("The Places stand-in finds no place");
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(13, "The Places stand-in finds no place");
    }

    public static class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            return new Intent("com.google.android.libraries.places.widget.AUTOCOMPLETE")
                    .putExtra("mode", mode.name())
                    .putStringArrayListExtra("fields", fieldNames);
        }
    }
}
