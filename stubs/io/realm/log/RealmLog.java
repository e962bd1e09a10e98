// Stand-in for io.realm.log.RealmLog (Realm Java 3.x): debug messages of the in-memory stand-in, sent to Logcat.
package io.realm.log;

import android.util.Log;

import java.util.Locale;

public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(Locale.US, message, args));
    }
}
