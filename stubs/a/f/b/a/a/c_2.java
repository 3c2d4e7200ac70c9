// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * Ad listener. The stand-in calls only a(int), with a no-fill code, for every load request.
 */
public class c_2 {
    public static final int NO_FILL = 3;

    /**
     * How every load request ends: posted to the main looper, the listener, read when the post
     * runs, is told of no fill.
     */
    public static void postNoFill(final Supplier<c_2> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener.get() != null) {
                    listener.get().a(NO_FILL);
                }
            }
        });
    }

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void n() {
    }
}
