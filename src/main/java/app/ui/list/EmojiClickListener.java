/*
 * Forwards one fixed emoji string, on click, to the listener held by its EmojiAdapter.
 */
package app.ui.list;

import android.view.View;

public class EmojiClickListener implements View.OnClickListener{
    public final EmojiAdapter adapter;
    public final String emoji;

    public EmojiClickListener(EmojiAdapter adapter, String emoji) {
        this.adapter = adapter;
        this.emoji = emoji;
    }

    @Override
    public void onClick(View v) {
            // adapter.listener is read at click time, so a listener replaced after binding is the
            // one that gets called.
            adapter.listener.onPackageChosen(emoji);
    }
}
