// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK, a map renderer not
// rebuilt here): its view is a plain area with no map drawn; a tap on it (a touch that goes up, or
// performClick for the centre) gives the LatLng under that point to the GoogleMap's click listener.
// getMapAsync hands over the GoogleMap on the main looper.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE3EED9);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    tap(v, event.getX(), event.getY());
                }
                return true;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
            }
        });
        return view;
    }

    private void tap(View v, float x, float y) {
        map.tap(x, y, v.getWidth(), v.getHeight(), v.getResources().getDisplayMetrics().density);
    }
}
