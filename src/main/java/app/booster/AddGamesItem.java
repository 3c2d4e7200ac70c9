/*
 * A list entry that carries the given icon and the fixed label "Add Games".
 */
package app.booster;

import android.graphics.drawable.Drawable;

public class AddGamesItem extends AppInfo {
    public AddGamesItem(Drawable drawable){
        icon = drawable;
        label = "Add Games";
    }
}
