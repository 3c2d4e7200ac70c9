/*
 * Binds each AppEntry to an item_app row with the app's icon and label, plus one of two drawables
 * chosen by its whitelisted flag. Taps on the row's root layout go to the child-click listener.
 */
package gfx.tool.Game.booster.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.booster.AppEntry;
import gfx.tool.Game.booster.app.R;

import java.util.List;

/**
 * Add Games rows: a check mark shows whether the app is in the white list.
 */
public class ListAppAdapter extends BaseQuickAdapter<AppEntry, BaseViewHolder> {
    /**
     * The two icon fields are public and non-final and are read on every bind, so a subclass can
     * swap them in its constructor.
     */
    public int whitelistedIcon = R.drawable.ic_check_circle;
    public int otherIcon = R.drawable.ic_uncheck_circle;

    public ListAppAdapter(List<AppEntry> data) {
        super(R.layout.item_app, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppEntry item) {
        helper.setImageDrawable(R.id.img_app_icon, item.info.icon)
                .setText(R.id.txt_app_label, item.info.label)
                .setImageResource(R.id.img_add_app, item.whitelisted ? whitelistedIcon : otherIcon)
                .addOnClickListener(R.id.layout_add_root);
    }
}
