// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Banner view: a plain, empty view.
 */
public class g extends FrameLayout {
    public c_2 listener;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads nothing: the listener, set after this call, is told of no fill. */
    public void a(e_2 request) {
        c_2.postNoFill(() -> listener);
    }
}
