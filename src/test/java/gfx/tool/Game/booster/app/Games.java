/*
 * Helpers shared by the screen and white-list tests. install registers a labelled, signed package
 * with Robolectric's package manager, optionally with a launcher activity, then re-reads
 * AppManager and makes AsyncTask bodies run inline. row lays a RecyclerView out at a fixed size so
 * that a view holder exists. stored reads the raw white-list string from shared preferences.
 */
package gfx.tool.Game.booster.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.booster.AppManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Installs apps through Robolectric's package manager and reads the stored white list.
 */
public final class Games {

    public static void install(String packageName, String label, boolean launchable) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel is the text that loadLabel returns for this app.
        info.applicationInfo.nonLocalizedLabel = label;
        // A signature is supplied because PackageChecker reads signatures[0].
        info.signatures = new Signature[]{new Signature("0a0b0c")};
        shadowOf(packageManager).installPackage(info);
        // A MAIN/LAUNCHER filter is what getLaunchIntentForPackage looks for, so it is what
        // separates launchable apps from the rest.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(packageManager).addActivityIfNotPresent(main);
            shadowOf(packageManager).addIntentFilterForActivity(main, filter);
        }
        // The app reads the installed apps once, as it starts.
        AppManager.getInstance().initialize();
        // The list screens load their apps at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The row at the adapter position, after laying the list out on a 480x800 screen. */
    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null until the list is laid out, so measure and
        // layout come first. A position that falls outside the 800px height would still give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String stored() {
        // The value is null when nothing has been saved; mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.testapp.xbooster.appmanager", 0)
                .getString("KEY_APP_WHITE_LIST", null);
    }
}
