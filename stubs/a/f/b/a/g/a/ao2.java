// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import a.f.b.a.a.c_2;

/**
 * The interstitial behind k and s.e_2 (their a_5 field).
 */
public class ao2 {
    public c_2 listener;

    public void a(String adUnitId) {
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads nothing: the listener is told of no fill. */
    public void a(qm2 request) {
        c_2.postNoFill(() -> listener);
    }

    /** Whether a load is running: never. */
    public boolean b() {
        return false;
    }

    /** Whether an ad is loaded: never. */
    public boolean c() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void d() {
    }
}
