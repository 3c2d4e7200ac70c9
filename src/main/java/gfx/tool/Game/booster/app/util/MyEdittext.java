/*
 * An AppCompatEditText that adds one method: it reports the cursor as the selection start, which
 * TextView gives as -1 when there is no selection.
 */
package gfx.tool.Game.booster.app.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEdittext extends AppCompatEditText {

    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cursor: the start of the selection.
     */
    public int getCurrentPosition() {
        return getSelectionStart();
    }
}
