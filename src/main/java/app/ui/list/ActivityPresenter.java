package app.ui.list;

import android.app.Activity;

import c.l.d.r;
import c.l.d.y;

/**
 * Reports a fixed count of 8 from a(), whatever activity is held.
 */
public class ActivityPresenter extends y {
    public Activity activity;

    public ActivityPresenter(r fm, Activity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int a() {
        return 8;
    }
}
