/*
 * Holds a package name and a selection flag; the constructor stores only those two of its
 * arguments.
 */
package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppItem {
    public String name = "";
    public boolean selected;

    public AppItem(Context context, String packageName, String version, Drawable icon, boolean isPlayService, boolean isSelected, boolean isInstall) {
        this.name = packageName;
        this.selected = isSelected;
    }
}
