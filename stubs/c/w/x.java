// Stand-in for the ads SDK's checks and logging helper (not served under this name).
package c.w;

import android.util.Log;

public class x {
    public static final String TAG = "Ads";

    /** Throws NullPointerException with the message when the reference is null. */
    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void c(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void d(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
