package app.booster;

import android.content.pm.PackageManager;

import gfx.tool.Game.booster.app.MyApp;

public class PackageChecker {

    /**
     * The package's first signature as a string. An unknown package throws NameNotFoundException.
     */
    public static String check(String packageName) throws PackageManager.NameNotFoundException {
        return MyApp.instance.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
    }
}
