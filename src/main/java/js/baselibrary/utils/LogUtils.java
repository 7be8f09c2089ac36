/*
 * Writes error-level messages to the Android log under the fixed tag "tags".
 */
package js.baselibrary.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("tags", msg);
    }
}
