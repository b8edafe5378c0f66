/*
 * Writes debug-level log lines; a null message is logged as "null".
 */
package unnamed;

import android.util.Log;

public final class Utils {
    private Utils() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
