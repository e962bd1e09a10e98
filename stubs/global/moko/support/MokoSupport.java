// Stand-in for the MOKO BLE support library's MokoSupport (not served on Maven). Scanning hands on to
// Android's BLE scanner through the Nordic scanner-compat library; connecting and order tasks use
// Android's GATT client with the standard Battery and Device Information characteristics, since the
// device's own command protocol is not available.
package global.moko.support;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.UUID;

import global.moko.support.callback.MokoConnStateCallback;
import global.moko.support.callback.MokoScanDeviceCallback;
import global.moko.support.entity.DeviceInfo;
import global.moko.support.log.LogModule;
import global.moko.support.task.OrderTask;
import global.moko.support.utils.MokoUtils;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * Singleton that scans, connects and runs order tasks. Every callback to the app arrives on the
 * main thread.
 */
public class MokoSupport {
    /**
     * How long an order task waits for its read before it is reported as timed out.
     */
    private static final long ORDER_TIMEOUT_MS = 3000;

    private static MokoSupport instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ScanCallback scanCallback;
    private MokoScanDeviceCallback scanDeviceCallback;

    private BluetoothGatt bluetoothGatt;
    private MokoConnStateCallback connStateCallback;
    private boolean connected;

    private final ArrayDeque<OrderTask> orderQueue = new ArrayDeque<>();
    private OrderTask currentTask;
    /**
     * True from the first task's start until onOrderFinish has been reported.
     */
    private boolean orderRunning;
    private final Runnable orderTimeout = new Runnable() {
        @Override
        public void run() {
            finishCurrentTask(false);
        }
    };

    private MokoSupport() {
    }

    public static synchronized MokoSupport getInstance() {
        if (instance == null) {
            instance = new MokoSupport();
        }
        return instance;
    }

    /**
     * True when the host has a Bluetooth adapter and it is on.
     */
    public boolean isBluetoothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Starts an unfiltered low-latency scan. Each advertisement goes to the callback as a
     * DeviceInfo until stopScanDevice. A scan already running is replaced without telling its
     * callback, since only one scan runs at a time.
     */
    public void startScanDevice(final MokoScanDeviceCallback callback) {
        if (scanCallback != null && isBluetoothOpen()) {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        }
        scanDeviceCallback = callback;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                callback.onScanDevice(toDeviceInfo(result));
            }

            @Override
            public void onScanFailed(int errorCode) {
                LogModule.i("Scan failed: " + errorCode);
            }
        };
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        callback.onStartScan();
        BluetoothLeScannerCompat.getScanner().startScan(null, settings, scanCallback);
    }

    /**
     * Stops the running scan, if any, and tells its callback. With Bluetooth already off the
     * system has ended the scan itself, so only the callback is told.
     */
    public void stopScanDevice() {
        if (scanCallback == null) {
            return;
        }
        if (isBluetoothOpen()) {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        }
        MokoScanDeviceCallback callback = scanDeviceCallback;
        scanCallback = null;
        scanDeviceCallback = null;
        callback.onStopScan();
    }

    private static DeviceInfo toDeviceInfo(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        ScanRecord record = result.getScanRecord();
        DeviceInfo deviceInfo = new DeviceInfo();
        // The advertised local name first; the name the system cached for the device otherwise.
        deviceInfo.name = record != null ? record.getDeviceName() : null;
        if (deviceInfo.name == null) {
            deviceInfo.name = device.getName();
        }
        deviceInfo.mac = device.getAddress();
        deviceInfo.rssi = result.getRssi();
        deviceInfo.scanRecord = record != null ? MokoUtils.bytesToHexString(record.getBytes()) : null;
        deviceInfo.scanResult = result;
        return deviceInfo;
    }

    /**
     * Opens a GATT connection to the device with this address. The callback hears
     * onConnectSuccess once the device's services are discovered, and onDisConnected when the
     * link drops or cannot be set up.
     */
    public void connDevice(Context context, String address, MokoConnStateCallback callback) {
        connStateCallback = callback;
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
            connected = false;
        }
        if (!isBluetoothOpen()) {
            callback.onDisConnected();
            return;
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        bluetoothGatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * Closes the connection, if any, and tells the connection callback.
     */
    public void disConnectBle() {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null) {
            return;
        }
        bluetoothGatt = null;
        gatt.disconnect();
        gatt.close();
        reportDisconnected();
    }

    private void reportDisconnected() {
        connected = false;
        if (connStateCallback != null) {
            connStateCallback.onDisConnected();
        }
    }

    /**
     * Queues the tasks and runs them one at a time. Each is reported through its callback as a
     * result, or as a timeout when there is no connection, the device lacks the characteristic or
     * no answer comes within ORDER_TIMEOUT_MS; onOrderFinish follows once the queue is empty.
     */
    public void sendOrder(OrderTask... orderTasks) {
        Collections.addAll(orderQueue, orderTasks);
        if (!orderRunning) {
            executeNextTask();
        }
    }

    private void executeNextTask() {
        currentTask = orderQueue.poll();
        orderRunning = currentTask != null;
        if (currentTask == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = null;
        if (bluetoothGatt != null && connected) {
            BluetoothGattService service = bluetoothGatt.getService(currentTask.serviceUuid);
            if (service != null) {
                characteristic = service.getCharacteristic(currentTask.characteristicUuid);
            }
        }
        if (characteristic != null && bluetoothGatt.readCharacteristic(characteristic)) {
            mainHandler.postDelayed(orderTimeout, ORDER_TIMEOUT_MS);
        } else {
            finishCurrentTask(false);
        }
    }

    /**
     * Reports the current task, then on a later main-thread turn starts the next one, or reports
     * onOrderFinish when none is left, so each report is a callback of its own. Tasks sent
     * meanwhile are queued behind the rest.
     */
    private void finishCurrentTask(boolean answered) {
        final OrderTask task = currentTask;
        if (task == null) {
            return;
        }
        currentTask = null;
        mainHandler.removeCallbacks(orderTimeout);
        if (answered) {
            task.callback.onOrderResult(task.response);
        } else {
            task.callback.onOrderTimeout(task.response);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (orderQueue.isEmpty()) {
                    orderRunning = false;
                    task.callback.onOrderFinish();
                } else {
                    executeNextTask();
                }
            }
        });
    }

    /**
     * GATT events arrive on a binder thread; each is handed to the main thread, where all state of
     * this class is kept.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != bluetoothGatt) {
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        if (!gatt.discoverServices()) {
                            disConnectBle();
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        bluetoothGatt = null;
                        gatt.close();
                        reportDisconnected();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != bluetoothGatt) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        connected = true;
                        if (connStateCallback != null) {
                            connStateCallback.onConnectSuccess();
                        }
                    } else {
                        disConnectBle();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                         final int status) {
            final UUID uuid = characteristic.getUuid();
            final byte[] value = characteristic.getValue();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (currentTask == null || !currentTask.characteristicUuid.equals(uuid)) {
                        return;
                    }
                    boolean answered = status == BluetoothGatt.GATT_SUCCESS;
                    if (answered) {
                        currentTask.response.responseValue = value;
                    }
                    finishCurrentTask(answered);
                }
            });
        }
    };
}
