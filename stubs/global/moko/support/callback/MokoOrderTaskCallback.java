// Stand-in for the MOKO BLE support library (not served on Maven): order task callback of MokoSupport.
package global.moko.support.callback;

import global.moko.support.task.OrderTaskResponse;

/**
 * Told of each task's answer or timeout, and once the queue of sent tasks is empty.
 */
public interface MokoOrderTaskCallback {
    void onOrderResult(OrderTaskResponse response);

    void onOrderTimeout(OrderTaskResponse response);

    void onOrderFinish();
}
