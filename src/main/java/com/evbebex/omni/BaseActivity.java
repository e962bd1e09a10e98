package com.evbebex.omni;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evbebex.omni.utils.Utils;

/**
 * Base of the app's screens: the shared progress dialog, and the connection state that the screens
 * read from isInternetIsConnected. A change of connection is sent on as "action.BLE.internet".
 */
public class BaseActivity extends AppCompatActivity {

    public static final String ACTION_INTERNET = "action.BLE.internet";
    public static boolean isInternetIsConnected;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = Utils.isNetworkAvailable(context);
            if (connected != isInternetIsConnected) {
                isInternetIsConnected = connected;
                sendBroadcast(new Intent(ACTION_INTERNET));
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog belongs to the screen in front, which is the one that shows it; one that this
        // screen already shows (before its first onResume) is kept, so that hiding it later works.
        if (Utils.progressDialog == null || !Utils.progressDialog.isShowing()) {
            Utils.createProgressDialog(this);
        }
        isInternetIsConnected = Utils.isNetworkAvailable(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(connectivityReceiver);
        hideProgressDialog();
        super.onPause();
    }

    public void showProgressDialog() {
        Utils.hideProgressDialog();
        Utils.createProgressDialog(this);
        Utils.showProgressDialog();
    }

    public void hideProgressDialog() {
        Utils.hideProgressDialog();
    }
}
