// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import a.f.b.a.a.t.c_2;

/**
 * Wraps native ad options.
 */
public class k2 {
    public k2(c_2 options) {
    }
}
