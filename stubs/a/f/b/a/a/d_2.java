// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a;

import a.f.b.a.g.a.wk2;

import android.content.Context;

/**
 * Native ad loader built from a wk2 builder.
 */
public class d_2 {
    public final wk2 builder;

    public d_2(Context context, wk2 builder) {
        this.builder = builder;
    }

    /** Loads nothing: the builder's ad listener is told of no fill. */
    public void a(a.f.b.a.a.s.c_2 request) {
        c_2.postNoFill(() -> builder.adListener == null ? null : builder.adListener.listener);
    }
}
