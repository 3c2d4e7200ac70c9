// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a;

import a.f.b.a.g.a.qm2;
import a.f.b.a.g.a.tm2;

/**
 * Ad request; a holds the request handed to an interstitial.
 */
public class e_2 {
    public final qm2 a = new qm2(new tm2());

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
