// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a.s;

/**
 * Native ad request.
 */
public class c_2 {
    public c_2(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
