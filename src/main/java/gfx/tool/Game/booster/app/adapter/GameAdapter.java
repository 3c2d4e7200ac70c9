/*
 * Binds each AppInfo to an item_game tile showing its icon and label. It registers the tile's root
 * layout for child clicks, so the adapter's OnItemChildClickListener hears taps on the whole tile.
 */
package gfx.tool.Game.booster.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.booster.AppInfo;
import gfx.tool.Game.booster.app.R;

import java.util.List;

/**
 * Tiles of the main screen's games grid: icon and label.
 */
public class GameAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public GameAdapter(List<AppInfo> data) {
        super(R.layout.item_game, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        helper.setImageDrawable(R.id.img_game_icon, item.icon)
                .setText(R.id.txt_game_label, item.label)
                .addOnClickListener(R.id.layout_game_root);
    }
}
