// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a;

import a.f.b.a.g.a.ao2;

import android.content.Context;

/**
 * Interstitial ad.
 */
public class k {
    public final ao2 a_5 = new ao2();

    public k(Context context) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return a_5.c();
    }

    public void a(c_2 listener) {
        a_5.a(listener);
    }
}
