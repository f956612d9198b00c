package com.ellatia.app;

import android.app.Application;

import com.ellatia.app.data.local.Session;

/**
 * The application: hands Session the context it stores the user and the cart with.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Session.init(this);
    }
}
