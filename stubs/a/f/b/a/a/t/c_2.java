// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a.t;

import a.f.b.a.a.r;

/**
 * Native ad options.
 */
public class c_2 {
    public c_2(a_2 builder) {
    }

    public static class a_2 {
        public r e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
