/*
 * When created, adds a non-focusable, non-touchable overlay TextView at the top-left corner, and
 * removes it when destroyed. A main-thread Handler runs updateTask one second later. The task
 * samples CPU usage, writes the figure and reposts itself, so the loop runs until onDestroy drops
 * the pending run. The service does not support binding.
 */
package gfx.tool.Game.booster.app.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import app.booster.CpuUsage;

import gfx.tool.Game.booster.app.R;

/**
 * Runs while auto boost is on: a small overlay window shows the CPU usage, refreshed every second.
 */
public class BoosterService extends Service {
    public WindowManager windowManager;
    public TextView overlayView;
    public CpuUsage cpuUsage;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            cpuUsage.updateUsage();
            showUsage();
            // Reposting after the work makes each period one second plus the work's own time, not
            // a fixed rate.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        overlayView = new TextView(this);
        overlayView.setTextColor(Color.WHITE);
        overlayView.setBackgroundColor(0xAA000000);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        // The first figure is the average since boot; each later one covers the last second.
        cpuUsage = new CpuUsage();
        // The text is set before the view is added, so the overlay never appears empty.
        showUsage();
        windowManager.addView(overlayView, params);
        handler.postDelayed(updateTask, 1000);
    }

    public void showUsage() {
        overlayView.setText(getString(R.string.cpu_usage, cpuUsage.usage));
    }

    @Override
    public void onDestroy() {
        // Removing the callback before removing the view stops a queued run from updating a view
        // that has left the window.
        handler.removeCallbacks(updateTask);
        windowManager.removeView(overlayView);
        super.onDestroy();
    }
}
