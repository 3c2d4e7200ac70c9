/*
 * Lists saved special-character entries, showing each entry's name value in a row with edit and
 * copy buttons. Edit puts the text into the activity's editText. Copy places it on the clipboard,
 * shows a toast and schedules the activity's hideKeyboardTask.
 */
package app.ui.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.booster.ParcelableContentValues;

import gfx.tool.Game.booster.app.R;
import gfx.tool.Game.booster.app.activity.SpecialCharacterActivity;

import java.util.ArrayList;

public class SpecialCharacterAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed, not copied, and read by position on each bind and click.
     */
    public ArrayList<ParcelableContentValues> items;

    public Context context;

    public SpecialCharacterListener specialCharacterListener;

    public SpecialCharacterAdapter(Context context, ArrayList<ParcelableContentValues> items, SpecialCharacterListener specialCharacterListener) {
        this.items = items;
        this.context = context;
        this.specialCharacterListener = specialCharacterListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SpecialCharacterViewHolder(inflater.inflate(R.layout.special_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecialCharacterViewHolder holder1 = (SpecialCharacterViewHolder) holder;
        holder1.text.setText(items.get(position).getValue("name"));
        // New handlers are made on each bind so that they carry the current position.
        holder1.editButton.setOnClickListener(new EditClickListener(this, position));
        holder1.copyButton.setOnClickListener(new CopyClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declares no methods. The click handlers cast it to
     * SpecialCharacterActivity.CharClickListener, so any other implementation fails with a
     * ClassCastException on a tap.
     */
    public interface SpecialCharacterListener {

    }

    public class SpecialCharacterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView editButton, copyButton;
        public SpecialCharacterViewHolder(View v) {
            super(v);
            this.text = v.findViewById(R.id.text_special_item);
            this.copyButton = v.findViewById(R.id.image_coppy_special);
            this.editButton = v.findViewById(R.id.image_edit_special);
        }
    }

    /**
     * Uses the position captured at bind time. If items changes without a rebind, that position
     * may refer to another entry or lie past the end.
     */
    public class EditClickListener implements View.OnClickListener {
        public final SpecialCharacterAdapter adapter;
        public final int position;

        public EditClickListener(SpecialCharacterAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }
        @Override
        public void onClick(View v) {

            SpecialCharacterListener specialCharacterListener = adapter.specialCharacterListener;
            // Reads items of the enclosing adapter rather than adapter.items. Both refer to the
            // same adapter when the handler is made in onBindViewHolder.
            String text = items.get(position).getValue("name");

            ((SpecialCharacterActivity.CharClickListener) specialCharacterListener).activity.editText.setText(text);


        }
    }

    /**
     * Copies the entry's name text to the clipboard under the label Special Character and confirms
     * with a short toast.
     */
    public class CopyClickListener implements View.OnClickListener {
        public final SpecialCharacterAdapter adapter;
        public final int position;

        public CopyClickListener(SpecialCharacterAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            SpecialCharacterListener specialCharacterListener = adapter.specialCharacterListener;
            String text = items.get(position).getValue("name");
            SpecialCharacterActivity.CharClickListener clickListener = (SpecialCharacterActivity.CharClickListener) specialCharacterListener;
            ((ClipboardManager) clickListener.activity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("Special Character", text));
            Toast.makeText(clickListener.activity, "Coppied", Toast.LENGTH_SHORT).show();
            SpecialCharacterActivity activity = clickListener.activity;
            // Schedules the activity's hideKeyboardTask to run one second after each copy. Repeated
            // taps queue one run per tap.
            activity.handler.postDelayed(activity.hideKeyboardTask, 1000L);
            // Logs the copied text under the tag Special.
            Log.d("Special", text);
        }
    }
}
