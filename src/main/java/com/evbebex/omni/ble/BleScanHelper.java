/*
 * Runs a five-second BLE scan through MokoSupport, turns each reported device into a BeaconInfo
 * with a BeaconXInfoParseableImpl, and hands the results to a BleUpdateListener sorted by rssi
 * when the scan stops. startScanForBle starts the scan and schedules its stop, while the scan
 * callbacks share the MAC map, the name list and the result list held here.
 */
package com.evbebex.omni.ble;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.evbebex.omni.R;

import global.moko.support.MokoSupport;
import global.moko.support.callback.MokoScanDeviceCallback;
import global.moko.support.entity.DeviceInfo;
import global.moko.support.utils.MokoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class BleScanHelper implements MokoScanDeviceCallback {


    /**
     * Keyed by MAC; updateDevices rebuilds the sorted list from its values.
     */
    private HashMap<String, BeaconInfo> mBeaconMap;
    private ArrayList<BeaconInfo> mBeaconInfosFound = new ArrayList<>();
    private ArrayList<String> mBeaconInfosNames = new ArrayList<>();
    Context mContext;
    BleUpdateListener mBleUpdateListener;
    /**
     * Kept for the helper's lifetime, so the parser's per-MAC cache survives across scans and a
     * returning beacon is reused as the same object.
     */
    BeaconXInfoParseableImpl mBeaconInfoParseable = new BeaconXInfoParseableImpl();

    public BleScanHelper(Context context, BleUpdateListener update) {
        mBeaconMap = new HashMap<>();
        mContext = context;
        mBleUpdateListener = update;
    }

    public void startScanForBle() {
        mBeaconMap.clear();
        if (MokoSupport.getInstance().isBluetoothOpen()) {
            // New lists are created rather than cleared, so a list already handed to the listener
            // by an earlier scan is not emptied.
            mBeaconInfosFound = new ArrayList<>();
            mBeaconInfosNames = new ArrayList<>();
            MokoUtils.startScanDevice(this);

            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MokoSupport.getInstance().stopScanDevice();

                }
            }, 5000);
        } else {
            Toast.makeText(mContext, R.string.alert_enable_bluetooth, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onStartScan() {
        // The names list is not reset here, only in startScanForBle.
        mBeaconInfosFound = new ArrayList<>();
        mBeaconMap = new HashMap<>();
    }

    @Override
    public void onScanDevice(DeviceInfo device) {
        BeaconInfo beaconInfo = mBeaconInfoParseable.parseDeviceInfo(device);
        Log.d("===", "onScanDevice device :    " + device.name + "  Address::   "+device.mac);
        if (beaconInfo == null) return;
        try {
            // Deduplicates by name: a second device with the same name is dropped. Later
            // advertisements from a listed device refresh its rssi in place (the parser keeps one
            // entry per MAC), so the list is sorted again when the scan stops.
            if (!mBeaconInfosNames.contains(beaconInfo.name)) {
                mBeaconInfosNames.add(beaconInfo.name);
                mBeaconMap.put(beaconInfo.mac, beaconInfo);
                updateDevices();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStopScan() {
        Log.e("onStopScan", "Called");

        updateDevices();
        // The listener receives the same list object that updateDevices keeps refilling, until
        // startScanForBle or onStartScan replaces it.
        mBleUpdateListener.updateBle(mBeaconInfosFound);
    }

    private void updateDevices() {
        mBeaconInfosFound.clear();
        mBeaconInfosFound.addAll(mBeaconMap.values());

        if (!mBeaconInfosFound.isEmpty()) {
            // Strongest signal first: an rssi of -50 sorts before -70.
            Collections.sort(mBeaconInfosFound, new Comparator<BeaconInfo>() {
                @Override
                public int compare(BeaconInfo lhs, BeaconInfo rhs) {
                    if (lhs.rssi > rhs.rssi) {
                        return -1;
                    } else if (lhs.rssi < rhs.rssi) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
    }

}
