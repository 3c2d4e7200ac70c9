/*
 * Supplies an emoji pager with its pages. For each position it builds a new EmojiFragment whose
 * arguments carry that page's string array from PAGES and the position, and it takes the tab title
 * from the emoji_tabs array at the same index.
 */
package app.ui.list;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.emoji.EmojiFragment;
import gfx.tool.Game.booster.app.R;

/**
 * Reports a fixed count of 8 from getCount(), whatever activity is held. Each page is an
 * EmojiFragment over one string array; page 5 holds the longer text faces.
 */
public class ActivityPresenter extends FragmentPagerAdapter {
    /**
     * The indexes line up with the 8 pages from getCount and with emoji_tabs, so positions 0 to 7
     * map one to one onto these eight arrays.
     */
    public static final int[] PAGES = {R.array.emoji_smileys, R.array.emoji_hands, R.array.emoji_animals,
            R.array.emoji_food, R.array.emoji_activities, R.array.emoji_text_faces, R.array.emoji_travel,
            R.array.emoji_symbols};
    public Activity activity;

    public ActivityPresenter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putStringArray("ARG_listData", activity.getResources().getStringArray(PAGES[position]));
        // ARG_POSITION tells the fragment which page it is, such as 5 for the text faces.
        args.putInt("ARG_POSITION", position);
        EmojiFragment fragment = new EmojiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getResources().getStringArray(R.array.emoji_tabs)[position];
    }
}
