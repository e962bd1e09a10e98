// Stand-in for the MOKO BLE support library (not served on Maven): firmware version task.
package global.moko.support.task;

import java.util.UUID;

import global.moko.support.callback.MokoOrderTaskCallback;

/**
 * Reads the standard Firmware Revision String (0x2A26 of the Device Information service 0x180A).
 */
public class FirmwareVersionTask extends OrderTask {
    public FirmwareVersionTask(MokoOrderTaskCallback callback) {
        super(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"), callback);
    }
}
