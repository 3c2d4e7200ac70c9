// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a;

/**
 * Ad listener. The stand-in calls only a(int), with a no-fill code, for every load request.
 */
public class c_2 {
    public static final int NO_FILL = 3;

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void n() {
    }
}
