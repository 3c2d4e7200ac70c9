package gfx.tool.Game.booster.app.adapter;

import app.booster.AppEntry;
import gfx.tool.Game.booster.app.R;

import java.util.List;

/**
 * Booster settings rows: a switch shows whether the app is in the white list.
 */
public class WhiteListAdapter extends ListAppAdapter {

    public WhiteListAdapter(List<AppEntry> data) {
        super(data);
        whitelistedIcon = R.drawable.ic_switch_button_on;
        otherIcon = R.drawable.ic_switch_button_off;
    }
}
