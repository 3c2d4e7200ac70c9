/*
 * Application subclass that runs once per process: it installs MultiDex, publishes itself through
 * the static instance, then initializes AppManager and AdManager. hasFile() reports false when
 * file is unset or missing on disk.
 */
package gfx.tool.Game.booster.app;

import app.ads.AdManager;
import app.booster.AppManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.io.File;

public class MyApp extends MultiDexApplication {


    public static MyApp instance;

    public File file;

    public boolean hasFile() {
        if (file == null) return false;
        return file.exists();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            MultiDex.install(this);
        } catch (Exception e) {
        }
        instance = this;
        AppManager.getInstance().initialize();
        getApplicationContext();
        AdManager.getInstance().initialize(this);
    }
}
