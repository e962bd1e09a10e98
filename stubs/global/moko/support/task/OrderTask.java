// Stand-in for the MOKO BLE support library (not served on Maven): a command sent with MokoSupport.sendOrder.
package global.moko.support.task;

import java.util.UUID;

import global.moko.support.callback.MokoOrderTaskCallback;

/**
 * A read of one GATT characteristic of the connected device. MokoSupport runs the tasks one at a
 * time and reports each to its callback.
 */
public abstract class OrderTask {
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final MokoOrderTaskCallback callback;
    public final OrderTaskResponse response = new OrderTaskResponse();

    protected OrderTask(UUID serviceUuid, UUID characteristicUuid, MokoOrderTaskCallback callback) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.callback = callback;
        response.characteristicUuid = characteristicUuid.toString();
    }
}
