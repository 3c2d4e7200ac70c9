/*
 * Checks the WhiteListManager singleton against the stored preference string and the package
 * manager. Names are stored once each, each followed by a comma. There is one entry per app
 * AppManager read, sorted by label in descending order and flagged when white-listed. The
 * launchable list keeps only launchable games other than this app.
 */
package app.booster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gfx.tool.Game.booster.app.Games;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WhiteListManagerTest {
    private final WhiteListManager manager = WhiteListManager.getInstance();

    @Test
    public void storesEachNameOnceWithTrailingCommasAndRemovesOnlyTheOne() {
        manager.addToWhiteList("a.one");
        manager.addToWhiteList("b.two");
        manager.addToWhiteList("a.one");
        manager.addToWhiteList("c.three");
        // The second a.one adds nothing, and every name carries a trailing comma, including the
        // last.
        assertEquals("a.one,b.two,c.three,", Games.stored());
        manager.removeFromWhiteList("b.two");
        // Removing b.two leaves its neighbours and their commas untouched.
        assertEquals("a.one,c.three,", Games.stored());
    }

    @Test
    public void entriesAreSortedByLabelDescendingAndFlagged() {
        Games.install("com.example.alpha", "Alpha", false);
        Games.install("com.example.zulu", "Zulu", false);
        manager.addToWhiteList("com.example.zulu");
        List<AppEntry> entries = manager.getAppEntries();
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : entries) {
            labels.add(entry.info.label.toString());
            assertEquals(entry.info.packageName.equals("com.example.zulu"), entry.whitelisted);
        }
        List<String> sorted = new ArrayList<>(labels);
        // Comparing other to one reverses the natural order, so sorted is the descending order
        // that labels must already have.
        sorted.sort((one, other) -> other.compareTo(one));
        assertEquals(sorted, labels);
        // The count is one entry for each package AppManager read, not just the two installed
        // here.
        assertEquals(AppManager.getInstance().getPackageNames().size(), entries.size());
    }

    @Test
    public void launchableGamesSkipOwnPackageDropStaleNamesAndSkipNonLaunchable() {
        Games.install("com.example.game", "Game", true);
        Games.install("com.example.tool", "Tool", false);
        manager.addToWhiteList("gfx.tool.Game.booster.app");
        manager.addToWhiteList("com.example.removed");
        manager.addToWhiteList("com.example.tool");
        manager.addToWhiteList("com.example.game");
        List<AppInfo> games = manager.getLaunchableWhiteListApps();
        // Only com.example.game is left after this app's package, the never-installed name and the
        // non-launchable tool are filtered out. The stored string then lacks only
        // com.example.removed: the uninstalled name is dropped from storage, while the other
        // filtered names stay.
        assertEquals(1, games.size());
        assertEquals("com.example.game", games.get(0).packageName);
        assertEquals("gfx.tool.Game.booster.app,com.example.tool,com.example.game,", Games.stored());
    }
}
