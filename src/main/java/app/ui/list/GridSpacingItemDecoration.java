/*
 * Adds horizontal gaps between grid cells based on the real screen width. The constructor computes
 * one spacing value, and getItemOffsets splits it across the columns. Header items, counted by
 * headerCount, get no offsets.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing = 0;
    public int headerCount = 0;
    public GridSpacingItemDecoration(Context context, int headerCount) {
        this.headerCount = headerCount;

        // Define space between card
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getRealMetrics(displayMetrics);
        Rect realScreenRect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        int gridWidth = realScreenRect.width();

        // Converts 20 dp to pixels with rounding. The same conversion is applied to 60 dp below.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        // Example: a 1080 px wide screen at density 3 gives padding 60, then spacing (1080 - 120)
        // / 4 = 240, then 240 - 180 = 60.
        spacing = (gridWidth - (2 * padding)) / 4;
        spacing = spacing - (int)(60 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout managers other than GridLayoutManager get no offsets.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int column = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
            // Position in adapter
            int adapterPosition = parent.getChildAdapterPosition(view);
            int position = adapterPosition - headerCount; // item position

            // The last item gets no offsets
            if (position >= 0 && adapterPosition != parent.getAdapter().getItemCount() - 1) {
                // Only columns 0 to 3 are assigned. From a fifth column on, left keeps whatever
                // value it came in with.
                int mod = (position % column);
                if (mod == 0) {
                    outRect.left = 0;
                } else if (mod == 1) {
                    outRect.left = spacing / 3;
                } else if (mod == 2) {
                    outRect.left =  2 * spacing / 3;
                } else if (mod == 3) {
                    outRect.left = spacing;
                }
                // left plus right always equals spacing. Example with spacing 60: column 1 gets
                // left 20 and right 40, and column 3 gets left 60 and right 0.
                outRect.right = spacing - outRect.left;
            }

        }
    }
}
