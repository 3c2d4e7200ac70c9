// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a;

/**
 * Video options.
 */
public class r {
    public r(a_2 builder, Object unused) {
    }

    public static class a_2 {
        public boolean a = true;
    }
}
