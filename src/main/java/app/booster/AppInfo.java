package app.booster;

import android.graphics.drawable.Drawable;

/**
 * An installed app as AppManager reads it.
 */
public class AppInfo {
    public Drawable icon;
    public CharSequence label;
    public String packageName;
}
