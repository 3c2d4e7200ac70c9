/*
 * Checks whether this app may draw over other apps, and opens the system screen that grants this,
 * pointed at this app by a package: URI.
 */
package app.booster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class OverlayPermission {

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system's overlay setting for this app.
     */
    public static void requestPermission(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
