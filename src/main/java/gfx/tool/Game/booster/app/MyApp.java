package gfx.tool.Game.booster.app;

import app.ads.AdManager;
import app.booster.AppManager;

import c.q.a_2;
import c.q.b_2;

import java.io.File;

public class MyApp extends b_2 {


    public static MyApp instance;

    public File file;

    /**
     * False when no file is set; otherwise whether that file exists right now.
     */
    public boolean hasFile() {
        if (file == null) return false;
        return file.exists();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Exceptions from this call are swallowed so the rest of startup still runs.
        try {
            a_2.b(this);
        } catch (Exception e) {
        }
        instance = this;
        AppManager.getInstance().initialize();
        getApplicationContext();
        AdManager.getInstance().initialize(this);
    }
}
