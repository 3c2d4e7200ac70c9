/*
 * Keeps a whitelist of package names as one string in private SharedPreferences under
 * KEY_APP_WHITE_LIST, each name followed by a comma. getAppEntries pairs every package AppManager
 * reports with a membership flag and sorts the entries by label. getLaunchableWhiteListApps turns
 * listed names into AppInfo, skipping this app, names AppManager cannot resolve (which it also
 * removes from the list) and packages with no launcher activity. One lazily created instance is
 * shared through getInstance.
 */
package app.booster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import gfx.tool.Game.booster.app.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WhiteListManager {

    public static WhiteListManager instance;

    /**
     * Creates the instance on the first call and returns the same object on every call after that.
     */
    public static WhiteListManager getInstance() {
        if (instance == null) {
            instance = new WhiteListManager();
        }
        return instance;
    }

    public List<AppEntry> getAppEntries() {
        List<String> pkgNames = AppManager.getInstance().getPackageNames();
        List<AppEntry> entries = new ArrayList<>();
        for (String pkgName : pkgNames) {
            AppEntry entry = new AppEntry();
            entry.info = AppManager.getInstance().getAppInfo(pkgName);
            boolean whitelisted = false;
            // The stored string is read and split again for each package. "a.b,c.d," splits to
            // [a.b, c.d] because String.split drops trailing empty tokens.
            List<String> whiteList = Arrays.asList(MyApp.instance.getSharedPreferences("com.testapp.xbooster.appmanager", Context.MODE_PRIVATE)
                    .getString("KEY_APP_WHITE_LIST", "").split(","));
            for (int i = 0; i < whiteList.size(); i++) {
                // An empty stored string splits to [""], so the isEmpty check keeps an empty
                // package name from matching it.
                if (!TextUtils.isEmpty(pkgName) && whiteList.get(i).equals(pkgName)) {
                    whitelisted = true;
                    break;
                }
            }
            entry.whitelisted = whitelisted;
            entries.add(entry);
        }
        // AppEntryNameComparator compares the second label against the first, so the list ends up
        // in descending label order.
        Collections.sort(entries, AppEntryNameComparator.INSTANCE);
        return entries;
    }

    /**
     * Returns only packages that are on the list, still known to AppManager and have an activity
     * that can be launched.
     */
    public List<AppInfo> getLaunchableWhiteListApps() {
        List<String> packageNameList = Arrays.asList(MyApp.instance.getSharedPreferences("com.testapp.xbooster.appmanager", Context.MODE_PRIVATE)
                .getString("KEY_APP_WHITE_LIST", "").split(","));
        List<AppInfo> infoList = new ArrayList<>();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = MyApp.instance.getPackageManager();

        for (String packageName : packageNameList) {
            if (TextUtils.equals(packageName, MyApp.instance.getPackageName())) {
                continue;
            }
            AppInfo info = AppManager.getInstance().getAppInfo(packageName);
            if (info == null) {
                // Deleting a stale name here rewrites preferences, but the loop goes on over the
                // list it already split, so the remaining names are still visited.
                removeFromWhiteList(packageName);
                continue;
            }
            // The same intent is reused, with setPackage limiting each launcher query to the
            // current package.
            intent.setPackage(packageName);
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfoList == null || resolveInfoList.isEmpty()) {
                continue;
            }
            infoList.add(info);
        }
        return infoList;
    }

    public void addToWhiteList(String packageName) {
        SharedPreferences prefs = MyApp.instance.getSharedPreferences("com.testapp.xbooster.appmanager", Context.MODE_PRIVATE);
        String whiteList = prefs.getString("KEY_APP_WHITE_LIST", "");
        // Matching is against whole tokens, so "a.b" is not taken as present in "a.bc,".
        if (!Arrays.asList(whiteList.split(",")).contains(packageName)) {
            SharedPreferences.Editor editor = prefs.edit();
            // Appends the name plus a comma, so "" becomes "x," and then "x,y,".
            editor.putString("KEY_APP_WHITE_LIST", whiteList + packageName + ",");
            editor.apply();
        }
    }

    public void removeFromWhiteList(String packageName) {
        SharedPreferences prefs = MyApp.instance.getSharedPreferences("com.testapp.xbooster.appmanager", Context.MODE_PRIVATE);
        List<String> whiteListItem = Arrays.asList(prefs.getString("KEY_APP_WHITE_LIST", "").split(","));
        StringBuilder stringBuilder = new StringBuilder();
        // Rebuilds the string from every token that differs from the name, each followed by a
        // comma; "x,y," without y becomes "x,".
        for (int i = 0; i < whiteListItem.size(); i++) {
            if (!whiteListItem.get(i).equals(packageName)) {
                stringBuilder.append(whiteListItem.get(i));
                stringBuilder.append(",");
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("KEY_APP_WHITE_LIST", stringBuilder.toString());
        editor.apply();
    }

}
