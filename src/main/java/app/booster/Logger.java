/*
 * Sends info-level messages to Android's Log under the caller's tag.
 */
package app.booster;

import android.util.Log;

public class Logger {

    public static void info(String tag, String text) {
        Log.i(tag, text);
    }

}
