// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a;

/**
 * Banner size.
 */
public class f_2 {
    public static final f_2 h = new f_2();
}
