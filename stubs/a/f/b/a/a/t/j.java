// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a.t;

/**
 * Loaded native ad: a() releases it, the others return its assets or null.
 */
public abstract class j {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public interface a_2 {
        void a(j ad);
    }
}
