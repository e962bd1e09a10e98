// Stand-in for the MOKO BLE support library (not served on Maven): battery level task.
package global.moko.support.task;

import java.util.UUID;

import global.moko.support.callback.MokoOrderTaskCallback;

/**
 * Reads the standard Battery Level characteristic (0x2A19 of the Battery service 0x180F): one byte,
 * percent.
 */
public class BatteryTask extends OrderTask {
    public BatteryTask(MokoOrderTaskCallback callback) {
        super(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"), callback);
    }
}
