// Stand-in for the MOKO BLE support library (not served on Maven): the answer to one order task.
package global.moko.support.task;

import java.io.Serializable;

/**
 * Carries which characteristic a task read and the bytes read; responseValue stays null when the
 * task timed out.
 */
public class OrderTaskResponse implements Serializable {
    public String characteristicUuid;
    public byte[] responseValue;
}
