// Stand-in for the MOKO BLE support library (not served on Maven): its log helper, handing on to android.util.Log.
package global.moko.support.log;

import android.util.Log;

public class LogModule {
    private static final String TAG = "MokoSupport";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
