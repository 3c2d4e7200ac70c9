/*
 * Keeps one lazily created AppManager whose map of installed apps is filled by initialize() from
 * the platform package manager and then read by package name. initialize, getPackageNames and
 * getAppInfo all synchronize on the instance, so a refill and a read never interleave.
 */
package app.booster;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import gfx.tool.Game.booster.app.MyApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The installed apps, read once by initialize() and keyed by package name in the order read.
 */
public class AppManager {

    public static AppManager instance;

    public final Map<String, AppInfo> apps = new LinkedHashMap<>();

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public synchronized void initialize() {
        PackageManager packageManager = MyApp.instance.getPackageManager();
        // Clearing first lets a repeated initialize drop apps uninstalled since the last read.
        apps.clear();
        for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(0)) {
            AppInfo info = new AppInfo();
            info.label = applicationInfo.loadLabel(packageManager);
            info.icon = applicationInfo.loadIcon(packageManager);
            info.packageName = applicationInfo.packageName;
            // If a key repeats, put replaces the value but keeps the key's first position.
            apps.put(info.packageName, info);
        }
    }

    public synchronized List<String> getPackageNames() {
        // A copy in insertion order, so callers keep a stable list even if initialize later
        // refills the map.
        return new ArrayList<>(apps.keySet());
    }

    /**
     * Null for a package that is not held.
     */
    public synchronized AppInfo getAppInfo(String packageName) {
        return apps.get(packageName);
    }
}
