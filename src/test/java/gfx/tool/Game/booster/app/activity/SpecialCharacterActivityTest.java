/*
 * Robolectric tests for SpecialCharacterActivity. The screen is a text editor above a filterable
 * list of the characters in R.array.special_characters. Each row has buttons that copy its text to
 * the clipboard or put it in the editor. The tests also cover the delete button, an emoji panel
 * with eight tabbed fragment pages, back handling, and inserting chosen text at the cursor.
 * start() builds a new activity before every test, so no state carries over between tests. List
 * order must match the array, since row i is checked against characters[i].
 */
package gfx.tool.Game.booster.app.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.booster.ParcelableContentValues;
import app.booster.SpecialCharacters;
import app.ui.list.ActivityPresenter;
import app.ui.emoji.EmojiFragment;
import gfx.tool.Game.booster.app.Games;
import gfx.tool.Game.booster.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpecialCharacterActivityTest {
    private SpecialCharacterActivity screen;
    private String[] characters;

    @Before
    public void start() {
        screen = Robolectric.buildActivity(SpecialCharacterActivity.class).setup().get();
        // This array is the reference for the unfiltered list and for what each row holds.
        characters = screen.getResources().getStringArray(R.array.special_characters);
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        // Each list item is a ParcelableContentValues whose "name" value is the text shown.
        for (ParcelableContentValues values : screen.specialCharAdapter.items) {
            names.add(values.getValue("name"));
        }
        return names;
    }

    private void type(String text, int cursor) {
        screen.editText.setText(text);
        // The cursor is placed after setText, because setSelection needs a position within the new
        // text.
        screen.editText.setSelection(cursor);
    }

    @Test
    public void typingFiltersTheListAndBlankShowsAll() {
        assertEquals(characters.length, screen.specialCharAdapter.getItemCount());
        // Padded with spaces, yet it still matches ★. The query is expected to be trimmed, and
        // all-space input counts as blank and shows the whole list again.
        screen.editText.setText(" ★ ");
        assertFalse(shown().isEmpty());
        for (String name : shown()) {
            assertTrue(name.contains("★"));
        }
        // Strictly fewer rows proves the filter actually narrowed the list.
        assertTrue(shown().size() < characters.length);
        screen.editText.setText("  ");
        assertEquals(characters.length, shown().size());
    }

    @Test
    public void editPutsTheRowIntoTheEditorAndCopyPutsItOnTheClipboard() {
        View row = Games.row(screen.recyclerView, 1);
        row.findViewById(R.id.image_coppy_special).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(characters[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The text is asserted exactly as the app spells it.
        assertEquals("Coppied", ShadowToast.getTextOfLatestToast());
        // Copying posts hideKeyboardTask on the handler, and it must have run within one second of
        // looper time.
        assertTrue(screen.handler.hasCallbacks(screen.hideKeyboardTask));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.handler.hasCallbacks(screen.hideKeyboardTask));

        row.findViewById(R.id.image_edit_special).performClick();
        assertEquals(characters[1], screen.editText.getText().toString());
    }

    @Test
    public void deleteRemovesTheCharacterBeforeTheCursor() {
        type("abc", 2);
        screen.deleteButton.performClick();
        assertEquals("ac", screen.editText.getText().toString());
        // After deleting 'b' before cursor 2, the cursor moves back to 1.
        assertEquals(1, screen.editText.getCurrentPosition());

        // With the cursor at 0 there is nothing before it, so the text stays the same; empty text
        // must not throw either.
        type("abc", 0);
        screen.deleteCharacter();
        assertEquals("abc", screen.editText.getText().toString());
        type("", 0);
        screen.deleteCharacter();
        assertEquals("", screen.editText.getText().toString());
    }

    @Test
    public void emojiPanelTogglesShowsEachPageAndInsertsAtTheCursor() {
        screen.emojiButton.performClick();
        // The panel appears only after a delay; it is still hidden right after the click and
        // visible once 200 ms have passed.
        assertEquals(View.GONE, screen.keyboardLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, screen.keyboardLayout.getVisibility());

        assertEquals(8, screen.tabLayout.getTabCount());
        // Page fragments are created on demand, so each page is selected and the looper idled
        // before its fragment is looked up. The tag follows FragmentPagerAdapter's
        // "android:switcher:<pager id>:<position>" naming.
        for (int page = 0; page < 8; page++) {
            assertFalse(screen.tabLayout.getTabAt(page).getText().toString().isEmpty());
            screen.viewPager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            EmojiFragment fragment = (EmojiFragment) screen.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager_special_text + ":" + page);
            // Each page lists exactly the entries of its string array in ActivityPresenter.PAGES.
            assertEquals(screen.getResources().getStringArray(ActivityPresenter.PAGES[page]).length,
                    fragment.adapter.getItemCount());
        }

        // The cursor sits between 'a' and 'b', where the clicked emoji must be inserted.
        type("ab", 1);
        EmojiFragment fragment = (EmojiFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_special_text + ":0");
        TextView emoji = (TextView) Games.row(fragment.recyclerView, 0);
        emoji.performClick();
        assertEquals("a" + emoji.getText() + "b", screen.editText.getText().toString());

        // A second click hides the panel after the same 200 ms delay.
        screen.emojiButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, screen.keyboardLayout.getVisibility());
    }

    @Test
    public void backClosesThePanelFirstThenLeaves() {
        screen.keyboardLayout.setVisibility(View.VISIBLE);
        // The first back press only closes an open panel; the second one finishes the activity.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.keyboardLayout.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chosenTextLandsAtTheCursorWithTheCursorAfterIt() {
        // Start, end and middle cases. The cursor ends right after the inserted text: 0 + 2 = 2, 5
        // + 2 = 7 and 1 + 2 = 3.
        type("abcde", 0);
        screen.onPackageChosen("XY");
        assertEquals("XYabcde", screen.editText.getText().toString());
        assertEquals(2, screen.editText.getCurrentPosition());

        type("abcde", 5);
        screen.onPackageChosen("XY");
        assertEquals("abcdeXY", screen.editText.getText().toString());
        assertEquals(7, screen.editText.getCurrentPosition());

        type("abcde", 1);
        screen.onPackageChosen("XY");
        assertEquals("aXYbcde", screen.editText.getText().toString());
        assertEquals(3, screen.editText.getCurrentPosition());
    }

    @Test
    public void searchWithNoMatchIsEmpty() {
        // A static search, so no screen is needed; unmatched text gives an empty result.
        assertTrue(SpecialCharacters.searchCharacters("no such mark").isEmpty());
    }
}
