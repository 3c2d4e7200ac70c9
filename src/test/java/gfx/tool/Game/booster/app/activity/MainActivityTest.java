/*
 * Robolectric tests for MainActivity. They cover the grid of white-listed games with its trailing
 * "Add Games" item, the round trips through ActivityAddApp and BoosterSettingsActivity, the check
 * that toasts a time and launches the game, hiding the banner on failure, and the grid spacing.
 * Before each test, two packages are installed through the Games helper. The WhiteListManager
 * singleton decides which of them the grid shows. Games.row looks up the view at an adapter
 * position of a RecyclerView. Results between activities are passed by hand with receiveResult,
 * because each activity is built separately.
 */
package gfx.tool.Game.booster.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.booster.AddGamesItem;
import app.booster.AppEntry;
import app.booster.WhiteListManager;
import app.ui.list.GridSpacingItemDecoration;
import gfx.tool.Game.booster.app.Games;
import gfx.tool.Game.booster.app.R;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void installGames() {
        // Both packages are installed in every test, but only packages on the white list reach the
        // grid.
        Games.install("com.example.racer", "Racer", true);
        Games.install("com.example.chess", "Chess", true);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so that work posted while the activity loads has finished before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsWhiteListedGamesThenAddGames() {
        WhiteListManager.getInstance().addToWhiteList("com.example.racer");
        MainActivity activity = start();
        // Two means one white-listed game plus the trailing Add Games item; chess is installed but
        // not listed.
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Racer", activity.games.get(0).label.toString());
        assertTrue(activity.games.get(1) instanceof AddGamesItem);
        // The label is compared without toString, so it must be a String equal to the text.
        assertEquals("Add Games", activity.games.get(1).label);
    }

    /** Row of the chess entry in a list screen's RecyclerView; row 0 is the header. */
    private static int chessRow(List<AppEntry> entries) {
        int chess = 0;
        // The loop has no bound, so a list without chess ends in IndexOutOfBoundsException.
        while (!"com.example.chess".equals(entries.get(chess).info.packageName)) {
            chess++;
        }
        return chess + 1;
    }

    @Test
    public void addGamesAndBoosterSettingsRoundTripsReloadTheGrid() {
        MainActivity activity = start();
        // With an empty white list, row 0 is the Add Games item.
        Games.row(activity.recyclerView, 0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityAddApp.class.getName(), request.intent.getComponent().getClassName());

        ActivityAddApp addApp = Robolectric.buildActivity(ActivityAddApp.class, request.intent).setup().get();
        Games.row(addApp.recyclerView, chessRow(addApp.appList)).performClick();
        // The add screen's result code is forwarded to MainActivity by hand, using the original
        // request intent.
        shadowOf(activity).receiveResult(request.intent, shadowOf(addApp).getResultCode(), null);

        // Two means chess plus Add Games; the grid was reloaded after the result.
        assertEquals(2, activity.games.size());
        assertEquals("Chess", activity.games.get(0).label.toString());

        activity.findViewById(R.id.button_booster_settings).performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BoosterSettingsActivity.class.getName(), request.intent.getComponent().getClassName());
        BoosterSettingsActivity settings = Robolectric.buildActivity(BoosterSettingsActivity.class, request.intent).setup().get();
        // Clicking the same chess row in the settings screen takes chess off again, as the asserts
        // below show.
        Games.row(settings.recyclerView, chessRow(settings.appList)).performClick();
        shadowOf(activity).receiveResult(request.intent, shadowOf(settings).getResultCode(), null);

        assertEquals(1, activity.games.size());
        assertTrue(activity.games.get(0) instanceof AddGamesItem);
    }

    @Test
    public void checkingAGameShowsTheTimeAndOpensIt() throws InterruptedException {
        WhiteListManager.getInstance().addToWhiteList("com.example.chess");
        MainActivity activity = start();
        // Row 0 is chess, the only white-listed game.
        Games.row(activity.recyclerView, 0).performClick();
        awaitToast();
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Checked in \\d+ ms"));
        assertEquals("com.example.chess", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void checkingAnUnknownGameShowsTheFailureAndOpensNothing() throws InterruptedException {
        MainActivity activity = start();
        // Runs the check directly for a package that was never installed, without going through
        // the grid.
        activity.new CheckRunner("com.example.gone").start();
        awaitToast();
        assertEquals(activity.getString(R.string.check_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adSlotsAreHiddenWhenTheBannerFails() {
        MainActivity activity = start();
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        ((AdView) banner.getChildAt(0)).getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        // A failed banner load must hide both the banner container and the shimmer placeholder.
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_container).getVisibility());
    }

    @Test
    public void gridSpacingByColumnAndNoneForTheLastItem() {
        for (String name : new String[]{"a", "b", "c", "d", "e"}) {
            Games.install("com.example." + name, name, true);
            WhiteListManager.getInstance().addToWhiteList("com.example." + name);
        }
        MainActivity activity = start();
        GridSpacingItemDecoration spacing = new GridSpacingItemDecoration(activity, 0);
        int s = spacing.spacing;
        // Expected left offsets for positions 0 to 4. Position 4 wraps back to the first column,
        // so there are four columns, and each item's left plus right equals s. For example, with s
        // = 12 the lefts are 0, 4, 8, 12 and the rights are 12, 8, 4, 0; integer division gives 2
        // * 10 / 3 = 6 when s = 10.
        int[] lefts = {0, s / 3, 2 * s / 3, s, 0};
        // Positions 0 to 4 are the five games and position 5 is the Add Games item, which must get
        // no offsets.
        for (int position = 0; position <= 5; position++) {
            Rect out = new Rect();
            spacing.getItemOffsets(out, Games.row(activity.recyclerView, position), activity.recyclerView, null);
            int left = position < 5 ? lefts[position] : 0;
            assertEquals(left, out.left);
            assertEquals(position < 5 ? s - left : 0, out.right);
        }
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), and idles the main looper each time so
     * that toasts posted from background work appear. It stops at the first toast. On timeout it
     * returns quietly, and the caller's assertion then fails.
     */
    private static void awaitToast() throws InterruptedException {
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
