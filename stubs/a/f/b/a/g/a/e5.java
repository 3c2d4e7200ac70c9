// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import a.f.b.a.a.t.j;

/**
 * Wraps the listener for loaded native ads.
 */
public class e5 {
    public e5(j.a_2 listener) {
    }
}
