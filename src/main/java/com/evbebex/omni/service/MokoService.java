/*
 * A bound Android service that fronts the MokoSupport singleton for Bluetooth LE beacons. Clients
 * bind, get the service from LocalBinder, scan, connect to an address and then send order tasks.
 * The service registers itself as both the connection callback and the order-task callback. It
 * turns each callback into an ordered broadcast, so activities learn of connects, disconnects,
 * task results, timeouts and completion by registering receivers for those action strings.
 * Destroying the service disconnects the current BLE link.
 */
package com.evbebex.omni.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import global.moko.support.MokoSupport;
import global.moko.support.callback.MokoConnStateCallback;
import global.moko.support.callback.MokoOrderTaskCallback;
import global.moko.support.callback.MokoScanDeviceCallback;
import global.moko.support.handler.BaseMessageHandler;
import global.moko.support.log.LogModule;
import global.moko.support.task.BatteryTask;
import global.moko.support.task.FirmwareVersionTask;
import global.moko.support.task.HardwareVersionTask;
import global.moko.support.task.OrderTask;
import global.moko.support.task.OrderTaskResponse;

public class MokoService extends Service implements MokoConnStateCallback,
        MokoOrderTaskCallback {

    /**
     * Created in onCreate, so it stays null until the service has been created.
     */
    public ServiceHandler mHandler;
    /**
     * One binder is shared by all clients; getService hands bound callers in the same process the
     * service object itself.
     */
    private IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The start message is logged only when write access to external storage is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            LogModule.i("启动后台服务");
        }
        mHandler = new ServiceHandler(this);

    }

    @Override
    public void onDestroy() {
        LogModule.i("关闭后台服务");
        // Drops the BLE connection before the service is torn down, so no link outlives it.
        MokoSupport.getInstance().disConnectBle();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public class LocalBinder extends Binder {
        public MokoService getService() {
            return MokoService.this;
        }
    }

    public class ServiceHandler extends BaseMessageHandler<MokoService> {
        public ServiceHandler(@NonNull MokoService service) {
            super(service);
        }

        @Override
        protected void handleMessage(@NonNull MokoService service, @NonNull Message msg) {

        }
    }

    /**
     * Scan results go straight to the given callback rather than out as broadcasts.
     */
    public void startScanDevice(MokoScanDeviceCallback callback) {
        MokoSupport.getInstance().startScanDevice(callback);
    }

    public void stopScanDevice() {
        MokoSupport.getInstance().stopScanDevice();
    }

    /**
     * Passes this service as the connection callback, so connecting to this address ends in
     * onConnectSuccess or onDisConnected.
     */
    public void connDevice(String address) {
        MokoSupport.getInstance().connDevice(MokoService.this, address, this);
    }

    @Override
    public void onConnectSuccess() {
        // Connect, disconnect and finish actions share one prefix, while the result and timeout
        // actions use another; receivers must register these exact strings.
        Intent intent = new Intent("com.moko.beacon.ACTION_CONNECT_SUCCESS");
        sendOrderedBroadcast(intent, null);
    }

    @Override
    public void onDisConnected() {
        Intent intent = new Intent("com.moko.beacon.ACTION_CONNECT_DISCONNECTED");
        sendOrderedBroadcast(intent, null);
    }

    /**
     * Meant for tasks from getBattery, getHardwareVersion and getFirmwareVersion. Those tasks
     * carry this service as their callback, so their outcomes come back through onOrderResult,
     * onOrderTimeout and onOrderFinish.
     */
    public void sendOrder(OrderTask... orderTasks) {
        MokoSupport.getInstance().sendOrder(orderTasks);
    }

    public OrderTask getBattery() {
        return new BatteryTask(this);
    }

    public OrderTask getHardwareVersion() {
        return new HardwareVersionTask(this);
    }

    public OrderTask getFirmwareVersion() {
        return new FirmwareVersionTask(this);
    }

    @Override
    public void onOrderResult(OrderTaskResponse response) {
        // The response travels as the EXTRA_KEY_RESPONSE_ORDER_TASK extra, and the timeout
        // broadcast uses the same key.
        final Intent intent = new Intent("com.moko.beaconxpro.ACTION_ORDER_RESULT");
        intent.putExtra("EXTRA_KEY_RESPONSE_ORDER_TASK", response);
        sendOrderedBroadcast(intent, null);
    }

    @Override
    public void onOrderTimeout(OrderTaskResponse response) {
        final Intent intent = new Intent("com.moko.beaconxpro.ACTION_ORDER_TIMEOUT");
        intent.putExtra("EXTRA_KEY_RESPONSE_ORDER_TASK", response);
        sendOrderedBroadcast(intent, null);
    }

    @Override
    public void onOrderFinish() {
        LogModule.i("任务完成");
        final Intent intent = new Intent("com.moko.beacon.ACTION_RESPONSE_FINISH");
        sendOrderedBroadcast(intent, null);

    }

}
