package com.evbebex.omni;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.firebase.FirebaseApp;

import io.realm.Realm;

/**
 * Initialises what every screen needs before the first one starts.
 */
public class OmniApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FastSave.init(getApplicationContext());
        Realm.init(this);
    }
}
