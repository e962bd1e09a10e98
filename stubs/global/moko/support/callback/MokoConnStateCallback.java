// Stand-in for the MOKO BLE support library (not served on Maven): connection state callback of MokoSupport.
package global.moko.support.callback;

/**
 * Told when a GATT connection is ready (services discovered) and when it ends.
 */
public interface MokoConnStateCallback {
    void onConnectSuccess();

    void onDisConnected();
}
