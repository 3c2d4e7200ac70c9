// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.a.s;

import a.f.b.a.g.a.ao2;

import android.content.Context;

/**
 * Interstitial ad that AdManager keeps.
 */
public class e_2 {
    public final ao2 a_5 = new ao2();

    public e_2(Context context) {
    }
}
