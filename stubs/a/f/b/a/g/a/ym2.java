// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import android.content.Context;

/**
 * The SDK's start-up: a(context, appId, settings) does nothing.
 */
public class ym2 {
    public static final ym2 instance = new ym2();

    public static ym2 c() {
        return instance;
    }

    public void a(Context context, String appId, Object settings) {
    }
}
