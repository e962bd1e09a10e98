// Stand-in for the MOKO BLE support library (not served on Maven): hardware version task.
package global.moko.support.task;

import java.util.UUID;

import global.moko.support.callback.MokoOrderTaskCallback;

/**
 * Reads the standard Hardware Revision String (0x2A27 of the Device Information service 0x180A).
 */
public class HardwareVersionTask extends OrderTask {
    public HardwareVersionTask(MokoOrderTaskCallback callback) {
        super(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb"), callback);
    }
}
