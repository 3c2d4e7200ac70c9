/*
 * A Runnable that calls PackageChecker.check for its package on whatever thread runs it, then
 * posts the outcome to the Handler's thread. There it reports the milliseconds elapsed since
 * startTime, or -1 when the check threw or returned a null or empty string. The callback must be a
 * MainActivity.CheckRunner.ResultListener, because it is cast to that type on delivery.
 */
package app.booster;

import android.os.Handler;
import android.text.TextUtils;

import gfx.tool.Game.booster.app.activity.MainActivity;

public class PackageCheckTask implements Runnable {
    public final String packageName;
    public final Handler handler;
    public final ResultCallback callback;
    public final long startTime;

    public PackageCheckTask(String packageName, Handler handler, ResultCallback callback, long startTime) {
        this.packageName = packageName;
        this.handler = handler;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        String signature = null;
        // Catching Throwable turns any failure into a null result, which is reported as -1 instead
        // of ending the worker thread.
        try {
            signature = PackageChecker.check(packageName);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        final String finalResult = signature;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // -1 signals that no result was obtained
                long time = -1;
                if (!TextUtils.isEmpty(finalResult)) {
                    // Measured at delivery, so the time includes the wait in the handler's queue:
                    // a startTime of 1000 read at 1250 reports 250.
                    time = System.currentTimeMillis() - startTime;
                }
                ((MainActivity.CheckRunner.ResultListener) callback).onResult(time);
            }
        });
    }
}
