/*
 * Drives the Add Games and Booster settings screens, with two launchable apps installed before
 * each test. Both toggle tests tap the same row on and then off. Each time they check the entry's
 * flag, the stored white list, the row's icon resource and the activity result. The Add Games test
 * also holds back the background load, so it can see the loading dialog open and then close. The
 * last test checks that back posts the ad-close task and finishes the screen.
 */
package gfx.tool.Game.booster.app.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.booster.AppEntry;
import gfx.tool.Game.booster.app.Games;
import gfx.tool.Game.booster.app.R;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppListScreensTest {

    @Before
    public void installGames() {
        Games.install("com.example.alpha", "Alpha", true);
        Games.install("com.example.beta", "Beta", true);
    }

    /** Taps the second entry's row on and off, checking its icon, the stored list and the result. */
    private void toggleSecondEntry(Activity screen, RecyclerView list, List<AppEntry> entries, int onIcon, int offIcon) {
        // Adapter position 2 is tapped for entries index 1, so one row comes before the entries.
        // This matches the Add Games count of appList.size() + 1.
        assertFalse(entries.isEmpty());
        AppEntry entry = entries.get(1);
        // No result has been set before any tap.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());

        Games.row(list, 2).performClick();
        assertTrue(entry.whitelisted);
        // The stored list starts empty, so one tap leaves exactly this name followed by a comma.
        assertEquals(entry.info.packageName + ",", Games.stored());
        // The row is fetched again after the click because the adapter rebinds it.
        // getCreatedFromResId shows which drawable resource was set.
        assertEquals(onIcon, shadowOf(((ImageView) Games.row(list, 2).findViewById(R.id.img_add_app)).getDrawable()).getCreatedFromResId());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        Games.row(list, 2).performClick();
        assertFalse(entry.whitelisted);
        // Removing the only name leaves an empty string rather than null.
        assertEquals("", Games.stored());
        assertEquals(offIcon, shadowOf(((ImageView) Games.row(list, 2).findViewById(R.id.img_add_app)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addGamesTogglesAGameInAndOut() {
        List<Runnable> loads = new ArrayList<>();
        // Collecting the loads instead of running them overrides the inline executor set by
        // Games.install, so the dialog can be seen before the load finishes.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityAddApp screen = Robolectric.buildActivity(ActivityAddApp.class).setup().get();
        assertTrue(screen.loadingDialog.dialog.isShowing());
        // Running the held load and then idling delivers its main-thread completion, which
        // dismisses the dialog.
        loads.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.loadingDialog.dialog.isShowing());
        assertEquals(screen.appList.size() + 1, screen.adapter.getItemCount());
        toggleSecondEntry(screen, screen.recyclerView, screen.appList, R.drawable.ic_check_circle, R.drawable.ic_uncheck_circle);
    }

    @Test
    public void boosterSettingsTogglesAGameInAndOut() {
        // Here the inline executor left by Games.install has finished the load by the time setup()
        // returns.
        BoosterSettingsActivity screen = Robolectric.buildActivity(BoosterSettingsActivity.class).setup().get();
        toggleSecondEntry(screen, screen.recyclerView, screen.appList, R.drawable.ic_switch_button_on, R.drawable.ic_switch_button_off);
    }

    @Test
    public void backLeavesTheScreen() {
        ActivityAddApp screen = Robolectric.buildActivity(ActivityAddApp.class).setup().get();
        screen.onBackPressed();
        // Back posts adCloseTask on the screen's handler and finishes the activity.
        assertTrue(screen.handler.hasCallbacks(screen.adCloseTask));
        assertTrue(screen.isFinishing());
    }
}
