// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import a.f.b.a.a.c_2;

/**
 * Wraps an ad listener.
 */
public class hj2 {
    public final c_2 listener;

    public hj2(c_2 listener) {
        this.listener = listener;
    }
}
