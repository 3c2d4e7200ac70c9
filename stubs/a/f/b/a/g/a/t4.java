// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import android.graphics.drawable.Drawable;

/**
 * A native ad's image; b is its drawable.
 */
public class t4 {
    public Drawable b;
}
