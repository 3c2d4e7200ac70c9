/*
 * Shows emoji strings in a RecyclerView, one TextView per item, and sends the tapped string to an
 * OnPackageChosenListener through an EmojiClickListener. The emojis array and mode are public
 * fields set from outside.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booster.OnPackageChosenListener;

import gfx.tool.Game.booster.app.R;

public class EmojiAdapter extends RecyclerView.Adapter {
    /**
     * Compared against 5 in onBindViewHolder; every other value gives the larger text.
     */
    public int mode = 0;
    /**
     * Starts empty, so getItemCount returns 0 until data is assigned.
     */
    public String[] emojis = new String[]{};
    public OnPackageChosenListener listener;

    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public EmojiViewHolder(View v) {
            super(v);
            this.label = v.findViewById(R.id.emojiType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder v = (EmojiViewHolder)holder;
        // Guards the empty array. When items exist, position stays below emojis.length because
        // getItemCount reports that length.
        if (emojis.length >= 1) {
            final String emoji = emojis[position];
            // Example: mode 5 gives size 14 and mode 0 gives size 20, both in sp, the default unit
            // of TextView.setTextSize.
            v.label.setTextSize(mode == 5 ? 14 : 20);
            v.label.setText(emoji);
            v.label.setOnClickListener(new EmojiClickListener(this, emoji));
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View v = inflater.inflate(R.layout.item_emoji, container, false);
        return new EmojiViewHolder(v);
    }

    public EmojiAdapter(Context context, OnPackageChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return emojis.length;
    }
}
