// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import android.content.Context;

/**
 * Entry point: lk2.j.b makes native ad loader builders.
 */
public class lk2 {
    public static final lk2 j = new lk2();
    public final a_2 b = new a_2();

    public static class a_2 {
        public wk2 a(Context context, String adUnitId, db adapterCreator) {
            return new wk2();
        }
    }
}
