/*
 * Permission screen for drawing overlays. The enable button calls
 * OverlayPermission.requestPermission and sets permissionRequested, and the next onResume checks
 * the outcome. If permission is granted, it shows a toast and finishes with RESULT_OK through
 * FinishRunnable. Otherwise it finishes without setting a result, which the caller receives as
 * RESULT_CANCELED.
 */
package gfx.tool.Game.booster.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.booster.OverlayPermission;

import gfx.tool.Game.booster.app.R;

public class DrawOverlayActivity extends Activity {

    public boolean permissionRequested;
    public TextView enableButton;

    public final void onEnableClick(View view) {
        permissionRequested = true;
        OverlayPermission.requestPermission(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close it, so an outside tap cannot dismiss it before
        // the user answers.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_permission_request);
        ((TextView) findViewById(R.id.textview_title)).setText(R.string.usagestats_permission_request);
        enableButton = findViewById(R.id.button_enable_overlay);
        enableButton.setOnClickListener(new EnableClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag keeps the first onResume, which follows onCreate, from finishing the screen
        // before the button is tapped.
        if (!permissionRequested) return;
        if (OverlayPermission.hasPermission(this)) {
            Toast.makeText(getApplicationContext(), R.string.usagestats_granted, Toast.LENGTH_SHORT).show();
            // Posted so that setResult and finish happen after onResume returns.
            new Handler().post(new FinishRunnable(this));
        } else {
            finish();
        }
    }

    public final class EnableClickListener implements View.OnClickListener {
        public final DrawOverlayActivity activity;

        public EnableClickListener(DrawOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onEnableClick(v);
        }
    }

    public class FinishRunnable implements Runnable {
        public final DrawOverlayActivity activity;

        public FinishRunnable(DrawOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }
}
